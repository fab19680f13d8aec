// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): the recognised text is the image's EXIF image description (its bytes read as UTF-8).
package com.google.mlkit.vision.text;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            ByteBuffer buffer = image.getByteBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try {
                byte[] description = new ExifInterface(new ByteArrayInputStream(bytes)).getAttributeBytes(ExifInterface.TAG_IMAGE_DESCRIPTION);
                String text = description == null ? "" : new String(description, StandardCharsets.UTF_8);
                // The task comes back already complete, unlike ML Kit, which runs recognition in
                // the background and completes the task later.
                return Tasks.forResult(new Text(text.indexOf('\0') >= 0 ? text.substring(0, text.indexOf('\0')) : text));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        };
    }
}
