/*
 * Shows one spot's details in a full-screen dialog for the text generator, using a SpotDetail and
 * an action string passed through the fragment arguments. On creation it reads those arguments,
 * inflates the layout and fills in the name. When an account id is stored, it also asks the server
 * whether the spot is a favourite, which sets the heart icon and the spot's checked flag. Row
 * clicks from the detail adapter are mapped to SpotDetailAction constants. These open web pages,
 * navigation, a photo preview or a share sheet, or flip the spot's enabled flag and report it
 * through OnItemCheckedListener.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.deeplink.DeepLinkGenerator;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.IsAddToFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.GetAddFavorite;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.shareItinerary.ShareItineraryTextGenerator;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.v4_itinerary.editMode.PreviewPhotoDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextGeneratorSpotDetailDialogFragment extends TripForUBaseDialogFragment {
    /**
     * Bundle keys under which newInstance stores, and onCreate reads, the spot and the action.
     */
    private static String SPOT_DETAIL_KEY = "spot_detail";
    private static String ACTION_KEY = "intent_action";
    TextView aliasNameText;
    ImageButton dismissButton;
    RecyclerView spotDetailRecyclerView;
    ImageButton favoriteButton;
    View rootView;
    private SpotDetail spotDetail;
    private String action;

    /**
     * Receives the spot after an AddSpot click has flipped its enabled flag, so the host can
     * mirror the change.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(SpotDetail spotDetail);
    }

    public OnItemCheckedListener listener;

    // Constant names match the item ids passed by the detail adapter's click callback
    private enum SpotDetailAction {
        Image,
        RelatedArticle,
        MorePhoto,
        Share,
        Navigation,
        AddSpot,
        Website
    }

    /**
     * Set this before the user can tap AddSpot, since that branch calls the listener without a
     * null check.
     */
    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Packs the spot as Serializable together with the action string, so onCreate can restore both
     * even when the system recreates the dialog.
     */
    public static TextGeneratorSpotDetailDialogFragment newInstance(SpotDetail spotDetail, String action) {
        TextGeneratorSpotDetailDialogFragment fragment = new TextGeneratorSpotDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(SPOT_DETAIL_KEY, spotDetail);
        args.putString(ACTION_KEY, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initViews would then throw a
        // NullPointerException when it reads the spot name.
        if (getArguments() != null) {
            spotDetail = (SpotDetail) getArguments().getSerializable(SPOT_DETAIL_KEY);
            action = getArguments().getString(ACTION_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are looked up and listeners wired right after inflating, because both steps read
        // rootView.
        rootView = inflater.inflate(R.layout.dialog_spot_detail, container, false);
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Sizing happens in onStart because the dialog window exists by then. Full-screen size
            // plus a transparent background lets the layout's own shape show.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initViews() {
        favoriteButton = (ImageButton) rootView.findViewById(R.id.favoriteButton);
        aliasNameText = (TextView) rootView.findViewById(R.id.aliasNameText);
        dismissButton = (ImageButton) rootView.findViewById(R.id.dismissButton);
        spotDetailRecyclerView = (RecyclerView) rootView.findViewById(R.id.spotDetailRecyclerView);
        aliasNameText.setText(spotDetail.name);

        // A non-empty stored account id counts as logged in, and the same id is sent with the
        // favourite lookups below.
        boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();
        String userID = TripForUSharePreference.getString("account_id", "");

        if (isLogin) {
            // showMessage with empty text is paired with hideProgress in each callback below. For
            // an index other than 0 or 1 no request runs, so nothing calls hideProgress.
            showMessage("");
            // 0: spot from the app's own database, 1: Google place
            switch (spotDetail.getIndex()) {
                case 0:
                    // Queries the app's own favourite endpoint with the action "get", the source
                    // "db" and the platform name.
                    RetrofitClient.createForuApi().getIsAddForuFavorite("get", userID, spotDetail.pointId, "db", "android").enqueue(new Callback<IsAddToFavorite>() {
                        @Override
                        public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                            // A null body makes the status read throw. The catch keeps the
                            // callback going so hideProgress still runs.
                            try {
                                IsAddToFavorite result = response.body();

                                // Only status 200 is acted on. isAdd picks the icon and also
                                // stores the flag on spotDetail, which the favourite button later
                                // hands to GetAddFavorite.
                                if (result.status == 200) {
                                    if (result.isAdd) {
                                        favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                        spotDetail.setChecked(true);
                                    } else {
                                        favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                        spotDetail.setChecked(false);
                                    }
                                } else {
                                    showErrorToast("Error");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            hideProgress();
                        }

                        @Override
                        public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                            t.printStackTrace();
                            hideProgress();
                        }
                    });
                    break;
                case 1:
                    // Same handling as case 0, but the lookup goes to the Google favourite
                    // endpoint keyed by user id and point id.
                    RetrofitClient.createForuApi().getIsAddGoogleFavorite(userID, spotDetail.pointId).enqueue(new Callback<IsAddToFavorite>() {
                        @Override
                        public void onResponse(Call<IsAddToFavorite> call, Response<IsAddToFavorite> response) {
                            try {
                                IsAddToFavorite result = response.body();
                                if (result.status == 200) {
                                    if (result.isAdd) {
                                        favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_activate);
                                        spotDetail.setChecked(true);
                                    } else {
                                        favoriteButton.setBackgroundResource(R.drawable.ic_spot_detail_favorite_deactivate);
                                        spotDetail.setChecked(false);
                                    }
                                } else {
                                    showErrorToast("Error");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            hideProgress();
                        }

                        @Override
                        public void onFailure(Call<IsAddToFavorite> call, Throwable t) {
                            t.printStackTrace();
                            hideProgress();
                        }
                    });
                    break;
            }
        }
    }

    private void initListeners() {
        // The adapter is built from this dialog's spot and action, and it reports each row click
        // with an id string plus the spot.
        SetUpLayoutManager.setupVertical(getActivity(), spotDetailRecyclerView);
        final NewTextGeneratorSpotDetailAdapter adapter = new NewTextGeneratorSpotDetailAdapter(getActivity(), spotDetail, action);
        spotDetailRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewTextGeneratorSpotDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, SpotDetail spotDetail) {
                // valueOf needs the id to match a constant name exactly, such as "Share". Any
                // other id throws IllegalArgumentException.
                SpotDetailAction action = SpotDetailAction.valueOf(id);

                switch (action) {
                    case Website:
                        if (!spotDetail.getUrl().equals("")) {
                            Uri webpage;

                            if (spotDetail.url.startsWith("http"))
                                webpage = Uri.parse(spotDetail.url);
                            else
                                webpage = Uri.parse("http://" + spotDetail.url);

                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            getActivity().startActivity(webIntent);
                        }
                        break;
                    case Navigation:
                        // Uses the spot name as the navigation query and pins the intent to the
                        // Maps app package.
                        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + TextGeneratorSpotDetailDialogFragment.this.spotDetail.getName());
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                        break;
                    case RelatedArticle:
                        // Opens a browser web search for the spot name.
                        Uri uri = Uri.parse("https://www.google.com.tw/search?q=" + spotDetail.getName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getActivity().startActivity(intent);
                        break;
                    case Image:
                        String photoUrl = "";
                        // The photo source follows the spot's origin. Index 0 uses the spot
                        // service by point id, and index 1 builds a Places photo request from the
                        // reference kept in memo at width 400. Any other index previews an empty
                        // URL.
                        if (TextGeneratorSpotDetailDialogFragment.this.spotDetail.index == 0) {
                            photoUrl = "http://www.spotservice.example/api/PointImage/" + TextGeneratorSpotDetailDialogFragment.this.spotDetail.pointId;
                        } else if (TextGeneratorSpotDetailDialogFragment.this.spotDetail.index == 1) {
                            photoUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400"
                                    + "&photoreference=" + TextGeneratorSpotDetailDialogFragment.this.spotDetail.memo
                                    + "&key=YOUR_GOOGLE_MAPS_API_KEY";
                        }
                        PreviewPhotoDialogFragment.newInstance(photoUrl).show(getFragmentManager(), "PreviewPhoto");
                        break;
                    case MorePhoto:
                        // Same search as RelatedArticle, with tbm=isch added to ask for image
                        // results.
                        Uri uri2 = Uri.parse("https://www.google.com.tw/search?q=" + spotDetail.getName() + "&tbm=isch");
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                        getActivity().startActivity(intent2);
                        break;
                    case Share:
                        // The share link is built asynchronously. The chooser opens only once a
                        // link is generated; otherwise the error text is shown as a toast.
                        DeepLinkGenerator.generatePlaceLink(getActivity(), spotDetail.pointId, null, new DeepLinkGenerator.OnLinkGenerateCallback() {
                            @Override
                            public void onLinkGenerated(String link) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, new ShareItineraryTextGenerator(getActivity()).buildSpotShareText(TextGeneratorSpotDetailDialogFragment.this.spotDetail.name, link));
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "Share"));
                            }

                            @Override
                            public void onLinkFailed(String error) {
                                showErrorToast(error);
                            }
                        });

                        break;
                    case AddSpot:
                        // Flips enabled, refreshes the rows so the new add state shows, then hands
                        // the spot to the listener.
                        if (TextGeneratorSpotDetailDialogFragment.this.spotDetail.enabled) {
                            TextGeneratorSpotDetailDialogFragment.this.spotDetail.setEnabled(false);
                            adapter.refresh();
                        } else {
                            TextGeneratorSpotDetailDialogFragment.this.spotDetail.setEnabled(true);
                            adapter.refresh();
                        }

                        listener.onItemChecked(TextGeneratorSpotDetailDialogFragment.this.spotDetail);
                        break;
                }
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at click time, so logging out while the dialog is open
                // stops the toggle.
                boolean isLogin = !TripForUSharePreference.getString("account_id", "").isEmpty();

                if (isLogin) {
                    // The spot's source index picks which favourite toggle runs, and
                    // GetAddFavorite is given the spot and the button.
                    switch (spotDetail.getIndex()) {
                        case 0:
                            new GetAddFavorite(getActivity(), spotDetail, favoriteButton).toggleForuFavorite();
                            break;
                        case 1:
                            new GetAddFavorite(getActivity(), spotDetail, favoriteButton).toggleGoogleFavorite();
                            break;
                    }
                }
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
