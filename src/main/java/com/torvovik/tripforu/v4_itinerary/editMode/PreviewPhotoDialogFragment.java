/*
 * Shows a single photo in a dialog with no title bar. newInstance stores the photo's address in
 * the fragment arguments, and onCreateView reads it back from there. Glide loads the photo into an
 * ImageView that the code builds itself, so no layout file is used. Tapping the photo dismisses
 * the dialog.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * Shows one photo of a spot, loaded from its address, the width of the dialog; a tap closes it.
 */
public class PreviewPhotoDialogFragment extends DialogFragment {

    /**
     * Create the dialog only through this method, because onCreateView reads the address from the
     * arguments under the same "image_url" key.
     */
    public static PreviewPhotoDialogFragment newInstance(String imageUrl) {
        PreviewPhotoDialogFragment fragment = new PreviewPhotoDialogFragment();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, so this runs
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(inflater.getContext());
        // The view resizes to keep the photo's aspect ratio, so its height follows the photo's
        // height.
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Glide is bound to this fragment, so the load stops when the dialog goes away.
        Glide.with(this).load(getArguments().getString("image_url")).into(imageView);
        return imageView;
    }
}
