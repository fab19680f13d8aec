/*
 * Click listener shared by several adapters. The kind chosen at construction decides how target is
 * cast and which callback gets the stored position: clearing an item's text, selecting an exchange
 * rate, an ad click, a settings footer click or clearing a MelvoBex footer field. Each helper
 * null-checks its listener and then calls it.
 */
package app;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.TalenRecyclerViewAdapter;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingAdapter.UserProFileSystemSettingAdapter;

import app.actions.PositionListener;
import app.melvobex.MelvoBexListener;
import app.itinerary.ItineraryListener;

import Fragment.MelvoBexDialogFragment.MelvoBexAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import setting.UserProfileSettingListener;

public final class MultiItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * Cast in onClick, not here, so a target that does not match kind only fails with
     * ClassCastException when clicked.
     */
    public final Object target;

    /**
     * target must match kind: 0 OnItemTextListener, 1 PositionListener, 2 ItineraryListener, 3
     * UserProfileSettingListener, any other value MelvoBexListener.
     */
    public MultiItemClickListener(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is fixed at construction, so it can be stale if the list has changed before the
        // click.
        switch (this.kind) {
            case 0: {
                clearAddPoiText((OnItemTextListener) this.target, this.position, v);
                return;
            }

            case 1: {
                selectExchangeRate((PositionListener) this.target, this.position, v);
                return;
            }

            case 2: {
                openAd((ItineraryListener) this.target, this.position, v);
                return;
            }

            case 3: {
                openSettingFooter((UserProfileSettingListener) this.target, this.position, v);
                return;
            }

            default: {
                // Every unlisted kind, including negatives, lands here and expects a
                // MelvoBexListener.
                clearCustomPoiFooterText((MelvoBexListener) this.target, this.position, v);
            }
        }
    }

    private static void clearAddPoiText(OnItemTextListener onItemTextListener, int position, View view) {
        Intrinsics.checkNotNullParameter(onItemTextListener, "$addPoiListener");
        // Sends an empty string to clear the text at position.
        onItemTextListener.onItemTextChange(position, "");
    }

    private static void openSettingFooter(UserProfileSettingListener userProfileSettingListener, int position, View view) {
        int viewType = UserProFileSystemSettingAdapter.FootViewHolder.viewType;
        Intrinsics.checkNotNullParameter(userProfileSettingListener, "$userProFileSystemSettingListener");
        // The settings listener receives only the position; the view is ignored.
        userProfileSettingListener.onItemClick(position);
    }

    private static void selectExchangeRate(PositionListener positionListener, int position, View view) {
        int viewType = ExchangeRateAdapter.ViewHolder.viewType;
        Intrinsics.checkNotNullParameter(positionListener, "$exchangeRateListener");
        // Reports the selected row's position to the listener.
        positionListener.onPositionSelected(position);
    }

    private static void clearCustomPoiFooterText(MelvoBexListener melvoBexListener, int position, View view) {
        int viewType = MelvoBexAdapter.FootViewHolder.defaultType;
        Intrinsics.checkNotNullParameter(melvoBexListener, "$melvoBexListener");
        // Clears the field at position through onFieldChanged with an empty string.
        melvoBexListener.onFieldChanged(position, "");
    }

    private static void openAd(ItineraryListener itineraryListener, int position, View view) {
        int viewType = TalenRecyclerViewAdapter.AdsViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(itineraryListener, "$itineraryListener");
        // Kind 2 reports an ad click, not a share click, even though it takes the same listener
        // type as ItemClickListener's kind 1.
        itineraryListener.onAdClick(position);
    }
}
