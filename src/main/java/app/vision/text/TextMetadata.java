/*
 * Getter contract for text, rotation, lines, label and two further values.
 */
package app.vision.text;

public interface TextMetadata {
    String getText();

    int getRotation();

    String getLines();

    boolean isLatin();

    int getRecognized();

    String getLabel();
}
