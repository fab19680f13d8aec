/*
 * Shows a full-screen dialog for one itinerary stop. It lists the stop's details in a vertical
 * list, lets the user act on the stop, and holds edits to its schedule values until the dialog
 * closes. The arguments carry a SpotDetail and a ScheduleDetail. bindViews copies the
 * ScheduleDetail values into the public edited fields. saveAndDismiss later compares those fields
 * with the ScheduleDetail and writes each changed group back through ScheduleManager. When an
 * account id is stored, the favorite state is fetched asynchronously under a loading dialog and
 * shown on the favorite button. The dismiss button and the back key both close the dialog through
 * saveAndDismiss.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.deeplink.DeepLinkGenerator;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.GetAddFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.shareItinerary.ShareItineraryTextGenerator;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditItineraryDetailDialogFragment extends TripForUBaseDialogFragment {

    /**
     * Bundle keys pairing newInstance with onCreate. The SpotDetail goes in as a Serializable and
     * the ScheduleDetail as a Parcelable, so each must be read back with the matching getter.
     */
    private static String SPOT_DETAIL_KEY = "spot_detail";
    private static String SCHEDULE_DETAIL_KEY = "schedule_detail";

    private SpotDetail spotDetail;
    private ScheduleDetail scheduleDetail;

    /**
     * Constant names must match the adapter's click tags exactly, because onItemClick converts
     * each tag with DetailAction.valueOf.
     */
    private enum DetailAction {
       Image, RelatedArticle, MorePhoto, Share, Navigation, Delete, AddSpot, StartTime, StayTime,
        Category, Website, Blogger
    }

    View rootView;
    ImageButton favoriteButton;
    TextView aliasNameView;
    ImageButton dismissButton;
    RecyclerView spotDetailRecyclerView;

    /**
     * Working copies seeded from scheduleDetail in bindViews and compared against it in
     * saveAndDismiss. They are public so code holding this fragment, such as the adapter it is
     * handed, can change them before the dialog closes.
     */
    public String editedName;
    public int editedStartTime;
    public int editedStayTime;
    public int editedSequence;
    public boolean useCustomStartTime;
    public int customStartTime;
    public boolean useCustomStayTime;
    public int customStayTime;

    public OnEditDismissListener dismissListener;

    public void setDismissListener(final OnEditDismissListener listener){
        this.dismissListener = listener;
    }

    public static EditItineraryDetailDialogFragment newInstance(
            final SpotDetail spotDetail, final ScheduleDetail scheduleDetail) {
        EditItineraryDetailDialogFragment fragment = new EditItineraryDetailDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(SPOT_DETAIL_KEY, spotDetail);
        args.putParcelable(SCHEDULE_DETAIL_KEY, scheduleDetail);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            spotDetail = (SpotDetail) getArguments().getSerializable(SPOT_DETAIL_KEY);
            scheduleDetail = getArguments().getParcelable(SCHEDULE_DETAIL_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before setupListeners. It binds the list and buttons that
        // setupListeners uses, and seeds the edited fields before the adapter is built.
        rootView = inflater.inflate(R.layout.dialog_spot_detail, container, false);

        bindViews();
        setupListeners();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions fill the screen and the window background becomes transparent, so
            // only the inflated layout is visible.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back is consumed by returning true, so it saves pending edits like the dismiss
                // button instead of closing the dialog without saving.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    saveAndDismiss();
                    return true;
                }

                return false;
            }
        });
    }

    private void bindViews() {
        favoriteButton = rootView.findViewById(R.id.favoriteButton);
        aliasNameView = rootView.findViewById(R.id.aliasNameText);
        dismissButton = rootView.findViewById(R.id.dismissButton);
        spotDetailRecyclerView = rootView.findViewById(R.id.spotDetailRecyclerView);

        SetUpLayoutManager.setupVertical(getActivity(), spotDetailRecyclerView);

        // With no scheduleDetail the edited fields keep their defaults and the alias text is not
        // set; saveAndDismiss then writes nothing.
        if(this.scheduleDetail != null) {
            editedStartTime = this.scheduleDetail.sortOrder;
            editedStayTime = this.scheduleDetail.type;
            editedSequence = this.scheduleDetail.priority;
            editedName = this.scheduleDetail.category;

            // A booked detail shows its fixed time instead of sortOrder. Example: sortOrder 480,
            // booked true, rating 600 gives editedStartTime 600 and customStartTime 600.
            if(this.scheduleDetail.booked) {
                editedStartTime = this.scheduleDetail.rating;
            }
            useCustomStartTime = this.scheduleDetail.booked;
            customStartTime = this.scheduleDetail.rating;
            useCustomStayTime = this.scheduleDetail.completed;
            customStayTime = this.scheduleDetail.reminderMinutes;
            aliasNameView.setText(editedName);
        }

        /* -------------------------------------------------------------------- */
        // 查看與設定最愛
        /* -------------------------------------------------------------------- */
        boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();
        // Login means the stored account_id is non-empty; the same value is sent as the account id
        // in the favorite check.
        String accountId = TripForUSharePreference.getString("account_id", "");
        if (isLogin) {
            // The spot's index picks which favorite service to ask: 0 uses getIsAddForuFavorite, 1
            // uses getIsAddGoogleFavorite.
            int favoriteMethod = spotDetail.getIndex();
            // The loading dialog is shown before the request, and each callback path below
            // dismisses it.
            showLoadingDialog("");

            if(favoriteMethod == 0) {
                RetrofitClient.createForuApi()
                        .getIsAddForuFavorite("get", accountId, spotDetail.pointId, "db", "android")
                        .enqueue(new Callback<IsAddToFavorite>() {

                            @Override
                            public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                                // A missing body makes checkResult null. The resulting
                                // NullPointerException is caught and logged, so the loading dialog
                                // is still dismissed.
                                try {
                                    IsAddToFavorite checkResult = response.body();
                                    // Any status other than 200 shows "Error" and leaves the
                                    // button and spotDetail's checked state as they were.
                                    if (checkResult.status == 200) {
                                        if (checkResult.isAdd) {
                                            favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                            // The server's answer is recorded on spotDetail as
                                            // well as on the button image.
                                            spotDetail.setChecked(true);
                                        } else {
                                            favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                            spotDetail.setChecked(false);
                                        }
                                    } else {
                                        showMessage("Error");
                                    }
                                }catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                                t.printStackTrace();
                                dismissLoadingDialog();
                            }

                        });
            }else if (favoriteMethod == 1) {
                // Same handling as the index-0 branch, but the request carries only the account id
                // and pointId.
                RetrofitClient.createForuApi()
                        .getIsAddGoogleFavorite(accountId, spotDetail.pointId).enqueue(new Callback<IsAddToFavorite>() {

                    @Override
                    public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                        try {
                            IsAddToFavorite checkResult = response.body();
                            if (checkResult.status == 200) {
                                if (checkResult.isAdd) {
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                    spotDetail.setChecked(true);
                                } else {
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                    spotDetail.setChecked(false);
                                }
                            } else {
                                showMessage("Error");
                            }
                        }catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                        t.printStackTrace();
                        dismissLoadingDialog();
                    }
                });
            }
        }
    }

    private void setupListeners() {

        // The adapter receives this fragment and both data objects; its item clicks come back
        // below as string tags.
        EditItineraryDetailAdapter adapter = new EditItineraryDetailAdapter(getActivity(), this, spotDetail, scheduleDetail);
        spotDetailRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EditItineraryDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tag, SpotDetail dataObject) {

                // A tag with no matching constant makes valueOf throw IllegalArgumentException.
                // Tags that do match but have no case here, such as StartTime, StayTime or
                // Category, do nothing in this switch.
                DetailAction action = DetailAction.valueOf(tag);
                Uri webpage;
                Intent intent;

                switch (action) {
                    // Opens a web search for the spot name in the in-app web view, passing the
                    // address through the TB_URL extra with an empty TB_TITLE.
                    case RelatedArticle:
                        /* -------------------------------------------------------------------- */
                        // RelatedArticle – 相關文章
                        /* -------------------------------------------------------------------- */
                        webpage = Uri.parse("https://www.google.com.tw/search?q=" + dataObject.getName());
                        intent = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("TB_TITLE", "");
                        bundle.putString("TB_URL", webpage.toString());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        break;

                    // Same as RelatedArticle, but the added tbm=isch parameter asks for an image
                    // search.
                    case MorePhoto:
                        /* -------------------------------------------------------------------- */
                        // MorePhoto – 更多照片
                        /* -------------------------------------------------------------------- */
                        webpage = Uri.parse("https://www.google.com.tw/search?q=" + dataObject.getName() + "&tbm=isch");
                        intent = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                        bundle = new Bundle();
                        bundle.putString("TB_TITLE", "");
                        bundle.putString("TB_URL", webpage.toString());
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        break;

                    case Share:
                        /* -------------------------------------------------------------------- */
                        // Share – 分享
                        /* -------------------------------------------------------------------- */
                        DeepLinkGenerator.generatePlaceLink(getActivity(), dataObject.pointId, null, new DeepLinkGenerator.OnLinkGenerateCallback() {
                            @Override
                            public void onLinkGenerated(String link) {
                                // Runs only after the deep link has been generated asynchronously.
                                // The share text uses spotDetail.name, not the clicked item's
                                // name.
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, new ShareItineraryTextGenerator(getActivity()).buildSpotShareText(spotDetail.name, link));
                                shareIntent.setType("text/plain");
                                startActivity(Intent.createChooser(shareIntent, "Share"));
                            }

                            @Override
                            public void onLinkFailed(String error) {
                                // A failed link shows its error message and no share chooser
                                // appears.
                                showMessage(error);
                            }
                        });
                        break;

                    case Navigation:
                        /* -------------------------------------------------------------------- */
                        // navigation
                        /* -------------------------------------------------------------------- */
                        webpage = Uri.parse("google.navigation:q=" + spotDetail.getLatitude() +","+ spotDetail.getLongitude());
                        // The navigation URI uses spotDetail's coordinates, for example
                        // "google.navigation:q=25.03,121.56". setPackage sends the intent only to
                        // the maps app package.
                        intent = new Intent(Intent.ACTION_VIEW, webpage);
                        intent.setPackage("com.google.android.apps.maps");
                        getActivity().startActivity(intent);
                        break;

                    case Image:
                        /* -------------------------------------------------------------------- */
                        // Image – 預覽景點照片
                        /* -------------------------------------------------------------------- */
                        String imgUrl = "";
                        // Index 0 builds the spot server's image URL from pointId. Index 1 builds
                        // a Places photo URL at maxwidth 400, using memo as the photo reference.
                        // Any other index passes an empty URL to the preview.
                        if(spotDetail.index == 0) {
                            imgUrl = "http://www.spotserver.example/api/PointImage/" + spotDetail.pointId;
                        }else if (spotDetail.index == 1) {
                            imgUrl = "https://maps.googleapis.com/maps/api/place/photo?" +
                                    "maxwidth=400" +
                                    "&photoreference=" + spotDetail.memo +
                                    "&key=YOUR_GOOGLE_API_KEY";
                        }

                        PreviewPhotoDialogFragment dialogFragment = PreviewPhotoDialogFragment.newInstance(imgUrl);
                        dialogFragment.show(getFragmentManager(), "PreviewPhoto");
                        break;

                    // The host is identified by class simple name. The three listed names are
                    // treated as EditModeCommonActivity, and any other host must be a
                    // NewItineraryDetailActivity or the cast throws ClassCastException.
                    case AddSpot:
                        /* -------------------------------------------------------------------- */
                        // AddSpot – 新增景點
                        /* -------------------------------------------------------------------- */
                        if (getActivity().getClass().getSimpleName().equals("TalentSuggestActivity")
                                || getActivity().getClass().getSimpleName().equals("ArticleFindSpotMapActivity")
                                || getActivity().getClass().getSimpleName().equals("TextGeneratorMapActivity")) {
                            ((EditModeCommonActivity)getActivity()).showAddSpotDialog(dataObject,false);
                        } else {
                            // Before the dialog opens, the clicked item's name is replaced with
                            // the stored category, not the unsaved editedName.
                            dataObject.name =  scheduleDetail.category;
                            ((NewItineraryDetailActivity) getActivity()).showAddSpotDialog(dataObject,false);
                        }
                        break;

                    // Both day indexes are passed zero-based. Example: startTime 2 and endTime 3
                    // become 1 and 2. The same host check as AddSpot chooses the activity.
                    case Delete:
                        /* -------------------------------------------------------------------- */
                        // Delete – 刪除景點
                        /* -------------------------------------------------------------------- */
                        if (getActivity().getClass().getSimpleName().equals("TalentSuggestActivity")
                                || getActivity().getClass().getSimpleName().equals("ArticleFindSpotMapActivity")
                                || getActivity().getClass().getSimpleName().equals("TextGeneratorMapActivity")) {
                            ((EditModeCommonActivity)getActivity()).showDeleteSpotDialog(scheduleDetail.startTime-1, scheduleDetail.endTime-1);
                        } else {
                            ((NewItineraryDetailActivity) getActivity()).showDeleteSpotDialog(scheduleDetail.startTime-1, scheduleDetail.endTime-1);
                        }
                        break;

                    case Website:
                        /* -------------------------------------------------------------------- */
                        // Website
                        /* -------------------------------------------------------------------- */
                        if (!dataObject.getUrl().equals("")) {
                            if (dataObject.url.startsWith("http")) {
                                webpage = Uri.parse(dataObject.url);
                            } else {
                                webpage = Uri.parse("http://" + dataObject.url);
                            }
                            intent = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                            bundle = new Bundle();
                            bundle.putString("TB_TITLE", "");
                            bundle.putString("TB_URL", webpage.toString());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        }
                        break;

                    // Same rules as Website, applied to bloggerUrl.
                    case Blogger:
                        /* -------------------------------------------------------------------- */
                        // Blogger
                        /* -------------------------------------------------------------------- */
                        if (!dataObject.bloggerUrl.equals("")) {
                            if (dataObject.bloggerUrl.startsWith("http")) {
                                webpage = Uri.parse(dataObject.bloggerUrl);
                            } else {
                                webpage = Uri.parse("http://" + dataObject.bloggerUrl);
                            }
                            intent = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                            bundle = new Bundle();
                            bundle.putString("TB_TITLE", "");
                            bundle.putString("TB_URL", webpage.toString());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        }
                        break;
                }
            }
        });

        /* -------------------------------------------------------------------- */
        // 加入或移除最愛景點
        /* -------------------------------------------------------------------- */
        favoriteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Login is checked again at click time; without a stored account id the click does
                // nothing.
                boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();
                // Index 0 toggles through toggleForuFavorite and index 1 through
                // toggleGoogleFavorite; the button is handed to GetAddFavorite along with the
                // spot.
                int favoriteMethod = spotDetail.getIndex();

                if (isLogin) {
                    if (favoriteMethod == 0) {
                        new GetAddFavorite(getActivity(), spotDetail, favoriteButton).toggleForuFavorite();
                    } else if (favoriteMethod == 1) {
                        new GetAddFavorite(getActivity(), spotDetail, favoriteButton).toggleGoogleFavorite();
                    }
                }
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndDismiss();
            }
        });
    }

    /**
     * Each group of edits is compared with scheduleDetail and written through ScheduleManager only
     * when it differs. Any write sets refreshUI, so validateDetails runs once after all writes
     * instead of after each one.
     */
    public void saveAndDismiss() {
        Log.d("Editor-EDDF", "DismissButton onClick");
        if(scheduleDetail != null) {
            boolean refreshUI = false;
            // The day start time is written only when endTime is 1. Example: endTime 1, startTime
            // 2, sortOrder 480, editedStartTime 540 gives setDayStartTime(1, 540).
            if(scheduleDetail.endTime == 1 && editedStartTime != scheduleDetail.sortOrder) {
                scheduleDetail.sortOrder = editedStartTime;
                ScheduleManager.setDayStartTime(scheduleDetail.startTime-1, editedStartTime);
                refreshUI = true;
            }

            // Name, stay time and sequence are saved together in a single updateDetailInfo call
            // when any one of them changed.
            if(! editedName.equals(scheduleDetail.category) ||
                    editedStayTime != scheduleDetail.type ||
                    editedSequence != scheduleDetail.priority) {
                scheduleDetail.category = editedName;
                scheduleDetail.type = editedStayTime;
                scheduleDetail.priority = editedSequence;

                ScheduleManager.updateDetailInfo(scheduleDetail, scheduleDetail.category, scheduleDetail.type, scheduleDetail.priority);
                refreshUI = true;
            }

            // If the fixed-time switch was flipped, both the switch and customStartTime are
            // written, even when the time itself is unchanged.
            if (useCustomStartTime != scheduleDetail.booked) {
                scheduleDetail.booked = useCustomStartTime;
                scheduleDetail.rating = customStartTime;
                ScheduleManager.updateDetailFixedTime(scheduleDetail, scheduleDetail.rating, scheduleDetail.booked);
                refreshUI = true;
            } else {
                // With the switch unchanged and on, only a changed time is written. Example:
                // booked true, rating 600, customStartTime 630 writes 630. With the switch
                // unchanged and off, customStartTime is ignored.
                if (useCustomStartTime) {
                    if(customStartTime != scheduleDetail.rating) {
                        scheduleDetail.booked = useCustomStartTime;
                        scheduleDetail.rating = customStartTime;
                        ScheduleManager.updateDetailFixedTime(scheduleDetail, scheduleDetail.rating, scheduleDetail.booked);
                        refreshUI = true;
                    }
                }
            }

            // Unlike the start time, a change to customStayTime alone triggers a write even when
            // useCustomStayTime is false.
            if (useCustomStayTime != scheduleDetail.completed ||
                    customStayTime != scheduleDetail.reminderMinutes) {
                scheduleDetail.completed = useCustomStayTime;
                scheduleDetail.reminderMinutes = customStayTime;
                ScheduleManager.updateDetailBreak(scheduleDetail, scheduleDetail.reminderMinutes, scheduleDetail.completed);
                refreshUI = true;
            }

            if(refreshUI) {
                ScheduleManager.validateDetails();
            }
        }

        // The listener is called only when setDismissListener has set one.
        if (dismissListener != null)
            dismissListener.onDismiss();
        // The dialog closes whether or not scheduleDetail was present, and only after the listener
        // has run.
        dismiss();

    }

    /**
     * Callback run by saveAndDismiss after any edits are written and before the dialog closes.
     */
    public interface OnEditDismissListener {
        void onDismiss();
    }
}
