/*
 * Wraps an inflated my_share_page_fragment view tree and holds direct references to its
 * empty-state text, its list and its swipe-to-refresh container. Both inflate overloads end in
 * bind, and bind can also be called on a tree the caller already has. The constructor only stores
 * what bind found.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * Binding for my_share_page_fragment, the list of itineraries shared with the user.
 */
public final class MySharePageFragmentBinding implements ViewBinding {
    /**
     * This is the outer view of the tree, and getRoot returns it unchanged. bind fills it by
     * casting the view it receives to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView myShareNoDataTextview;

    @NonNull
    public final RecyclerView myShareRecyclerView;

    @NonNull
    public final SwipeRefreshLayout myShareSwipeRefreshLayout;

    public MySharePageFragmentBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialTextView myShareNoDataTextview,
                                      @NonNull RecyclerView myShareRecyclerView,
                                      @NonNull SwipeRefreshLayout myShareSwipeRefreshLayout) {
        this.rootView = rootView;
        this.myShareNoDataTextview = myShareNoDataTextview;
        this.myShareRecyclerView = myShareRecyclerView;
        this.myShareSwipeRefreshLayout = myShareSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MySharePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MySharePageFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without attaching it. As a result, inflate returns the layout's own root rather
        // than the parent, which is what bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.my_share_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MySharePageFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view not
        // found. Views after that one are never looked up.
        missingId:
        {
            id = R.id.my_share_no_data_textview;
            MaterialTextView myShareNoDataTextview = ViewBindings.findChildViewById(rootView, id);
            if (myShareNoDataTextview == null) {
                break missingId;
            }

            id = R.id.my_share_recyclerView;
            RecyclerView myShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myShareRecyclerView == null) {
                break missingId;
            }

            id = R.id.my_share_swipeRefreshLayout;
            SwipeRefreshLayout myShareSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (myShareSwipeRefreshLayout == null) {
                break missingId;
            }

            return new MySharePageFragmentBinding((ConstraintLayout) rootView,
                    myShareNoDataTextview, myShareRecyclerView, myShareSwipeRefreshLayout);
        }
        // For example, if no descendant has id my_share_recyclerView, the message ends with that
        // id's full resource name in package:id/my_share_recyclerView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
