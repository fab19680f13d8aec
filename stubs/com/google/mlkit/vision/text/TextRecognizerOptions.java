// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit:text-recognition).
package com.google.mlkit.vision.text;

public class TextRecognizerOptions {
    private TextRecognizerOptions() {
    }

    public static class Builder {
        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
