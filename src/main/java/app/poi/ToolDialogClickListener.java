/*
 * Handles a map-screen click by the mode given at construction. Mode 0 sets the fragment's
 * first-option flag and shows the first header checkbox as checked and the second as clear;
 * CategoryFilterClickListener mode 0 does the reverse. Any other mode hides the keyboard and
 * inflates the tool dialog layout. It then confirms, in a fixed order, that each required child
 * view exists. If all are found, it builds a cancelable dialog, attaches listeners to three option
 * rows and a close button, stores the dialog in a static field on UtilService and shows it. If any
 * view is missing, it throws NullPointerException naming that view.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.KeyboardMapHeaderLayoutBinding;
import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import UtilService.UtilService;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ActionClickListener;
import app.itinerary2.ViewClickHandler;

import com.torvovik.tripforu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import dialog.CloseDialogClickListener;

// mode 0 checks the first header option, any other mode opens the tool dialog
public final class ToolDialogClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched; every other value opens the dialog.
     */
    public final int mode;
    public final SearchPoiMapFragment fragment;
    public ToolDialogClickListener(SearchPoiMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        switch (mode) {
            case 0: {

                SearchPoiMapFragment fragment = this.fragment;

                // This flag and the two icons below are kept in step. CategoryFilterClickListener
                // mode 0 reverses all three.
                fragment.setFirstOptionChecked(true);
                SearchPoiMapFragmentBinding binding = fragment.getBinding();
                if (binding != null) {
                    KeyboardMapHeaderLayoutBinding header = binding.keyboardMapHeader;
                    if (header != null) {
                        AppCompatImageView firstCheckBox = header.firstCheckBox;
                        if (firstCheckBox != null) {
                            firstCheckBox.setImageResource(R.drawable.icon_outline_check_box_32);
                        }
                    }
                }
                SearchPoiMapFragmentBinding currentBinding = fragment.getBinding();
                if (currentBinding != null) {
                    KeyboardMapHeaderLayoutBinding header = currentBinding.keyboardMapHeader;
                    if (header != null) {
                        AppCompatImageView secondCheckBox = header.secondCheckBox;
                        if (secondCheckBox != null) {
                            secondCheckBox.setImageResource(R.drawable.icon_outline_check_box_outline_blank_32);
                        }
                    }
                }
                return;
            }
            default: {

                SearchPoiMapFragment fragment = this.fragment;

                // The keyboard is hidden and focus cleared before the dialog is built, the same
                // way the search bar does it.
                fragment.hideKeyboard(fragment.requireActivity());
                SearchPoiMapFragmentBinding binding = fragment.getBinding();
                if (binding != null) {
                    EditText searchEditText = binding.searchEditText;
                    if (searchEditText != null) {
                        searchEditText.clearFocus();
                    }
                }
                // With no parent and attachToRoot false, the view is inflated on its own and later
                // handed to the dialog builder through setView.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.search_poi_map_tool_dialog, null, false);
                // id of the view checked last, reported if it is missing
                int missingId = R.id.alert_choose_button1;
                // Each lookup is nested inside the previous one. missingId is set to the next id
                // just before that id is looked up, so whichever lookup returns null leaves its
                // own id in missingId. Example: if alert_message is absent, missingId was set to
                // it one step earlier, and the code falls through to the throw with that id.
                if ((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.alert_choose_button1) != null) {
                    missingId = R.id.alert_choose_button6;
                    Button closeButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.alert_choose_button6);
                    if (closeButton != null) {
                        missingId = R.id.alert_message;
                        TextView messageView = (MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.alert_message);
                        if (messageView != null) {
                            missingId = R.id.alert_title;
                            if ((MaterialTextView) ViewBindings.findChildViewById(dialogView, R.id.alert_title) != null) {
                                missingId = R.id.article_search_layout;
                                LinearLayout articleSearchLayout = (CircularRevealLinearLayout) ViewBindings.findChildViewById(dialogView,
                                        R.id.article_search_layout);
                                if (articleSearchLayout != null) {
                                    missingId = R.id.material_divider0;
                                    if ((MaterialDivider) ViewBindings.findChildViewById(dialogView, R.id.material_divider0) != null) {
                                        missingId = R.id.material_divider1;
                                        if ((MaterialDivider) ViewBindings.findChildViewById(dialogView, R.id.material_divider1) != null) {
                                            missingId = R.id.material_divider2;
                                            if ((MaterialDivider) ViewBindings.findChildViewById(dialogView, R.id.material_divider2) != null) {
                                                missingId = R.id.material_divider3;
                                                if ((MaterialDivider) ViewBindings.findChildViewById(dialogView, R.id.material_divider3)
                                                        != null) {
                                                    missingId = R.id.material_divider6;
                                                    if ((MaterialDivider) ViewBindings.findChildViewById(dialogView, R.id.material_divider6)
                                                            != null) {
                                                        missingId = R.id.scan_book_layout;
                                                        LinearLayout scanBookLayout = (CircularRevealLinearLayout) ViewBindings.findChildViewById(dialogView,
                                                                R.id.scan_book_layout);
                                                        if (scanBookLayout != null) {
                                                            missingId = R.id.scan_book_text_view;
                                                            if ((MaterialTextView) ViewBindings.findChildViewById(dialogView,
                                                                    R.id.scan_book_text_view) != null) {
                                                                missingId = R.id.web_search_layout;
                                                                LinearLayout webSearchLayout = (CircularRevealLinearLayout) ViewBindings.findChildViewById(dialogView,
                                                                        R.id.web_search_layout);
                                                                if (webSearchLayout != null) {
                                                                    // The cast expects the layout's root view to be a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout dialogLayout = (ConstraintLayout) dialogView;
                                                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(),
                                                                            0);
                                                                    String message = fragment.getResources()
                                                                            .getString(R.string.dialog_tool_message);
                                                                    // A cancelable dialog can be dismissed with back or
                                                                    // by tapping outside it, without using the close
                                                                    // button.
                                                                    builder.setCancelable(true);
                                                                    builder.setView(dialogLayout);
                                                                    // The message is set on the layout's own text view,
                                                                    // not with the builder's setMessage, because the
                                                                    // custom layout supplies its own message view.
                                                                    messageView.setText(message);
                                                                    // The new dialog replaces any dialog previously held
                                                                    // in this static field.
                                                                    UtilService.mMapToolDiaLog = builder.create();
                                                                    // The scan-book row and the web-search row both pass
                                                                    // 10, but to two different ActionClickListener
                                                                    // classes, one in app and one in app.ui. The article
                                                                    // row uses ViewClickHandler with 9.
                                                                    scanBookLayout.setOnClickListener(new ActionClickListener(fragment, 10));
                                                                    webSearchLayout.setOnClickListener(new app.ui.ActionClickListener(fragment, 10));
                                                                    articleSearchLayout.setOnClickListener(new ViewClickHandler(fragment, 9));
                                                                    closeButton.setOnClickListener(CloseDialogClickListener.INSTANCE);
                                                                    // The dialog is shown only after every listener has
                                                                    // been attached.
                                                                    UtilService.mMapToolDiaLog.show();
                                                                    // Returning here skips the throw below. The throw is
                                                                    // reached only when a lookup fails.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/name form of the id, which makes
                // the error message easy to trace to the missing view.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
