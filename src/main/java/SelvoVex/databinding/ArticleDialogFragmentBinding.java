/*
 * Wraps the inflated article dialog layout so callers reach its views through typed fields instead
 * of id lookups. Both inflate paths inflate the layout and hand the root to bind. bind looks up
 * each required child by id in a fixed order, wraps the included keyboard header in its own nested
 * binding and passes everything to the constructor, which keeps some of the views as public
 * fields. The binding holds only final references, so it stays tied to the one view tree it was
 * built from.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for article_dialog_fragment, the article search dialog: the text to search, the
 * matching places and the keyboard header. The helpers name the reveal layout around the result
 * list revealLayout or searchCountLayout, the place count searchCountText and the keyboard header
 * bar container.
 */
public final class ArticleDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final RecyclerView articleViewRecyclerView;

    @NonNull
    public final MaterialToolbar articleViewToolBar;

    @NonNull
    public final CircularRevealLinearLayout revealLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CircularRevealLinearLayout searchCountLayout;

    @NonNull
    public final MaterialTextView searchCountText;

    @NonNull
    public final KeyboardHeaderLayoutBinding keyboardHeaderView;

    /**
     * Receives every view bind found and keeps only some of them. Parameter names follow the
     * layout ids while field names follow the helpers' names; for example, articlePoiCount becomes
     * searchCountText and articleSearchEditText becomes searchEditText.
     */
    public ArticleDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialTextView articlePoiCount,
                                        @NonNull AppCompatEditText articleSearchEditText,
                                        @NonNull RecyclerView articleViewRecyclerView,
                                        @NonNull MaterialToolbar articleViewToolBar,
                                        @NonNull CircularRevealLinearLayout itemView,
                                        @NonNull ConstraintLayout keyboardHeaderConstraintLayout,
                                        @NonNull KeyboardHeaderLayoutBinding keyboardHeaderView,
                                        @NonNull MaterialCardView materialCardView4,
                                        @NonNull MaterialDivider materialDivider,
                                        @NonNull MaterialDivider materialDivider2,
                                        @NonNull MaterialDivider materialDivider3) {
        this.rootView = rootView;
        this.searchEditText = articleSearchEditText;
        this.articleViewRecyclerView = articleViewRecyclerView;
        this.articleViewToolBar = articleViewToolBar;
        // revealLayout and searchCountLayout both take itemView, so they are one object. A change
        // made through either name, such as visibility or a reveal animation, shows through the
        // other.
        this.revealLayout = itemView;
        // container is the keyboard header constraint layout. It has its own id and lookup, so it
        // is a different view from the root of keyboardHeaderView.
        this.container = keyboardHeaderConstraintLayout;
        this.searchCountLayout = itemView;
        this.searchCountText = articlePoiCount;
        this.keyboardHeaderView = keyboardHeaderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which bind has already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ArticleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
        // root rather than parent, while parent still supplies the root's layout params. Attaching
        // is then done by hand with addView.
        View root = inflater.inflate(R.layout.article_dialog_fragment, parent, false);
        // attachToParent true requires a non-null parent; with null, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ArticleDialogFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a check breaks out of the block,
        // id still names the view that failed, and the code after the block turns it into a
        // resource name.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the first
            // missing view is reported; for example, a missing count text hides a missing search
            // field.
            id = R.id.article_poi_count;
            MaterialTextView articlePoiCount = ViewBindings.findChildViewById(rootView, id);
            if (articlePoiCount == null) {
                break missingId;
            }

            id = R.id.article_search_edit_text;
            AppCompatEditText articleSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (articleSearchEditText == null) {
                break missingId;
            }

            id = R.id.article_view_recycler_view;
            RecyclerView articleViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (articleViewRecyclerView == null) {
                break missingId;
            }

            id = R.id.article_view_tool_bar;
            MaterialToolbar articleViewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (articleViewToolBar == null) {
                break missingId;
            }

            id = R.id.item_view;
            CircularRevealLinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.keyboard_header_ConstraintLayout;
            ConstraintLayout keyboardHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardHeaderConstraintLayout == null) {
                break missingId;
            }

            id = R.id.keyboard_header_view;
            // The included header is found as a plain View and then wrapped.
            // KeyboardHeaderLayoutBinding.bind runs before the remaining lookups, so any failure
            // it raises comes ahead of the checks for the card and dividers.
            View keyboardHeaderViewView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardHeaderViewView == null) {
                break missingId;
            }
            KeyboardHeaderLayoutBinding keyboardHeaderView = KeyboardHeaderLayoutBinding.bind(keyboardHeaderViewView);

            // The card and the dividers are required like the other views: a layout lacking any of
            // them makes bind throw.
            id = R.id.materialCardView4;
            MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView4 == null) {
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

            id = R.id.material_divider3;
            MaterialDivider materialDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider3 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, after all lookups have succeeded.
            return new ArticleDialogFragmentBinding((ConstraintLayout) rootView, articlePoiCount,
                    articleSearchEditText, articleViewRecyclerView, articleViewToolBar, itemView,
                    keyboardHeaderConstraintLayout, keyboardHeaderView, materialCardView4,
                    materialDivider, materialDivider2, materialDivider3);
        }
        // Reached only through a break, with id set to the failing lookup. getResourceName gives
        // the full package:type/entry name, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
