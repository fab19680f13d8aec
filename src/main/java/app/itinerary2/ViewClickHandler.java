/*
 * A single click listener routes each tap, by kind, to one of nine screen actions on the object
 * held in target. Each case casts target to the type it needs, so kind and target must be paired
 * correctly at construction, or the first click fails with a ClassCastException. Most branches
 * open or remove a fragment through the activity's support FragmentManager, reset view-model state
 * before going back, or start an outside flow such as a LINE login or a photo capture. Nothing is
 * kept between clicks beyond the two final fields.
 */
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvovik.tripforu.R;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.poi.SearchMapStateListener;

/**
 * View點擊事件Handler，
 * 依kind將點擊分派給target對應的處理。
 */
public final class ViewClickHandler implements View.OnClickListener{
    /**
     * The object each branch acts on. It must not be null, because every branch checks it before
     * doing any work.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 7 each expect a specific target type, and any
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

    @Override
    public final void onClick(final View v) {
        switch (kind){
            case 0:
                final TalentPageFragment talentPageFragment =  (TalentPageFragment) target;
                final int i = TalentPageFragment.DEFAULT_POSITION;
                // A null target passes the cast but throws here, before any transaction begins.
                Intrinsics.checkNotNullParameter(talentPageFragment , "this$0");
                // The activity's manager is used, not the fragment's own child manager. This
                // places CategoryFragment over the whole activity content in android.R.id.content.
                FragmentManager childFragmentManager =talentPageFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().supportFragmentManager");
                FragmentTransaction transaction11 = childFragmentManager.beginTransaction();
                CategoryFragment fragment = new CategoryFragment();
                transaction11.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction11.add(android.R.id.content, fragment);
                // Putting the add on the back stack lets a back press remove CategoryFragment
                // again.
                transaction11.addToBackStack(null);
                transaction11.commit();
                break;
            case 1:
                final RegisterActivity activity =  (RegisterActivity) target;
                int initialFlag = RegisterActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final String loadingMessage = activity.getString(R.string.dialog_loading_message);
                Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.dialog_loading_message)");
                // The loading dialog is shown first, with the localized message, so it is already
                // visible while the login screen opens.
                activity.showLoadingDialog(loadingMessage);
                final String channelId = activity.getString(R.string.line_login_channel_id);
                LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
                // Asks for profile, OpenID Connect and email scopes in one login request.
                builder.scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL));
                LineAuthenticationParams params = builder.build();

                Intent intent = LineLoginApi.getLoginIntent(activity, channelId, params);
                // The LINE login intent is sent through the activity's googleLauncher, so that
                // launcher's result callback receives the LINE login result.
                activity.googleLauncher.launch(intent);
                break;
            case 2:
                final ValvoVelDetailActivity valvoVelDetailActivity =(ValvoVelDetailActivity)target;
                int oInt = ValvoVelDetailActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(valvoVelDetailActivity , "this$0");
                // Only an editable trip opens the editor. Otherwise a long toast says, in Chinese,
                // that the user only has permission to view.
                if(valvoVelDetailActivity.getEditable()) {
                    FragmentManager oFragmentManager = valvoVelDetailActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(oFragmentManager, "this.supportFragmentManager");
                    FragmentTransaction oFragmentTransaction = oFragmentManager.beginTransaction();
                    Fragment oFragment = new ValvoVelAddAndEditDialogFragment();
                    Bundle oBundle = new Bundle();
                    oBundle.putBoolean("isAddTravel", false);
                    // Arguments are attached before the commit, so the dialog can read isAddTravel
                    // when it is created.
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
                // Clears the selected POI, the keyword and the position in the view model before
                // leaving, so none of that state is left behind for a later use.
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().selectedPoi = null;
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().keyword = "";
                valvoVelDetailEditPoiDialogFragment.getEditPoiViewModel().selectedPosition = 0;
                // The back press pops this dialog off the activity's back stack.
                valvoVelDetailEditPoiDialogFragment.requireActivity().onBackPressed();
                break;
            case 4:
                final CameraDialogFragment cameraDialogFragment  =  (CameraDialogFragment)target;
                final int oInt3 = CameraDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraDialogFragment , "this$0");
                // With no bound ImageCapture the tap does nothing, so clicks made before the
                // camera is ready are ignored.
                final ImageCapture imageCapture =cameraDialogFragment.imageCapture;
                if (imageCapture != null) {
                    File file = cameraDialogFragment.outputDirectory;
                    if (file == null) {
                        // This Kotlin helper always throws, so the throw null on the next line is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mOutputDirectory");
                        throw null;
                    } else {
                        // The name is the current time to the millisecond. It is formatted with
                        // Locale.US so the digits stay ASCII on any device locale, and the fixed
                        // year-to-millisecond order makes the names sort by capture time.
                        File photoFile = new File(file, (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)).format(System.currentTimeMillis()) + ".jpg");
                        // The picture is written to photoFile. The callback runs on the main
                        // executor, so it can update views directly.
                        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(cameraDialogFragment.requireContext()),  new CameraDialogFragment$takePhoto$1(photoFile, cameraDialogFragment));
                    }
                }
                break;
            case 5:
                final Fragment melvoBexDialogFragment =  (MelvoBexDialogFragment) target;
                final int oInt4 = MelvoBexDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(melvoBexDialogFragment, "this$0");
                // Only goes back; nothing else is reset on this path.
                melvoBexDialogFragment.requireActivity().onBackPressed();
                break;
            case 6:
                final PreViewDialogFragment preViewDialogFragment =  (PreViewDialogFragment)target;
                Intrinsics.checkNotNullParameter(preViewDialogFragment , "this$0");
                // When scenBookType is 0, the preview fragment stored in the search view model is
                // removed by a transaction. Any other value clears the travel keyword and goes
                // back instead.
                if (preViewDialogFragment.scenBookType == 0) {
                    FragmentManager oFragmentManager = preViewDialogFragment.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(oFragmentManager, "requireActivity().supportFragmentManager");
                    FragmentTransaction oFragmentTransaction2 = oFragmentManager.beginTransaction();

                    oFragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    Fragment scanBookDialogFragment2 = preViewDialogFragment.getSearchPoiViewModel().getPreViewDialog();
                    // Throws if no preview fragment was stored, so setPreViewDialog must have been
                    // given the fragment before this tap.
                    Intrinsics.checkNotNull(scanBookDialogFragment2);
                    oFragmentTransaction2.remove(scanBookDialogFragment2);
                    oFragmentTransaction2.commit();
                    // Drops the stored reference once the removal is committed, so the view model
                    // no longer holds the removed fragment.
                    preViewDialogFragment.getSearchPoiViewModel().setPreViewDialog(null);
                } else {
                    preViewDialogFragment.getTravelViewModel().keyword = "";
                    preViewDialogFragment.requireActivity().onBackPressed();
                    // postValue is used so the flag update is safe from any thread and lands after
                    // the back press; false lets the camera dialog start its camera again.
                    preViewDialogFragment.getTravelViewModel().getCameraLiveData().postValue(false);
                }
                // Returning here has the same effect as break, since nothing follows the switch.
                return;

            case 7:
                final ScanBookDialogFragment scanBookDialogFragment =  (ScanBookDialogFragment) target;
                int oInt6 =ScanBookDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanBookDialogFragment , "this$0");
                FragmentManager  oFragmentManager = scanBookDialogFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(oFragmentManager, "requireActivity().supportFragmentManager");
                FragmentTransaction  oFragmentTransaction= oFragmentManager.beginTransaction();
                oFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                Fragment scanBookDialogFragment2 = scanBookDialogFragment.getViewModel().getScanBookDialog();
                // Requires the scan dialog to have been stored in the view model first; otherwise
                // this throws before anything is removed.
                Intrinsics.checkNotNull(scanBookDialogFragment2);
                oFragmentTransaction.remove(scanBookDialogFragment2);
                oFragmentTransaction.commit();
                // Clears the reference after the commit so the view model stops pointing at the
                // removed dialog.
                scanBookDialogFragment.getViewModel().setScanBookDialog(null);
                break;
            default:
                final SearchMapStateListener searchMapStateListener =  (SearchMapStateListener)target;
                UtilService oUtilService = UtilService.INSTANCE;
                Intrinsics.checkNotNullParameter(searchMapStateListener, "$searchPoiMapDialogListener");
                // The listener, not this handler, decides how the article search dialog is shown.
                searchMapStateListener.showArticleSearchDialog();
        }
    }
}
