/*
 * Shows a dialog for one spot where the user can mark the spot as in or out of an itinerary, open
 * the spot's website, or run an image or web search on its name. onCreate reads the values packed
 * by newInstance. The checkbox mirrors isPicked. On confirm, isPicked is compared with
 * wasPickedInitially to choose between closing, adding the spot (first creating an itinerary when
 * the id is "0") and deleting it. Results are posted as EventBus events, and onResume must have
 * run so that loggedIn and accountId are set before confirm is pressed.
 */
package com.torvovik.tripforu.customized.consumer.Simple;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.customized.consumer.Simple.Event.CreateCustomizedItineraryEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.PickedSpotAddEvent;
import com.torvovik.tripforu.customized.consumer.Simple.Event.PickedSpotDeleteEvent;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import Activity.RegisterActivity.RegisterActivity;
import com.torvovik.tripforu.model.foru.AddSchedulePointResponse;
import com.torvovik.tripforu.model.foru.ItineraryCreate;
import com.torvovik.tripforu.model.foru.ItineraryDetailDelete;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickedSpotDialogFragment extends TripForUBaseDialogFragment {
    /**
     * View references that initViews fills from the inflated layout; they are null until
     * onCreateView has run.
     */
    View rootView;
    TextView nameTextView;
    LinearLayout addToListLayout;
    CheckBox addToListCheckBox;
    FrameLayout webSiteLayout;
    FrameLayout photoLayout;
    FrameLayout articleLayout;
    Button confirmButton;
    FrameLayout loadingLayout;

    /**
     * The process-wide default bus; the add, delete and itinerary-created events are posted here
     * for subscribers outside this dialog.
     */
    private EventBus eventBus;

    /**
     * Copied from the arguments in onCreate. itineraryId is replaced by the new schedule id after
     * an itinerary is created, and isPicked flips on each tap of the add row.
     */
    private String  itineraryId;
    private String  spotId;
    private String  itineraryDetailId;
    private boolean isPicked;
    private String  spotName;
    private String  officialWebsite;

    /**
     * Refreshed on every onResume from shared preferences; loggedIn is true exactly when the
     * stored account id is non-empty.
     */
    private String  accountId;
    private boolean loggedIn;

    /**
     * Written only in onCreate, so confirm can tell whether the user changed the choice during
     * this dialog.
     */
    private boolean wasPickedInitially; // 這裡儲存初次進入 dialog 時的 isPicked 值

    /**
     * Packs the six values into the argument bundle under the string keys that onCreate reads
     * back. Fragment arguments are kept when the system recreates the fragment, unlike plain
     * constructor fields.
     */
    public static PickedSpotDialogFragment newInstance(String itineraryId,
                                                       String spotId,
                                                       String itineraryDetailId,
                                                       boolean isPicked,
                                                       String spotName,
                                                       String officialWebsite) {
        PickedSpotDialogFragment fragment = new PickedSpotDialogFragment();
        Bundle args = new Bundle();
        args.putString( "itinerary_id", itineraryId );
        args.putString( "spot_id", spotId );
        args.putString( "itinerary_detail_id", itineraryDetailId );
        args.putBoolean( "is_picked", isPicked );
        args.putString( "spot_name", spotName );
        args.putString( "official_website", officialWebsite );
        fragment.setArguments( args );

        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        eventBus = EventBus.getDefault();
        // Without arguments every field keeps its default: null strings and false.
        if ( getArguments() != null ) {
            itineraryId = getArguments().getString( "itinerary_id" );
            spotId = getArguments().getString( "spot_id" );
            itineraryDetailId = getArguments().getString( "itinerary_detail_id" );
            isPicked = getArguments().getBoolean( "is_picked" );
            spotName = getArguments().getString( "spot_name" );
            officialWebsite = getArguments().getString( "official_website" );
            wasPickedInitially = isPicked;
        }
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // Drops the dialog title and clears the window background so only the layout's own
        // background is drawn; the title feature must be requested before content is added, which
        // onCreateView precedes.
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT) );

        rootView = inflater.inflate( R.layout.dialog_picked_spot, container, false );

        // initViews must come first, because setListeners attaches to the views it looks up.
        initViews();
        setListeners();

        return rootView;
    }

    private void initViews() {
        nameTextView = ( TextView ) rootView.findViewById( R.id.DialogPickedSpotNameTextView );
        addToListLayout = ( LinearLayout ) rootView.findViewById( R.id.DialogPickedSpotAddToListLayout );
        addToListCheckBox = ( CheckBox ) rootView.findViewById( R.id.DialogPickedSpotAddToListCheckBox );
        webSiteLayout = ( FrameLayout ) rootView.findViewById( R.id.DialogPickedSpotWebSiteLayout );
        photoLayout = ( FrameLayout ) rootView.findViewById( R.id.DialogPickedSpotPhotoLayout );
        articleLayout = ( FrameLayout ) rootView.findViewById( R.id.dialogPickedSpotArticleLayout );
        confirmButton = ( Button ) rootView.findViewById( R.id.DialogPickedSpotConfirmButton );
        loadingLayout = ( FrameLayout ) rootView.findViewById( R.id.dialogPickedSpotLoadingLayout );

        nameTextView.setText( spotName );

        // The checkbox starts in the state passed in, so an already-added spot opens checked.
        if ( isPicked ) {
            addToListCheckBox.setChecked( true );
        }
        else {
            addToListCheckBox.setChecked( false );
        }
    }

    private void setListeners() {
        // Tapping the row only flips isPicked and the checkbox together; nothing is sent to the
        // server until confirm.
        addToListLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // For the fixed itinerary id "29726" the toggle is refused with a message and
                // isPicked stays as it was.
                if ( itineraryId.equals( "29726" ) ) {
                    showMessage( getResources().getString(
                            R.string.not_support_for_example_itinerary ) );
                }
                else {
                    if ( isPicked ) {
                        isPicked = false;
                        addToListCheckBox.setChecked( false );
                    }
                    else {
                        isPicked = true;
                        addToListCheckBox.setChecked( true );
                    }
                }
            }
        } );

        webSiteLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // An empty website string shows a message instead of opening a browser.
                if ( officialWebsite.equals( "" ) ) {
                    showMessage( getResources().getString(
                            R.string.this_spot_has_no_official_website ) );
                }
                else {
                    Uri uri;
                    if ( officialWebsite.startsWith( "http" ) ) {
                        uri = Uri.parse( officialWebsite );
                    }
                    else {
                        uri = Uri.parse( "http://" + officialWebsite );
                    }
                    Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                    getActivity().startActivity( intent );
                }
            }
        } );

        photoLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Uri.encode escapes spaces and non-ASCII characters in the name so it can sit in
                // the query string; the tbm=isch parameter selects Google image results.
                String keywords = Uri.encode( spotName );
                String url = "https://www.google.com.tw/search?q="
                        + keywords + "&tbm=isch";
                Uri uri = Uri.parse( url );
                Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                getActivity().startActivity( intent );
            }
        } );

        articleLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                String keywords = Uri.encode( spotName );
                // The same encoded name as a plain Google web search, without the image parameter.
                String url = "https://www.google.com.tw/search?q=" + keywords;
                Uri uri = Uri.parse( url );
                Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                getActivity().startActivity( intent );
            }
        } );

        confirmButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // When no account id is stored, confirm opens RegisterActivity and leaves the pick
                // state untouched; onResume re-reads the login once the user returns.
                if ( loggedIn ) {
                    // Stops back and outside taps from closing the dialog while a request may be
                    // running; it is also set on the paths that dismiss at once.
                    getDialog().setCancelable( false );

                    // 若欲加入此景點，則使用 addForuSpot()
                    if ( isPicked ) {
                        // 若進 dialog 時景點已加入，則關閉 dialog
                        if ( wasPickedInitially ) {
                            dismiss();
                        }
                        // 否則，視需要新增行程後再 addSpot()
                        else {
                            // 若尚無行程（id 為 0），則先新增行程
                            if ( itineraryId.equals( "0" ) ) {
                                loadingLayout.setVisibility( View.VISIBLE );
                                // Start is one day and end two days from today, as DateCalculator
                                // computes them.
                                String startDate = DateCalculator.getDateAfterDays( 1 );
                                String endDate = DateCalculator.getDateAfterDays( 2 );
                                RetrofitClient
                                        .createForuApi()
                                        .getItineraryCreate(
                                                Long.valueOf( accountId ),
                                                getResources().getString(
                                                        R.string.untitled ),
                                                startDate,
                                                endDate,
                                                0L,
                                                0L,
                                                "plan_by_ota" )
                                        .enqueue( new Callback< ItineraryCreate >() {
                                            @Override
                                            public void onResponse( Call< ItineraryCreate > call,
                                                                    Response< ItineraryCreate > response ) {
                                                try {
                                                    ItineraryCreate itineraryCreateResponse =
                                                            response.body();
                                                    // A null body makes this throw; the
                                                    // NullPointerException is caught and logged, and
                                                    // the dialog is closed, as on failure.
                                                    if ( itineraryCreateResponse.status == 200 ) {
                                                        // 儲存 response
                                                        itineraryId = String.valueOf(
                                                                itineraryCreateResponse.scheduleId );
                                                        // 更新狀態
                                                        CreateCustomizedItineraryEvent customizedItineraryEvent =
                                                            new CreateCustomizedItineraryEvent();
                                                        // itineraryId was overwritten just above, so both
                                                        // this event and the following addSpot call use the
                                                        // server's new schedule id.
                                                        customizedItineraryEvent.setItineraryId( itineraryId );
                                                        eventBus.post( customizedItineraryEvent );
                                                        // 接著執行 addSpot()
                                                        addSpot( );
                                                    }
                                                    else {
                                                        // A non-200 status shows the server's message and
                                                        // closes the dialog without adding the spot.
                                                        showMessage( itineraryCreateResponse.message );
                                                        dismiss();
                                                    }
                                                }
                                                catch ( NullPointerException e ) {
                                                    e.printStackTrace();
                                                    dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure( Call< ItineraryCreate > call,
                                                                   Throwable t ) {
                                                // A network failure shows the throwable's text and
                                                // closes the dialog; the loading layout is not
                                                // hidden first, as it goes away with the dialog.
                                                t.printStackTrace();
                                                showMessage( t.toString() );
                                                dismiss();
                                            }
                                        } );
                            }
                            else {
                                // An existing itinerary goes straight to adding the spot.
                                addSpot();
                            }
                        }
                    }
                    // 若目標為取消加入此景點，則使用 getItineraryDetailDelete()
                    else {
                        // Unchecked now but added on entry means the user wants it removed.
                        // Unchecked both times means nothing changed, so the dialog just closes.
                        if ( wasPickedInitially ) {
                            deleteSpot();
                        }
                        else {
                            dismiss();
                        }
                    }
                }
                else {
                    // Starts the registration screen on top of the host activity; this dialog
                    // stays open behind it.
                    Intent intent = new Intent( getActivity(), RegisterActivity.class );
                    startActivity( intent );
                }
            }
        } );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on each resume rather than once, so logging in inside RegisterActivity takes effect
        // when the user comes back to this dialog.
        accountId = TripForUSharePreference.getString( "account_id", "" );
        loggedIn = !accountId.isEmpty();

        // A stored member type of 2 shows a message and finishes the host activity, which also
        // removes this dialog; 0 is the default when nothing is stored.
        int memberType = TripForUSharePreference.getInt( "member_type", 0 );
        if ( memberType == 2 ) {
            showMessage( getResources().getString(
                    R.string.this_function_not_support_ota_account ) );
            getActivity().finish();
        }
    }

    /**
     * Adds the spot to whatever itineraryId holds at call time, which may be the id just created.
     * It shows the loading layout, and every server reply ends with the loading hidden and the
     * dialog dismissed.
     */
    private void addSpot() {
        loadingLayout.setVisibility( View.VISIBLE );

        // 執行 API addSpot
        String spotOriginId = spotId;
        // The source id is always 1 and goes to the API as the string "1"; spotId is sent as the
        // origin id, and the four trailing parameters are sent as null.
        int spotSourceId = Integer.valueOf( "1" );
        RetrofitClient
                .createForuApi()
                .addForuSpot(
                        itineraryId,
                        String.valueOf( spotSourceId ),
                        spotOriginId,
                        null,
                        null,
                        null,
                        null )
                .enqueue( new Callback< AddSchedulePointResponse >() {
                    @Override
                    public void onResponse( Call< AddSchedulePointResponse > call,
                            Response< AddSchedulePointResponse > response ) {
                        try {
                            AddSchedulePointResponse addSchedulePointResponse = response.body();
                            // On status 200 the event carries the spot id, the new detail id
                            // converted to a string, and orderInDay passed through
                            // Integer.valueOf, so listeners can place the spot in its day.
                            if ( addSchedulePointResponse.status == 200 ) {
                                // 顯示成功訊息
                                showMessage( getActivity().getResources().getString(
                                        R.string.success_add ) );
                                // 更新 UI
                                PickedSpotAddEvent pickedSpotAddEvent = new PickedSpotAddEvent();
                                pickedSpotAddEvent.setSpotId( spotId );
                                pickedSpotAddEvent.setItineraryDetailId(
                                        String.valueOf(
                                                addSchedulePointResponse.valvoVelDetailId ) );
                                pickedSpotAddEvent.setOrderInDay(
                                        Integer.valueOf( addSchedulePointResponse.orderInDay ) );
                                eventBus.post( pickedSpotAddEvent );
                            }
                            else {
                                // Any other status shows the server's message, and the dialog
                                // still closes below.
                                showMessage( addSchedulePointResponse.message );
                            }
                        }
                        catch ( NullPointerException e ) {
                            // A null body throws here. The stack trace is logged and execution
                            // falls through to the same hide-and-dismiss steps as a normal reply.
                            e.printStackTrace();
                        }
                        // 關閉 loading 畫面
                        loadingLayout.setVisibility( View.GONE );
                        // 關閉 dialog
                        dismiss();
                    }

                    @Override
                    public void onFailure( Call< AddSchedulePointResponse > call, Throwable t ) {
                        // Failure skips hiding the loading layout and just shows the error and
                        // dismisses.
                        t.printStackTrace();
                        showMessage( t.toString() );
                        // 關閉 dialog
                        dismiss();
                    }
                } );
    }

    /**
     * Only reached when the spot was picked on entry. It needs itineraryDetailId to hold a numeric
     * string for Long.valueOf, and it follows the same hide-then-dismiss pattern as addSpot.
     */
    private void deleteSpot() {
        loadingLayout.setVisibility( View.VISIBLE );
        RetrofitClient.createForuApi()
                .getItineraryDetailDelete( Long.valueOf( itineraryDetailId ) )
                .enqueue( new Callback< ItineraryDetailDelete >() {
                    @Override
                    public void onResponse( Call<ItineraryDetailDelete> call,
                                            Response<ItineraryDetailDelete> response) {
                        try {
                            ItineraryDetailDelete itineraryDetailDeleteResponse =
                                    response.body();
                            if ( itineraryDetailDeleteResponse.status == 200 ) {
                                // 顯示成功訊息
                                showMessage( getResources().getString( R.string.delete_success ) );
                                // 更新 UI
                                PickedSpotDeleteEvent pickedSpotDeleteEvent
                                        = new PickedSpotDeleteEvent();
                                // The delete event carries only the spot id, so subscribers must
                                // locate the entry by spot id.
                                pickedSpotDeleteEvent.setSpotId( spotId );
                                eventBus.post( pickedSpotDeleteEvent );
                            }
                            else {
                                showMessage( itineraryDetailDeleteResponse.message );
                            }
                        }
                        catch( NullPointerException e ) {
                            // A null body is logged here, and the dialog then closes as on any
                            // other reply.
                            e.printStackTrace();
                        }
                        // 關閉 loading 頁面
                        loadingLayout.setVisibility( View.GONE );
                        // 關閉 dialog
                        dismiss();
                    }

                    @Override
                    public void onFailure( Call< ItineraryDetailDelete > call, Throwable t) {
                        t.printStackTrace();
                        showMessage( t.toString() );
                        // 關閉 dialog
                        dismiss();
                    }
                });
    }
}
