/*
 * Inflates the fragment_spotdetail_product layout without binding any data. initViews and
 * setupViews have empty bodies, and newInstance only keeps the context and listener.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;

public class SpotdetailProductFragment extends TripForUBaseFragment{
    View rootView;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * The interface declares no methods, so the stored listener has no callbacks that can be
     * invoked.
     */
    public interface OnItemClickListener{
    }
    public static SpotdetailProductFragment newInstance(Context context, OnItemClickListener listener){
        SpotdetailProductFragment fragment = new SpotdetailProductFragment();
        fragment.context = context;
        fragment.setItemClickListener(listener);
        return fragment;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both hooks below have empty bodies, so the view is returned exactly as inflated.
        rootView = inflater.inflate(R.layout.fragment_spotdetail_product, container, false);
        initViews();
        setupViews();
        return rootView;
    }

    private void initViews(){

    }
    private void setupViews(){

    }
}
