/*
 * Binds the exchange-rate settings screen: a RecyclerView plus an included toolbar, which is
 * wrapped by CoutomToolebarBinding. inflate defers to bind. bind checks the list first and the
 * toolbar include second, and throws with the resource name of the first absent id.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;

public final class ExchangeRateSettingDialogFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the RecyclerView found by exchange_rate_setting_adapter, not an adapter object.
     */
    public final RecyclerView exchangeRateSettingAdapter;
    /**
     * A nested toolbar binding; its getRoot returns the toolbar inside the include.
     */
    public final CoutomToolebarBinding navigationToolbarMain;

    public ExchangeRateSettingDialogFragmentBinding(ConstraintLayout rootView,
                                                    RecyclerView recyclerView,
                                                    CoutomToolebarBinding coutomToolebarBinding) {
        this.rootView = rootView;
        this.exchangeRateSettingAdapter = recyclerView;
        this.navigationToolbarMain = coutomToolebarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeRateSettingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.exchange_rate_setting_dialog_fragment, parent, false);
        if (attachToParent) {
            // The view is attached before bind checks it, so if bind throws, the view stays in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ExchangeRateSettingDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.exchange_rate_setting_adapter;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The include is looked up by navigation_toolbar_main, while
            // CoutomToolebarBinding.bind searches inside it for navigation_toolbar.
            id = R.id.navigation_toolbar_main;
            View coutomToolebarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (coutomToolebarBindingView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged, naming an id from inside
            // the include.
            CoutomToolebarBinding coutomToolebarBinding = CoutomToolebarBinding.bind(coutomToolebarBindingView);

            return new ExchangeRateSettingDialogFragmentBinding((ConstraintLayout) rootView,
                    recyclerView, coutomToolebarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
