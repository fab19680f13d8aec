/*
 * Binds register_activity, checking twenty-one child views but keeping only nine as fields: four
 * sign-in click buttons, the toolbar, the send and service buttons, the service check box and the
 * edit text. The image views, dividers, text views, scroll view and text input layout are looked
 * up and passed to the constructor, which drops them. They still count for bind, which throws if
 * any of them is absent. inflate builds the tree and calls bind.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for register_activity, the login screen: e-mail field, the four sign-in buttons and
 * the terms. The e-mail field is read as inputEditText.
 */
public final class RegisterActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each sign-in option has two views. One is an image view with a _login_button id, which bind
     * only checks for. The other is this MaterialButton with a _login_click_button id, which is
     * the one kept.
     */
    @NonNull
    public final MaterialButton facebookLoginClickButton;

    @NonNull
    public final MaterialButton googleLoginClickButton;

    @NonNull
    public final MaterialButton lineLoginClickButton;

    @NonNull
    public final MaterialToolbar navigationToolbar;

    @NonNull
    public final MaterialButton sendButton;

    @NonNull
    public final MaterialButton serviceButton;

    @NonNull
    public final MaterialCheckBox serviceCheckBox;

    /**
     * The TextInputLayout with id textInputLayout is checked by bind but not kept. Only the edit
     * text itself is reachable through this binding.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final MaterialButton twitterLoginClickButton;

    /**
     * There are twenty-two parameters: the root first, then the rest in bind's lookup order. Only
     * nine are stored. Several neighbouring parameters share a type, such as the three
     * MaterialDividers, the login image views and the text views. Arguments swapped among them
     * would still compile but would bind the wrong views.
     */
    public RegisterActivityBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ShapeableImageView facebookLoginButton,
                                   @NonNull MaterialButton facebookLoginClickButton,
                                   @NonNull ShapeableImageView googleLoginButton,
                                   @NonNull MaterialButton googleLoginClickButton,
                                   @NonNull ShapeableImageView lineLoginButton,
                                   @NonNull MaterialButton lineLoginClickButton,
                                   @NonNull MaterialDivider materialDivider,
                                   @NonNull MaterialDivider materialDivider2,
                                   @NonNull MaterialDivider materialDividerBackage,
                                   @NonNull MaterialTextView materialTextView2,
                                   @NonNull MaterialTextView materialTextView4,
                                   @NonNull MaterialToolbar navigationToolbar,
                                   @NonNull NestedScrollView nestedScrollView,
                                   @NonNull MaterialButton sendButton,
                                   @NonNull MaterialButton serviceButton,
                                   @NonNull MaterialCheckBox serviceCheckBox,
                                   @NonNull TextInputEditText textField,
                                   @NonNull TextInputLayout textInputLayout,
                                   @NonNull MaterialTextView textView3,
                                   @NonNull ShapeableImageView twitterLoginButton,
                                   @NonNull MaterialButton twitterLoginClickButton) {
        this.rootView = rootView;
        this.facebookLoginClickButton = facebookLoginClickButton;
        this.googleLoginClickButton = googleLoginClickButton;
        this.lineLoginClickButton = lineLoginClickButton;
        this.navigationToolbar = navigationToolbar;
        this.sendButton = sendButton;
        this.serviceButton = serviceButton;
        this.serviceCheckBox = serviceCheckBox;
        this.inputEditText = textField;
        this.twitterLoginClickButton = twitterLoginClickButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, and false leaves attaching to the next
        // step. This makes the returned view register_activity's own root, which bind requires.
        View root = inflater.inflate(R.layout.register_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static RegisterActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its search, so the break hands the throw below the first id not
        // found. Any views found before it are discarded.
        missingId:
        {
            // This image view is checked even though no field keeps it. A layout without it makes
            // bind throw before any click button is looked up.
            id = R.id.facebook_login_button;
            ShapeableImageView facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }

            id = R.id.facebook_login_click_button;
            MaterialButton facebookLoginClickButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginClickButton == null) {
                break missingId;
            }

            id = R.id.google_login_button;
            ShapeableImageView googleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginButton == null) {
                break missingId;
            }

            id = R.id.google_login_click_button;
            MaterialButton googleLoginClickButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginClickButton == null) {
                break missingId;
            }

            id = R.id.line_login_button;
            ShapeableImageView lineLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (lineLoginButton == null) {
                break missingId;
            }

            id = R.id.line_login_click_button;
            MaterialButton lineLoginClickButton = ViewBindings.findChildViewById(rootView, id);
            if (lineLoginClickButton == null) {
                break missingId;
            }

            id = R.id.material_divider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.material_divider2;
            MaterialDivider materialDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider2 == null) {
                break missingId;
            }

            id = R.id.material_divider_backage;
            MaterialDivider materialDividerBackage = ViewBindings.findChildViewById(rootView, id);
            if (materialDividerBackage == null) {
                break missingId;
            }

            id = R.id.materialTextView2;
            MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView2 == null) {
                break missingId;
            }

            id = R.id.materialTextView4;
            MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView4 == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar;
            MaterialToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbar == null) {
                break missingId;
            }

            // Lookups search the whole subtree below the root. Views placed inside this
            // NestedScrollView are therefore found the same way as those outside it.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.send_button;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.service_button;
            MaterialButton serviceButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceButton == null) {
                break missingId;
            }

            id = R.id.service_check_box;
            MaterialCheckBox serviceCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (serviceCheckBox == null) {
                break missingId;
            }

            id = R.id.text_field;
            // If text_field is on a plain EditText rather than a TextInputEditText, this
            // assignment throws ClassCastException instead of the missing-view exception.
            TextInputEditText textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textView3;
            MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.twitter_login_button;
            ShapeableImageView twitterLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterLoginButton == null) {
                break missingId;
            }

            id = R.id.twitter_login_click_button;
            MaterialButton twitterLoginClickButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterLoginClickButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. All twenty-one lookups have
            // succeeded by this point.
            return new RegisterActivityBinding((ConstraintLayout) rootView, facebookLoginButton,
                    facebookLoginClickButton, googleLoginButton, googleLoginClickButton,
                    lineLoginButton, lineLoginClickButton, materialDivider, materialDivider2,
                    materialDividerBackage, materialTextView2, materialTextView4,
                    navigationToolbar, nestedScrollView, sendButton, serviceButton,
                    serviceCheckBox, textField, textInputLayout, textView3, twitterLoginButton,
                    twitterLoginClickButton);
        }
        // For example, if only twitter_login_click_button is missing, all twenty earlier lookups
        // succeed, and the message ends with that last id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
