package app;

import Activity.AddPoiActivity.AddPoiAdapter;
import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateAdapter.ExchangeRateAdapter;
import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.TalenRecyclerViewAdapter;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingAdapter.UserProFileSystemSettingAdapter;

import app.actions.PositionListener;
import app.melvobex.MelvoBexListener;
import app.itinerary.ItineraryListener;

import Fragment.MelvoBexDialogFragment.MelvoBexAdapter;

import android.view.View;

import settings.UserProfileSettingListener;

/**
 * Like ItemClickListener, but with five kinds; target must match kind, otherwise the cast throws
 * when clicked.
 */
public final class MultiItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    public MultiItemClickListener(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Kinds: 0 clear add-POI text, 1 select exchange rate, 2 ad click, 3 settings footer,
        // others clear custom footer field.
        switch (this.kind) {
            case 0: {
                clearAddPoiText((OnItemTextListener) this.target, this.position, v);
                return;
            }

            case 1: {
                // target must be a PositionListener for kind 1.
                selectExchangeRate((PositionListener) this.target, this.position, v);
                return;
            }

            case 2: {
                // Kind 2 reuses ItineraryListener but calls onAdClick, not onShareClick.
                openAd((ItineraryListener) this.target, this.position, v);
                return;
            }

            case 3: {
                // Kind 3 expects a UserProfileSettingListener.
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
        // The view-type constant is read but unused; the read only touches the holder class.
        int viewType = AddPoiAdapter.itemViewHolder.DEFAULT_VALUE;
        x4.f_2.l(onItemTextListener, "$addPoiListener");
        onItemTextListener.onItemTextChange(position, "");
    }

    private static void openSettingFooter(UserProfileSettingListener userProfileSettingListener, int position, View view) {
        int viewType = UserProFileSystemSettingAdapter.FootViewHolder.VIEW_TYPE;
        x4.f_2.l(userProfileSettingListener, "$userProFileSystemSettingListener");
        userProfileSettingListener.onFooterClick(position);
    }

    private static void selectExchangeRate(PositionListener positionListener, int position, View view) {
        int viewType = ExchangeRateAdapter.ViewHolder.viewType;
        x4.f_2.l(positionListener, "$exchangeRateListener");
        positionListener.onPositionSelected(position);
    }

    private static void clearCustomPoiFooterText(MelvoBexListener melvoBexListener, int position, View view) {
        int viewType = MelvoBexAdapter.FootViewHolder.defaultType;
        x4.f_2.l(melvoBexListener, "$melvoBexListener");
        // "" clears the footer field at position.
        melvoBexListener.onFieldChanged(position, "");
    }

    private static void openAd(ItineraryListener itineraryListener, int position, View view) {
        int viewType = TalenRecyclerViewAdapter.AdsViewHolder.VIEW_TYPE;
        x4.f_2.l(itineraryListener, "$itineraryListener");
        itineraryListener.onAdClick(position);
    }
}
