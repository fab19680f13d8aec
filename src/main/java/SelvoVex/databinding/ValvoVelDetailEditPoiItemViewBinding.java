/*
 * Binds the travel_schedule_detail_edit_poi_item_view layout. Its ConstraintLayout root holds a
 * check box, a divider, an edit text, a title text and a card. inflate checks these in that order
 * and throws a NullPointerException naming the first one absent; otherwise it builds the binding.
 * Each of the four kept child views, and the root, is published under two field names, so both
 * names always point at the same object.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view travel_schedule_detail_edit_poi_item_view.
 */
public final class ValvoVelDetailEditPoiItemViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialCheckBox checkBox;

    public final MaterialDivider divider;

    public final AppCompatEditText editText;

    public final MaterialTextView titleText;

    public final ConstraintLayout rootView;

    public final MaterialCheckBox addEditCheckBox;

    public final MaterialDivider addEditSelectView;

    public final AppCompatEditText addEditEditTextView;

    public final MaterialTextView addEditTitleTextView;

    /**
     * rootLayout and materialCardView2 are accepted but not stored; rootView is set from root,
     * which inflate passes as the same object as rootLayout.
     */
    public ValvoVelDetailEditPoiItemViewBinding(ConstraintLayout root, MaterialCheckBox checkBox, MaterialDivider divider, AppCompatEditText editText, MaterialTextView titleText, ConstraintLayout rootLayout, MaterialCardView materialCardView2) {
        this.root = root;
        this.checkBox = checkBox;
        this.divider = divider;
        this.editText = editText;
        this.titleText = titleText;
        // The following assignments repeat the ones above under the second names, so setting a
        // listener through addEditCheckBox affects the same widget as checkBox.
        this.rootView = root;
        this.addEditCheckBox = checkBox;
        this.addEditSelectView = divider;
        this.addEditEditTextView = editText;
        this.addEditTitleTextView = titleText;
    }

    public static ValvoVelDetailEditPoiItemViewBinding inflate(LayoutInflater inflater,
                                                                     ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, and the view is added only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.travel_schedule_detail_edit_poi_item_view, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // add_edit_check_box is the first lookup and sets id only in its else branch; the
            // others set id before searching.
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, R.id.add_edit_check_box);
            if (checkBox != null) {
                id = R.id.add_edit_click_view;
                // add_edit_click_view is read through an explicit MaterialDivider cast, so a view
                // of another type under that id throws ClassCastException here.
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(root, R.id.add_edit_click_view);
                if (divider != null) {
                    id = R.id.add_edit_edit_text_view;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.add_edit_edit_text_view);
                    if (editText != null) {
                        id = R.id.add_edit_title_text_view;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.add_edit_title_text_view);
                        if (titleText != null) {
                            // rootLayout is the root cast again, made before the card lookup; it
                            // needs no null check because the root comes straight from inflate.
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            id = R.id.materialCardView2;
                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.materialCardView2);
                            if (materialCardView2 != null) {
                                // Reached only after all five lookups succeed; the cast of root
                                // throws ClassCastException if it is not a ConstraintLayout.
                                return new ValvoVelDetailEditPoiItemViewBinding((ConstraintLayout) root, checkBox, divider, editText, titleText, rootLayout, materialCardView2);
                            }
                        }
                    }
                }
            } else {
                id = R.id.add_edit_check_box;
            }
            break MissingId;
        } while (false);
        // The message uses the full resource name of the id still held from the failed lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
