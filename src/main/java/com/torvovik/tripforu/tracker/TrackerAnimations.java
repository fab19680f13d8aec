/*
 * Static helpers that run view animations on the tracker screen. Each call loads fresh Animation
 * objects from the context's resources and starts them on the views passed in, so the class holds
 * no state between calls. The expand/collapse methods run in two phases: a zoom on the marker
 * wrapper starts at once with fades on other views, and an AnimationListener on that zoom starts a
 * second round of fades and swaps the info background when it ends. The isExpand flag picks the
 * branch, and each branch changes visibility, backgrounds and fades in the opposite direction to
 * the other.
 */
package com.torvovik.tripforu.tracker;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;

/**
 * Animation methods for the Tracker context.
 */
public class TrackerAnimations {

    /**
     * Loads rotate_infinite anew on each call and starts it on the given view, replacing any
     * animation already running there. The resource decides the duration and the repeat count.
     */
    public static void startRotation(Context context, ImageView itemSetting) {
        Animation rotateInfinite = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite);
        itemSetting.startAnimation(rotateInfinite);
    }

    /**
     * Expanding shows the button group, grows the marker wrapper and fades out the setting icon
     * and info image. When the zoom ends, the info image fades back in with the inside background
     * and the zoom-out button appears. Collapsing hides the button group and zoom-out button and
     * shrinks the wrapper, then fades the info image and setting icon back in with the function
     * background.
     */
    public static void animateOutdoorInfo(
            Context context,
            boolean isExpand,
            FrameLayout frameMarkerWrapper,
            ImageView iBFunctionSettingIcon,
            ImageView iVInfo,
            ImageView iVInfoZoomOutButton,
            LinearLayout llViewGroupOutButtons)
    {
        // Each view gets its own Animation instance, because one Animation object keeps a single
        // start time and state, and views that share it would restart each other.
        // animation_fade_in runs on iVInfo only inside the listener, after the fade_out started on
        // iVInfo has been replaced. Both branches load all ten animations, but each branch uses
        // only some of them.
        Animation animation_zoom_in   = AnimationUtils.loadAnimation(context, R.anim.zoom_in_from_100_to_180);
        Animation animation_zoom_out  = AnimationUtils.loadAnimation(context, R.anim.zoom_out_from_180_to_100);
        Animation animation_fade_in   = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out  = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in2  = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out2 = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in3  = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out3 = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in4  = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out4 = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        // The button group is made visible before its fade-in starts, so the fade is drawn rather
        // than skipped.
        if (isExpand) {
            llViewGroupOutButtons.setVisibility(View.VISIBLE);

            frameMarkerWrapper.startAnimation(animation_zoom_in);
            iBFunctionSettingIcon.startAnimation(animation_fade_out2);
            iVInfo.startAnimation(animation_fade_out);
            llViewGroupOutButtons.startAnimation(animation_fade_in4);

            // The listener is attached after startAnimation. This still works because the
            // animation only begins on the next drawn frame, so onAnimationEnd is reported to this
            // listener.
            animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starting fade_in here replaces the fade_out begun on iVInfo, so the info
                    // image reappears only once the wrapper has finished growing. The background
                    // swap right after takes effect in the same frame, so the new background is
                    // what fades in.
                    iVInfo.startAnimation(animation_fade_in);
                    iVInfo.setBackgroundResource(R.drawable.bg_tracker_outdoor_info_inside);
                    // The zoom-out button is shown only at the end of the zoom, so it never
                    // appears while the wrapper is still growing.
                    iVInfoZoomOutButton.setVisibility(View.VISIBLE);
                    iVInfoZoomOutButton.startAnimation(animation_fade_in3);
                }
            });

        } else {
            // The button group is set to GONE at once, so the layout drops its space immediately
            // instead of at the end of the fade.
            llViewGroupOutButtons.setVisibility(View.GONE);
            llViewGroupOutButtons.startAnimation(animation_fade_out4);

            frameMarkerWrapper.startAnimation(animation_zoom_out);
            iVInfo.startAnimation(animation_fade_out);
            iVInfoZoomOutButton.setVisibility(View.GONE);
            iVInfoZoomOutButton.startAnimation(animation_fade_out3);

            // Once the wrapper is back to its normal size, the info image fades in with the
            // function background and the setting icon, faded out during expand, fades back in.
            animation_zoom_out.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    iVInfo.startAnimation(animation_fade_in);
                    iBFunctionSettingIcon.startAnimation(animation_fade_in2);
                    iVInfo.setBackgroundResource(R.drawable.bg_tracker_function_outdoor_info);
                }
            });
        }
    }

    /**
     * Same two-phase flow as animateOutdoorInfo with three differences. The setting icon rotates
     * one way on expand and back on collapse instead of fading. The marker text fades out on
     * expand and returns only after the collapse zoom ends. The inside and function backgrounds
     * differ from the outdoor ones.
     */
    public static void animateInfoPanel(
            Context context,
            boolean isExpand,
            FrameLayout frameMarkerWrapper,
            TextView tVMarker,
            ImageView iVInfo,
            ImageView iBFunctionSettingIcon,
            ImageView iVInfoZoomOutButton,
            LinearLayout llViewGroupOutButtons)
    {
        Animation animation_zoom_in    = AnimationUtils.loadAnimation(context, R.anim.zoom_in_from_100_to_180);
        Animation animation_zoom_out   = AnimationUtils.loadAnimation(context, R.anim.zoom_out_from_180_to_100);
        // The rotate pair replaces the icon fades: rotate_to_330 on expand and rotate_reverse_to_0
        // on collapse, both started on iBFunctionSettingIcon. Neither is started on any other
        // view.
        Animation animation_rotate_in  = AnimationUtils.loadAnimation(context, R.anim.rotate_to_330);
        Animation animation_rotate_out = AnimationUtils.loadAnimation(context, R.anim.rotate_reverse_to_0);
        Animation animation_fade_in    = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out   = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in2   = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out2  = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in3   = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out3  = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in4   = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_out4  = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        if (isExpand) {
            llViewGroupOutButtons.setVisibility(View.VISIBLE);

            frameMarkerWrapper.startAnimation(animation_zoom_in);
            iBFunctionSettingIcon.startAnimation(animation_rotate_in);
            // The marker text fades out together with the info image, so during the zoom neither
            // one is shown over the growing wrapper.
            tVMarker.startAnimation(animation_fade_out2);
            iVInfo.startAnimation(animation_fade_out);
            llViewGroupOutButtons.startAnimation(animation_fade_in4);

            animation_zoom_in.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    iVInfo.startAnimation(animation_fade_in);
                    iVInfo.setBackgroundResource(R.drawable.bg_tracker_info_inside);
                    iVInfoZoomOutButton.setVisibility(View.VISIBLE);
                    iVInfoZoomOutButton.startAnimation(animation_fade_in3);
                }
            });

        } else {
            llViewGroupOutButtons.setVisibility(View.GONE);
            llViewGroupOutButtons.startAnimation(animation_fade_out4);

            frameMarkerWrapper.startAnimation(animation_zoom_out);
            // The icon rotates back at the same time as the zoom-out starts, not after it, so both
            // finish together if their durations match.
            iBFunctionSettingIcon.startAnimation(animation_rotate_out);
            iVInfo.startAnimation(animation_fade_out);
            iVInfoZoomOutButton.setVisibility(View.GONE);
            iVInfoZoomOutButton.startAnimation(animation_fade_out3);

            animation_zoom_out.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    iVInfo.startAnimation(animation_fade_in);
                    // The marker text waits for the zoom-out to end, matching the expand branch
                    // where it disappeared before the wrapper grew.
                    tVMarker.startAnimation(animation_fade_in2);
                    iVInfo.setBackgroundResource(R.drawable.bg_tracker_function_inside);
                }
            });
        }
    }

    /**
     * Starts the rotation on iVRotate and clears any animation on the three arrow views, so only
     * the rotating view moves afterwards. A view with no running animation is left as it is.
     */
    public static void startRotationAndClear(Context context, ImageView iVRotate,
                                              ImageView iVMarkerLinearArrow,
                                              ImageView iVMarkerLinearFullArrow,
                                              ImageView iVMarkerLinearOvFullArrow) {
        Animation animation_rotate_infinity = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite);
        iVRotate.startAnimation(animation_rotate_infinity);
        iVMarkerLinearArrow.clearAnimation();
        iVMarkerLinearFullArrow.clearAnimation();
        iVMarkerLinearOvFullArrow.clearAnimation();
    }

    /**
     * Stops every animation on the four marker views. Views then draw with no animation transform,
     * so a held scale or rotation is dropped as well.
     */
    public static void clearRotations(Context context, ImageView iVMarkerLinearRotate,
                                       ImageView iVMarkerLinearArrow,
                                       ImageView iVMarkerLinearFullArrow,
                                       ImageView iVMarkerLinearOvFullArrow) {
        iVMarkerLinearRotate.clearAnimation();
        iVMarkerLinearArrow.clearAnimation();
        iVMarkerLinearFullArrow.clearAnimation();
        iVMarkerLinearOvFullArrow.clearAnimation();
    }

    /**
     * Expanding fades out the rotating marker and the menu button, clears the arrow animations,
     * shows menuWrapper with a fade-in and detaches the button. Collapsing fades out and hides
     * menuWrapper, fades the rotating marker in, reattaches the button only if it has no parent,
     * and fades the button in.
     */
    public static void animateFloatingMenu(Context context, boolean isExpand, ImageView iVMarkerLinearRotate,
                                            FloatingActionButton fabMenu,
                                            ImageView iVMarkerLinearArrow,
                                            ImageView iVMarkerLinearFullArrow,
                                            ImageView iVMarkerLinearOvFullArrow,
                                            FrameLayout menuWrapper)
    {
        // The rotating marker and the button each get their own fade_out and fade_in instance, so
        // their timing stays independent. In collapse, animation_fade_out is reused for
        // menuWrapper and animation_fade_in for the rotating marker.
        Animation animation_fade_out     = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_out_fab = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation animation_fade_in      = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation animation_fade_in_fab  = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        if (isExpand) {
            iVMarkerLinearRotate.startAnimation(animation_fade_out);
            fabMenu.startAnimation(animation_fade_out_fab);
            iVMarkerLinearArrow.clearAnimation();
            iVMarkerLinearFullArrow.clearAnimation();
            iVMarkerLinearOvFullArrow.clearAnimation();
            menuWrapper.setVisibility(View.VISIBLE);
            menuWrapper.startAnimation(animation_fade_in);
            // The detach call comes after the fade-out is started on the button, in the same
            // frame.
            fabMenu.detach();
        } else {
            menuWrapper.startAnimation(animation_fade_out);
            menuWrapper.setVisibility(View.GONE);
            iVMarkerLinearRotate.startAnimation(animation_fade_in);
            // The parent check makes attach run only when the button is off the view tree, so a
            // collapse call while it is still attached does not attach it a second time.
            if (fabMenu.getParent() == null) {
                // The button's current layout params are cast and reused for attaching. The cast
                // throws ClassCastException if they are not FrameLayout.LayoutParams.
                fabMenu.attach((FrameLayout.LayoutParams) fabMenu.getLayoutParams());
            }
            fabMenu.startAnimation(animation_fade_in_fab);
        }
    }

    // Scales from the start level's size to the end level's size; any unlisted pair falls back to 1.0 -> 0.5.
    public static void startScaleAnimation(ImageView iVCircleOvFullArrow,
                                            int LEVEL_STEP_length_start,
                                            int LEVEL_STEP_length_end) {
        // Levels 1 to 5 map to scale 0.1, 0.3, 0.5, 0.7 and 0.9, so level n gives 0.2n − 0.1. For
        // example, start 2 and end 4 scales from 0.3 to 0.7 on both axes. Every animation pivots
        // on the view's centre, which is half its own width and height.
        Animation scale_animation;

        // This branch is tested first and matches any positive start when end is 0, so the start
        // level is ignored. For example, start 3 and end 0 runs from 1.0 to 0.1, not from 0.5 to
        // 0.1. Start 0 with end 0 does not match here and falls through to the last branch.
        if (LEVEL_STEP_length_start > 0 && LEVEL_STEP_length_end == 0) {
            scale_animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 1 && LEVEL_STEP_length_end == 1) {
            // When start and end are the same, the from and to scales are equal, so the view is
            // held at that level's size for the whole duration rather than moving.
            scale_animation = new ScaleAnimation(0.1f, 0.1f, 0.1f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 1 && LEVEL_STEP_length_end == 2) {
            scale_animation = new ScaleAnimation(0.1f, 0.3f, 0.1f, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 1 && LEVEL_STEP_length_end == 3) {
            scale_animation = new ScaleAnimation(0.1f, 0.5f, 0.1f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 1 && LEVEL_STEP_length_end == 4) {
            scale_animation = new ScaleAnimation(0.1f, 0.7f, 0.1f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 1 && LEVEL_STEP_length_end == 5) {
            scale_animation = new ScaleAnimation(0.1f, 0.9f, 0.1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 2 && LEVEL_STEP_length_end == 1) {
            scale_animation = new ScaleAnimation(0.3f, 0.1f, 0.3f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 2 && LEVEL_STEP_length_end == 2) {
            scale_animation = new ScaleAnimation(0.3f, 0.3f, 0.3f, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 2 && LEVEL_STEP_length_end == 3) {
            scale_animation = new ScaleAnimation(0.3f, 0.5f, 0.3f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 2 && LEVEL_STEP_length_end == 4) {
            scale_animation = new ScaleAnimation(0.3f, 0.7f, 0.3f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 2 && LEVEL_STEP_length_end == 5) {
            scale_animation = new ScaleAnimation(0.3f, 0.9f, 0.3f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 3 && LEVEL_STEP_length_end == 1) {
            scale_animation = new ScaleAnimation(0.5f, 0.1f, 0.5f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 3 && LEVEL_STEP_length_end == 2) {
            scale_animation = new ScaleAnimation(0.5f, 0.3f, 0.5f, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 3 && LEVEL_STEP_length_end == 3) {
            scale_animation = new ScaleAnimation(0.5f, 0.5f, 0.5f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 3 && LEVEL_STEP_length_end == 4) {
            scale_animation = new ScaleAnimation(0.5f, 0.7f, 0.5f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 3 && LEVEL_STEP_length_end == 5) {
            scale_animation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 4 && LEVEL_STEP_length_end == 1) {
            scale_animation = new ScaleAnimation(0.7f, 0.1f, 0.7f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 4 && LEVEL_STEP_length_end == 2) {
            scale_animation = new ScaleAnimation(0.7f, 0.3f, 0.7f, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 4 && LEVEL_STEP_length_end == 3) {
            scale_animation = new ScaleAnimation(0.7f, 0.5f, 0.7f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 4 && LEVEL_STEP_length_end == 4) {
            scale_animation = new ScaleAnimation(0.7f, 0.7f, 0.7f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 4 && LEVEL_STEP_length_end == 5) {
            scale_animation = new ScaleAnimation(0.7f, 0.9f, 0.7f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 5 && LEVEL_STEP_length_end == 1) {
            scale_animation = new ScaleAnimation(0.9f, 0.1f, 0.9f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 5 && LEVEL_STEP_length_end == 2) {
            scale_animation = new ScaleAnimation(0.9f, 0.3f, 0.9f, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 5 && LEVEL_STEP_length_end == 3) {
            scale_animation = new ScaleAnimation(0.9f, 0.5f, 0.9f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 5 && LEVEL_STEP_length_end == 4) {
            scale_animation = new ScaleAnimation(0.9f, 0.7f, 0.9f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else if (LEVEL_STEP_length_start == 5 && LEVEL_STEP_length_end == 5) {
            scale_animation = new ScaleAnimation(0.9f, 0.9f, 0.9f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            // This branch takes any pair not listed above. That includes any level of 0 or below
            // except the end 0 case above, and any level above 5, such as start 0 and end 3 or
            // start 6 and end 2. All of these shrink from full size to half size.
            scale_animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // The animation lasts 2500 ms, and fillAfter keeps the end scale once it finishes. A later
        // call whose start level equals this end level therefore carries on from the same size
        // without a jump. For example, 2→4 followed by 4→1 goes 0.3→0.7, then 0.7→0.1.
        scale_animation.setDuration(2500);
        scale_animation.setFillAfter(true);
        // Starting this replaces any scale running on the view. The new animation starts from the
        // start level's size, not from wherever the previous one had reached.
        iVCircleOvFullArrow.startAnimation(scale_animation);
    }
}
