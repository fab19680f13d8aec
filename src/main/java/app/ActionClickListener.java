/*
 * Routes one View.OnClickListener type to ten unrelated screen actions, picked by the integer
 * given at construction along with the object it acts on. onClick casts target to the type the
 * chosen branch expects, so the pair passed to the constructor must match. A mismatched target
 * throws ClassCastException at click time, and a null target fails the Kotlin non-null parameter
 * check. Branches forward a code to a listener, finish or step back from a screen, hide the
 * keyboard, or collapse a time picker with a transition. Every branch returns right away, and both
 * fields are final.
 */
package app;

import Activity.PoiInfoActivity.Adapter.PoiInfoAdapter;
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailDialogFragment;

import BaseActivity.BaseActivity;

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment;
import Fragment.CategoryFragment.CategoryFragment;
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment;
import Fragment.ValvoVelAddAndEditDialogFragment.ValvoVelAddAndEditDialogFragment;

import SelvoVex.databinding.MelvoBexFragmentBinding;

import UtilService.UtilService;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import dialog.ShowDialogListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.poiinfo.ModeChangeListener;
import app.poi.SearchMapStateListener;
import app.valvovel.tasks.InitViewCoroutine2Kt;

import com.torvovik.tripforu.R;

/**
 * Click handler shared by several screens; {@code caseIndex} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values outside 1 to 10 do nothing.
     */
    public final int caseIndex;
    /**
     * Kept as Object and cast inside onClick, so its runtime type must suit caseIndex, for example
     * a ModeChangeListener for 1 or a CategoryFragment for 7.
     */
    public final Object target;

    /**
     * Takes the target first and the branch number second; nothing ties the two together here, so
     * a wrong pairing only shows up when the view is clicked.
     */
    public ActionClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        // Starts null so that case 8 hides the time picker only if the binding still exists at the
        // end of that branch.
        ViewGroup viewGroup = null;
        switch (i) {
            case 1:
                ModeChangeListener modeChangeListener = (ModeChangeListener) this.target;
                int i5 = PoiInfoAdapter.HeaderViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(modeChangeListener, "$poiInfoListener");
                // Passes 2 to the header action, where SwitchClickListener case 2 passes 1, so the
                // two classes send different codes to the same callback.
                modeChangeListener.poiInfoHeaderAction(2);
                return;
            case 2:
                PreViewValvoVelInfoActivity preViewValvoVelInfoActivity = (PreViewValvoVelInfoActivity) this.target;
                int i6 = PreViewValvoVelInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preViewValvoVelInfoActivity, "this$0");
                // The mode is already 0 by the time the dialog appears, whatever button is pressed
                // later.
                preViewValvoVelInfoActivity.setMode(0);
                String string = preViewValvoVelInfoActivity.getString(R.string.dialog_travel_copy_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_travel_copy_message)");
                // Passes the activity itself first, then its own dialog type, the copy message,
                // and the cancel and OK labels in that order.
                preViewValvoVelInfoActivity.showDialog(preViewValvoVelInfoActivity, preViewValvoVelInfoActivity.getDialogType(), string, preViewValvoVelInfoActivity.getString(R.string.cancel), preViewValvoVelInfoActivity.getString(R.string.ok_title));
                return;
            case 3:
                ValvoVelDetailActivity valvoVelDetailActivity = (ValvoVelDetailActivity) this.target;
                int i7 = ValvoVelDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(valvoVelDetailActivity, "this$0");
                // Only display type 1 starts the coroutine; any other value just finishes the
                // activity.
                if (valvoVelDetailActivity.getDisplayType() == 1) {
                    // The job goes into the activity's lifecycle scope with the default context
                    // and start mode, and is launched before finish() is called below.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(valvoVelDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> InitViewCoroutine2Kt.InitViewCoroutine2(valvoVelDetailActivity, continuation));
                }
                valvoVelDetailActivity.finish();
                return;
            case 4:
                Fragment fragment = (ValvoVelDetailDialogFragment) this.target;
                int i8 = ValvoVelDetailDialogFragment.DEFAULT_DAY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the host activity's back handling instead of dismissing the fragment
                // itself; requireActivity throws IllegalStateException if the fragment is not
                // attached.
                fragment.requireActivity().onBackPressed();
                return;
            case 5:
                ShowDialogListener showDialogListener = (ShowDialogListener) this.target;
                int i9 = BaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showDialogListener, "$showDialogListener");
                // Reports agreement; SwitchClickListener case 8 reports refusal through
                // notAgreePlan on the same listener type.
                showDialogListener.agreePlan();
                return;
            case 6:
                ArticleSearchDialogFragment articleSearchDialogFragment = (ArticleSearchDialogFragment) this.target;
                int i10 = ArticleSearchDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(articleSearchDialogFragment, "this$0");
                // Only hides the soft keyboard; the keyword search for this fragment is started by
                // SwitchClickListener case 9.
                articleSearchDialogFragment.hideKeyboard(articleSearchDialogFragment.requireActivity());
                return;
            case 7:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                int i11 = CategoryFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                categoryFragment.requireActivity().onBackPressed();
                return;
            case 8:
                MelvoBexDialogFragment melvoBexDialogFragment = (MelvoBexDialogFragment) this.target;
                int i12 = MelvoBexDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(melvoBexDialogFragment, "this$0");
                MelvoBexFragmentBinding melvoBexFragmentBinding = melvoBexDialogFragment.getBinding();
                // The time picker layout becomes the scene root; a null binding leaves it null and
                // the next check throws.
                ConstraintLayout constraintLayout2 = melvoBexFragmentBinding != null ? melvoBexFragmentBinding.timePickerLayout : null;
                Intrinsics.checkNotNull(constraintLayout2);
                MelvoBexFragmentBinding melvoBexFragmentBinding2 = melvoBexDialogFragment.getBinding();
                ViewGroup root;
                View rootView;
                Integer rootId = null;
                // Walks binding, root and its top-level view, and leaves rootId null if any link
                // is missing, which the next check turns into an exception.
                if (!(melvoBexFragmentBinding2 == null || (root = melvoBexFragmentBinding2.root) == null || (rootView = root.getRootView()) == null)) {
                    rootId = Integer.valueOf(rootView.getId());
                }
                Intrinsics.checkNotNull(rootId);
                // Enters the scene built from the time picker layout and the top-level view's id,
                // using TransitionManager's default transition.
                TransitionManager.go(Scene.getSceneForLayout(constraintLayout2, rootId.intValue(), melvoBexDialogFragment.requireContext()));
                MelvoBexFragmentBinding melvoBexFragmentBinding3 = melvoBexDialogFragment.getBinding();
                // The binding is read again instead of reused, and a null result here skips the
                // hiding step instead of throwing.
                if (melvoBexFragmentBinding3 != null) {
                    viewGroup = melvoBexFragmentBinding3.timePickerLayout;
                }
                if (viewGroup != null) {
                    // 8 is View.GONE, so the picker is hidden and takes no layout space.
                    viewGroup.setVisibility(8);
                    return;
                }
                return;
            case 9:
                ValvoVelAddAndEditDialogFragment valvoVelAddAndEditDialogFragment = (ValvoVelAddAndEditDialogFragment) this.target;
                int i13 = ValvoVelAddAndEditDialogFragment.defaultRequestCode;
                Intrinsics.checkNotNullParameter(valvoVelAddAndEditDialogFragment, "this$0");
                valvoVelAddAndEditDialogFragment.requireActivity().onBackPressed();
                return;
            case 10:
                SearchMapStateListener searchMapStateListener = (SearchMapStateListener) this.target;
                UtilService utilService = UtilService.INSTANCE;
                Intrinsics.checkNotNullParameter(searchMapStateListener, "$searchPoiMapDialogListener");
                // Opens the scan dialog through the map listener, with no other work on this
                // click.
                searchMapStateListener.showScanBookDialog();
                return;
        }
    }
}
