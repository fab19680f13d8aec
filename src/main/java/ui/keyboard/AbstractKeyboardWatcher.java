/*
 * Reads the bottom edge of the window's visible display frame so subclasses can tell when the soft
 * keyboard shrinks the visible area. The constructor takes the decor view from the activity's
 * window, records the visible bottom at that moment, prepares a lazily computed copy of it and
 * builds the global layout listener that subclasses attach. It also measures the gap between the
 * display's real height and its reported height.
 */
package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import app.search.GlobalLayoutListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractKeyboardWatcher {

    public final View decorView;

    @NotNull
    public final Activity targetActivity;

    @NotNull
    public final Lazy visibleBottomLazy;

    public boolean keyboardOpen;

    /**
     * Set by subclasses; stays null until a listener is installed.
     */
    public VisibilityListener visibilityListener;

    @NotNull
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public int initialVisibleBottom;

    /**
     * Real display height minus reported display height, fixed at construction; for example 2400
     * real and 2280 reported give 120 pixels.
     */
    public final int keyboardHeight;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean opened);
    }

    public AbstractKeyboardWatcher(@NotNull Activity activity) {
        this.targetActivity = activity;
        this.decorView = this.targetActivity.getWindow().getDecorView();

        class VisibleBottomInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return AbstractKeyboardWatcher.this.getVisibleBottom();
            }

            VisibleBottomInitializer() {
                super(0);
            }
        }

        // Computed on first access rather than now, so it reflects the visible bottom at that
        // later moment, unlike initialVisibleBottom below.
        this.visibleBottomLazy = LazyKt.lazy(new VisibleBottomInitializer());
        this.layoutListener = new GlobalLayoutListener(this, 1);
        this.initialVisibleBottom = this.getVisibleBottom();

        // Difference between the real display height and the usable display height.
        class ScreenHeightDifference extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DisplayMetrics defaultDisplayMetrics = new DisplayMetrics();
                targetActivity.getWindowManager().getDefaultDisplay().getMetrics(defaultDisplayMetrics);
                int visibleAreaHeight = defaultDisplayMetrics.heightPixels;
                DisplayMetrics realDisplayMetrics = new DisplayMetrics();
                targetActivity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
                int realAreaHeight = realDisplayMetrics.heightPixels;
                return realAreaHeight - visibleAreaHeight;
            }

            ScreenHeightDifference() {
                super(0);
            }
        }

        this.keyboardHeight = ((Number) (new ScreenHeightDifference()).invoke()).intValue();
    }

    /**
     * Returns the bottom of the part of the window not covered by system windows, in screen
     * coordinates, so it gets smaller while something such as the keyboard covers the lower part.
     */
    public final int getVisibleBottom() {
        Rect visibleDisplayFrame = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        return visibleDisplayFrame.bottom;
    }
}
