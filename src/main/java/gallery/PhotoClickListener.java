/*
 * Captures the listener, the list and the index when the row is bound, and looks the path up only
 * on tap.
 */
package gallery;

import android.view.View;

import java.util.ArrayList;

/**
 * Reports the path at the tapped position of the gallery list to the listener.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final OnPhotoSelectedListener listener;
    public final ArrayList<String> photoPaths;
    public final int position;

    public PhotoClickListener(OnPhotoSelectedListener listener, ArrayList<String> photoPaths, int position) {
        this.listener = listener;
        this.photoPaths = photoPaths;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at tap time, so this passes whatever path now sits at that index; an
        // index past the end throws.
        this.listener.onPhotoSelected(this.photoPaths.get(this.position));
    }
}
