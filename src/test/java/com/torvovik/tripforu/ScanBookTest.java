/*
 * Tests the scan-book tool opened from the POI map with a gallery photo whose text names places, a
 * camera shot, and a refused camera permission. writeJpeg builds the gallery photo by inserting an
 * EXIF APP1 segment that holds the text right after the JPEG's start marker. In every case the
 * tool must close, leaving the map on top with markers for whatever places the text named.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;

public class ScanBookTest extends PoiMapHost {

    @Test
    public void aPhotoOfABookPageIsReadAndItsPlacesShowOnTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front, so the tool opens without asking.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        allowLocation();
        File page = new File(app.getFilesDir(), "page.jpg");
        writeJpeg(page, "第三天：先到國立中正紀念堂，傍晚登象山步道看夜景。");
        gallery(page);
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);

        assertTrue(openTool(main, R.id.scan_book_layout) instanceof ScanBookDialogFragment);
        ((TabLayout) main.findViewById(R.id.scan_book_tab_bar)).getTabAt(1).select();
        settle();
        tap(main.findViewById(R.id.gallery_recycler_view), 0, R.id.gallery_item_card_view);
        settle();
        main.findViewById(R.id.camera_send).performClick();
        settle();

        // Sending closes the tool: the delegate holds no dialog, the map is on top and it marks
        // both places in the order the text gives them.
        assertNull(map.getViewModelDelegate().getScanBookDialog());
        assertEquals(map, top(main));
        assertEquals(List.of("國立中正紀念堂", "象山步道"), markers(map));
    }

    @Test
    public void aShotFromTheCameraIsReadAndSearched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        openTool(main, R.id.scan_book_layout);
        // The camera page is the first child fragment of the scan-book dialog on top.
        CameraFragment camera = (CameraFragment) top(main).getChildFragmentManager().getFragments().get(0);

        main.findViewById(R.id.camera_photo_graph).performClick();
        settle();
        // The shot is saved as exactly one file in the camera's output directory.
        assertEquals(1, camera.outputDirectory.listFiles().length);
        assertNull(map.getViewModelDelegate().getScanBookDialog());
        assertEquals(map, top(main));
        // The stand-in camera's shot is a blank grey page: no text, so no places.
        assertEquals(List.of(), markers(map));
    }

    @Test
    public void withoutTheCameraTheScanBookCloses() throws Exception {
        allowLocation();
        android.app.Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        Fragment scan = openTool(main, R.id.scan_book_layout);
        // Without granted permissions, opening the tool asks for them; the answer is two denials,
        // one for each requested permission.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        // Denial closes the tool, so its fragment has no view and the delegate holds no dialog.
        assertNull(scan.getView());
        assertNull(map.getViewModelDelegate().getScanBookDialog());
    }

    /** A JPEG whose EXIF image description (UTF-8) is the text on it, as the text recogniser reads it. */
    static void writeJpeg(File file, String text) throws Exception {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A blank 40 by 30 bitmap at JPEG quality 90 supplies the image data; only the inserted
        // text matters.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, image);
        byte[] jpeg = image.toByteArray();
        // The trailing NUL ends the ASCII value, and the value's length counts it.
        byte[] value = (text + "\0").getBytes(StandardCharsets.UTF_8);
        // TIFF header, one IFD entry (0x010E ImageDescription, ASCII, value at offset 26), no next IFD.
        ByteBuffer tiff = ByteBuffer.allocate(26 + value.length);
        tiff.put(new byte[] {'M', 'M', 0, 42}).putInt(8).putShort((short) 1)
                .putShort((short) 0x010E).putShort((short) 2).putInt(value.length).putInt(26).putInt(0).put(value);
        // The APP1 length counts its own 2 bytes, the 6 bytes of Exif\0\0 and the TIFF block; a
        // 10-byte value makes a 36-byte block and a length of 44.
        int length = 2 + 6 + tiff.capacity();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two bytes are the start-of-image marker; the segment goes right after them,
        // and the rest of the JPEG follows unchanged.
        out.write(jpeg, 0, 2);
        // FF E1 marks APP1, followed by the length high byte first; the byte cast keeps only the
        // low 8 bits.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) (length >> 8), (byte) length, 'E', 'x', 'i', 'f', 0, 0});
        out.write(tiff.array());
        out.write(jpeg, 2, jpeg.length - 2);
        Files.write(file.toPath(), out.toByteArray());
    }
}
