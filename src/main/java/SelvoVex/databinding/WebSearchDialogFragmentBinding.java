/*
 * Gives typed access to the views of the web search dialog layout: a WebView, a RecyclerView, a
 * toolbar and a count row. inflate builds the tree and passes its root to bind. bind looks up
 * eight children by id in a fixed order and throws for the first one missing. Several public
 * fields are second names for the same object, so code may use either name and see the same view.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for web_search_dialog_fragment, the web search dialog: the page and the places found
 * on it (searchCountLayout and searchCountText to the dispatcher).
 */
public final class WebSearchDialogFragmentBinding implements ViewBinding {
    /**
     * The constructor assigns rootView and root the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as searchCountLayout.
     */
    @NonNull
    public final CircularRevealLinearLayout itemView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final RecyclerView webViewRecyclerView;

    @NonNull
    public final MaterialToolbar webViewToolBar;

    /**
     * Alias of itemView: the constructor gives both fields the one layout passed as itemView.
     */
    @NonNull
    public final CircularRevealLinearLayout searchCountLayout;

    /**
     * Holds the view found under web_poi_count; no field carries that name.
     */
    @NonNull
    public final MaterialTextView searchCountText;

    /**
     * Same toolbar as webViewToolBar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three dividers are accepted but not stored; they can be reached only through the view
     * tree.
     */
    public WebSearchDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CircularRevealLinearLayout itemView,
                                          @NonNull MaterialDivider materialDivider,
                                          @NonNull MaterialDivider materialDivider2,
                                          @NonNull MaterialDivider materialDivider3,
                                          @NonNull MaterialTextView webPoiCount,
                                          @NonNull WebView webView,
                                          @NonNull RecyclerView webViewRecyclerView,
                                          @NonNull MaterialToolbar webViewToolBar) {
        this.rootView = rootView;
        this.root = rootView;
        this.itemView = itemView;
        this.webView = webView;
        this.webViewRecyclerView = webViewRecyclerView;
        this.webViewToolBar = webViewToolBar;
        this.searchCountLayout = itemView;
        this.searchCountText = webPoiCount;
        this.toolbar = webViewToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebSearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebSearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; with attachToParent
        // true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.web_search_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static WebSearchDialogFragmentBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.item_view;
            CircularRevealLinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            // A missing divider fails the whole bind even though the binding keeps no field for
            // it.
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

            id = R.id.web_poi_count;
            MaterialTextView webPoiCount = ViewBindings.findChildViewById(rootView, id);
            if (webPoiCount == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_recycler_view;
            RecyclerView webViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (webViewRecyclerView == null) {
                break missingId;
            }

            id = R.id.web_view_tool_bar;
            MaterialToolbar webViewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (webViewToolBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout
            // or the cast throws.
            return new WebSearchDialogFragmentBinding((ConstraintLayout) rootView, itemView,
                    materialDivider, materialDivider2, materialDivider3, webPoiCount, webView,
                    webViewRecyclerView, webViewToolBar);
        }
        // Turns the numeric id into its package:type/entry name for the message, so a layout
        // lacking web_view reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
