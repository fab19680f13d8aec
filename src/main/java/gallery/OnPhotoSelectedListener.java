/*
 * One-method callback, usable as a lambda; the path must not be null.
 */
package gallery;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the file path of the photo picked in a gallery grid.
 */
public interface OnPhotoSelectedListener {
    void onPhotoSelected(@NotNull String photoPath);
}
