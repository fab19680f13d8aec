/*
 * Wraps the inflated exchange rate layout and gives callers typed access to the rate list, the
 * keypad buttons, the keypad panel and the toolbar. Both inflate paths hand the new root to bind.
 * bind finds each required view by id in a fixed order, wraps the included toolbar in its own
 * nested binding and passes everything to the constructor. The constructor copies the references
 * into final fields and stores the keypad panel under two names. A new view tree needs a fresh
 * inflate or bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvovik.tripforu.R;

/**
 * Binding for exchange_rate_fragment: the rate list and the number keypad. The keypad listener
 * calls the keypad panel bottomPanel.
 */
public final class ExchangeRateFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView exchangeRateRecyclerView;

    @NonNull
    public final MaterialButton keyboard0Button;

    @NonNull
    public final MaterialButton keyboard01Button;

    @NonNull
    public final MaterialButton keyboard02Button;

    @NonNull
    public final MaterialButton keyboard03Button;

    @NonNull
    public final MaterialButton keyboard04Button;

    @NonNull
    public final MaterialButton keyboard05Button;

    @NonNull
    public final MaterialButton keyboard06Button;

    @NonNull
    public final MaterialButton keyboard07Button;

    @NonNull
    public final MaterialButton keyboard08Button;

    @NonNull
    public final MaterialButton keyboard09Button;

    @NonNull
    public final MaterialButton keyboardDeleteButton;

    @NonNull
    public final MaterialButton keyboardDoubleButton;

    @NonNull
    public final ShapeableImageView keyboardDownImageView;

    /**
     * The same object as bottomPanel, because the constructor assigns this one view to both
     * fields.
     */
    @NonNull
    public final ConstraintLayout keyboardLayout;

    /**
     * Nested binding for the included toolbar layout; the views inside it are reached through this
     * object, not through this class's own fields.
     */
    @NonNull
    public final CoutomToolebarBinding navigationToolbarMain;

    /**
     * Not a separate lookup: it is set from keyboardLayout, so hiding or animating through either
     * name acts on the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Takes the views in the order bind finds them. bottomPanel has no parameter of its own and is
     * filled from keyboardLayout.
     */
    public ExchangeRateFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView exchangeRateRecyclerView,
                                       @NonNull MaterialButton keyboard0Button,
                                       @NonNull MaterialButton keyboard01Button,
                                       @NonNull MaterialButton keyboard02Button,
                                       @NonNull MaterialButton keyboard03Button,
                                       @NonNull MaterialButton keyboard04Button,
                                       @NonNull MaterialButton keyboard05Button,
                                       @NonNull MaterialButton keyboard06Button,
                                       @NonNull MaterialButton keyboard07Button,
                                       @NonNull MaterialButton keyboard08Button,
                                       @NonNull MaterialButton keyboard09Button,
                                       @NonNull MaterialButton keyboardDeleteButton,
                                       @NonNull MaterialButton keyboardDoubleButton,
                                       @NonNull ShapeableImageView keyboardDownImageView,
                                       @NonNull ConstraintLayout keyboardLayout,
                                       @NonNull CoutomToolebarBinding navigationToolbarMain) {
        this.rootView = rootView;
        this.exchangeRateRecyclerView = exchangeRateRecyclerView;
        this.keyboard0Button = keyboard0Button;
        this.keyboard01Button = keyboard01Button;
        this.keyboard02Button = keyboard02Button;
        this.keyboard03Button = keyboard03Button;
        this.keyboard04Button = keyboard04Button;
        this.keyboard05Button = keyboard05Button;
        this.keyboard06Button = keyboard06Button;
        this.keyboard07Button = keyboard07Button;
        this.keyboard08Button = keyboard08Button;
        this.keyboard09Button = keyboard09Button;
        this.keyboardDeleteButton = keyboardDeleteButton;
        this.keyboardDoubleButton = keyboardDoubleButton;
        this.keyboardDownImageView = keyboardDownImageView;
        this.keyboardLayout = keyboardLayout;
        this.navigationToolbarMain = navigationToolbarMain;
        // Uses the same argument as keyboardLayout, and both fields are final and set only here,
        // so they can never hold different views.
        this.bottomPanel = keyboardLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which bind has already cast to ConstraintLayout; the
        // keypad panel and the list are found beneath it.
        return rootView;
    }

    @NonNull
    public static ExchangeRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeRateFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than parent,
        // while parent, if given, still supplies the root's layout params; attaching happens by
        // hand below.
        View root = inflater.inflate(R.layout.exchange_rate_fragment, parent, false);
        // attachToParent true requires a non-null parent; with null, parent.addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is already attached, so if a view is missing, the exception
        // leaves the root inside parent.
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ExchangeRateFragmentBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it names the view that was not
        // found, and the code after the block reports that id.
        int id;
        missingId:
        {
            // Checks stop at the first null in this order; if both the list and a digit button are
            // missing, only exchange_rate_recycler_view appears in the message.
            id = R.id.exchange_rate_recycler_view;
            RecyclerView exchangeRateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateRecyclerView == null) {
                break missingId;
            }

            // Each keypad button is its own required lookup. Losing any one of the twelve buttons
            // from the layout makes bind throw rather than leave a null field.
            id = R.id.keyboard_0_button;
            MaterialButton keyboard0Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard0Button == null) {
                break missingId;
            }

            id = R.id.keyboard_01_button;
            MaterialButton keyboard01Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard01Button == null) {
                break missingId;
            }

            id = R.id.keyboard_02_button;
            MaterialButton keyboard02Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard02Button == null) {
                break missingId;
            }

            id = R.id.keyboard_03_button;
            MaterialButton keyboard03Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard03Button == null) {
                break missingId;
            }

            id = R.id.keyboard_04_button;
            MaterialButton keyboard04Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard04Button == null) {
                break missingId;
            }

            id = R.id.keyboard_05_button;
            MaterialButton keyboard05Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard05Button == null) {
                break missingId;
            }

            id = R.id.keyboard_06_button;
            MaterialButton keyboard06Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard06Button == null) {
                break missingId;
            }

            id = R.id.keyboard_07_button;
            MaterialButton keyboard07Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard07Button == null) {
                break missingId;
            }

            id = R.id.keyboard_08_button;
            MaterialButton keyboard08Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard08Button == null) {
                break missingId;
            }

            id = R.id.keyboard_09_button;
            MaterialButton keyboard09Button = ViewBindings.findChildViewById(rootView, id);
            if (keyboard09Button == null) {
                break missingId;
            }

            id = R.id.keyboard_delete_button;
            MaterialButton keyboardDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDeleteButton == null) {
                break missingId;
            }

            id = R.id.keyboard_double_button;
            MaterialButton keyboardDoubleButton = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDoubleButton == null) {
                break missingId;
            }

            // The down image and the keypad panel are looked up after all the buttons, so a
            // missing button is reported before either of them.
            id = R.id.keyboard_down_image_view;
            ShapeableImageView keyboardDownImageView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDownImageView == null) {
                break missingId;
            }

            id = R.id.keyboard_layout;
            ConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            // The toolbar include is found as a plain View and only then handed to
            // CoutomToolebarBinding.bind. It is the last lookup, so any failure from it shows only
            // when every other view was found.
            id = R.id.navigation_toolbar_main;
            View navigationToolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarMainView == null) {
                break missingId;
            }
            CoutomToolebarBinding navigationToolbarMain = CoutomToolebarBinding.bind(navigationToolbarMainView);

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, even though every lookup succeeded.
            return new ExchangeRateFragmentBinding((ConstraintLayout) rootView,
                    exchangeRateRecyclerView, keyboard0Button, keyboard01Button, keyboard02Button,
                    keyboard03Button, keyboard04Button, keyboard05Button, keyboard06Button,
                    keyboard07Button, keyboard08Button, keyboard09Button, keyboardDeleteButton,
                    keyboardDoubleButton, keyboardDownImageView, keyboardLayout,
                    navigationToolbarMain);
        }
        // Reached only through a break, with id set to the failing lookup; getResourceName gives
        // the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
