/*
 * Sends a Bitmap as the raw body of a Volley string request: getBody scales the image to a fixed
 * 1920 by 1200 and compresses it to JPEG, and getBodyContentType labels that body as image/jpeg.
 */
package app.selvovex.api;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapUploadRequest extends StringRequest
{
	public final Bitmap bitmap;

	public BitmapUploadRequest(int requestType,
						String url,
						Bitmap bitmap,
						Response.Listener<String> responseHandler,
						ErrorResponseHandler errorHandler)
	{
		super(requestType,
				url,
				responseHandler,
				errorHandler);

		this.bitmap = bitmap;
	}
	@Nullable
	@Override
	public byte[] getBody()
	{
		byte[] byteArray = null;

		try
		{
			// byte array to be filled by bytes from the image data
			ByteArrayOutputStream bArray = new ByteArrayOutputStream();

			final int _IMAGE_HEIGHT = 1200;
			final int _IMAGE_WIDTH = 1920;

			// The width and height are forced to these values without keeping the aspect ratio, so
			// a 1000 by 1000 source is stretched to 1920 by 1200.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, _IMAGE_WIDTH, _IMAGE_HEIGHT, true);

			// compressing to JPEG at quality 80 (0-100 range, with higher meaning better quality)
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG,80, bArray);

			byteArray = bArray.toByteArray();

			scaledBitmap.recycle();
		} catch (Exception exception) {
			exception.toString();
			// Any failure while scaling or compressing yields a null body.
			return null;
		}

		return byteArray;
	}
	@NotNull
	@Override
	public String getBodyContentType()
	{
		return "image/jpeg";
	}
}
