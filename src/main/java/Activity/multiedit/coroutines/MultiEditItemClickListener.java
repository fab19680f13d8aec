/*
 * Handles a choice from a popup list opened for one row of the activity's adapter. Choosing the
 * first entry (index 0) does three things: it reads that row's member ID from the adapter data,
 * shows a loading dialog, and launches toolDeleteCoroutine in the activity's lifecycle scope with
 * the image URL taken from the launching intent. Any other entry only closes the popup.
 */
package activity.multiedit.coroutines;

import Activity.MultiEditActivity.MultiEditActivity;
import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torvovik.tripforu.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiEditItemClickListener implements AdapterView.OnItemClickListener {

    public final MultiEditActivity activity;

    public final int position;

    public final ListPopupWindow listPopupWindow;

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int index, final long l) {
        final MultiEditActivity this_activity = this.activity;
        final int this_position = this.position;
        final ListPopupWindow this_listPopupWindow = this.listPopupWindow;
        if (index == 0) {
            MultiEditAdapter adapter = this_activity.mMultiEditAdapter;

            // The row is looked up by the position stored at construction, in the adapter data as
            // it is at click time.
            final MultiEditItem item = (MultiEditItem) adapter.data.get(this_position);
            final int memberId = item.joinUserMemberID;
            String imageURL = this_activity.getIntent().getStringExtra("imageURL");
            // A missing imageURL extra becomes an empty string, so the coroutine never receives
            // null for it.
            if (imageURL == null) {
                imageURL = "";
            }

            final String loadingMessage = this_activity.getString(R.string.dialog_loading_message);
            // The dialog is shown before launch, so it is already visible when the coroutine
            // starts.
            this_activity.showLoadingDialog(loadingMessage);
            final String coverURL = imageURL;
            // The lifecycle scope ties the coroutine to the activity, which cancels it when the
            // lifecycle is destroyed. The lambda captures the final copies coverURL and memberId.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ToolDeleteCoroutineKt.toolDeleteCoroutine(this_activity, coverURL, memberId, continuation));
        }

        // launch returns once the coroutine is scheduled, so the popup closes without waiting for
        // the deletion, in every case.
        this_listPopupWindow.dismiss();
    }

    public MultiEditItemClickListener(final MultiEditActivity activity, final int position, final ListPopupWindow listPopupWindow) {
        super();
        this.activity = activity;
        this.position = position;
        this.listPopupWindow = listPopupWindow;
    }
}
