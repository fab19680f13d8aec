/*
 * Routes view clicks to one of fourteen branches picked by the action number given at
 * construction, each run against the object passed as target. onClick casts target to the type its
 * branch expects, so the two constructor arguments must match: a wrong type fails with
 * ClassCastException on the first click, and a null target passes the cast but fails the null
 * check that follows it. Most branches close a screen, open an activity or dialog fragment through
 * a fragment transaction, or copy values from the clicked screen's bindings into shared adapter or
 * view-model state. Nothing is kept between clicks except the two final fields.
 */
package app;

import Activity.AddPoiActivity.AddPoiActivity;
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment;
import Activity.PoiInfoActivity.PoiInfoActivity;
import Activity.RegisterActivity.RegisterActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiAdapter;
import Activity.ValvoVelDetailActivity.ValvoVelDetailEditPoiDialogFragment;
import Activity.ValvoVelDetailActivity.ValvoVelDetailNoteDialogFragment;
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;
import Activity.UserProFileSettingActivity.UserProFileSettingActivity;

import Fragment.ArticleSearchDialogFragment.ArticleSearchDialogFragment;
import Fragment.CameraDialogFragment.CameraDialogFragment;
import Fragment.ExchangeRateSettingDialogFragment.ExchangeRateSettingDialogFragment;
import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.TrafficFragment.TrafficDialogFragment;
import Fragment.ValvoVelAddAndEditDialogFragment.ValvoVelAddAndEditDialogFragment;
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment;

import SelvoVex.databinding.ArticleDialogFragmentBinding;
import SelvoVex.databinding.CameraFragmentBinding;
import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;
import SelvoVex.databinding.PreViewDialogfragmentBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding;

import UtilService.UtilService;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.core.CameraSelector;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import app.itinerary2.ActionDispatcher;
import app.poiinfo.ModeChangeListener;
import app.preview.travel.ValvoVelInfo;
import app.ui2.MultiTypeCallback;

import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; the action number selects which handler runs on the target.
 */
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 13 (except 7) each have their own case, and any
     * other value falls to the web-search branch.
     */
    public final int action;
    /**
     * The object the selected branch casts and acts on; its runtime type must be the one that
     * branch expects, or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target that does not suit the action only shows up
     * as a failure when the view is clicked.
     */
    public TaggedClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs on the thread that dispatches the click; the text recognition started in case 11 goes
     * on after this method returns.
     */
    @Override
    public final void onClick(View view) {
        // Each case casts target and then null-checks it before any side effect, so a null target
        // throws NullPointerException with nothing changed.
        switch (action) {
            case 0:
                AddPoiActivity addPoiActivity = (AddPoiActivity) target;
                Intrinsics.checkNotNullParameter(addPoiActivity, "this$0");
                // Finishing the activity is the whole action; nothing is saved in this branch.
                addPoiActivity.finish();
                break;
            case 1:
                ItineraryFragment itineraryFragment = (ItineraryFragment) target;
                Intrinsics.checkNotNullParameter(itineraryFragment, "this$0");
                // Users who are not logged in go to registration instead of the add dialog, and
                // the return leaves the method before any transaction starts.
                if (!UtilService.isLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(itineraryFragment.requireActivity(), RegisterActivity.class);
                    itineraryFragment.startActivity(intent);
                    return;
                }
                FragmentManager supportFragmentManager = itineraryFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                ValvoVelAddAndEditDialogFragment valvoVelAddAndEditDialogFragment = new ValvoVelAddAndEditDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog gets its mode from this argument, and this screen always passes true.
                bundle.putBoolean("isAddTravel", true);
                valvoVelAddAndEditDialogFragment.setArguments(bundle);
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard open animation.
                transaction.setTransition(4097);
                // Adding into android.R.id.content puts the dialog fragment over the whole
                // activity content rather than inside a container of this fragment.
                transaction.add(android.R.id.content, valvoVelAddAndEditDialogFragment);
                // Putting the transaction on the back stack lets the back button remove the dialog
                // again.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 2:
                UserProFlieFragment userProFlieFragment = (UserProFlieFragment) target;
                Intrinsics.checkNotNullParameter(userProFlieFragment, "this$0");
                Intent intent = new Intent();
                // The settings activity is started from the host activity's context, and this
                // screen is not finished.
                intent.setClass(userProFlieFragment.requireActivity(), UserProFileSettingActivity.class);
                userProFlieFragment.startActivity(intent);
                break;
            case 3:
                ModeChangeListener modeChangeListener = (ModeChangeListener) target;
                Intrinsics.checkNotNullParameter(modeChangeListener, "$poiInfoListener");
                // The listener always receives the fixed argument 0; what it does with that value
                // is up to its implementation.
                modeChangeListener.poiInfoHeaderAction(0);
                break;
            case 4:
                PoiInfoActivity poiInfoActivity = (PoiInfoActivity) target;
                Intrinsics.checkNotNullParameter(poiInfoActivity, "this$0");
                // Same closing action as case 0, for a different activity type.
                poiInfoActivity.finish();
                break;
            case 5:
                ValvoVelDetailEditPoiDialogFragment valvoVelDetailEditPoiDialogFragment = (ValvoVelDetailEditPoiDialogFragment) target;
                Intrinsics.checkNotNullParameter(valvoVelDetailEditPoiDialogFragment, "this$0");
                // 3 edits the arrival time, 4 the leave time; picked times are stored as minutes of the day
                int i = valvoVelDetailEditPoiDialogFragment.editType;
                // Only editType 3 and 4 write a time back. Any other value skips straight to the
                // shared adapter update below, with valvoVelInfo unchanged.
                if (i != 3) {
                    // Leave-time branch: the fragment's isUseCustomTime flag is first copied into
                    // valvoVelInfo, then read back to decide which field gets the picked time.
                    if (i == 4) {
                        // Every read of mValvoVelDetailEditPoiAdapter repeats this check; the call
                        // always throws UninitializedPropertyAccessException, so the throw null
                        // after it is never reached.
                        ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                        if (valvoVelDetailEditPoiAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                            throw null;
                        }
                        ValvoVelInfo valvoVelInfo = valvoVelDetailEditPoiAdapter.valvoVelInfo;
                        if (valvoVelInfo != null) {
                            valvoVelInfo.isUseCustomLeaveTime = valvoVelDetailEditPoiDialogFragment.isUseCustomTime;
                        }
                        Boolean valueOf = valvoVelInfo == null ? null : Boolean.valueOf(valvoVelInfo.isUseCustomLeaveTime);
                        // A null valvoVelInfo throws here, even though the assignment above
                        // quietly skipped it.
                        Intrinsics.checkNotNull(valueOf);
                        // With a custom leave time the picked value goes to customLeaveTime;
                        // otherwise the same picker value is written to stayTime.
                        if (valueOf.booleanValue()) {
                            ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter2 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                            if (valvoVelDetailEditPoiAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                                throw null;
                            }
                            ValvoVelInfo valvoVelInfo2 = valvoVelDetailEditPoiAdapter2.valvoVelInfo;
                            if (valvoVelInfo2 != null) {
                                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding = valvoVelDetailEditPoiDialogFragment.binding;
                                TimePicker hourPicker;
                                // A missing binding or picker makes hour null, and the check on
                                // the next line then throws.
                                Integer hour = (valvoVelDetailEditPoiDialogFragmentBinding == null || (hourPicker = valvoVelDetailEditPoiDialogFragmentBinding.timePicker) == null) ? null : hourPicker.getHour();
                                Intrinsics.checkNotNull(hour);
                                // Hours and minutes become one count of minutes: a picker set to
                                // 14:30 gives 14 * 60 + 30 = 870.
                                int intValue = hour * 60;
                                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding2 = valvoVelDetailEditPoiDialogFragment.binding;
                                TimePicker minutePicker;
                                Integer minute = (valvoVelDetailEditPoiDialogFragmentBinding2 == null || (minutePicker = valvoVelDetailEditPoiDialogFragmentBinding2.timePicker) == null) ? null : minutePicker.getMinute();
                                Intrinsics.checkNotNull(minute);
                                valvoVelInfo2.customLeaveTime = minute + intValue;
                            }
                        } else {
                            ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter3 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                            if (valvoVelDetailEditPoiAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                                throw null;
                            }
                            ValvoVelInfo valvoVelInfo3 = valvoVelDetailEditPoiAdapter3.valvoVelInfo;
                            if (valvoVelInfo3 != null) {
                                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding3 = valvoVelDetailEditPoiDialogFragment.binding;
                                TimePicker hourPicker;
                                Integer hour2 = (valvoVelDetailEditPoiDialogFragmentBinding3 == null || (hourPicker = valvoVelDetailEditPoiDialogFragmentBinding3.timePicker) == null) ? null : hourPicker.getHour();
                                Intrinsics.checkNotNull(hour2);
                                int intValue2 = hour2 * 60;
                                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding4 = valvoVelDetailEditPoiDialogFragment.binding;
                                TimePicker minutePicker;
                                Integer minute2 = (valvoVelDetailEditPoiDialogFragmentBinding4 == null || (minutePicker = valvoVelDetailEditPoiDialogFragmentBinding4.timePicker) == null) ? null : minutePicker.getMinute();
                                Intrinsics.checkNotNull(minute2);
                                // Same hour * 60 + minute sum as the custom branch, so 1 hour 15
                                // minutes is stored as 75.
                                valvoVelInfo3.stayTime = minute2 + intValue2;
                            }
                        }
                    }
                } else {
                    // Arrival-time branch, built like the leave branch: isUseCustomTime is copied
                    // into isUseCustomArrivalTime, and that flag then picks the field to write.
                    ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter4 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                    if (valvoVelDetailEditPoiAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                        throw null;
                    }
                    ValvoVelInfo valvoVelInfo4 = valvoVelDetailEditPoiAdapter4.valvoVelInfo;
                    if (valvoVelInfo4 != null) {
                        valvoVelInfo4.isUseCustomArrivalTime = valvoVelDetailEditPoiDialogFragment.isUseCustomTime;
                    }
                    Boolean valueOf2 = valvoVelInfo4 == null ? null : Boolean.valueOf(valvoVelInfo4.isUseCustomArrivalTime);
                    Intrinsics.checkNotNull(valueOf2);
                    // A custom arrival time is stored in useCustomArrivalTime; otherwise the
                    // picked minutes go to toTalPoiTime, using the same hour * 60 + minute sum.
                    if (valueOf2.booleanValue()) {
                        ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter5 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                        if (valvoVelDetailEditPoiAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                            throw null;
                        }
                        ValvoVelInfo valvoVelInfo5 = valvoVelDetailEditPoiAdapter5.valvoVelInfo;
                        if (valvoVelInfo5 != null) {
                            ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding5 = valvoVelDetailEditPoiDialogFragment.binding;
                            TimePicker hourPicker;
                            Integer hour3 = (valvoVelDetailEditPoiDialogFragmentBinding5 == null || (hourPicker = valvoVelDetailEditPoiDialogFragmentBinding5.timePicker) == null) ? null : hourPicker.getHour();
                            Intrinsics.checkNotNull(hour3);
                            int intValue3 = hour3 * 60;
                            ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding6 = valvoVelDetailEditPoiDialogFragment.binding;
                            TimePicker minutePicker;
                            Integer minute3 = (valvoVelDetailEditPoiDialogFragmentBinding6 == null || (minutePicker = valvoVelDetailEditPoiDialogFragmentBinding6.timePicker) == null) ? null : minutePicker.getMinute();
                            Intrinsics.checkNotNull(minute3);
                            valvoVelInfo5.useCustomArrivalTime = minute3 + intValue3;
                        }
                    } else {
                        ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter6 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                        if (valvoVelDetailEditPoiAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                            throw null;
                        }
                        ValvoVelInfo valvoVelInfo6 = valvoVelDetailEditPoiAdapter6.valvoVelInfo;
                        if (valvoVelInfo6 != null) {
                            ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding7 = valvoVelDetailEditPoiDialogFragment.binding;
                            TimePicker hourPicker;
                            Integer hour4 = (valvoVelDetailEditPoiDialogFragmentBinding7 == null || (hourPicker = valvoVelDetailEditPoiDialogFragmentBinding7.timePicker) == null) ? null : hourPicker.getHour();
                            Intrinsics.checkNotNull(hour4);
                            int intValue4 = hour4 * 60;
                            ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding8 = valvoVelDetailEditPoiDialogFragment.binding;
                            TimePicker minutePicker;
                            Integer minute4 = (valvoVelDetailEditPoiDialogFragmentBinding8 == null || (minutePicker = valvoVelDetailEditPoiDialogFragmentBinding8.timePicker) == null) ? null : minutePicker.getMinute();
                            Intrinsics.checkNotNull(minute4);
                            valvoVelInfo6.toTalPoiTime = minute4 + intValue4;
                        }
                    }
                }
                // Reached for every editType, including those that wrote nothing; the adapter is
                // handed the current info, the edit type and a null third argument.
                ValvoVelDetailEditPoiAdapter valvoVelDetailEditPoiAdapter7 = valvoVelDetailEditPoiDialogFragment.mValvoVelDetailEditPoiAdapter;
                if (valvoVelDetailEditPoiAdapter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mValvoVelDetailEditPoiAdapter");
                    throw null;
                }
                ValvoVelInfo valvoVelInfo7 = valvoVelDetailEditPoiAdapter7.valvoVelInfo;
                // Unlike the write steps above, this step requires valvoVelInfo to exist whatever
                // the editType is, and throws if it is null.
                Intrinsics.checkNotNull(valvoVelInfo7);
                valvoVelDetailEditPoiAdapter7.updateValvoVelInfo(valvoVelInfo7, valvoVelDetailEditPoiDialogFragment.editType, null);
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding9 = valvoVelDetailEditPoiDialogFragment.binding;
                ConstraintLayout constraintLayout = valvoVelDetailEditPoiDialogFragmentBinding9 == null ? null : valvoVelDetailEditPoiDialogFragmentBinding9.timePickerLayout;
                Intrinsics.checkNotNull(constraintLayout);
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding10 = valvoVelDetailEditPoiDialogFragment.binding;
                ViewGroup thisViewLayout;
                View rootView;
                // The id of the binding's root view is passed as the scene's layout id; a null
                // anywhere along this chain makes the result null, and the next check throws.
                Integer rootViewId = (valvoVelDetailEditPoiDialogFragmentBinding10 == null || (thisViewLayout = valvoVelDetailEditPoiDialogFragmentBinding10.thisViewLayout) == null || (rootView = thisViewLayout.getRootView()) == null) ? null : rootView.getId();
                Intrinsics.checkNotNull(rootViewId);
                // TransitionManager.go moves timePickerLayout to that scene using the default
                // transition.
                TransitionManager.go(Scene.getSceneForLayout(constraintLayout, rootViewId, valvoVelDetailEditPoiDialogFragment.requireContext()));
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding11 = valvoVelDetailEditPoiDialogFragment.binding;
                ConstraintLayout constraintLayout2 = valvoVelDetailEditPoiDialogFragmentBinding11 != null ? valvoVelDetailEditPoiDialogFragmentBinding11.timePickerLayout : null;
                // If the binding is gone by now, the picker is left as it is and the method
                // returns.
                if (constraintLayout2 == null) {
                    return;
                }
                // 8 is View.GONE, so after the value is saved the picker is hidden and takes up no
                // layout space.
                constraintLayout2.setVisibility(8);
                break;
            case 6:
                ValvoVelDetailNoteDialogFragment valvoVelDetailNoteDialogFragment = (ValvoVelDetailNoteDialogFragment) target;
                Intrinsics.checkNotNullParameter(valvoVelDetailNoteDialogFragment, "this$0");
                // The dialog closes through the activity's back handling, so whatever is on top of
                // the back stack is popped; nothing is saved in this branch.
                valvoVelDetailNoteDialogFragment.requireActivity().onBackPressed();
                break;
            case 8:
                ArticleSearchDialogFragment articleSearchDialogFragment = (ArticleSearchDialogFragment) target;
                Intrinsics.checkNotNullParameter(articleSearchDialogFragment, "this$0");
                // Runs first, ahead of the two view changes below; each of those is skipped when
                // the binding or its view is null.
                articleSearchDialogFragment.animateLayoutChanges();
                ArticleDialogFragmentBinding articleDialogFragmentBinding = articleSearchDialogFragment.getBinding();
                CircularRevealLinearLayout circularRevealLinearLayout = articleDialogFragmentBinding == null ? null : articleDialogFragmentBinding.revealLayout;
                if (circularRevealLinearLayout != null) {
                    circularRevealLinearLayout.setVisibility(8);
                }
                ArticleDialogFragmentBinding articleDialogFragmentBinding2 = articleSearchDialogFragment.getBinding();
                if (articleDialogFragmentBinding2 != null) {
                    EditText searchEditText = articleDialogFragmentBinding2.searchEditText;
                    if (searchEditText != null) {
                        // The query is emptied together with hiding the panel, so no old text is
                        // left in the field.
                        searchEditText.setText("");
                    }
                }
                break;
            case 9:
                CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) target;
                Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                // As with the note dialog, this closes through the activity's back handling rather
                // than by removing itself directly.
                cameraDialogFragment.requireActivity().onBackPressed();
                break;
            case 10:
                ExchangeRateSettingDialogFragment exchangeRateSettingDialogFragment = (ExchangeRateSettingDialogFragment) target;
                Intrinsics.checkNotNullParameter(exchangeRateSettingDialogFragment, "this$0");
                FragmentManager supportFragmentManager2 = exchangeRateSettingDialogFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "requireActivity().supportFragmentManager");
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                // 8194 is FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, the standard close
                // animation.
                transaction2.setTransition(8194);
                // The fragment removed is the one the view model holds, not necessarily target
                // itself; if the view model holds none, the next check throws before anything is
                // committed.
                ExchangeRateSettingDialogFragment exchangeRateSettingDialogFragment2 = exchangeRateSettingDialogFragment.getViewModel().settingDialog;
                Intrinsics.checkNotNull(exchangeRateSettingDialogFragment2);
                transaction2.remove(exchangeRateSettingDialogFragment2);
                transaction2.commit();
                // Cleared after the commit so the view model no longer points at a removed
                // fragment.
                exchangeRateSettingDialogFragment.getViewModel().settingDialog = null;
                break;
            case 11:
                PreViewDialogFragment preViewDialogFragment = (PreViewDialogFragment) target;
                Intrinsics.checkNotNullParameter(preViewDialogFragment, "this$0");
                // Type 0 runs on-device text recognition on the saved image; every other type
                // passes the cropped image back through the travel view model instead.
                if (preViewDialogFragment.scenBookType == 0) {
                    // An ML Kit text recognizer client built with default options.
                    TextRecognizer textRecognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
                    SelvoVexLoadAlertDialogBinding inflate = SelvoVexLoadAlertDialogBinding.inflate(preViewDialogFragment.getLayoutInflater());
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(preViewDialogFragment.requireContext(), R.style.Load_Dialog_Style);
                    String loadingMessage = preViewDialogFragment.getString(R.string.dialog_loading_message);
                    Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.dialog_loading_message)");
                    // The loading dialog is shown before recognition starts; this method closes it
                    // only on the exception path below and leaves it open while the task runs.
                    UtilService.showLoadDialog(dialogBuilder, inflate, loadingMessage);
                    String cropImageUri = "file://" + preViewDialogFragment.getSearchPoiViewModel().getSearchText();
                    try {
                        Uri parse = Uri.parse(cropImageUri);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                        // fromFilePath reads the image through the context's content resolver and
                        // throws IOException when it cannot, which the catch below handles.
                        InputImage inputImage = InputImage.fromFilePath(preViewDialogFragment.requireContext(), parse);
                        Task<Text> process = textRecognizer.process(inputImage);
                        // Both listeners are attached to the main-thread executor, so they can
                        // touch views; on success the fragment is handed to ActionDispatcher with
                        // code 4.
                        process.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ActionDispatcher(preViewDialogFragment, 4));
                        process.addOnFailureListener(TaskExecutors.MAIN_THREAD, MultiTypeCallback.KIND_1);
                    } catch (Exception unused) {
                        // an image that cannot be loaded is not recognized, and the loading dialog closes
                        UtilService.dismissLoadDialog();
                    }
                } else {
                    // The scan type, the completion flag and the cropped bitmap all go to the
                    // shared travel view model, and that is the only way the result leaves this
                    // dialog.
                    preViewDialogFragment.getTravelViewModel().scanBookType = preViewDialogFragment.scenBookType;
                    // postValue delivers on the main thread later, so observers run only after
                    // this click handler has finished, by which time croppedImage below has been
                    // set.
                    preViewDialogFragment.getTravelViewModel().getScanCompleted().postValue(Boolean.TRUE);
                    ValvoVelDetailViewModel travelViewModel = preViewDialogFragment.getTravelViewModel();
                    PreViewDialogfragmentBinding preViewDialogfragmentBinding = preViewDialogFragment.binding;
                    CropImageView cropImageView;
                    // getCroppedImage returns the area inside the crop window as a bitmap; if the
                    // binding or crop view is missing, null is stored.
                    Bitmap croppedImage = (preViewDialogfragmentBinding == null || (cropImageView = preViewDialogfragmentBinding.cropImageView) == null) ? null : cropImageView.getCroppedImage();
                    travelViewModel.croppedImage = croppedImage;
                    // Back handling is called twice in a row, so two back steps are taken when the
                    // stack holds that many.
                    preViewDialogFragment.requireActivity().onBackPressed();
                    preViewDialogFragment.requireActivity().onBackPressed();
                }
                break;
            case 12:
                CameraFragment cameraFragment = (CameraFragment) target;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // The current selector is compared with the default back camera: if they are equal
                // the camera switches to the front, and any other value, front or custom, switches
                // to the back.
                CameraSelector currentSelector = cameraFragment.cameraSelector;
                CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                if (Intrinsics.areEqual(currentSelector, selector)) {
                    CameraFragmentBinding cameraFragmentBinding = cameraFragment.binding;
                    AppCompatSeekBar appCompatSeekBar = cameraFragmentBinding == null ? null : cameraFragmentBinding.zoomSeekBar;
                    if (appCompatSeekBar != null) {
                        // Zoom goes back to 0 on both switches, so the slider does not keep the
                        // previous camera's zoom level.
                        appCompatSeekBar.setProgress(0);
                    }
                    selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(selector, "{\n\n                mBind…ONT_CAMERA\n\n            }");
                } else {
                    CameraFragmentBinding cameraFragmentBinding2 = cameraFragment.binding;
                    AppCompatSeekBar appCompatSeekBar2 = cameraFragmentBinding2 == null ? null : cameraFragmentBinding2.zoomSeekBar;
                    if (appCompatSeekBar2 != null) {
                        appCompatSeekBar2.setProgress(0);
                    }
                    // selector still holds DEFAULT_BACK_CAMERA here, so this path switches to the
                    // back camera.
                    Intrinsics.checkNotNullExpressionValue(selector, "{\n\n                mBind…ACK_CAMERA\n\n            }");
                }
                // The chosen selector is kept on the fragment, so the next click compares against
                // it before the camera is restarted.
                cameraFragment.cameraSelector = selector;
                cameraFragment.startCamera();
                break;
            case 13:
                TrafficDialogFragment trafficDialogFragment = (TrafficDialogFragment) target;
                Intrinsics.checkNotNullParameter(trafficDialogFragment, "this$0");
                // The stored type and the styling call both use 4; changing only one of them would
                // leave the look out of step with the stored choice.
                trafficDialogFragment.trafficType = 4;
                trafficDialogFragment.applyTypeStyle(4);
                break;
            default:
                // Every action value without its own case ends up here, so an unexpected value
                // casts target to WebSearchDialogFragment.
                WebSearchDialogFragment webSearchDialogFragment = (WebSearchDialogFragment) target;
                Intrinsics.checkNotNullParameter(webSearchDialogFragment, "this$0");
                // getActivity can be null when the fragment is detached; in that case no
                // transaction is made and nothing is removed.
                FragmentActivity activity = webSearchDialogFragment.getActivity();
                FragmentManager supportFragmentManager3 = activity == null ? null : activity.getSupportFragmentManager();
                FragmentTransaction transaction3 = supportFragmentManager3 == null ? null : supportFragmentManager3.beginTransaction();
                if (transaction3 != null) {
                    transaction3.setTransition(8194);
                }
                if (transaction3 != null) {
                    // Removes the dialog stored in the view model rather than target; if nothing
                    // is stored, the next check throws.
                    WebSearchDialogFragment webSearchDialogFragment2 = webSearchDialogFragment.getViewModel().getWebSearchDialog();
                    Intrinsics.checkNotNull(webSearchDialogFragment2);
                    transaction3.remove(webSearchDialogFragment2);
                    transaction3.commit();
                }
                // The stored reference is cleared even when no transaction ran because the
                // activity was missing.
                webSearchDialogFragment.getViewModel().setWebSearchDialog(null);
                break;
        }
    }
}
