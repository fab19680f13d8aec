/*
 * Shows a title and one block of text in a borderless dialog with a single close button.
 * newInstance stores both strings in the arguments Bundle, onCreate copies them into fields, and
 * onCreateView writes them into the two text views, so the strings come back whenever the system
 * recreates the fragment from its arguments. The close button only dismisses the dialog and
 * reports nothing back.
 */
package com.torvovik.tripforu.utility;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;

public class ForUSingleTextDialogFragment extends TripForUBaseDialogFragment {

    TextView titleTextView,singleTextView;
    Button   closeButton;

    private String titleText,singleText;

    /**
     * Either string may be null, and TextView.setText then shows empty text.
     */
    public static ForUSingleTextDialogFragment newInstance(String title,String singleText) {
        ForUSingleTextDialogFragment fragment = new ForUSingleTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("title_text", title);
        args.putString("single_text", singleText);
        fragment.setArguments(args);
        return fragment;
    }

    public ForUSingleTextDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance, and both
        // fields then stay null.
        if (getArguments() != null) {
            titleText      = getArguments().getString("title_text");
            singleText     = getArguments().getString("single_text");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Remove the default dialog title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Make the window background transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The title-bar request above must run before the dialog gets its content view, which is
        // why it comes at the start of onCreateView.
        View view = inflater.inflate(R.layout.dialog_foru_single_text,container,false);

        titleTextView  = (TextView) view.findViewById(R.id.titleText);
        singleTextView = (TextView) view.findViewById(R.id.singleText);

        closeButton    = (Button)   view.findViewById(R.id.closeButton);

        titleTextView.setText(titleText);
        singleTextView.setText(singleText);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
