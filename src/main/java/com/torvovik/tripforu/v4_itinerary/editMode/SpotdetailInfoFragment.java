/*
 * Shows read-only details of a SpotDetail: website and blogger links, original name, address,
 * phone and opening hours. newInstance keeps the detail, a context and a listener. onCreateView
 * looks up the views and then fills them. Any text field whose value is null or empty shows the
 * no_info string instead. Link taps are passed to OnItemClickListener as a category label plus a
 * URL, and the phone icon opens the dialer.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

public class SpotdetailInfoFragment extends TripForUBaseFragment{
    View rootView;

    private Context context;

    private SpotDetail spotDetail;
    TextView    websiteText, bloggerText, originalNameText, addressText, phoneText, openingTimeText;
    ImageView   nameSpeakIcon, addressSpeakIcon, phoneCallIcon;

    /**
     * It receives "Website" or "Blogger" along with the matching URL. It is called without a null
     * check whenever a non-empty link is tapped.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(String category, String url);
    }


    /**
     * Nothing goes into the arguments bundle, so the detail, context and listener exist only on
     * instances built here.
     */
    public static SpotdetailInfoFragment newInstance(SpotDetail spotData, Context context, OnItemClickListener listener) {
        SpotdetailInfoFragment fragment = new SpotdetailInfoFragment();
        fragment.context = context;
        fragment.spotDetail = spotData;
        fragment.setItemClickListener(listener);
        return fragment;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_spotdetail_info, container, false);
        initViews();
        setupViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    private void initViews(){
        websiteText     = rootView.findViewById(R.id.official_website);
        bloggerText     = rootView.findViewById(R.id.blogger_suggest);
        originalNameText= rootView.findViewById(R.id.original_name);
        nameSpeakIcon   = rootView.findViewById(R.id.name_speak);

        addressText     = rootView.findViewById(R.id.address);
        addressSpeakIcon= rootView.findViewById(R.id.address_speak);
        phoneText       = rootView.findViewById(R.id.phone);
        phoneCallIcon   = rootView.findViewById(R.id.phonecall);
        openingTimeText = rootView.findViewById(R.id.opening_time);
    }
    private void setupViews(){
        //官網url
        if(spotDetail.url!=null && !spotDetail.url.equals("")){
            // A link is coloured and underlined only when its URL is non-empty. Otherwise the
            // field shows no_info in its default style.
            websiteText.setText(spotDetail.url);
            websiteText.setTextColor(context.getColor(R.color.mina_new_light_lake_blue));
            websiteText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }else{
            websiteText.setText(context.getResources().getString(R.string.no_info));
        }
        //blogger推薦url
        if(spotDetail.bloggerUrl!=null && !spotDetail.bloggerUrl.equals("")){
            bloggerText.setText(spotDetail.bloggerUrl);
            bloggerText.setTextColor(context.getColor(R.color.mina_new_light_lake_blue));
            bloggerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }else{
            bloggerText.setText(context.getResources().getString(R.string.no_info));
        }
        //原始景點名
        originalNameText.setText(spotDetail.name);
        // Both speak icons are set invisible whatever the data holds, here and in both address
        // branches below.
        nameSpeakIcon.setVisibility(View.INVISIBLE);
        nameSpeakIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToSpeech mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if(status == TextToSpeech.SUCCESS){
                            Log.d("Kestrel-TTS", "TTS Init Success!");
                        }
                    }
                });
            }
        });
        //原始地址
        if(spotDetail.address!=null && !spotDetail.address.equals("")){
            addressText.setText(spotDetail.address);
            addressSpeakIcon.setVisibility(View.INVISIBLE);
        }else{
            addressText.setText(context.getResources().getString(R.string.no_info));
            addressSpeakIcon.setVisibility(View.INVISIBLE);
        }
        //電話
        if(spotDetail.telephone!=null && !spotDetail.telephone.equals("")){
            // The call icon keeps its layout visibility when a number exists and is hidden only
            // when there is none.
            phoneText.setText(spotDetail.telephone);
        }else{
            phoneText.setText(context.getResources().getString(R.string.no_info));
            phoneCallIcon.setVisibility(View.INVISIBLE);
        }
        //營業時間
        if(spotDetail.openTime!=null && !spotDetail.openTime.equals("")){
            // Opening hours arrive separated by <br>, and each one becomes a newline so the
            // TextView shows one entry per line. For example, "Mon 9-17<br>Tue 9-17" shows as two
            // lines.
            String profile = spotDetail.openTime.replace("<br>", "\n");
            openingTimeText.setText(profile);
        }else{
            openingTimeText.setText(context.getResources().getString(R.string.no_info));
        }

        // The URL is checked again inside the click handler, so a tap on the no_info text does
        // nothing.
        websiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spotDetail.url!=null && !spotDetail.url.equals(""))
                    itemClickListener.onItemClick("Website", spotDetail.url);
            }
        });

        bloggerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spotDetail.bloggerUrl!= null && !spotDetail.bloggerUrl.equals(""))
                    itemClickListener.onItemClick("Blogger", spotDetail.bloggerUrl);
            }
        });
        phoneCallIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhoneNumber(spotDetail.telephone);
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * app can handle the intent, the ActivityNotFoundException is caught and the tap has no
     * effect.
     */
    protected void dialPhoneNumber(String phoneNumber){
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        try{
            startActivity(dialIntent);
        }catch (ActivityNotFoundException e){
            // no app available to dial
        }
    }
}
