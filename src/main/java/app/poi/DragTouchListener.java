/*
 * Lets the user drag a view up and down between the fragment's header container and its bottom
 * anchor view. On a down event it saves the touch's start Y and writes the screen positions of the
 * header and the anchor into two arrays held by the fragment. Move and up events read those
 * arrays, so they depend on the down event that came before them. A move shifts the view by the
 * distance from the start Y while the view stays inside the limits. An up event snaps the view to
 * the top limit or, near the bottom, shows the bottom panel and pins the view there.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class DragTouchListener implements View.OnTouchListener {

    public final SearchPoiMapFragment fragment;

    public DragTouchListener(SearchPoiMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchPoiMapFragment fragment = this.fragment;

        int action = motionEvent.getAction();
        // Actions other than down, move and up return false, so those events are not consumed.
        boolean handled = true;
        // 0 = down, 1 = up, 2 = move
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    handled = false;
                } else {
                    float y = motionEvent.getY();
                    Float startY = fragment.getTouchStartY();
                    // The offset is positive when the finger is above its start point. For
                    // example, a start of 100 and a current Y of 60 give 40, and the view moves up
                    // by 40.
                    float offset = startY - y;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float viewY = location[1];
                    String.valueOf(fragment.getViewLocation()[1]);
                    // The move is applied only while the view's top is more than 180 px below the
                    // header's top and more than 400 px above the anchor. The test uses the view's
                    // current position, so a view that has reached a limit ignores moves until the
                    // up event snaps it.
                    if (location[1] > fragment.getTempLocation()[1] + 180 && location[1] < fragment.getViewLocation()[1] - 400) {
                        view.setY(viewY - offset);
                    }
                }
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewTop = location[1];
                int[] topLocation = fragment.getTempLocation();
                // Example: with the header at 300 on screen, releasing the view at 450 gives 450
                // <= 500, so the view is set to 500.
                if (viewTop <= topLocation[1] + 200) {
                    view.setY((float) topLocation[1] + 200);
                } else if (location[1] >= fragment.getViewLocation()[1] - 420) {
                    fragment.showBottomPanel();
                    view.setY((float) fragment.getViewLocation()[1] - 420);
                }
            }
        } else {
            fragment.setTouchStartY(motionEvent.getY());
            SearchPoiMapFragmentBinding binding = fragment.getBinding();
            if (binding != null) {
                FrameLayout headerContainer = binding.headerContainer;
                if (headerContainer != null) {
                    // getLocationOnScreen writes into the fragment's own arrays, so later move and
                    // up events read these saved values.
                    headerContainer.getLocationOnScreen(fragment.getTempLocation());
                }
            }
            SearchPoiMapFragmentBinding currentBinding = fragment.getBinding();
            if (currentBinding != null) {
                View bottomAnchorView = currentBinding.bottomAnchorView;
                if (bottomAnchorView != null) {
                    bottomAnchorView.getLocationOnScreen(fragment.getViewLocation());
                }
            }
        }
        return handled;
    }

}
