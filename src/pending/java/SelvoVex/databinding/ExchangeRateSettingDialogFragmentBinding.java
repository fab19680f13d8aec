package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the exchange rate settings list and its toolbar binding.
 */
public final class ExchangeRateSettingDialogFragmentBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CoutomToolebarBinding toolbarBinding;

    public ExchangeRateSettingDialogFragmentBinding(ConstraintLayout rootView,
                                                    RecyclerView recyclerView,
                                                    CoutomToolebarBinding coutomToolebarBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = coutomToolebarBinding;
    }
}
