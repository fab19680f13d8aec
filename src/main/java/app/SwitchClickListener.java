/*
 * Dispatches clicks for a second set of ten screens, picking the branch from the integer passed in
 * with the object it acts on and casting that object to the type the branch expects. Most branches
 * finish a screen, step back, or send a code to a listener, and several pair with branches in
 * ActionClickListener that send the other code or report the opposite choice. Case 9 checks the
 * search box, shows a loading dialog, starts a keyword search on the view model and stores the
 * query in shared preferences. Case 10 captures a camera image into a file named by a timestamp. A
 * mismatched target throws ClassCastException when the view is clicked.
 */
package app;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;
import Activity.MultiEditActivity.MultiEditActivity;
import Activity.PoiInfoActivity.Adapter.PoiInfoAdapter;
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity;
import Activity.ValvoVelDetailActivity.TravelDetailCountFragment;
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment;
import Activity.UserProFileSettingActivity.UserProFileSettingActivity;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity;

import BaseActivity.BaseActivity;

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment$takePhoto$1;

import SelvoVex.databinding.ArticleDialogFragmentBinding;
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding;

import UtilService.UtilService;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.ImageCapture;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import preferences.AppPreferences;
import app.preview.travel.BindDataCoroutineKt;

import com.torvovik.tripforu.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Click handler shared by several screens; {@code caseIndex} selects which action runs on {@code target}.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values outside 1 to 10 do nothing.
     */
    public final int caseIndex;
    /**
     * Cast in onClick to the type caseIndex implies, such as MultiEditActivity for 1 or
     * CameraFragment for 10.
     */
    public final Object target;

    /**
     * Order is target then branch number, as in ActionClickListener; nothing checks that the two
     * fit.
     */
    public SwitchClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        // num, searchText and constraintLayout start null so the null-safe chains in cases 5 and 9
        // can leave them unset and let the checks or null tests that follow decide.
        Integer num = null;
        String searchText = null;
        ConstraintLayout constraintLayout = null;
        switch (i) {
            case 1:
                MultiEditActivity multiEditActivity = (MultiEditActivity) this.target;
                Intrinsics.checkNotNullParameter(multiEditActivity, "this$0");
                // Finishes the multi-edit screen with no confirmation and no result set.
                multiEditActivity.finish();
                return;
            case 2:
                ModeChangeListener modeChangeListener = (ModeChangeListener) this.target;
                int i4 = PoiInfoAdapter.HeaderViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(modeChangeListener, "$poiInfoListener");
                // Sends 1 where ActionClickListener case 1 sends 2 to the same header callback.
                modeChangeListener.poiInfoHeaderAction(1);
                return;
            case 3:
                PreViewValvoVelInfoActivity preViewValvoVelInfoActivity = (PreViewValvoVelInfoActivity) this.target;
                int i5 = PreViewValvoVelInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preViewValvoVelInfoActivity, "this$0");
                // Display type 1 first launches the bind-data coroutine in the lifecycle scope;
                // every display type then finishes the activity.
                if (preViewValvoVelInfoActivity.getDisplayType() == 1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(preViewValvoVelInfoActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> BindDataCoroutineKt.bindDataCoroutine(preViewValvoVelInfoActivity, continuation));
                }
                preViewValvoVelInfoActivity.finish();
                return;
            case 4:
                Fragment fragment = (TravelDetailCountFragment) this.target;
                int i6 = TravelDetailCountFragment.initialZero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Steps back through the host activity; requireActivity throws
                // IllegalStateException if the fragment is detached.
                fragment.requireActivity().onBackPressed();
                return;
            case 5:
                ValvoVelDetailEditPoiDialogFragment valvoVelDetailEditPoiDialogFragment = (ValvoVelDetailEditPoiDialogFragment) this.target;
                int i7 = ValvoVelDetailEditPoiDialogFragment.defaultResultCode;
                Intrinsics.checkNotNullParameter(valvoVelDetailEditPoiDialogFragment, "this$0");
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding4 = valvoVelDetailEditPoiDialogFragment.binding;
                // A missing binding throws NullPointerException from checkNotNull.
                ConstraintLayout constraintLayout3 = valvoVelDetailEditPoiDialogFragmentBinding4 != null ? valvoVelDetailEditPoiDialogFragmentBinding4.timePickerLayout : null;
                Intrinsics.checkNotNull(constraintLayout3);
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding5 = valvoVelDetailEditPoiDialogFragment.binding;
                ViewGroup rootView;
                View rootView2;
                // Reads the binding field directly and walks root and its top-level view, leaving
                // num null if any link is missing so the next check throws.
                if (!(valvoVelDetailEditPoiDialogFragmentBinding5 == null || (rootView = valvoVelDetailEditPoiDialogFragmentBinding5.root) == null || (rootView2 = rootView.getRootView()) == null)) {
                    num = Integer.valueOf(rootView2.getId());
                }
                Intrinsics.checkNotNull(num);
                // Enters the scene made from the time picker layout and that id with
                // TransitionManager's default transition, as ActionClickListener case 8 does for
                // its own fragment.
                TransitionManager.go(Scene.getSceneForLayout(constraintLayout3, num.intValue(), valvoVelDetailEditPoiDialogFragment.requireContext()));
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding6 = valvoVelDetailEditPoiDialogFragment.binding;
                // The field is read a third time, and a null binding here only skips the hiding
                // step.
                if (valvoVelDetailEditPoiDialogFragmentBinding6 != null) {
                    constraintLayout = valvoVelDetailEditPoiDialogFragmentBinding6.timePickerLayout;
                }
                if (constraintLayout != null) {
                    // 8 is View.GONE, so the picker is removed from the layout.
                    constraintLayout.setVisibility(8);
                    return;
                }
                return;
            case 6:
                UserProFileSettingActivity userProFileSettingActivity = (UserProFileSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(userProFileSettingActivity, "this$0");
                // Finishes the profile settings screen; case 7 does the same for the system
                // settings screen.
                userProFileSettingActivity.finish();
                return;
            case 7:
                UserProFileSystemSettingActivity userProFileSystemSettingActivity = (UserProFileSystemSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(userProFileSystemSettingActivity, "this$0");
                userProFileSystemSettingActivity.finish();
                return;
            case 8:
                ShowDialogListener showDialogListener = (ShowDialogListener) this.target;
                int i10 = BaseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(showDialogListener, "$showDialogListener");
                // Reports refusal; the agreeing counterpart is ActionClickListener case 5.
                showDialogListener.notAgreePlan();
                return;
            case 9:
                ArticleSearchDialogFragment articleSearchDialogFragment = (ArticleSearchDialogFragment) this.target;
                int i11 = ArticleSearchDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(articleSearchDialogFragment, "this$0");
                ArticleDialogFragmentBinding articleDialogFragmentBinding = articleSearchDialogFragment.getBinding();
                AppCompatEditText appCompatEditText;
                CharSequence text;
                // Length of the search text, or null if the binding, edit text or its text is
                // missing; null makes the next check throw, while an empty box gives 0.
                Integer valueOf = (articleDialogFragmentBinding == null || (appCompatEditText = articleDialogFragmentBinding.searchEditText) == null || (text = appCompatEditText.getText()) == null) ? null : Integer.valueOf(text.length());
                Intrinsics.checkNotNull(valueOf);
                // Example: typing "cafe" gives 4, so the dialog, search, zoom step, keyboard
                // hiding and saved query all run; an empty box gives 0 and the click does nothing.
                if (valueOf.intValue() > 0) {
                    SelvoVexLoadAlertDialogBinding inflate = SelvoVexLoadAlertDialogBinding.inflate(articleSearchDialogFragment.getLayoutInflater());
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(articleSearchDialogFragment.requireContext(), R.style.Load_Dialog_Style);
                    UtilService utilService = UtilService.INSTANCE;
                    String loadingMessage = articleSearchDialogFragment.getString(R.string.dialog_loading_message);
                    Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.dialog_loading_message)");
                    // The loading dialog is shown before the search request is made to the view
                    // model.
                    UtilService.showLoadDialog(materialAlertDialogBuilder, inflate, loadingMessage);
                    SearchPoiMapViewModel searchViewModel = articleSearchDialogFragment.getSearchViewModel();
                    ArticleDialogFragmentBinding articleDialogFragmentBinding2 = articleSearchDialogFragment.getBinding();
                    AppCompatEditText appCompatEditText2;
                    Editable text2;
                    // The text is read again as a String for the request; the same chain runs once
                    // more below for the saved copy.
                    String obj2 = (articleDialogFragmentBinding2 == null || (appCompatEditText2 = articleDialogFragmentBinding2.searchEditText) == null || (text2 = appCompatEditText2.getText()) == null) ? null : text2.toString();
                    Intrinsics.checkNotNull(obj2);
                    searchViewModel.fetchSearchKeywordByTextViewData(obj2);
                    // The zoom step is set to 4 only after the fetch has been requested, and the
                    // keyboard is hidden after that.
                    articleSearchDialogFragment.getSearchViewModel().setZoomLevelStep(4);
                    articleSearchDialogFragment.hideKeyboard(articleSearchDialogFragment.requireActivity());
                    ArticleDialogFragmentBinding articleDialogFragmentBinding3 = articleSearchDialogFragment.getBinding();
                    AppCompatEditText appCompatEditText3;
                    Editable text3;
                    if (!(articleDialogFragmentBinding3 == null || (appCompatEditText3 = articleDialogFragmentBinding3.searchEditText) == null || (text3 = appCompatEditText3.getText()) == null)) {
                        searchText = text3.toString();
                    }
                    Intrinsics.checkNotNull(searchText);
                    // The static preferences object must be set before this click, or checkNotNull
                    // throws.
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // commit() writes synchronously on the calling thread, so the query is stored
                    // under ARTICLE_SEARCH_TEXT before onClick returns.
                    sharedPreferences.edit().putString("ARTICLE_SEARCH_TEXT", searchText).commit();
                    return;
                }
                return;
            case 10:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                int i12 = CameraFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // With no ImageCapture set the click does nothing; with no output directory it
                // throws UninitializedPropertyAccessException naming mOutputDirectory.
                ImageCapture imageCapture = cameraFragment.imageCapture;
                if (imageCapture != null) {
                    File file2 = cameraFragment.outputDirectory;
                    if (file2 != null) {
                        Locale locale = Locale.US;
                        // Locale.US keeps the digits in the name ASCII whatever the device locale,
                        // and the millisecond field gives two captures in the same second
                        // different names.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale);
                        StringBuilder sb = new StringBuilder();
                        String format = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
                        sb.append(format);
                        sb.append(".jpg");
                        // The photo goes straight into the output directory under the timestamp
                        // name with a .jpg suffix.
                        File file3 = new File(file2, sb.toString());
                        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file3).build();
                        // Results are delivered on the main thread, so the callback built from the
                        // file and the fragment runs there.
                        Executor executor = ContextCompat.getMainExecutor(cameraFragment.requireContext());
                        CameraFragment$takePhoto$1 callback = new CameraFragment$takePhoto$1(file3, cameraFragment);
                        // takePicture returns at once; success or failure arrives later through
                        // the callback.
                        imageCapture.takePicture(outputFileOptions, executor, callback);
                        return;
                    }
                    // Reached only when outputDirectory is null; the call always throws, and the
                    // throw after it lets Java see that the branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("mOutputDirectory");
                    throw null;
                }
                return;
        }
    }
}
