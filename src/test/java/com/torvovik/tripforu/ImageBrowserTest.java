/*
 * Opens the image browser activity directly with an intent carrying a photo list, a thumbnail
 * rectangle, a start index and a type, then checks paging and closing. Each photo is a PNG of its
 * own width in a temp file, so the width of a page's loaded bitmap tells which photo it shows.
 * Time advances only by hand: later() runs the looper on for the zoom animations, frame() also
 * draws the window so the pager's scroll moves on, and these steps run inside await() until its
 * condition holds.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.torvovik.tripforu.schedule.itineraryDetailView.PreviewImageActivity;
import com.torvovik.tripforu.utility.ImageBDInfo;
import com.torvovik.tripforu.utility.ImageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/** The older version's image browser, opened as its extras say, its photos served as files. */
public class ImageBrowserTest extends AppHost {

    @Test
    public void swipingShowsTheNextPhotoAndMovesTheIndicator() throws Exception {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        // The widths differ so that the second page can be recognised by a loaded width of 60.
        for (int width : new int[] {40, 60, 80}) {
            photos.add(photo(width, 30));
        }
        ImageBDInfo thumbnail = new ImageBDInfo();
        thumbnail.x = 20;
        thumbnail.y = 200;
        thumbnail.width = 140;
        thumbnail.height = 140;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("data", photos).putExtra("bdinfo", thumbnail).putExtra("index", 0).putExtra("type", 1);
        Activity browser = start(intent);
        ViewPager pager = browser.findViewById(R.id.bi_viewpager);
        // The thumbnail zooms to full width, then the pager takes its place.
        await(() -> { later(100); return pager.isShown(); });

        swipeLeft(pager);
        await(() -> { frame(browser); return pager.getCurrentItem() == 1 && loadedWidth(shownPage(pager)) == 60; });
        float dp = browser.getResources().getDisplayMetrics().density;
        // There is one indicator child per photo. After one page the moving indicator sits 15 dp
        // from the left, compared after rounding to whole pixels.
        assertEquals(3, ((ViewGroup) browser.findViewById(R.id.AddLayout)).getChildCount());
        assertEquals(Math.round(15 * dp), Math.round(browser.findViewById(R.id.moveView).getX()));

        // Back zooms the current photo out to its thumbnail and closes the browser.
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> { later(100); return browser.isFinishing(); });
    }

    /** A PNG of this size written to a file, as the browser's list names it. */
    private static ImageInfo photo(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageInfo info = new ImageInfo();
        // A file URL makes the browser load the PNG from disk. The stored width and height match
        // the bitmap.
        info.url = "file://" + file.getAbsolutePath();
        info.width = width;
        info.height = height;
        return info;
    }

    /** Runs the main looper this many milliseconds on (the zoom waits and animates). */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets 100 ms pass and draws a frame, as the display would: the pager scrolls on as it is drawn. */
    private static void frame(Activity activity) {
        later(100);
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn into a throwaway bitmap of its own size. It must already be laid
        // out, because a zero width or height makes createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger dragged from the right edge to the left one across the pager. */
    private static void swipeLeft(View pager) {
        long start = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The drag starts 20 px in from the right edge. Ten moves of width/12, one every 10 ms,
        // carry it left, and the up lands at width/6. With a width of 1080 this gives a down at
        // 1060, a last move at 160 and an up at 180, well past halfway.
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pager.getWidth() - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, pager.getWidth() - 20 - i * pager.getWidth() / 12f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, pager.getWidth() / 6f, y, 0));
    }

    /** The photo page the pager shows now (each page is a PhotoView). */
    private static PhotoView shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset. The
            // method returns null while the pager is between pages.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (PhotoView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static int loadedWidth(ImageView view) {
        // -1 stands for no view, or a drawable that is not yet a bitmap. It never equals a real
        // width, so await keeps waiting.
        return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }
}
