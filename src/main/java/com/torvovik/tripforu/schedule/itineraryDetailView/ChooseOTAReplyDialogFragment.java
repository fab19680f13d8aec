/*
 * Dialog offering two ways to arrange an itinerary with a travel agent. One button opens a send
 * intent addressed to the agent's email, with a prefilled summary of the trip. The other opens the
 * advanced customised itinerary screen for the same itinerary. The itinerary id and email come
 * from the fragment arguments, read in onCreate before the buttons exist.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.customized.consumer.Advanced.AdvancedCustomizedItineraryActivity;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.realm.controller.ItineraryController;
import com.torvovik.tripforu.realm.model.Itinerary;
import com.torvovik.tripforu.utility.TripForUSharePreference;

public class ChooseOTAReplyDialogFragment extends TripForUBaseDialogFragment {
    View rootView;
    Button connectionOtaButton;
    Button otherOtaButton;
    private Long itineraryId;
    private String otaEmail;
    private ItineraryController itineraryController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itineraryController = new ItineraryController();
        // These keys must match those the caller put in the arguments: itinerary_id as a long and
        // ota_email as a string.
        if (this.getArguments() != null) {
            itineraryId = this.getArguments().getLong("itinerary_id");
            otaEmail = this.getArguments().getString("ota_email");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the window background so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = (View) inflater.inflate(R.layout.dialog_choose_ota_reply, container, false);
        bindViews();
        setupClickListeners();
        return rootView;
    }

    private void bindViews() {
        connectionOtaButton = (Button) rootView.findViewById(R.id.connectionOTAButton);
        otherOtaButton = (Button) rootView.findViewById(R.id.otherOTAButton);
    }

    private void setupClickListeners() {
        connectionOtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // EXTRA_EMAIL and EXTRA_CC take string arrays; the agent is the recipient and a
                // fixed support address is copied in.
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{otaEmail});
                sendIntent.putExtra(Intent.EXTRA_CC, new String[]{"support@travelapp.example"});
                sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                sendIntent.setType("text/plain");
                // Started directly rather than through a chooser.
                startActivity(sendIntent);
            }
        });

        otherOtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AdvancedCustomizedItineraryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("ITINERARY_ID", itineraryId);
                intent.putExtras(bundle);
                // The action is a custom string set alongside the explicit class; the itinerary id
                // travels under ITINERARY_ID.
                intent.setAction("ItineraryDetailActivityIntent");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds labelled lines for the trip name, the start and end dates and the nickname from
     * shared preferences, which is empty if unset. It then adds empty contact phone, headcount and
     * remarks lines for the sender to fill in, and ends with the promotion text from resources.
     */
    private String buildShareText() {
        String text = "";
        Itinerary itinerary = itineraryController.getItineraryById(String.valueOf(itineraryId));
        text += "旅遊名稱：" + itinerary.getNameValue() + "\n";
        text += "日期：" + itinerary.getStartDateValue() + " - " + itinerary.getEndDateValue() + "\n";
        text += "稱呼：" + TripForUSharePreference.getString("nickname", "") + "\n";
        text += "聯絡電話：" + "\n";
        text += "人數：" + "\n";
        text += "備註：" + "\n";
        text += getResources().getString(R.string.share_itinerary_promotion_text);
        return text;
    }
}
