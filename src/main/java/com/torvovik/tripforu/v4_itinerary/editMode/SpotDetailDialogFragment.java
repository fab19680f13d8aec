/*
 * Shows a full-screen dialog with the details of one SpotDetail, a favorite toggle and a close
 * button. The spot, an action string and an optional alias arrive in the arguments, and
 * NewSpotDetailAdapter lists the spot and reports clicks as an action name plus a SpotDetail. When
 * an account id is stored, initViews asks one of two favorite endpoints, chosen by the spot's
 * index, whether the spot is a favorite, and sets the button icon and the spot's favorite flag to
 * match. Item clicks open web pages, navigation, sharing or a photo preview, or hand the spot to
 * the hosting activity to be added.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.deeplink.DeepLinkGenerator;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.GetAddFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.shareItinerary.ShareItineraryTextGenerator;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.v4_itinerary.BaseWebViewActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorActivity;
import com.torvovik.tripforu.v4_itinerary.itinerary.NewStrokePreviewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpotDetailDialogFragment extends TripForUBaseDialogFragment {

    private static String spotDetailKey = "spot_detail";
    private static String actionKey = "intent_action";
    private static String aliasKey = "alias_name";
    private enum ActionType {Image, RelatedArticle, MorePhoto, Share, AddSpot, Navigation, Website, Blogger}
    View rootView;
    RecyclerView spotDetailRecycler;
    ImageButton favoriteButton, dismissButton;
    TextView aliasNameText;
    private SpotDetail spotDetail;
    /**
     * action is passed on to the adapter unchanged; aliasName is null when none was given, and
     * initViews then shows the spot's own name.
     */
    private String action, aliasName;

    public SpotDetailDialogFragment() {
    }

    public static SpotDetailDialogFragment newInstance(SpotDetail spotDetail, String action) {

        SpotDetailDialogFragment fragment = new SpotDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(spotDetailKey, spotDetail);
        args.putString(actionKey, action);
        fragment.setArguments(args);
        return fragment;
    }

    public static SpotDetailDialogFragment newInstance(SpotDetail spotDetail, String action, String aliasName) {

        SpotDetailDialogFragment fragment = new SpotDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(spotDetailKey, spotDetail);
        args.putString(actionKey, action);
        args.putString(aliasKey, aliasName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            spotDetail = (SpotDetail) getArguments().getSerializable(spotDetailKey);
            action = getArguments().getString(actionKey);
            aliasName = getArguments().getString(aliasKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_spot_detail, container, false);
        initViews();
        setupRecycler();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Fills the whole screen and makes the window background transparent, so only the
            // inflated layout is drawn.
            d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private void initViews() {
        favoriteButton = (ImageButton) rootView.findViewById(R.id.favoriteButton);
        aliasNameText = (TextView) rootView.findViewById(R.id.aliasNameText);
        dismissButton = (ImageButton) rootView.findViewById(R.id.dismissButton);
        spotDetailRecycler = (RecyclerView) rootView.findViewById(R.id.spotDetailRecyclerView);

        if (aliasName == null)
            aliasNameText.setText(spotDetail.name);
        else
            aliasNameText.setText(aliasName);

        // Login is judged only by a non-empty stored account id, and the same value is kept as
        // accountId for the requests.
        boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();
        final String accountId = TripForUSharePreference.getString("account_id", "");
        if (isLogin) {

            // The index picks the backend: 0 calls getIsAddForuFavorite with fixed "get", "db" and
            // "android" arguments, and 1 calls getIsAddGoogleFavorite with just the account and
            // point id. Any other value sends no request and leaves the button as the layout drew
            // it.
            final int spotSource = spotDetail.getIndex();
            // showMessage is called with empty text before the request, and each callback ends in
            // onFavoriteRequestDone, whether the call succeeded or failed.
            showMessage("");

            if (spotSource == 0) {
                RetrofitClient.createForuApi().getIsAddForuFavorite("get", accountId, spotDetail.pointId, "db", "android").enqueue(new Callback<IsAddToFavorite>() {
                    @Override
                    public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                        // Retrofit returns a null body for an unsuccessful HTTP response, so
                        // reading it can throw NullPointerException, which is caught and printed.
                        // A body whose status is not 200 shows an "Error" toast and leaves the
                        // icon unchanged.
                        try {
                            IsAddToFavorite isAdd = response.body();
                            if (isAdd.status == 200) {
                                if (isAdd.isAdd) {
                                    // The icon and the spot's favorite flag are set together from
                                    // isAdd, in both branches.
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                    spotDetail.setFavorite(true);
                                } else {
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                    spotDetail.setFavorite(false);
                                }
                            } else showErrorToast("Error");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        onFavoriteRequestDone();
                    }

                    @Override
                    public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                        t.printStackTrace();
                        onFavoriteRequestDone();
                    }
                });
            } else if (spotSource == 1) {
                // Same handling as the index-0 branch, sent to the Google favorite endpoint.
                RetrofitClient.createForuApi().getIsAddGoogleFavorite(accountId, spotDetail.pointId).enqueue(new Callback<IsAddToFavorite>() {
                    @Override
                    public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                        try {
                            IsAddToFavorite isAdd = response.body();
                            if (isAdd.status == 200) {
                                if (isAdd.isAdd) {
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                    spotDetail.setFavorite(true);
                                } else {
                                    favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                    spotDetail.setFavorite(false);
                                }
                            } else showErrorToast("Error");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        onFavoriteRequestDone();
                    }

                    @Override
                    public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                        t.printStackTrace();
                        onFavoriteRequestDone();
                    }
                });
            }
        }

    }

    /**
     * The adapter gets the same spotDetail and action, and its clicks are dispatched by name in
     * the listener below; favorite and close are wired straight to their buttons.
     */
    private void setupRecycler() {
        SetUpLayoutManager.setupVertical(getActivity(), spotDetailRecycler);
        final NewSpotDetailAdapter adapter = new NewSpotDetailAdapter(getActivity(), spotDetail, action);
        spotDetailRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewSpotDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String action, SpotDetail detail) {

                // The action string must match a constant name exactly, because valueOf throws
                // IllegalArgumentException for any other text; every constant has a case below.
                ActionType type = ActionType.valueOf(action);

                switch (type) {
                    case RelatedArticle:
                        // Opens an in-app web view on a web search for the clicked spot's name,
                        // with an empty title, and plays the open_fragment animation over a
                        // fade-out.
                        Uri addressArticle = Uri.parse("https://www.google.com.tw/search?q=" + detail.getName());
                        Intent intentArticle = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                        Bundle bundleArticle = new Bundle();
                        bundleArticle.putString("TB_TITLE", "");
                        bundleArticle.putString("TB_URL", addressArticle.toString());
                        intentArticle.putExtras(bundleArticle);
                        getActivity().startActivity(intentArticle);
                        getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        break;

                    case MorePhoto:
                        // Same as RelatedArticle, with the image-search parameter added to the
                        // query.
                        Uri addressPhoto = Uri.parse("https://www.google.com.tw/search?q=" + detail.getName() + "&tbm=isch");
                        Intent intentPhoto = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                        Bundle bundlePhoto = new Bundle();
                        bundlePhoto.putString("TB_TITLE", "");
                        bundlePhoto.putString("TB_URL", addressPhoto.toString());
                        intentPhoto.putExtras(bundlePhoto);
                        getActivity().startActivity(intentPhoto);
                        getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        break;

                    case Navigation:
                        // Navigates to the dialog's own spot coordinates, not the clicked
                        // detail's, and restricts the intent to the Google Maps package.
                        Uri navigationIntentUri = Uri.parse("google.navigation:q=" + spotDetail.getLatitude() + "," + spotDetail.getLongitude());
                        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                        navigationIntent.setPackage("com.google.android.apps.maps");
                        startActivity(navigationIntent);
                        break;

                    case AddSpot:
                        Log.d("Robin-SDDF", "Add Spot in SpotDetailDialog Fragment");
                        // The host is matched by its simple class name, and each known host gets
                        // its own add call; any other host is cast to EditModeCommonActivity, so
                        // it must be one.
                        if (getActivity().getClass().getSimpleName().equals("TextGeneratorActivity")) {
                            ((TextGeneratorActivity) getActivity()).showAddSpotDialog(detail);
                        } else if (getActivity().getClass().getSimpleName().equals("NewItineraryDetailActivity")) {
                            ((NewItineraryDetailActivity) getActivity()).showAddSpotDialog(detail, false);
                        } else if (getActivity().getClass().getSimpleName().equals("NewStrokePreviewActivity")) {
                            ((NewStrokePreviewActivity) getActivity()).addSpot(detail);
                        } else
                            ((EditModeCommonActivity) getActivity()).showAddSpotDialog(detail, false);
                        break;

                    case Website:
                        if (!detail.getUrl().equals("")) {
                            Uri addressWebsite = detail.url.startsWith("http") ? Uri.parse(detail.url) : Uri.parse("http://" + detail.url);
                            Intent intentWebsite = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                            Bundle bundleWebsite = new Bundle();
                            bundleWebsite.putString("TB_TITLE", "");
                            bundleWebsite.putString("TB_URL", addressWebsite.toString());
                            intentWebsite.putExtras(bundleWebsite);
                            getActivity().startActivity(intentWebsite);
                            getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        }
                        break;

                    case Blogger:
                        // Same rule as Website, applied to bloggerUrl.
                        if (!detail.bloggerUrl.equals("")) {
                            Uri addressBlogger = detail.bloggerUrl.startsWith("http") ? Uri.parse(detail.bloggerUrl) : Uri.parse("http://" + detail.bloggerUrl);
                            Intent intentBlogger = new Intent(getActivity().getApplicationContext(), BaseWebViewActivity.class);
                            Bundle bundleBlogger = new Bundle();
                            bundleBlogger.putString("TB_TITLE", "");
                            bundleBlogger.putString("TB_URL", addressBlogger.toString());
                            intentBlogger.putExtras(bundleBlogger);
                            getActivity().startActivity(intentBlogger);
                            getActivity().overridePendingTransition(R.anim.open_fragment, android.R.anim.fade_out);
                        }
                        break;

                    case Share:

                        // Sharing waits until a deep link for the point id has been made. On
                        // success, a plain-text ACTION_SEND built from the spot name and the link
                        // goes through a chooser; on failure, the message is shown as an error
                        // toast.
                        DeepLinkGenerator.generatePlaceLink(getActivity(), detail.pointId, null, new DeepLinkGenerator.OnLinkGenerateCallback() {
                            @Override
                            public void onLinkGenerated(String url) {
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, new ShareItineraryTextGenerator(getActivity()).buildSpotShareText(spotDetail.name, url));
                                i.setType("text/plain");
                                startActivity(Intent.createChooser(i, "Share"));
                            }

                            @Override
                            public void onLinkFailed(String message) {
                                showErrorToast(message);
                            }
                        });

                        break;

                    case Image:
                        String imageUrl = "";
                        // The preview URL depends on the spot's index: 0 loads the image from the
                        // app server by point id, and 1 builds a Places photo request at a max
                        // width of 400 with memo as the photo reference. Any other index passes an
                        // empty URL to the preview.
                        if (spotDetail.index == 0) {
                            imageUrl = "http://www.travelapp.example/api/PointImage/" + spotDetail.pointId;
                        } else if (spotDetail.index == 1) {
                            imageUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=" + 400 + "&photoreference=" + spotDetail.memo + "&key=YOUR_GOOGLE_API_KEY";
                        }
                        PreviewPhotoDialogFragment.newInstance(imageUrl).show(getFragmentManager(), "PreviewPhoto");
                        break;
                }
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is read again on each click; nothing happens when logged out or when the
                // index is neither 0 nor 1.
                boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();
                int spotSource = spotDetail.getIndex();
                if (isLogin) {
                    if (spotSource == 0) {
                        // GetAddFavorite gets the activity, the spot and the button, and the
                        // toggle method matches the spot's backend.
                        GetAddFavorite getAddFavorite = new GetAddFavorite(getActivity(), spotDetail, favoriteButton);
                        getAddFavorite.toggleForuFavorite();
                    } else if (spotSource == 1) {
                        GetAddFavorite getAddFavorite = new GetAddFavorite(getActivity(), spotDetail, favoriteButton);
                        getAddFavorite.toggleGoogleFavorite();
                    }
                }
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
