/*
 * Shows one banner image loaded from a remote address and, when tapped, opens
 * BestTicketSaleActivity with the banner's link. newInstance stores both strings in the argument
 * bundle, onCreate reads them back into fields, and onCreateView then loads the image and wires
 * the tap. This order means the fields are set before the view is built.
 */
package com.torvovik.tripforu.v4_itinerary.addFlight;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.v4_itinerary.ticketCal.BestTicketSaleActivity;

/**
 * Use the {@link NewBannerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewBannerFragment extends TripForUBaseFragment {

    // the fragment initialization parameters
    private static final String ARG_URL = "url";
    private static final String ARG_IMAGE_URL = "image_url";

    /**
     * Link passed to BestTicketSaleActivity under TICKET_URL on tap; it stays null if the fragment
     * was created without arguments.
     */
    private String url;
    /**
     * Address of the banner image that Glide loads into imageView.
     */
    private String imageUrl;

    ImageView imageView;

    /**
     * The values go through setArguments rather than a constructor. The framework keeps that
     * bundle when it recreates the fragment, so onCreate can read them again from getArguments.
     */
    public static NewBannerFragment newInstance(String url, String imageUrl) {
        NewBannerFragment fragment = new NewBannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_new_banner, container, false);

        imageView = (ImageView) fragView.findViewById(R.id.bannerImageView);

        // The placeholder shows while the image loads or if it has none; centerCrop fills the view
        // and trims the edges to keep the aspect ratio.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large).centerCrop();

        Glide.with(getActivity()).load(imageUrl)
                .apply(requestOptions)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri callUri = Uri.parse(url);
                Intent webIntent = new Intent(getActivity().getApplicationContext(), BestTicketSaleActivity.class);
                Bundle bundle = new Bundle();
                // The title is sent as an empty string, and the link is passed on as the text of
                // the parsed Uri.
                bundle.putString("TB_TITLE", "");
                bundle.putString("TICKET_URL", callUri.toString());
                webIntent.putExtras(bundle);

                getActivity().startActivity(webIntent);
                // Must come right after startActivity to replace the default animation with
                // open_fragment for the new screen and a fade for this one.
                getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
            }
        });

        return fragView;
    }

}
