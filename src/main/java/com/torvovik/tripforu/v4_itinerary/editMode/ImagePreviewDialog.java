/*
 * Shows one image in a dialog sized to the measured screen, with a transparent window background;
 * tapping the image closes it. The URL comes from the arguments in onCreate and is loaded with
 * Glide in bindViews. A null or empty URL shows the fallback drawable instead.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;

public class ImagePreviewDialog extends TripForUBaseDialogFragment {

    /**
     * The context is not used. The URL is also kept in the arguments, so it survives
     * recreation of the fragment.
     */
    public static ImagePreviewDialog newInstance(Context context, String imgUrl) {
        ImagePreviewDialog fragment = new ImagePreviewDialog();
        fragment.imageUrl = imgUrl;
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_IMAGE_URL = "imageUrl";

    private View rootView;
    private ImageView photoView;

    /**
     * Starts empty so a missing argument falls back to the fallback image in bindViews.
     */
    String imageUrl = "";

    private int screenWidth;
    private int screenHeight;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // If the argument is absent, the current field value is kept as the default.
            imageUrl = getArguments().getString(ARG_IMAGE_URL, imageUrl);
        }

        // Screen size is read once and rounded to whole pixels for Window.setLayout in onStart.
        screenWidth = Math.round(Cal_tools.readScreenWidth(getContext()));
        screenHeight = Math.round(Cal_tools.getScreenHeight(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_image_preview, container, false);

        bindViews();
        setupDismissListener();

        return rootView;
    }

    private void bindViews() {
        photoView = rootView.findViewById(R.id.photo);

        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error use the same drawable, so a slow or failed load looks like having
        // no image.
        requestOptions =  requestOptions.placeholder(R.drawable.bg_without_image_logo_large);
        requestOptions =  requestOptions.error(R.drawable.bg_without_image_logo_large);

        // A null or empty URL skips the request options and loads the fallback drawable directly.
        if (imageUrl != null && !imageUrl.equals("")) {
            Glide.with(getActivity())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(photoView);
        } else {
            Glide.with(getActivity())
                    .load(R.drawable.bg_without_image_logo_large)
                    .into(photoView);
        }
    }

    public void setupDismissListener() {

        // Tapping the photo is the dialog's own close action.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Uses the measured screen size from onCreate instead of MATCH_PARENT.
            int width = screenWidth;
            int height = screenHeight;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
