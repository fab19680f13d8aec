/*
 * Connects the itinerary page fragment to two callbacks. A pull-to-refresh gesture reloads the
 * page's data, and a successfully built short dynamic link is handed to the system share sheet.
 */
package app.itinerary2;

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.MiscUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ItineraryShareListener implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<ShortDynamicLink> {
    public final MyItineraryPageFragment fragment;

    public ItineraryShareListener(MyItineraryPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ShortDynamicLink shortDynamicLink) {
        MyItineraryPageFragment myItineraryPageFragment = this.fragment;
        // Builds an ACTION_SEND plain-text intent whose text puts the short link between a fixed
        // lead-in line and a sign-off line. A null chooser title leaves the sheet untitled, and
        // the user picks the receiving app each time.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", MiscUtils.newBuilder("點擊下方行程超連結，預覽好友行程\n").append(shortDynamicLink.getShortLink()).append("\n✨旅行蹤✨，和你一起旅行的好朋友～").toString());
        intent.putExtra("android.intent.extra.TITLE", "GoTour旅行蹤");
        intent.setType("text/plain");
        myItineraryPageFragment.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public final void onRefresh() {
        MyItineraryPageFragment myItineraryPageFragment = this.fragment;
        myItineraryPageFragment.refreshData();
    }
}
