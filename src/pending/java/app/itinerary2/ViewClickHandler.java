package app.itinerary2;

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment;
import Activity.RegisterActivity.RegisterActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment;

import Fragment.CameraDialogFragment.CameraDialogFragment;
import Fragment.CameraDialogFragment.CameraDialogFragment$takePhoto$1;
import Fragment.CategoryFragment.CategoryFragment;
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment;
import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;
import Fragment.ValvoVelAddAndEditDialogFragment.ValvoVelAddAndEditDialogFragment;

import UtilService.UtilService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;

import collections.ArraySets;

import com.torvovik.tripforu.R;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

import compat.ExecutorProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import linescope.LineScopeType;
import linesdk.LineSdkInitializer;
import app.poi.SearchMapStateListener;
import transitions.TransitionHelper;

/**
 * View點擊事件Handler，
 * 依kind將點擊分派給target對應的處理。
 */
public final class ViewClickHandler implements View.OnClickListener{
    /**
     * The object whose handler runs; it is cast to the type that kind selects, so the two must be
     * set as a matching pair.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 8 each expect a specific target type, and any
     * other value treats target as a SearchMapStateListener.
     */
    public final int kind;

    /**
     * 建構子。
     * 將View.OnClickListener必要參數設為建構子參數。
     */
    public ViewClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target of the wrong type for kind fails with ClassCastException at the cast, before
     * anything else runs.
     */
    @Override
    public final void onClick(final View v) {
        switch (kind){
            case 0:
                final TalentPageFragment talentPageFragment =  (TalentPageFragment) target;
                final int i = TalentPageFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(talentPageFragment , "this$0");
                // Uses the activity's manager rather than the fragment's own, so CategoryFragment
                // is stacked over the whole activity content.
                FragmentManager childFragmentManager =talentPageFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().supportFragmentManager");
                FragmentTransaction transaction11 = childFragmentManager.beginTransaction();
                CategoryFragment fragment = new CategoryFragment();
                transaction11.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction11.add(android.R.id.content, fragment);
                // Back-stack entry lets the back button remove CategoryFragment again.
                transaction11.addToBackStack(null);
                transaction11.commit();
                break;
            case 1:
                final RegisterActivity activity =  (RegisterActivity) target;
                int initialFlag = RegisterActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final String loadingMessage = activity.getString(R.string.dialog_loading_message);
                Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.dialog_loading_message)");
                // The loading dialog is shown before the login intent is launched; closing it is
                // left to whoever receives the result from googleLauncher.
                activity.showLoadingDialog(loadingMessage);
                final String channelId = activity.getString(R.string.line_login_channel_id);
                LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
                // Requests profile, OpenID Connect and email scopes together, so one login returns
                // identity and email.
                builder.a = ArraySets.asList(new LineScopeType[]{LineScopeType.PROFILE, LineScopeType.OPENID_CONNECT, LineScopeType.EMAIL});
                LineAuthenticationParams params = new LineAuthenticationParams(builder, null);
                final LineAuthenticationConfig.Builder builder2 = new LineAuthenticationConfig.Builder(channelId);
                LineAuthenticationConfig config = new LineAuthenticationConfig(builder2, null);
                final Context oContext = activity.getApplicationContext();
                // The started flag is set before the background init is queued, so repeated clicks
                // start the SDK init at most once per process. Login is launched without waiting
                // for that init to finish.
                if (!LineSdkInitializer.started) {
                    LineSdkInitializer.started = true;
                    // A new single-thread executor is created for this one task and is not shut
                    // down here.
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    newSingleThreadExecutor.execute(new LineSdkInitializer.InitTask(oContext));
                }

                Intent intent = new Intent(activity, LineAuthenticationActivity.class);
                // These extra keys are the names LineAuthenticationActivity reads config and
                // params from, so they must stay exactly as written.
                intent.putExtra("authentication_config", config);
                intent.putExtra("authentication_params", params);
                activity.googleLauncher.launch(intent, null);
                break;
            case 2:
                final ValvoVelDetailActivity valvoVelDetailActivity =(ValvoVelDetailActivity)target;
                int oInt = ValvoVelDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(valvoVelDetailActivity , "this$0");
                // Read-only viewers get only a toast; the edit dialog opens only when editable is
                // true.
                if(valvoVelDetailActivity.editable) {
                    FragmentManager oFragmentManager = valvoVelDetailActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(oFragmentManager, "this.supportFragmentManager");
                    FragmentTransaction oFragmentTransaction = oFragmentManager.beginTransaction();
                    Fragment oFragment = new ValvoVelAddAndEditDialogFragment();
                    Bundle oBundle = new Bundle();
                    // false opens the dialog in edit mode for the existing schedule rather than
                    // add mode.
                    oBundle.putBoolean("isAddTravel", false);
                    oFragment.setArguments(oBundle);
                    oFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    oFragmentTransaction.add(android.R.id.content, oFragment);
                    oFragmentTransaction.addToBackStack(null);
                    oFragmentTransaction.commit();
                }else{
                    Toast.makeText(valvoVelDetailActivity, "您目前只有檢視的權限", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                final ValvoVelDetailEditPoiDialogFragment valvoVelDetailEditPoiDialogFragment = (ValvoVelDetailEditPoiDialogFragment)target;
                int oInt2 = ValvoVelDetailEditPoiDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(valvoVelDetailEditPoiDialogFragment , "this$0");
                // Clears selection, keyword and position before going back, so the next time the
                // edit-POI screen opens it starts empty.
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().selectedPoi = null;
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().keyword = "";
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().selectedPosition = 0;
                valvoVelDetailEditPoiDialogFragment.requireActivity().onBackPressed();
                break;
            case 4:
                final CameraDialogFragment cameraDialogFragment  =  (CameraDialogFragment)target;
                final int oInt3 = CameraDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(cameraDialogFragment , "this$0");
                final ImageCapture imageCapture =cameraDialogFragment.imageCapture;
                // Does nothing while imageCapture is null, for example before the camera use case
                // is bound.
                if (imageCapture != null) {
                    File file = cameraDialogFragment.mOutputDirectory;
                    // A null output directory means the lateinit property was read before it was
                    // set, and this throws.
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOutputDirectory");
                        throw null;
                    } else {
                        // The millisecond timestamp gives each photo its own name, e.g.
                        // 2024-05-01-13-45-09-123.jpg. Locale.US keeps the digits ASCII on every
                        // device locale.
                        File photoFile = new File(file, (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)).format(System.currentTimeMillis()) + ".jpg");
                        // The result callback runs on the main executor, so it may touch the UI
                        // directly.
                        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ExecutorProvider.getMainExecutor(cameraDialogFragment.requireContext()),  new CameraDialogFragment$takePhoto$1(photoFile, cameraDialogFragment));
                    }
                }
                break;
            case 5:
                final Fragment melvoBexDialogFragment =  (MelvoBexDialogFragment) target;
                final int oInt4 = MelvoBexDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(melvoBexDialogFragment, "this$0");
                melvoBexDialogFragment.requireActivity().onBackPressed();
                break;
            case 6:
                final PreViewDialogFragment preViewDialogFragment =  (PreViewDialogFragment)target;
                int oInt5 = PreViewDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(preViewDialogFragment , "this$0");
                // scenBookType 0 means the preview sits on top of the activity and is removed
                // directly; otherwise it is closed through the back stack.
                if (preViewDialogFragment.scenBookType == 0) {
                    FragmentManager oFragmentManager = preViewDialogFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(oFragmentManager, "requireActivity().supportFragmentManager");
                    FragmentTransaction oFragmentTransaction2 = oFragmentManager.beginTransaction();

                    oFragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    Fragment scanBookDialogFragment2 = preViewDialogFragment.getSearchPoiViewModel().preViewDialogFragment;
                    // Throws if the view model holds no preview fragment, so clicking again after
                    // it has been cleared fails here.
                    Intrinsics.checkNotNull(scanBookDialogFragment2);
                    oFragmentTransaction2.remove(scanBookDialogFragment2);
                    oFragmentTransaction2.commit();
                    // Cleared only after commit is queued, so the reference stays valid for
                    // remove.
                    preViewDialogFragment.getSearchPoiViewModel().preViewDialogFragment = null;
                } else {
                    preViewDialogFragment.getEditPoiViewModel().keyword = "";
                    preViewDialogFragment.requireActivity().onBackPressed();
                    // postValue is used so the flag update is safe from any thread and lands after
                    // the back press.
                    preViewDialogFragment.getEditPoiViewModel().isPreviewShowing().postValue(false);
                }
                // return instead of break; the effect is the same here because nothing follows the
                // switch.
                return;

            case 7:
                final ScanBookDialogFragment scanBookDialogFragment =  (ScanBookDialogFragment) target;
                int oInt6 =ScanBookDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(scanBookDialogFragment , "this$0");
                FragmentManager  oFragmentManager = scanBookDialogFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(oFragmentManager, "requireActivity().supportFragmentManager");
                FragmentTransaction  oFragmentTransaction= oFragmentManager.beginTransaction();
                oFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                Fragment scanBookDialogFragment2 = scanBookDialogFragment.getSearchPoiViewModel().scanBookDialogFragment;
                // Throws if the scan dialog reference was already cleared.
                Intrinsics.checkNotNull(scanBookDialogFragment2);
                oFragmentTransaction.remove(scanBookDialogFragment2);
                oFragmentTransaction.commit();
                // Dropping the reference keeps the view model from holding the removed fragment.
                scanBookDialogFragment.getSearchPoiViewModel().scanBookDialogFragment = null;
                break;
            case 8:
                ValvoVelAddAndEditDialogFragment valvoVelAddAndEditDialogFragment =  (ValvoVelAddAndEditDialogFragment) target;
                final int oInt7 =ValvoVelAddAndEditDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(valvoVelAddAndEditDialogFragment , "this$0");
                final ConstraintLayout oConstraintLayout = valvoVelAddAndEditDialogFragment.binding!=null?valvoVelAddAndEditDialogFragment.binding.panelLayout:null;
                // A null binding (view destroyed) throws here before any transition starts.
                Intrinsics.checkNotNull(oConstraintLayout);
                final ViewGroup oRootLayout = valvoVelAddAndEditDialogFragment.binding!=null?valvoVelAddAndEditDialogFragment.binding.rootLayout:null;
                final View oRootView = oRootLayout != null ? oRootLayout.getRootView() : null;
                final Integer oRootViewId = oRootView != null ? oRootView.getId() : null;
                Intrinsics.checkNotNull(oRootViewId);
                // Starts the scene transition first, then hides the panel below, so the hide is
                // animated rather than instant.
                TransitionManager.b(TransitionHelper.sceneForLayout(oConstraintLayout, oRootViewId, valvoVelAddAndEditDialogFragment.requireContext()),TransitionManager.a);
                // The binding is read again because it may have become null since the check above;
                // in that case hiding is skipped.
                final ConstraintLayout oConstraintLayout3 = valvoVelAddAndEditDialogFragment.binding != null ? valvoVelAddAndEditDialogFragment.binding.panelLayout : null;
                if (oConstraintLayout3 != null){
                    oConstraintLayout3.setVisibility(View.GONE);
                }
                break;
            default:
                // This branch handles every kind not listed above, so an unknown kind value still
                // needs a SearchMapStateListener as target.
                final SearchMapStateListener searchMapStateListener =  (SearchMapStateListener)target;
                UtilService oUtilService = UtilService.INSTANCE;
                Intrinsics.checkNotNullParameter(searchMapStateListener, "$searchPoiMapDialogListener");
                searchMapStateListener.onLoadStarted();
        }
    }
}
