// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): the recognised text is the image's EXIF image description.
package com.google.mlkit.vision.text;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            ByteBuffer buffer = image.getByteBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try {
                String description = new ExifInterface(new ByteArrayInputStream(bytes)).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
                return Tasks.forResult(new Text(description == null ? "" : description));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        };
    }
}
