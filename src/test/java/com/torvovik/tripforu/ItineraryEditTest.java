/*
 * Drives the itinerary form through the running app and checks the result on screen and on the
 * backend. Each test signs in or stays a guest, then opens the form from the add card or from the
 * detail header. It fills rows found by their adapter position and taps the foot button. A cover
 * comes from a choose dialog, then the camera or gallery overlay and its send button. After each
 * step settle or idle runs the queued work, so the overlays checked afterwards are the ones still
 * standing.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import Fragment.CameraDialogFragment.CameraDialogFragment;

/** New itinerary (name, dates, cover from the camera, crop) and editing one from its detail header. */
public class ItineraryEditTest extends ItineraryJobHost {

    /**
     * Adapter positions of the form's rows. The foot button comes after them: at 4 in the
     * new-itinerary form, and at 3 in edit mode, which has no end-date row.
     */
    static final int HEADER = 0, NAME = 1, START = 2, END = 3;

    @Test
    public void aNewItineraryWithACameraCoverIsSavedAndListedFirst() throws Exception {
        // Both permissions are granted up front so the camera route goes ahead without a runtime
        // prompt in its way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn("new-trip@example.com");
        Activity main = launch();
        main.findViewById(R.id.add_travel_card_view).performClick();
        settle();
        RecyclerView form = main.findViewById(R.id.add_edit_recycler_view);
        ((EditText) row(form, NAME).findViewById(R.id.add_edit_edit_text_view)).setText("Kyoto in May");
        // DatePicker months are zero-based, so 4 is May and these two picks become 2025/05/10 and
        // 2025/05/12.
        pickDate(main, form, START, 2025, 4, 10);
        pickDate(main, form, END, 2025, 4, 12);

        row(form, HEADER).findViewById(R.id.add_edit_image_view).performClick();
        idle();
        // The first choice of the cover dialog takes the camera route; the gallery test uses the
        // second.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_choose_button1).performClick();
        settle();
        ((CameraDialogFragment) top(main)).binding.switchButton.performClick();
        settle();
        top(main).requireView().findViewById(R.id.camera_send).performClick();
        settle();
        // Only the form is left over the content, so the camera and crop overlays closed after
        // sending and control returned to the form.
        assertEquals(List.of("ValvoVelAddAndEditDialogFragment"), overlays(main));

        row(form, 4).findViewById(R.id.edit_foot_button).performClick();
        settle();
        // A second settle lets work started during the first one, such as reloading the list,
        // finish before the checks.
        settle();
        assertEquals(List.of(), overlays(main));
        List<String> shown = texts(main);
        // The list shows a trip's date range as the text right after its name, joined by a
        // full-width tilde, unlike the plain tilde of the detail header.
        assertEquals(shown.indexOf("Kyoto in May") + 1, shown.indexOf("2025/05/10～2025/05/12"));
        // The new trip is listed ahead of the sample itinerary.
        assertTrue(shown.indexOf("Kyoto in May") < shown.indexOf("台北兩日散策（範例行程）"));
        JSONObject saved = api("Travel/GetAllValvoVelInfos", new JSONObject().put("MemberId", "" + member("new-trip@example.com")))
                .getJSONObject("Data").getJSONArray("ValvoVelInfos").getJSONObject(0);
        assertEquals("Kyoto in May", saved.getString("ValvoVelName"));
        // Both end days count: May 10 through May 12 gives 3.
        assertEquals(3, saved.getInt("TotalDay"));
        assertTrue(saved.getString("CoverImgUrl").startsWith(server.baseUrl() + "upload/cover/"));
    }

    @Test
    public void aGuestTappingAddIsSentToSignIn() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.add_travel_card_view).performClick();
        idle();
        // A guest gets no form; the add card starts the sign-in screen instead.
        assertEquals("Activity.RegisterActivity.RegisterActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(), overlays(main));
    }

    @Test
    public void withoutAnEndDateNothingIsCreated() throws Exception {
        signIn("no-end-date@example.com");
        Activity main = launch();
        main.findViewById(R.id.add_travel_card_view).performClick();
        settle();
        RecyclerView form = main.findViewById(R.id.add_edit_recycler_view);
        ((EditText) row(form, NAME).findViewById(R.id.add_edit_edit_text_view)).setText("Someday");
        pickDate(main, form, START, 2025, 4, 10);
        // Position 4 is still the foot here, because the new-itinerary form keeps its end-date row
        // even when that row is left empty.
        row(form, 4).findViewById(R.id.edit_foot_button).performClick();
        settle();
        // The form stays open and the backend holds no itinerary for this member, so a missing end
        // date stops the save.
        assertEquals(List.of("ValvoVelAddAndEditDialogFragment"), overlays(main));
        assertEquals(0, api("Travel/GetAllValvoVelInfos", new JSONObject().put("MemberId", "" + member("no-end-date@example.com")))
                .getJSONObject("Data").getJSONArray("ValvoVelInfos").length());
    }

    /** In edit mode only the start date is asked; the end date follows from the itinerary's number of days. */
    @Test
    public void editingFromTheDetailHeaderRenamesAndMovesTheDatesKeepingTheDays() throws Exception {
        int member = member("edit-trip@example.com");
        int id = ownTrip(member);
        signIn("edit-trip@example.com");
        Activity detail = openTrip(launch(), 0);
        detail.findViewById(R.id.travel_detail_header_image_view).performClick();
        settle();
        RecyclerView form = detail.findViewById(R.id.add_edit_recycler_view);
        ((EditText) row(form, NAME).findViewById(R.id.add_edit_edit_text_view)).setText("Taipei again");
        // Month 11 is December; starting on 2025/12/31, the trip's two days run into the next year
        // and end on 2026/01/01.
        pickDate(detail, form, START, 2025, 11, 31);
        // Row 3 is the foot here because edit mode has no end-date row.
        row(form, 3).findViewById(R.id.edit_foot_button).performClick();
        settle();
        settle();

        assertEquals(List.of(), overlays(detail));
        // The detail header joins the dates with a plain tilde, and the day tabs still count two.
        assertTrue(texts(detail).containsAll(List.of("Taipei again", "2025/12/31~2026/01/01", "Day 1", "Day 2")));
        JSONObject saved = trip(member, id);
        assertEquals("Taipei again", saved.getString("ValvoVelName"));
        assertEquals("2025/12/31", saved.getString("StartDate"));
        assertEquals("2026/01/01", saved.getString("EndDate"));
        // Moving the dates keeps the detail entries: the trip still has six.
        assertEquals(6, saved.getJSONArray("ValvoVelDetailInfos").length());
    }

    @Test
    public void aCoverPickedFromTheGalleryIsCroppedAndUploadedFromTheDetailHeader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "harbour.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80 by 60 JPEG in app storage gives the gallery something to list and the crop
            // something to work on.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        gallery(photo);
        int member = member("gallery-cover@example.com");
        int id = ownTrip(member);
        signIn("gallery-cover@example.com");
        Activity detail = openTrip(launch(), 0);
        detail.findViewById(R.id.travel_detail_header_image_view).performClick();
        settle();
        RecyclerView form = detail.findViewById(R.id.add_edit_recycler_view);
        row(form, HEADER).findViewById(R.id.add_edit_image_view).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_choose_button2).performClick();
        settle();
        // The first gallery row is the photo handed to gallery above.
        row(detail.findViewById(R.id.gallery_recycler_view), 0).findViewById(R.id.gallery_item_card_view).performClick();
        settle();
        // The send button of the top overlay confirms the crop and hands the cover back to the
        // form.
        top(detail).requireView().findViewById(R.id.camera_send).performClick();
        settle();
        assertEquals(List.of("ValvoVelAddAndEditDialogFragment"), overlays(detail));

        // The cover URL is checked only after this save, once the form has sent the cover.
        row(form, 3).findViewById(R.id.edit_foot_button).performClick();
        settle();
        settle();
        assertEquals(List.of(), overlays(detail));
        assertTrue(trip(member, id).getString("CoverImgUrl").startsWith(server.baseUrl() + "upload/cover/"));
    }

    /** Taps a date row, turns the picker to the date and confirms it. */
    static void pickDate(Activity screen, RecyclerView form, int position, int year, int month, int day) {
        // The row's click view, not the row itself, opens the picker.
        row(form, position).findViewById(R.id.add_edit_click_view).performClick();
        idle();
        ((DatePicker) screen.findViewById(R.id.add_edit_time_date)).updateDate(year, month, day);
        screen.findViewById(R.id.edit_time_ok_button).performClick();
        idle();
        // The hidden picker layout shows that the OK tap closed it, so the next row tap is not
        // blocked by it.
        assertFalse(screen.findViewById(R.id.add_edit_time_date_layout).isShown());
    }
}
