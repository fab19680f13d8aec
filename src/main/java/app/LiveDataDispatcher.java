/*
 * onChanged casts the target and the emitted value to the types tied to kind and runs that one
 * case; kind 3 and any value outside 0 to 10 fall through the switch and do nothing. Pairing a
 * kind with a target of another type fails with ClassCastException on the first cast. Several
 * cases rebuild a RecyclerView with a LinearLayoutManagerWrapper and a fresh adapter whose
 * listener is the screen itself, then load data into it; others act on a response code, where only
 * exactly 200 counts as success.
 */
package app;

import Activity.AddPoiActivity.AddPoiActivity;
import Activity.AddPoiActivity.AddPoiAdapter;
import Activity.LaunchScreenActivity.LaunchScreenActivity;
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment;
import Activity.MainActivity.MainActivity;
import Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity;
import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;

import CustomView.LinearLayoutManagerWrapper;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import Fragment.CameraDialogFragment.CameraDialogFragment;
import Fragment.CategoryFragment.CategoryAdapter;
import Fragment.CategoryFragment.CategoryFragment;
import Fragment.MelvoBexDialogFragment.MelvoBexAdapter;
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment;
import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.MelvoBexFragmentBinding;
import SelvoVex.databinding.MyItineraryPageFragmentBinding;
import SelvoVex.databinding.ValvoVelDetailActivityBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding;

import UtilService.UtilService;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import app.melvobex.MelvoBexDataModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import usersetting.SystemSettingSuccessTask;

/** Observer shared by several screens; {@code kind} selects which screen's handler runs on {@code target}. */
public final class LiveDataDispatcher implements Observer<Object> {

    public final int kind;
    public final Object target;

    /**
     * Argument order is target, then kind; neither can change afterwards.
     */
    public LiveDataDispatcher(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer valueOf;
        // Shared zero default: case 0 uses it when the schedule has no id, case 9 when the
        // arguments lack travelId.
        int i2 = 0;
        switch (this.kind) {
            case 0:
                AddPoiActivity addPoiActivity = (AddPoiActivity) this.target;
                ValvoVelInfosData valvoVelInfosData = (ValvoVelInfosData) obj;
                // A null schedule means there is nothing to add the POI to, so the user is told
                // and the screen is left instead of building the list.
                if (valvoVelInfosData == null) {
                    // Duration 1 is Toast.LENGTH_LONG; the back dispatch then closes the screen,
                    // and the method returns before any list setup.
                    Toast.makeText(addPoiActivity, "您尚無任何行程，請先建立行程", 1).show();
                    addPoiActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                addPoiActivity.setScheduleInfo(ValvoVelInfosData.copy$default(valvoVelInfosData, 0, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, 262143));
                // A null valvoVelId leaves i2 at 0, so the activity's travel id becomes 0.
                Integer num = valvoVelInfosData.valvoVelId;
                if (num != null) {
                    i2 = num.intValue();
                }
                addPoiActivity.setTravelId(i2);
                // Day 1 is fixed here, unlike AddPoiObserver, which reads it from the intent; it
                // must be set before setScheduleData reads it through getDayNumber.
                addPoiActivity.setDayNumber(1);
                LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(addPoiActivity, 1, false);
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding = addPoiActivity.mBinding;
                valvoVelDetailEditPoiDialogFragmentBinding.recyclerView.setLayoutManager(linearLayoutManagerWrapper);
                // Same wiring as AddPoiObserver: the activity becomes the adapter's listener and
                // the adapter is attached before data is loaded.
                AddPoiAdapter addPoiAdapter = new AddPoiAdapter();
                addPoiActivity.setAdapter(addPoiAdapter);
                addPoiAdapter.listener = addPoiActivity;
                ValvoVelDetailEditPoiDialogFragmentBinding valvoVelDetailEditPoiDialogFragmentBinding2 = addPoiActivity.mBinding;
                valvoVelDetailEditPoiDialogFragmentBinding2.recyclerView.setAdapter(addPoiAdapter);
                AddPoiAdapter addPoiAdapter2 = addPoiActivity.getAdapter();
                Objects.requireNonNull(addPoiAdapter2);
                addPoiAdapter2.setScheduleData(valvoVelInfosData, addPoiActivity.getDisplayType(), addPoiActivity.getPoiName(), addPoiActivity.getPoiImageUrl(), addPoiActivity.getPoiCategory(), addPoiActivity.getDayNumber(), addPoiActivity.getTransportType());
                return;
            case 1:
                LaunchScreenActivity launchScreenActivity = (LaunchScreenActivity) this.target;
                Integer num2 = (Integer) obj;
                // The decision uses the current value of the view model's response code, so a null
                // or non-200 code leaves the launch screen open with no action.
                Integer num3 = (Integer) launchScreenActivity.getViewModel().getResponseCode().getValue();
                Bundle extras = launchScreenActivity.getIntent().getExtras();
                // String.valueOf turns a missing extras bundle or url into the text "null", which
                // is still passed on as fcmUrl.
                String string = String.valueOf(extras == null ? null : extras.getString("url"));
                if (num3 != null && num3.intValue() == 200) {
                    Intent intent2 = new Intent();
                    // setClass names MainActivity explicitly, so no intent filter is involved.
                    intent2.setClass(launchScreenActivity, MainActivity.class);
                    intent2.putExtra("fcmUrl", string);
                    launchScreenActivity.startActivity(intent2);
                    // The fade animations are set right after startActivity, and finish then
                    // removes the launch screen from the back stack.
                    launchScreenActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    launchScreenActivity.finish();
                    return;
                }
                return;
            case 2:
                MyItineraryPageFragment myItineraryPageFragment = (MyItineraryPageFragment) this.target;
                String str = (String) obj;
                // Only this page's scroll action scrolls it to the top.
                if (Objects.equals(str, "MY_ITINERARY_SCROLL_ACTION")) {
                    MyItineraryPageFragmentBinding myItineraryPageFragmentBinding = myItineraryPageFragment.getBinding();
                    // A null binding or recycler view drops the event without scrolling.
                    if (myItineraryPageFragmentBinding == null) {
                        return;
                    }
                    RecyclerView recyclerView = myItineraryPageFragmentBinding.recyclerView;
                    if (recyclerView != null) {
                        // Smooth scrolling to position 0 animates to the top instead of jumping.
                        recyclerView.smoothScrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                PreViewValvoVelInfoActivity preViewValvoVelInfoActivity = (PreViewValvoVelInfoActivity) this.target;
                Integer num4 = (Integer) obj;
                // A null code counts as failure: only an exact 200 stays silent, and everything
                // else shows the api_error_message toast.
                if (num4 != null && num4.intValue() == 200) {
                    return;
                }
                Toast.makeText(preViewValvoVelInfoActivity, preViewValvoVelInfoActivity.getString(R.string.api_error_message), 1).show();
                return;
            case 5:
                ValvoVelDetailActivity valvoVelDetailActivity = (ValvoVelDetailActivity) this.target;
                ValvoVelInfosData valvoVelInfosData2 = (ValvoVelInfosData) obj;
                ValvoVelDetailViewModel valvoVelDetailViewModel = valvoVelDetailActivity.getValvoVelDetailViewModel();
                // The detail view model keeps the copy$default result; the views below read it
                // back from the view model, not from the emitted object.
                valvoVelDetailViewModel.valvoVelInfo = ValvoVelInfosData.copy$default(valvoVelInfosData2, 0, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, 262143);
                // Dismissed first, so the dialog closes even if the scene lookup below throws.
                UtilService.dismissLoadDialog();
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding = valvoVelDetailActivity.mBinding;
                ConstraintLayout constraintLayout = valvoVelDetailActivityBinding.rootLayout;
                // The root view's id is used as the scene layout id; with no root view,
                // requireNonNull throws and no view below is updated.
                View rootView = valvoVelDetailActivityBinding.contentLayout.getRootView();
                if (rootView != null) {
                    valueOf = rootView.getId();
                } else {
                    valueOf = null;
                }
                Objects.requireNonNull(valueOf);
                // TransitionManager.go animates to the scene with the default transition.
                TransitionManager.go(Scene.getSceneForLayout(constraintLayout, valueOf, valvoVelDetailActivity));
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding3 = valvoVelDetailActivity.mBinding;
                // Visibility 0 is View.VISIBLE; the progress bar then switches to determinate
                // mode.
                valvoVelDetailActivityBinding3.contentLayout.setVisibility(0);
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding4 = valvoVelDetailActivity.mBinding;
                valvoVelDetailActivityBinding4.progressIndicator.setIndeterminate(false);
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding5 = valvoVelDetailActivity.mBinding;
                TextView textView = valvoVelDetailActivityBinding5.titleText;
                ValvoVelInfosData valvoVelInfosData3 = valvoVelDetailActivity.getValvoVelDetailViewModel().valvoVelInfo;
                textView.setText(valvoVelInfosData3 != null ? valvoVelInfosData3.valvoVelName : null);
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding6 = valvoVelDetailActivity.mBinding;
                TextView dateTextView = valvoVelDetailActivityBinding6.dateText;
                StringBuilder sb = new StringBuilder();
                ValvoVelInfosData valvoVelInfosData4 = valvoVelDetailActivity.getValvoVelDetailViewModel().valvoVelInfo;
                // Dates show as start~end, for example S~E; a missing schedule or date prints null
                // in its place, as in null~null.
                StringBuilder sb2 = sb.append(valvoVelInfosData4 != null ? valvoVelInfosData4.startDate : null).append('~');
                ValvoVelInfosData valvoVelInfosData5 = valvoVelDetailActivity.getValvoVelDetailViewModel().valvoVelInfo;
                dateTextView.setText(sb2.append(valvoVelInfosData5 != null ? valvoVelInfosData5.endDate : null).toString());
                // These options hold an icon_load_image placeholder and error drawable plus
                // centerCrop; requireNonNull throws if either drawable cannot be loaded.
                RequestOptions requestOptions = new RequestOptions();
                Drawable drawable = AppCompatResources.getDrawable(valvoVelDetailActivity, R.drawable.icon_load_image);
                Objects.requireNonNull(drawable);
                RequestOptions placeholderOptions = requestOptions.placeholder(drawable);
                Drawable drawable2 = AppCompatResources.getDrawable(valvoVelDetailActivity, R.drawable.icon_load_image);
                Objects.requireNonNull(drawable2);
                RequestOptions croppedOptions = placeholderOptions.error(drawable2).centerCrop();
                RequestOptions g2 = croppedOptions;
                RequestManager requestManager = Glide.with(valvoVelDetailActivity);
                ValvoVelInfosData valvoVelInfosData6 = valvoVelDetailActivity.getValvoVelDetailViewModel().valvoVelInfo;
                // Caching all data on disk while skipping the memory cache means the cover comes
                // from disk or the network on each load, not from memory; a null coverImgUrl is
                // passed to Glide as it is.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(valvoVelInfosData6
                        != null ? valvoVelInfosData6.coverImgUrl : null).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.icon_load_image).apply(g2).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true);
                ValvoVelDetailActivityBinding valvoVelDetailActivityBinding7 = valvoVelDetailActivity.mBinding;
                requestBuilder.into(valvoVelDetailActivityBinding7.coverImage);
                return;
            case 6:
                UserProFileSystemSettingActivity userProFileSystemSettingActivity = (UserProFileSystemSettingActivity) this.target;
                Integer num5 = (Integer) obj;
                // The dialog is dismissed for every code, but the success task is launched only on
                // 200.
                UtilService.dismissLoadDialog();
                if (num5 != null && num5.intValue() == 200) {
                    // Launched on the activity's lifecycle scope, so the task is cancelled if the
                    // activity is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userProFileSystemSettingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SystemSettingSuccessTask(userProFileSystemSettingActivity, null));
                    return;
                }
                return;
            case 7:
                CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) this.target;
                Boolean bool = (Boolean) obj;
                // The camera starts only when the value is false; true does nothing, and a null
                // Boolean throws NullPointerException on unboxing.
                if (!bool.booleanValue()) {
                    cameraDialogFragment.startCamera();
                    return;
                }
                return;
            case 8:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                ArrayList arrayList = (ArrayList) obj;
                CategoryAdapter categoryAdapter = categoryFragment.mCategoryAdapter;
                // The list is stored by reference, not copied, and then row 2 (the lowest level) is
                // redrawn.
                categoryAdapter.areaList = arrayList;
                categoryAdapter.notifyItemChanged(2);
                return;
            case 9:
                MelvoBexDialogFragment melvoBexDialogFragment = (MelvoBexDialogFragment) this.target;
                MelvoBexDataModel melvoBexDataModel = (MelvoBexDataModel) obj;
                // If the binding is null, the adapter is still created and filled below but never
                // attached to a view.
                LinearLayoutManagerWrapper linearLayoutManagerWrapper2 = new LinearLayoutManagerWrapper(melvoBexDialogFragment.requireContext(), 1, false);
                MelvoBexFragmentBinding melvoBexFragmentBinding = melvoBexDialogFragment.getBinding();
                RecyclerView recyclerView3 = melvoBexFragmentBinding == null ? null : melvoBexFragmentBinding.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setLayoutManager(linearLayoutManagerWrapper2);
                }
                MelvoBexAdapter melvoBexAdapter = new MelvoBexAdapter();
                melvoBexDialogFragment.setAdapter(melvoBexAdapter);
                // The dialog fragment becomes the adapter's listener, set before attachment as in
                // the other list cases.
                melvoBexAdapter.listener = melvoBexDialogFragment;
                MelvoBexFragmentBinding melvoBexFragmentBinding2 = melvoBexDialogFragment.getBinding();
                RecyclerView recyclerView4 = melvoBexFragmentBinding2 == null ? null : melvoBexFragmentBinding2.recyclerView;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(melvoBexAdapter);
                }
                Bundle arguments = melvoBexDialogFragment.getArguments();
                if (arguments != null) {
                    i2 = arguments.getInt("travelId");
                }
                // i2 stays 0 without arguments, so the data goes through the second branch; each
                // branch stores the data and refreshes the same rows.
                if (i2 > 0) {
                    MelvoBexAdapter melvoBexAdapter2 = melvoBexDialogFragment.getAdapter();
                    if (melvoBexAdapter2 != null) {
                        melvoBexAdapter2.poiData = melvoBexDataModel;
                        // notifyItemRangeChanged(0, 9) redraws the nine rows at positions 0 to 8,
                        // and only when getAdapter returns the adapter set above.
                        melvoBexAdapter2.notifyItemRangeChanged(0, 9);
                        return;
                    }
                    return;
                }
                MelvoBexAdapter melvoBexAdapter3 = melvoBexDialogFragment.getAdapter();
                if (melvoBexAdapter3 != null) {
                    melvoBexAdapter3.poiData = melvoBexDataModel;
                    melvoBexAdapter3.notifyItemRangeChanged(0, 9);
                    return;
                }
                return;
            case 10:
                TrafficDialogFragment trafficDialogFragment = (TrafficDialogFragment) this.target;
                ArrayList<Integer> arrayList2 = (ArrayList) obj;
                // While isFirstTouch is true, an event only clears it and causes no reload; every
                // later event reloads the view model for the fragment's position.
                if (trafficDialogFragment.isFirstTouch()) {
                    trafficDialogFragment.setFirstTouch(false);
                    return;
                } else {
                    trafficDialogFragment.getViewModel().reload(trafficDialogFragment.position);
                    return;
                }
        }
    }
}
