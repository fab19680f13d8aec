/*
 * Robolectric tests that drive the publish, agency-publish, co-edit and published-preview dialogs
 * through their real views. Each test then reads back what was sent by querying the server's JSON
 * endpoints with get and api. The static trip field is shared state: myItinerary or syncedTrip
 * sets it before the dialogs, the editor lookup and the MultiEdit queries use it, so a test must
 * create its itinerary first. The helpers show a DialogFragment and wait for its view, pick
 * spinner rows once their data has arrived, and build the agency dialog with its itinerary_id
 * argument.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.api.Callback.PublishItineraryCallback;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.publishItinerary.PublishItineraryDialogFragment;
import com.torvovik.tripforu.schedule.publishItinerary.PublishOTAItineraryDialogFragment;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.AddSpotDialogFragment;
import com.torvovik.tripforu.v4_itinerary.itinerary.StrokeAddSpotDialogFragment;
import com.torvovik.tripforu.v4_itinerary.itinerary.NewStrokePreviewActivity;
import com.torvovik.tripforu.v4_itinerary.itinerary.StrokePreviewDialog;
import com.torvovik.tripforu.v4_itinerary.itinerary.co_edit.CoEditDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's publish, co-edit and published-itinerary jobs, each from its host as the older screens open it:
 * the publish and co-edit dialogs over the itinerary's detail (NewItineraryDetailActivity), the published itineraries
 * in NewStrokePreviewActivity.
 */
public class OldPublishTest extends AppHost {

    @Test
    public void publishingSendsTheChosenPlaceAndAgencyPublishingItsOwn() throws Exception {
        // myItinerary sets the static trip before any dialog below is built with it.
        FragmentActivity detail = myItinerary("publisher@example.com");
        int me = member("publisher@example.com");
        List<Integer> changes = new ArrayList<>();
        PublishItineraryDialogFragment publish = PublishItineraryDialogFragment.newInstance(trip);
        // Every result the dialog reports is collected, so the later assertion proves exactly one
        // report, with the value 1.
        publish.setPublishedListener(changes::add);
        View dialog = show(detail, publish);
        // The plain publish dialog must not offer the agency button; the agency dialog below is
        // checked the other way round.
        assertNull(withText(dialog, "Publish to agencies"));
        // Country row 1 and city row 2 become CountryID 1 and CityID 202 in the record read back
        // below.
        choose(dialog, R.id.countrySpinner, 1);
        choose(dialog, R.id.citySpinner, 2);
        ((EditText) dialog.findViewById(R.id.personalWebsiteEdit)).setText("https://blog.example/kyoto");
        tap(dialog, "Publish");
        // Publishing asks for confirmation in a separate dialog, so dialog() targets that newest
        // dialog rather than the publish view.
        tap(dialog(), "Confirm");
        // The listener fires after the server answers, so the test waits until at least one change
        // has arrived.
        await(() -> !changes.isEmpty());
        assertEquals(List.of(1), changes);
        JSONObject published = get("api/PublishValvoVel?act=get&memberId=" + me + "&valvoVelId=" + trip).getJSONArray("json_array").getJSONObject(0);
        // Joining the three fields into one string makes a single failure message show all of them
        // together.
        assertEquals("1 202 https://blog.example/kyoto", published.getString("CountryID") + " " + published.getString("CityID") + " " + published.getString("WebURL"));

        View agency = show(detail, newOta(trip));
        assertNull(withText(agency, "Publish"));
        choose(agency, R.id.countrySpinner, 1);
        tap(agency, "Publish to agencies");
        // The agency publish answers with an OK dialog; settle afterwards lets the request finish
        // before the record is read.
        tap(dialog(), "OK");
        settle();
        // This query spells the id parameter valvoVelID, unlike valvoVelId in the plain publish
        // query; each is sent as written.
        JSONObject toAgencies = get("api/OTAPublishValvoVel?act=get&memberId=" + me + "&valvoVelID=" + trip).getJSONArray("json_array").getJSONObject(0);
        assertEquals("1", toAgencies.getString("OTACountryID"));
    }

    @Test
    public void agencyPublishingOpensAsANewOneWhenItsLookupFails() throws Exception {
        FragmentActivity detail = myItinerary("ota-down@example.com");
        // Only tripforu.foru.url is redirected, and only after myItinerary has loaded, so just the
        // agency dialog's own lookups fail; finally restores it.
        System.setProperty("tripforu.foru.url", server.baseUrl() + "unreachable/");
        try {
            PublishOTAItineraryDialogFragment agency = newOta(trip);
            agency.show(detail.getSupportFragmentManager(), "ota");
            // The place list fails the same way and says so once the lookup has been handled.
            await(() -> ShadowToast.getLatestToast());
            // The dialog is still showing after the error toast, so a failed lookup does not close
            // it.
            assertTrue(agency.getDialog().isShowing());
        } finally {
            System.setProperty("tripforu.foru.url", server.baseUrl());
        }
    }

    @Test
    public void ownerInvitesAnEditorChangesTheirRightsAndRemovesThemAndAGuestLeaves() throws Exception {
        FragmentActivity detail = myItinerary("co-owner@example.com");
        // Member ids are kept as strings because the co-edit dialog and the MultiEdit queries take
        // them as text.
        String me = "" + member("co-owner@example.com");
        // The guest is made a member before the invite, so the typed address belongs to someone.
        member("co-guest@example.com");
        List<String> events = new ArrayList<>();
        CoEditDialogFragment coEdit = CoEditDialogFragment.newInstance(me, "" + trip);
        // One listener records all three callbacks and is attached to both the owner's and the
        // guest's dialog, so events collects them in the order they happen.
        CoEditDialogFragment.OnMultiEditListener caller = new CoEditDialogFragment.OnMultiEditListener() {
            @Override public void onEditorAdded() { events.add("added"); }
            @Override public void onEditorExited() { events.add("exited"); }
            @Override public void onSelfRemoved() { events.add("left"); }
        };
        coEdit.setOnMultiEditListener(caller);
        View dialog = show(detail, coEdit);
        EditText email = dialog.findViewById(R.id.emailEditText);
        email.setText("co-guest@example.com");
        // Pressing Enter on the email field submits the address before the invite button is
        // pressed.
        email.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        dialog.findViewById(R.id.inviteButton).performClick();
        await(() -> events.contains("added"));
        RecyclerView editors = dialog.findViewById(R.id.multiEditorRecyclerView);
        // More than one child means the invited editor's row is laid out; the row at position 1 is
        // the one used below.
        await(() -> editors.getChildCount() > 1);
        settle();
        // A fresh invite waits with rw rights; editor returns the first waiting entry.
        assertEquals("rw", editor(me).getString("AccessAuthority"));

        ((Spinner) editors.getChildAt(1).findViewById(R.id.permissionSpinner)).setSelection(0);
        // Selecting row 0 of that row's permission spinner switches the rights to readonly.
        settle();
        assertEquals("readonly", editor(me).getString("AccessAuthority"));
        editors.getChildAt(1).findViewById(R.id.removeButton).performClick();
        // Removing asks for confirmation in a ForuAlertDialogFragment over the detail screen.
        tap(shown(detail, ForuAlertDialogFragment.class).requireView(), "Confirm");
        settle();
        // An empty waiting list shows the removal reached the server.
        assertEquals(0, get("api/MultiEdit?act=ts_owner_get_multiedit_status&MemberId=" + me + "&ValvoVelID=" + trip).getJSONArray("json_waiting_array").length());

        // Invited again, the guest joins (on another device) and leaves from the same dialog over the itinerary.
        String guest = "" + member("co-guest@example.com");
        get("api/MultiEdit?act=add_invite&MemberId=" + me + "&ValvoVelID=" + trip + "&Join_User_Email=co-guest@example.com&AccessAuthority=rw");
        get("api/MultiEdit?act=user_response_is_join&MemberId=" + guest + "&ValvoVelID=" + trip + "&UserResponse=agree");
        // signIn switches the app's user to the guest, so the detail screen and Leave act as that
        // member.
        signIn("co-guest@example.com");
        FragmentActivity shared = (FragmentActivity) start(new Intent(RuntimeEnvironment.getApplication(), NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", trip));
        CoEditDialogFragment leave = CoEditDialogFragment.newInstance(guest, "" + trip);
        leave.setOnMultiEditListener(caller);
        tap(show(shared, leave), "Leave");
        // Leaving is confirmed with OK, after which onSelfRemoved adds "left".
        tap(shown(shared, ForuAlertDialogFragment.class).requireView(), "OK");
        await(() -> events.contains("left"));
        // The owner's joined list is empty once the guest has left.
        assertEquals(0, get("api/MultiEdit?act=ts_owner_get_multiedit_status&MemberId=" + me + "&ValvoVelID=" + trip).getJSONArray("json_joined_array").length());
    }

    /** The one invited editor of the test's itinerary, as the stand-in holds them. */
    private static JSONObject editor(String owner) throws Exception {
        // Index 0 is taken because each test builds its own itinerary with one invited editor; an
        // empty array makes getJSONObject throw a JSONException.
        return get("api/MultiEdit?act=ts_owner_get_multiedit_status&MemberId=" + owner + "&ValvoVelID=" + trip).getJSONArray("json_waiting_array").getJSONObject(0);
    }

    @Test
    public void publishedItineraryPreviewAddsOneOfItsSpotsToMyItinerary() throws Exception {
        // This test sets trip itself instead of calling myItinerary, because it starts from the
        // published list rather than the detail screen.
        trip = syncedTrip("previewer@example.com");
        // My itineraries as the older version's list keeps them (the add-spot dialog offers these).
        querySchedules();
        Activity list = start(kyotoList());
        StrokePreviewDialog preview = preview(list);
        settle();
        RecyclerView day1 = preview.requireView().findViewById(R.id.stroke_preview);
        // Row 1 of the day list holds the stop buttons; child 0 of its optionButtonView list is
        // the first stop shown.
        View stop = ((RecyclerView) day1.getChildAt(1).findViewById(R.id.optionButtonView)).getChildAt(0);
        String name = ((android.widget.TextView) stop.findViewById(R.id.nameTextView)).getText().toString();
        assertEquals("京都車站 行李寄放", name);
        stop.performClick();
        SpotDetailDialogFragment spot = shown(list, SpotDetailDialogFragment.class);
        settle();
        // The add button in the spot's detail opens the dialog that picks the target itinerary and
        // day.
        spot.requireView().findViewById(R.id.SpotDetailHeaderAddSpotButton).performClick();
        StrokeAddSpotDialogFragment target = shown(list, StrokeAddSpotDialogFragment.class);
        settle();
        target.requireView().findViewById(R.id.itinerary_list).performClick();
        settle();
        // The itinerary field opens a list dialog, and the target is picked there by its title.
        tap(dialog(), "台北兩日散策（範例行程）");
        target.requireView().findViewById(R.id.day_list).performClick();
        settle();
        tap(dialog(), "DAY 2");
        target.requireView().findViewById(R.id.confirmButton).performClick();
        AddSpotDialogFragment add = shown(list, AddSpotDialogFragment.class);
        settle();
        // The day picked is chosen in the add dialog.
        tap(add.requireView(), "OK");
        settle();
        // The toast confirms the add before the server's copy is read.
        assertEquals("Added.", ShadowToast.getTextOfLatestToast());
        JSONArray mine = api("Travel/GetValvoVelInfo", new JSONObject().put("MemberId", "" + member("previewer@example.com")).put("ValvoVelId", "" + trip).put("IncludeDetail", "true"))
                .getJSONObject("Data").getJSONObject("ValvoVelInfo").getJSONArray("ValvoVelDetailInfos");
        // The added stop is expected last in the detail list with day 2, so a name X reads "X 2".
        assertEquals(name + " 2", mine.getJSONObject(mine.length() - 1).getString("PointName") + " " + mine.getJSONObject(mine.length() - 1).getString("DayNumber"));
    }

    @Test
    public void withNoItineraryOfMineTheSpotGoesToANewOne() throws Exception {
        signIn("new-from-preview@example.com");
        NewStrokePreviewActivity list = (NewStrokePreviewActivity) start(new Intent(RuntimeEnvironment.getApplication(), NewStrokePreviewActivity.class));
        list.addSpot(new SpotDetail(0, "19", "淺草寺", 35.7148, 139.7967, "東京都台東區淺草2-3-1", "06:00-17:00", "", "", "4.5", "", 0, 0, null, "", ""));
        View target = shown(list, StrokeAddSpotDialogFragment.class).requireView();
        // With no itinerary of this member, the target dialog offers only the create-new choice
        // and DAY 1.
        assertEquals(List.of("Itinerary", "創建新行程", "Day", "DAY 1", "Cancel", "OK"), textsOf(target));
        target.findViewById(R.id.day_list).performClick();
        settle();
        tap(dialog(), "DAY 2");
        target.findViewById(R.id.confirmButton).performClick();
        tap(shown(list, AddSpotDialogFragment.class).requireView(), "OK");
        // Creating and adding finish asynchronously, so the test waits for the toast rather than
        // settling once.
        await(() -> "Added.".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject made = api("Travel/GetAllValvoVelInfos", new JSONObject().put("MemberId", "" + member("new-from-preview@example.com")).put("IncludeDetail", "true"))
                .getJSONObject("Data").getJSONArray("ValvoVelInfos").getJSONObject(0);
        JSONObject stop = made.getJSONArray("ValvoVelDetailInfos").getJSONObject(0);
        // Picking DAY 2 makes the new itinerary two days long with the spot on day 2, so the
        // string reads "2 <name> 2".
        assertEquals("2 淺草寺 2", made.getInt("TotalDay") + " " + stop.getString("PointName") + " " + stop.getString("DayNumber"));
    }

    @Test
    public void aPreviewRebuiltAfterARotationClosesAndLeavesTheList() throws Exception {
        signIn("rotated-preview@example.com");
        ActivityController<NewStrokePreviewActivity> controller = Robolectric.buildActivity(NewStrokePreviewActivity.class, kyotoList()).setup();
        preview(controller.get());

        // recreate rebuilds the activity as a rotation does, bringing back the preview fragment.
        controller.recreate();
        FragmentActivity list = controller.get();
        // Waiting for the "StrokePreview" tag to vanish shows the rebuilt preview was dismissed,
        // while the list below stays.
        await(() -> list.getSupportFragmentManager().findFragmentByTag("StrokePreview") == null);
        assertTrue(texts(list).contains("京都紅葉二日遊"));
    }

    /** The published itineraries of Kyoto, as the destination dialogs search them and open the list with the answer. */
    private static Intent kyotoList() throws Exception {
        // A one-element array lets the anonymous listener hand the response out, because captured
        // locals must be effectively final.
        GetAllPublishValvoVelResponse[] found = {null};
        // "1" and "202" are the same country and city ids that the publish test stores.
        new PublishItineraryCallback("2").searchItinerary("1", "202", "", new PublishItineraryCallback.OnGetAllPublishItineraryListener() {
            @Override public void onResult(GetAllPublishValvoVelResponse response) { found[0] = response; }
            // An error fails the test at once instead of leaving found[0] null.
            @Override public void onError(String error) { throw new AssertionError(error); }
        });
        // await returns the response once the callback has set it; the response then reaches the
        // list as an intent extra.
        await(() -> found[0]);
        return new Intent(RuntimeEnvironment.getApplication(), NewStrokePreviewActivity.class).putExtra("GetAllPublishValvoVelResponse", found[0]);
    }

    /** Opens the preview of the Kyoto itinerary from the list. */
    private static StrokePreviewDialog preview(Activity list) throws Exception {
        settle();
        // Each tap opens the next level (country, then city, then the itinerary), with settle in
        // between so the next rows exist.
        tap(list.getWindow().getDecorView(), "日本");
        settle();
        tap(list.getWindow().getDecorView(), "京都市");
        settle();
        tap(list.getWindow().getDecorView(), "京都紅葉二日遊");
        return shown(list, StrokePreviewDialog.class);
    }

    /**
     * Static so that the static helpers and editor share it; each test that reads it sets it
     * first.
     */
    private static long trip;

    /** A copy of the seeded itinerary 5 for the member, synced into Realm and open in its detail screen. */
    private static FragmentActivity myItinerary(String email) throws Exception {
        trip = syncedTrip(email);
        // The id goes in as a long extra under ITINERARY_ID.
        return (FragmentActivity) start(new Intent(RuntimeEnvironment.getApplication(), NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", trip));
    }

    private static PublishOTAItineraryDialogFragment newOta(long id) {
        PublishOTAItineraryDialogFragment dialog = new PublishOTAItineraryDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The agency dialog receives its itinerary id only through this argument bundle.
        args.putLong("itinerary_id", id);
        dialog.setArguments(args);
        return dialog;
    }

    private static View show(FragmentActivity host, DialogFragment dialog) throws Exception {
        // The dialog's simple class name serves as its fragment tag.
        dialog.show(host.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        settle();
        // requireView throws unless settle has let the dialog create its view.
        return dialog.requireView();
    }

    /** Picks the row at this position of a spinner once its list has come, as a user's pick does. */
    private static void choose(View dialog, int spinner, int position) throws Exception {
        Spinner view = dialog.findViewById(spinner);
        // Waiting for a count above the position avoids selecting a row that has not loaded yet;
        // for example, position 2 needs at least 3 rows.
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > position);
        view.setSelection(position);
        settle();
    }
}
