/*
 * Turns Serializable objects into Base64 text and back, and stores or loads strings in the app's
 * private files. serialize and deserialize are inverse steps: Java object serialization, then
 * Android Base64 with DEFAULT flags. Each method catches its own exceptions, so a failure shows
 * only as null, an empty or partial string, or a printed stack trace.
 */
package com.torvovik.tripforu.manager.tool;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;

public class SerializeObject {

	// 把一個可序列化的物件寫入為字串
	static public String serialize(Serializable in) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			ObjectOutputStream outputStream;
			outputStream = new ObjectOutputStream(byteArrayOutputStream);
			outputStream.writeObject(in);
			byte [] bs = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.close();

			byteArrayOutputStream = new ByteArrayOutputStream();
			Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream,Base64.DEFAULT);
			base64OutputStream.write(bs);
			// Closing the Base64 stream flushes the last partial group and its padding, so it must
			// come before the bytes are read.
			base64OutputStream.close();
			byteArrayOutputStream.close();
			return new String(byteArrayOutputStream.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when writing fails, for example when an object in the graph is not Serializable,
		// since NotSerializableException is an IOException.
		return null;
	}

	// 把字串中的物件還原
	static public Object deserialize(String in)  {
		try {
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					 in.getBytes());
			Base64InputStream base64InputStream = new Base64InputStream(byteArrayInputStream,Base64.DEFAULT);
			ObjectInputStream inputStream = new ObjectInputStream(base64InputStream);
			return inputStream.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on any failure: null input, text that is not Base64 of a serialized object, or a
		// class this app does not have. Callers cast the result themselves.
		return null;
	}

	// 寫入檔案
	static public void writeFile(Context context, String str, String filename) {
		FileOutputStream outputStream = null;
		OutputStreamWriter outputStreamWriter = null;
		try {
			// MODE_PRIVATE replaces any existing content with str instead of appending to it.
			outputStream = context.openFileOutput(filename,
					Context.MODE_PRIVATE);
			outputStreamWriter = new OutputStreamWriter(outputStream);

			outputStreamWriter.write(str);
			outputStreamWriter.flush();

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if(outputStreamWriter != null) {
					outputStreamWriter.close();
				}

				if(outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 把檔案讀出成字串
	static public String readFile(Context context, String filename) {
		StringBuffer sb = new StringBuffer();
		try {
			InputStream inputStream = context.openFileInput(filename);
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader br = new BufferedReader(inputStreamReader);
				String line;
				// Lines are joined with no separator, so a file holding "a" and "b" on two lines
				// reads back as "ab".
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
			}
		} catch (FileNotFoundException e) {
			Log.e("SerializeObject", "FileNot Found in ReadSettings filename = "+filename);
			// create the missing file
			try {
				// Opening the file for output creates it empty, so a later readFile finds it; this
				// call still returns an empty string.
				context.openFileOutput(filename, Context.MODE_PRIVATE);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			Log.e("SerializeObject", "IO Error in ReadSettings filename = "+filename);
		}

	   return sb.toString();
	}
}
