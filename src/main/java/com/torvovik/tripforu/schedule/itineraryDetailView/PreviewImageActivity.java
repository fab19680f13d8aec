/*
 * Shows a set of images full screen. It opens with a zoom from the thumbnail that was tapped and
 * closes with a zoom back to the thumbnail of whichever image is showing at that point. The intent
 * supplies the image list, start index, layout type and the thumbnail's on-screen bounds. An
 * overlay ImageView is placed over those bounds, slid to the screen centre and scaled up by a
 * Rebound spring, after which a ViewPager of PhotoViews takes over. Back or a tap on a page
 * reverses these steps and then finishes. The spring's end value, 0 or 1, is the state toggleZoom
 * reads to choose a direction.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.HackyViewPager;
import com.torvovik.tripforu.utility.ImageBDInfo;
import com.torvovik.tripforu.utility.ImageInfo;
import com.torvovik.tripforu.utility.ImageLoaders;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewImageActivity extends AppCompatActivity {

	/**
	 * Width and height of the thumbnail's on-screen rectangle, taken from bdInfo.
	 */
	private float sourceWidth;
	private float sourceHeight;
	/**
	 * Height of the image when fitted to the screen width, keeping its aspect ratio.
	 */
	private float scaledHeight;
	private float targetTranslateX;
	private float targetTranslateY;
	/**
	 * Full-screen scale factors the spring moves the overlay to, from the thumbnail's size.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * A single spring for the activity; its listener scales the overlay as the value moves between
	 * 0 (thumbnail size) and 1 (full size).
	 */
	private final Spring zoomSpring = SpringSystem.create().createSpring().addListener(new ZoomSpringListener());
	protected ImageInfo currentImage;
	/**
	 * Overlay that animates between the thumbnail and full screen; it is shown only while zooming.
	 */
	protected ImageView zoomImageView;
	private ImageBDInfo bdInfo;
	public float screenWidth;
	public float screenHeight;


	private ViewPager viewPager;
	private RelativeLayout rootLayout;
	private ArrayList<ImageInfo> imageList;
	private int startIndex = 0;
	private DisplayImageOptions displayOptions;
	private ImagePagerAdapter pagerAdapter;
	/**
	 * Thumbnail pitch in px for the layout type, used to work out how far to slide back when the
	 * page changes.
	 */
	private float itemSize;
	private int layoutType;

	private RelativeLayout addPanel;
	private LinearLayout indicatorLayout;
	private View cursorView;

	/**
	 * Offset from the starting thumbnail to the current page's thumbnail; animateZoomOut slides
	 * the overlay there.
	 */
	protected float returnTranslateX = 0f;
	protected float returnTranslateY = 0f;

	private ImageLoadingListener imageLoadingListener = new LoadedImageListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browseimage);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		rootLayout = (RelativeLayout) findViewById(R.id.MainView);
		viewPager = (HackyViewPager) findViewById(R.id.bi_viewpager);
		indicatorLayout = (LinearLayout) findViewById(R.id.AddLayout);
		cursorView = findViewById(R.id.moveView);
		addPanel = (RelativeLayout)findViewById(R.id.addrelative);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the cursor over the indicator dots, which sit 10 dp apart from 5 dp in:
                // page 2 at half scroll gives 5 + 25 = 30 dp.
                cursorView.setX(dpToPx(5) + dpToPx(10) * position + dpToPx(10) * positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // The overlay only exists once showZoomedImage has run; a selection reported
                // before that is ignored.
                if(zoomImageView == null){
                    return;
                }else {
                    ImageLoaders.displayImage(imageList.get(position).url, zoomImageView);
                    // Type 1 is a single column of 70 dp rows: moving from index 2 to 5 slides
                    // down by 3 × 70 dp.
                    if (layoutType == 1) {
                        int moveUnit = position - startIndex;
                        returnTranslateY = itemSize*moveUnit;
                    } else if( layoutType == 2){
                        int s_row = startIndex / 3;
                        int s_col = startIndex % 3;
                        int r_row = position / 3;
                        int r_col = position % 3;
                        returnTranslateY = (itemSize*(r_row-s_row))+(dpToPx(2)*(r_row-s_row));
                        returnTranslateX = (itemSize*(r_col-s_col))+(dpToPx(2)*(r_col-s_col));
                    } else if (layoutType == 3) {
                        int s_row = startIndex / 3;
                        int s_col = startIndex % 3;
                        int r_row = position / 3;
                        int r_col = position % 3;
                        returnTranslateY = (itemSize * (r_row - s_row)) + (dpToPx(1) * (r_row - s_row));
                        returnTranslateX = (itemSize * (r_col - s_col)) + (dpToPx(1) * (r_col - s_col));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

		// Order matters: the intent data, list and bdInfo must be loaded before the overlay is
		// built and before the dots are counted.
		loadIntentData();
		showZoomedImage();
        populateIndicators();
	}
    public void loadIntentData(){
		startIndex = getIntent().getIntExtra("index", 0);
		layoutType = getIntent().getIntExtra("type",0);
		// The list is required; currentImage is taken from it at startIndex.
		imageList = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("data");
        Log.e("1", imageList.size()+"数量");
		currentImage = imageList.get(startIndex);
		bdInfo = (ImageBDInfo) getIntent().getSerializableExtra("bdinfo");

		pagerAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startIndex);
		cursorView.setX(dpToPx(10)*startIndex);
        if( imageList.size() == 0 ){
            addPanel.setVisibility(View.GONE);
        }
		// Type 2 splits the screen width into three cells after 3 × 2 dp of gaps. Type 3 takes 80
		// dp and 2 dp off first.
		if( layoutType == 1){
			itemSize = dpToPx(70);
		} else if (layoutType == 2){
			itemSize = (screenWidth - (dpToPx(2)*3) )/3;
		} else if (layoutType == 3){
			itemSize = (screenWidth - dpToPx(80) - dpToPx(2))/3;
		}

	}
	/**
	 * Rounds to the nearest pixel: at density 2.75, 5 dp is 13.75 + 0.5 = 14.25, giving 14 px.
	 */
	public int dpToPx(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes every key. Back doesn't finish at once; the activity finishes
		// when the zoom-out animation ends.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			viewPager.setVisibility(View.GONE);
			zoomImageView.setVisibility(View.VISIBLE);
			toggleZoom();
		}
		return true;
	}

	protected void showPager() {
		viewPager.setVisibility(View.VISIBLE);
		zoomImageView.setVisibility(View.GONE);
	}

	protected void finishPreview( ) {
		finish();
	}
    private void populateIndicators() {
        // One 5 × 5 dp white square per image, each with a 5 dp left margin, giving the 10 dp
        // pitch the cursor uses.
        for (int i = 0; i < imageList.size(); i++) {

			View view = new View(this);
			view.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(5), dpToPx(5));
			view.setLayoutParams(layoutParams);
            layoutParams.setMargins(dpToPx(5), 0, 0, 0);
			indicatorLayout.addView(view);
		}
	}
	protected void showZoomedImage() {

		zoomImageView = new ImageView(this);
		// CENTER_CROP makes the overlay look like the cropped thumbnail it covers.
		zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoaders.displayImage(currentImage.url, zoomImageView);
		sourceWidth = bdInfo.width;
		sourceHeight = bdInfo.height;
		// With a 1080 px screen, a 270 × 270 thumbnail and an 800 × 600 image: scaleX = 4,
		// scaledHeight = 810, scaleY = 3.
		scaleX = screenWidth / sourceWidth;
		scaledHeight = (currentImage.height * screenWidth) / currentImage.width;
		scaleY = scaledHeight / sourceHeight;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) bdInfo.width, (int) bdInfo.height);
		zoomImageView.setLayoutParams(layoutParams);
		// The left and top margins place the overlay on the thumbnail; the right and bottom
		// margins fill the rest of the screen.
		layoutParams.setMargins( (int) bdInfo.x, (int) bdInfo.y, (int) (screenWidth - (bdInfo.x+bdInfo.width)), (int) (screenHeight - (bdInfo.y+bdInfo.height)));

		rootLayout.addView(zoomImageView);
		zoomImageView.setVisibility(View.VISIBLE);
		// The zoom-in starts 300 ms after the overlay first appears over the thumbnail.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				toggleZoom();
			}
		}, 300);
	}

	protected void toggleZoom() {
		// End value 0 means the overlay is at thumbnail size, so this call zooms in; otherwise it
		// zooms out.
		if (zoomSpring.getEndValue() == 0) {
			zoomSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(170, 5));
			// Moves the thumbnail's centre to the screen centre. On a 1080 × 1920 screen, a 270 px
			// thumbnail at (0, 400) gives X 540 − 135 = 405 and Y 960 − 535 = 425.
			targetTranslateX = (screenWidth / 2 - (bdInfo.x + (sourceWidth / 2))) ;
			targetTranslateY = (screenHeight / 2 - (bdInfo.y + (sourceHeight / 2))) ;
			animateZoomIn();
		} else {
			// A lower tension makes the shrink to thumbnail size gentler; the slide back waits 300
			// ms for it.
			zoomSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(1, 5));
			zoomSpring.setEndValue(0);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					animateZoomOut();
				}
			}, 300);
		}
	}

	private void animateZoomIn() {

		// The instant jump to 0.8 alpha gives the fade to 1 below its starting point.
		ObjectAnimator
				.ofFloat(rootLayout, "alpha", 0.8f)
				.setDuration(0)
				.start();
		rootLayout.setVisibility(View.VISIBLE);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(zoomImageView, "translationX", targetTranslateX).setDuration(200),
				ObjectAnimator.ofFloat(zoomImageView, "translationY", targetTranslateY).setDuration(200),
				ObjectAnimator.ofFloat(rootLayout, "alpha", 1f).setDuration(200)
		);

		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

			}

			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
				// FIT_XY stretches the image to the overlay's box. The unequal scaleX and scaleY
				// then restore its aspect: 800 × 600 in 270 × 270 scaled 4 × 3 becomes 1080 × 810.
				zoomImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Scaling starts only after the slide to the centre ends.
				zoomSpring.setEndValue(1);
			}

			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

			}

			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

			}
		});

		animatorSet.start();
	}

	private void animateZoomOut() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(zoomImageView, "translationX", returnTranslateX).setDuration(200),
				ObjectAnimator.ofFloat(zoomImageView, "translationY", returnTranslateY).setDuration(200)
		);

		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
				// Going back to CENTER_CROP makes the shrunken overlay match the grid thumbnail
				// again.
				zoomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}

			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
				// The activity finishes only after the overlay reaches the thumbnail.
				finishPreview();
			}

			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

			}

			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

			}
		});

		animatorSet.start();
	}

	class ImagePagerAdapter extends PagerAdapter {


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = createPhotoView( container, position);
			return imageLayout;
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		public View createPhotoView( ViewGroup container, final int position) {
			PhotoView photoView = new PhotoView(container.getContext());

			String imageUri = imageList.get(position).url;
			// Pages load through the shared ImageLoader. The listener sets the bitmap and records
			// each URI that finishes.
			ImageLoader.getInstance().displayImage(imageUri, photoView, displayOptions, imageLoadingListener);

			// Tapping any page zooms out the same way Back does.
			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					viewPager.setVisibility(View.GONE);
					zoomImageView.setVisibility(View.VISIBLE);
					toggleZoom();
				}
			});
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Matching works because instantiateItem returns the page view itself as its key.
			return view == object;
		}

	}
	private class LoadedImageListener extends SimpleImageLoadingListener {

		/**
		 * A synchronized list; the contains check keeps each URI in it once.
		 */
		final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				imageView.setImageBitmap(loadedImage);
				if (!loadedUris.contains(imageUri)) {
					loadedUris.add(imageUri);
				}
			}
		}
	}



	private class ZoomSpringListener implements SpringListener {
		@Override
		public void onSpringUpdate(Spring spring) {

            double value = spring.getCurrentValue();
            // Maps spring value 0..1 to scale 1..scaleX (and 1..scaleY); with scaleX 4, a value of
            // 0.5 gives 2.5.
            float xValue = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 1, scaleX);
            float yValue = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 1, scaleY);
            zoomImageView.setScaleX(xValue);
            zoomImageView.setScaleY(yValue);
			// Once the spring's value is exactly 1, the ViewPager replaces the overlay.
			if (value == 1)
			{
				showPager();

			}

		}

		@Override
		public void onSpringActivate(Spring spring) {

		}

		@Override
		public void onSpringAtRest(Spring spring) {

		}

		@Override
		public void onSpringEndStateChange(Spring spring) {

		}
	}

}
