// Stand-in for ML Kit's Text (com.google.mlkit:text-recognition): one block per line of the recognised text.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks = new ArrayList<>();

    Text(String text) {
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                textBlocks.add(new TextBlock(line));
            }
        }
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Only text is held here; the real block also has lines, a bounding box and corner points.
     */
    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
