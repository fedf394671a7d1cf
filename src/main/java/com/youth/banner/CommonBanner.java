/*
 * Runs an image carousel as one FrameLayout holding a ViewPager, a row of dot views and a number
 * label. start() turns the image list into count + 2 pages, with a copy of the last image in front
 * and of the first at the end, and the page listener jumps from a copy to its real twin without
 * animation so swiping loops. A Runnable on a main-looper Handler moves the pager every delayTime
 * ms while the playing flag is set; touches, attach and detach, lifecycle events and releaseBanner
 * start or stop it. Images, loader, style and goods type take effect only at the next start().
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-playing image banner: a looping ViewPager of the given images with a dot or number
 * indicator. Pages are made and filled by the image loader; a tap on a page reports its position
 * in the image list to the {@link OnBannerListener}.
 * <p>
 * Indicator styles ({@link #updateBannerStyle}): 0 none, 1 dots (default), 2 number "1/n".
 * Indicator gravity ({@link #setIndicatorGravity}): 5 left, 6 centre, 7 right (default centre).
 * Goods types ({@link #setGoodsType}): 4 loads through displayImageZhongWai, 5 through
 * displayImagePinTuan, others through displayImage; the corner size goes as the last argument.
 */
public class CommonBanner extends FrameLayout implements LifecycleObserver {

    /**
     * Values for bannerStyle; any other value hides both indicators, since
     * updateIndicatorVisibility compares against 1 and 2 only.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /**
     * Values for indicatorGravity; any value other than LEFT or RIGHT centres the dots, and the
     * number label stays at bottom right whatever the gravity.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * Default wait in milliseconds between automatic page moves.
     */
    private static final int DEFAULT_DELAY = 3000;

    /**
     * The banner's own list, refilled by setImages; getImages hands out this same list, so edits
     * to it reach the next start().
     */
    protected final List<Object> imageUrls = new ArrayList<>();
    /**
     * Pager pages in pager order, rebuilt by start(); the adapter serves these views rather than
     * creating new ones.
     */
    protected final List<View> pageViews = new ArrayList<>();
    protected ViewPager viewPager;
    protected LinearLayout indicatorLayout;
    protected TextView numIndicator;
    protected ImageLoaderInterface imageLoader;
    protected OnBannerListener listener;

    /**
     * Bound to the main looper, so autoPlayTask always runs on the UI thread where the ViewPager
     * may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAdapter adapter = new BannerAdapter();
    /**
     * isAutoPlay is the caller's setting; playing says whether the loop is running, and it stays
     * true across a detach so onAttachedToWindow can resume it.
     */
    private boolean isAutoPlay = true;
    private boolean playing;
    private int delayTime = DEFAULT_DELAY;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private int indicatorMargin;
    private int indicatorMarginBottom;
    private int numIndicatorBottom;
    private int cornerSize;
    private int goodsType;
    /**
     * currentItem is the pager position including the copy pages, so it ranges 0..count + 1 when
     * count > 1; count is the number of images, not of pages.
     */
    private int currentItem;
    private int count;
    /**
     * Dot size and the gap on each side of a dot, in px; a selected dot is drawn twice as wide.
     */
    private final int dotSize;
    private final int dotSpace;

    /**
     * Each run moves one page and schedules the next. With count 3 the pages are 0..4; from 1, 2
     * and 3 it scrolls to 2, 3 and 4 and waits delayTime. From 4 or 0 the formula gives 1 (4 % 4 +
     * 1, 0 % 4 + 1), so it jumps there without animation and runs again at once, making the next
     * move a scroll to 2.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // isAutoPlay(false) and setImages do not remove a queued run, so the run checks the
            // flags itself and simply stops rescheduling.
            if (count > 1 && isAutoPlay && playing) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(autoPlayTask);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(autoPlayTask, delayTime);
                }
            }
        }
    };

    public CommonBanner(Context context) {
        this(context, null);
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds the three children in drawing order, so both indicators lie over the pager; the pager
     * gets a generated id, which Android needs to save and restore a view's state.
     */
    public CommonBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp once here, while the margin setters later take raw px.
        dotSize = dp(6);
        dotSpace = dp(3);
        indicatorMargin = dp(10);
        indicatorMarginBottom = dp(10);
        numIndicatorBottom = dp(10);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setGravity(Gravity.CENTER);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBackground = new GradientDrawable();
        numBackground.setColor(0x66000000);
        numBackground.setCornerRadius(dp(10));
        numIndicator.setBackground(numBackground);
        numIndicator.setVisibility(GONE);
        addView(numIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentItem in step with swipes, so the auto-play formula continues from
                // the page the user left.
                currentItem = position;
                int real = toRealPosition(position);
                updateIndicator(real);
                onBannerPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // With one image there is a single page and no copies to jump from.
                if (count <= 1) {
                    return;
                }
                // Jump from the copies at both ends to the real pages, so the loop has no seam.
                if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Checking on DRAGGING too swaps a copy for its twin before a new drag starts.
                    // With count 3, page 0 shows image 2 and is swapped for page 3; page 4 shows
                    // image 0 and is swapped for page 1.
                    int item = viewPager.getCurrentItem();
                    if (item == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (item == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        // Runs after all three children are added, because it reads the FrameLayout params that
        // addView gave them.
        applyIndicatorLayout();
    }

    /**
     * Replaces the image list and count only; the pages shown stay the same until start(). A null
     * list is treated as empty.
     */
    public CommonBanner setImages(List<?> images) {
        imageUrls.clear();
        if (images != null) {
            imageUrls.addAll(images);
        }
        count = imageUrls.size();
        return this;
    }

    public CommonBanner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Turning this off leaves any queued run to see the flag and stop; startAutoPlay then only
     * removes the queued run.
     */
    public CommonBanner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * Milliseconds; takes effect from the next scheduled move.
     */
    public CommonBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public CommonBanner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Applied at once, unlike the style and images, by redoing the indicator layout params.
     */
    public CommonBanner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        applyIndicatorLayout();
        return this;
    }

    /**
     * Distance in px of the indicator from the banner's side (left or right gravity).
     */
    public CommonBanner setIndicatorMargin(int margin) {
        this.indicatorMargin = margin;
        applyIndicatorLayout();
        return this;
    }

    /**
     * Distance in px of the dot indicator from the banner's bottom.
     */
    public CommonBanner setIndicatorMarginBpttom(int marginBottom) {
        this.indicatorMarginBottom = marginBottom;
        applyIndicatorLayout();
        return this;
    }

    /**
     * Distance in px of the number indicator from the banner's bottom.
     */
    public CommonBanner setNumIndicatorHeight(int height) {
        this.numIndicatorBottom = height;
        applyIndicatorLayout();
        return this;
    }

    /**
     * Corner radius handed to the image loader.
     */
    public CommonBanner setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    /**
     * Like the corner size, read only as pages are built in start(), so a change shows after the
     * next start().
     */
    public CommonBanner setGoodsType(int goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    /**
     * Stores the style without touching the views; the visible indicator changes at the next
     * start(), while updateBannerStyle changes it at once.
     */
    public CommonBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Changes the indicator style of a banner already shown.
     */
    public void updateBannerStyle(int bannerStyle) {
        // Refreshes visibility, then re-marks the current image so the newly shown indicator
        // matches it; with no images there is nothing to mark.
        this.bannerStyle = bannerStyle;
        updateIndicatorVisibility();
        if (count > 0) {
            updateIndicator(toRealPosition(currentItem));
        }
    }

    public List<Object> getImages() {
        return imageUrls;
    }

    /**
     * Builds the pages and indicator from the images set, and starts playing when auto-play is
     * on and there is more than one image.
     */
    public CommonBanner start() {
        // Stops the loop first, so the pager is rebuilt with no move pending.
        stopAutoPlay();
        count = imageUrls.size();
        pageViews.clear();
        if (count > 0) {
            // Pages 0 and count + 1 are copies of the last and the first image.
            for (int i = 0; i <= count + 1; i++) {
                // With count 3 the loop builds pages for images 2, 0, 1, 2, 0.
                int real;
                if (i == 0) {
                    real = count - 1;
                } else if (i == count + 1) {
                    real = 0;
                } else {
                    real = i - 1;
                }
                // With one image only page 1 is kept, so the list holds a single page and no
                // copies.
                if (count == 1 && i != 1) {
                    continue;
                }
                // Each copy gets its own view, built with the real index so a tap on it reports
                // the same position as its twin.
                pageViews.add(createPageView(imageUrls.get(real), real));
            }
        }
        createIndicator();
        // Setting the adapter and notifying makes the pager drop its old pages, since
        // getItemPosition answers POSITION_NONE.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Position 1 is the first real image when copies exist; with one image or none the only
        // position is 0.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        updateIndicatorVisibility();
        if (count > 0) {
            // Marks image 0, the image at the start position in both cases.
            updateIndicator(0);
        }
        // startAutoPlay does nothing more than clear the queue for fewer than two images.
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * Makes the page of one image. The image loader creates and fills the view; without a loader
     * the image is loaded with Glide.
     */
    protected View createPageView(Object path, final int realPosition) {
        // A loader that returns null from createImageView falls back to a centre-cropped
        // ImageView.
        View view = null;
        if (imageLoader != null) {
            view = imageLoader.createImageView(getContext());
        }
        if (view == null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadImage(path, view, realPosition);
        // The listener is read at tap time, so it can be set after start().
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(realPosition);
                }
            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    protected void loadImage(Object path, View view, int realPosition) {
        // With a loader set, goodsType picks one of its three display methods; Glide is used only
        // without a loader, and only for an ImageView with a non-null path.
        if (imageLoader != null) {
            if (goodsType == 4) {
                imageLoader.displayImageZhongWai(getContext(), path, view, cornerSize);
            } else if (goodsType == 5) {
                imageLoader.displayImagePinTuan(getContext(), path, view, cornerSize);
            } else {
                imageLoader.displayImage(getContext(), path, view, cornerSize);
            }
        } else if (view instanceof ImageView && path != null) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than the activity's.
            Glide.with(getContext().getApplicationContext()).load(path).into((ImageView) view);
        }
    }

    /**
     * Called when a page becomes the current one (position in the image list).
     */
    protected void onBannerPageSelected(int realPosition) {
    }

    /** Registered as a lifecycle observer, the banner plays while its screen is started. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onScreenStart() {
        if (isAutoPlay) {
            startAutoPlay();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onScreenStop() {
        stopAutoPlay();
    }

    public void startAutoPlay() {
        // Removing first keeps a single queued run however often this is called.
        handler.removeCallbacks(autoPlayTask);
        // Fewer than two images leaves playing untouched and nothing queued.
        if (isAutoPlay && count > 1) {
            playing = true;
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        // Clearing playing also keeps onAttachedToWindow from restarting the loop.
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    /**
     * Stops playing and drops every pending message; call it when the page goes away.
     */
    public void releaseBanner() {
        stopAutoPlay();
        // Passing null removes every callback and message of this handler, not only the auto-play
        // task.
        handler.removeCallbacksAndMessages(null);
    }

    public int getCurrentRealPosition() {
        return toRealPosition(currentItem);
    }

    /**
     * Pauses the loop while a finger is down and restarts the full delay when it lifts or the
     * gesture is cancelled; the event then goes on to the children as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay && count > 1) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued run but leaves playing set, so a banner that was playing resumes when
        // attached again.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay();
        }
    }

    /**
     * Maps a pager position to an image index. With count 3: position 0 gives (0 - 1) % 3 = -1,
     * corrected to 2, the last image; positions 1..3 give 0..2; position 4 gives 3 % 3 = 0. Java's
     * % keeps the sign of the left operand, hence the correction.
     */
    protected int toRealPosition(int position) {
        // One page or none means index 0 is the only answer.
        if (count <= 1) {
            return 0;
        }
        int real = (position - 1) % count;
        if (real < 0) {
            real += count;
        }
        return real;
    }

    /**
     * True when the indicator is placed below the images instead of over them.
     */
    protected boolean isIndicatorOutside() {
        // Subclasses return true to move the dots below the images; dotDrawable and
        // applyIndicatorLayout read it.
        return false;
    }

    /**
     * One unselected dot per image; updateIndicator picks the selected one afterwards.
     */
    private void createIndicator() {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSpace;
            lp.rightMargin = dotSpace;
            dot.setBackground(dotDrawable(false));
            indicatorLayout.addView(dot, lp);
        }
    }

    private void updateIndicator(int real) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View dot = indicatorLayout.getChildAt(i);
            boolean selected = i == real;
            dot.setBackground(dotDrawable(selected));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
            // The selected dot is widened to a pill twice the dot size, and every other dot
            // returns to its round size.
            lp.width = selected ? dotSize * 2 : dotSize;
            dot.setLayoutParams(lp);
        }
        // Text is 1-based: real 1 with count 3 shows 2/3.
        if (count > 0) {
            numIndicator.setText((real + 1) + "/" + count);
        }
    }

    private void updateIndicatorVisibility() {
        // Dots need two or more images, while the number label shows even for a single image.
        boolean several = count > 1;
        indicatorLayout.setVisibility(bannerStyle == CIRCLE_INDICATOR && several ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
    }

    private GradientDrawable dotDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dotSize / 2f);
        drawable.setColor(selected ? Color.WHITE : 0x88FFFFFF);
        // Outside dots replace the white colours with opaque ones.
        if (isIndicatorOutside()) {
            drawable.setColor(selected ? 0xFFFF5A3C : 0xFFDDDDDD);
        }
        return drawable;
    }

    private void applyIndicatorLayout() {
        int horizontal;
        if (indicatorGravity == LEFT) {
            horizontal = Gravity.START;
        } else if (indicatorGravity == RIGHT) {
            horizontal = Gravity.END;
        } else {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        LayoutParams dots = (LayoutParams) indicatorLayout.getLayoutParams();
        dots.gravity = Gravity.BOTTOM | horizontal;
        dots.leftMargin = indicatorMargin;
        dots.rightMargin = indicatorMargin;
        // When outside, the pager's bottom margin leaves a strip of dot height plus
        // indicatorMarginBottom, and the dots sit at half that margin. At density 2, dotSize 12
        // and margin 20 give a 32 px strip with the dots 10 px from its bottom and 10 px from its
        // top.
        dots.bottomMargin = isIndicatorOutside() ? indicatorMarginBottom / 2 : indicatorMarginBottom;
        indicatorLayout.setLayoutParams(dots);

        LayoutParams pager = (LayoutParams) viewPager.getLayoutParams();
        pager.bottomMargin = isIndicatorOutside() ? dotSize + indicatorMarginBottom : 0;
        viewPager.setLayoutParams(pager);

        LayoutParams num = (LayoutParams) numIndicator.getLayoutParams();
        // The number label always sits at bottom right, sharing only the side margin with the
        // dots.
        num.gravity = Gravity.BOTTOM | Gravity.END;
        num.rightMargin = indicatorMargin;
        num.bottomMargin = numIndicatorBottom;
        numIndicator.setLayoutParams(num);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the prebuilt page views instead of creating new ones.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pageViews.get(position);
            // A page view can still sit in the pager from before a rebuild, and a view that has a
            // parent cannot be added again.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged remove and re-add every page, which start() relies on
            // after rebuilding pageViews.
            return POSITION_NONE;
        }
    }
}
