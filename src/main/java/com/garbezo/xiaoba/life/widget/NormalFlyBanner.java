/*
 * Looping image carousel: a ViewPager fills the layout, and a strip along the bottom holds one
 * indicator dot per image. Images come either as resource IDs or as URLs that
 * OnImageDisplayListener loads. setImages or setImagesUrl sets the mode and installs the adapter;
 * with more than one image they also build the dots and start autoplay. In that case the adapter
 * pads the list with one extra page at each end, and the page-change listener jumps silently from
 * those ends to the matching real page, so swiping wraps around. MyHandler advances one page per
 * interval and reschedules itself; a touch pauses it and a release resumes it.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.common.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 无限轮播Banner 特点：
 * 1.本地图片 & 网络图片 都适用 2.设置的是简单的普通BANNER,不可自定义 3.点击事件 4.显示的时候图片不居中
 * 非等比例都进行填充处理FIT_XY 5.对外暴露接口，图片加载交给外界
 */
public class NormalFlyBanner extends RelativeLayout {

    /**
     * Values accepted by setPoinstPosition; any other value changes nothing.
     */
    public static final int RIGHT = 2;
    public static final int LEFT = 1;
    public static final int CENTER = 0;

    private static final int LWC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private static final int RMP = LayoutParams.MATCH_PARENT;
    private static final int RWP = LayoutParams.WRAP_CONTENT;
    /**
     * Created in init before any image is set; startAutoPlay and stopAutoPlay post and remove
     * WHAT_AUTO_PLAY on it.
     */
    private Handler mAutoPlayHandler;

    private static final int WHAT_AUTO_PLAY = 1000;

    private ViewPager mViewPager; // 翻页控件
    private LayoutParams mPointRealContainerLp; // 点容器布局属性

    private List<Integer> mImages; // 资源ID集合
    private List<String> mImageUrls; // 网络图片地址集合
    private TextView mPageText; // 数字指示器控件
    private LinearLayout mPointRealContainerLl; // 点容器

    private Drawable mPointContainerBackgroundDrawable; // 容器背景

    private boolean mIsImageUrl = false; // 图片是不是链接
    private boolean mIsOneImg = false; // 是不是就一张图片
    private boolean mAutoPlayAble = true; // 自动播放配置
    private boolean mIsAutoPlaying = false; // 是不是正在自动播放呢
    /**
     * Pager index including the padding pages, not an image index; onPageSelected writes it and
     * MyHandler adds one before each step.
     */
    private int mCurrentPositon; // 当前viewpager的位置
    /**
     * Delay in milliseconds, used both before the first automatic step and between later steps.
     */
    private int mAutoPalyTime = 5000; // 自动滚动时间5s
    /**
     * switchToPoint marks the current dot only through setEnabled, so any visible difference
     * between dots comes from how this drawable reacts to the enabled state.
     */
    private int mPointDrawableResId = R.drawable.common_bg_banner_point; // 点状态GD

    private OnItemClickListener mOnItemClickListener;
    private OnImageDisplayListener onImageDisplayListener;

    public NormalFlyBanner(Context context) {
        this(context, null);
    }

    public NormalFlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalFlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // MyHandler holds the banner only through a WeakReference; once the banner is collected, a
        // pending message returns early and the chain ends.
        mAutoPlayHandler = new MyHandler(this);

        // A background set from XML or a style is kept; the texture is only a fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.common_bg_image_texture);
        }

        setLayout(context);
    }

    /**
     * Each message moves the pager one page forward and posts the next message, so one chain keeps
     * running until stopAutoPlay removes it. With three images, stepping from pager index 3 lands
     * on padding page 4, which shows the first image; once scrolling settles, the page-change
     * listener jumps back to index 1.
     */
    private static class MyHandler extends Handler {

        private WeakReference<NormalFlyBanner> reference;

        private MyHandler(NormalFlyBanner flyBanner) {
            reference = new WeakReference<>(flyBanner);
        }

        @Override
        public void handleMessage(Message msg) {
            NormalFlyBanner flyBanner = reference.get();
            if (flyBanner == null) {
                return;
            }
            // 正在自动播放 ->通过handler控制viewPager的轮动
            flyBanner.mCurrentPositon = flyBanner.mCurrentPositon + 1; // 每次页面+1
            flyBanner.mViewPager.setCurrentItem(flyBanner.mCurrentPositon); // viewpager设置当前页
            flyBanner.mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, flyBanner.mAutoPalyTime); // 发送一个信息，再延迟
        }
    }

    public void setIsAutoScroll(boolean isAuto) {
        // Read by startAutoPlay. Set it before setImages or setImagesUrl, which
        // start playback.
        this.mAutoPlayAble = isAuto;
    }

    /**
     * 先准备背景和点的容器，在设置Viewpager
     */
    private void setLayout(Context context) {
        setOverScrollMode(View.OVER_SCROLL_NEVER); // 丢弃OVER_SCROLL_ALWAYS
        // 没有外界设置点的背景就透明
        if (mPointContainerBackgroundDrawable == null) {
            // On the constructor path this field has not been set yet, so the strip starts
            // transparent; setPointsBackground can replace the background later.
            mPointContainerBackgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        // 先添加ViewPager
        mViewPager = new ViewPager(context);
        // Child order matters: the pager is child 0 and the dot strip is child 1.
        // setPointsBottomMargin, setPointsRightMargin and setPointsBackground reach the strip
        // through getChildAt(1).
        addView(mViewPager, new LayoutParams(RMP, RMP));
        RelativeLayout rlPointContainer = new RelativeLayout(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rlPointContainer.setBackground(mPointContainerBackgroundDrawable);
        } else {
            rlPointContainer.setBackgroundDrawable(mPointContainerBackgroundDrawable);
        }

        // This padding and the dot margins are raw pixels, not dp.
        rlPointContainer.setPadding(0, 10, 0, 10);
        LayoutParams containerLp = new LayoutParams(RMP, RWP);
        // Anchored to the bottom and added after the pager, so the strip is drawn over the lower
        // edge of the images.
        containerLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(rlPointContainer, containerLp);
        mPointRealContainerLl = new LinearLayout(context);
        mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        // Rules are added to this params object after it is attached, both here and in
        // setPoinstPosition, so the dot row can be repositioned without rebuilding the views.
        mPointRealContainerLp = new LayoutParams(RWP, LWC);
        rlPointContainer.addView(mPointRealContainerLl, mPointRealContainerLp);
        // 点容器
        if (mPointRealContainerLl != null) {
            mPointRealContainerLl.setVisibility(View.VISIBLE);
        }
        mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
    }

    /**
     * 本地数据源
     *
     * @param images 图片资源ID集合
     */
    public void setImages(List<Integer> images) {
        // An empty list also counts as one image: no dots or autoplay are set up, and the adapter
        // reports zero pages.
        this.mIsImageUrl = false;
        this.mImages = images;
        // 只有一张图片，不进行轮播，没有指示点，没有自动播放
        mIsOneImg = images.size() <= 1;
        initViewPager();
    }

    /**
     * 网络链接地址 没有TextView，没有数字指示器
     *
     * @param imageUrls 图片集合
     */
    public void setImagesUrl(List<String> imageUrls) {
        this.mIsImageUrl = true;
        this.mImageUrls = imageUrls;
        // 只有一张图片，不进行轮播，没有指示点，没有自动播放
        mIsOneImg = imageUrls.size() <= 1;
        initViewPager();
    }

    /**
     * 图片链接带数字指示器
     */
    public void setImagesUrl(List<String> imageUrls, TextView pageText) {
        // pageText receives a current/total label from onPageSelected; the one-argument overload
        // leaves any earlier pageText in place.
        this.mPageText = pageText;
        this.mIsImageUrl = true;
        this.mImageUrls = imageUrls;
        // 只有一张图片，不进行轮播，没有指示点，没有自动播放
        mIsOneImg = imageUrls.size() <= 1;
        initViewPager();
    }

    /**
     * 开启or取消指示器
     *
     * @param visible true false 指示器
     */
    public void setPointsIsVisible(boolean visible) {
        // GONE hides only the dot row; the strip container and its background stay visible.
        if (mPointRealContainerLl != null) {
            if (visible) {
                mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                mPointRealContainerLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 改变指示器位置
     *
     * @param position 0居中 1居左 2居右
     */
    public void setPoinstPosition(int position) {
        // Rules accumulate on the same params, so the CENTER_HORIZONTAL added in setLayout stays
        // alongside a left or right rule.
        if (position == CENTER) {
            mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
        } else if (position == LEFT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT);
        } else if (position == RIGHT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * 设置底部间距
     */
    public void setPointsBottomMargin(int margin) {
        // Changes the strip's margin inside the banner, not the margins of the individual dots.
        final LayoutParams params = (LayoutParams) this.getChildAt(1).getLayoutParams();
        params.bottomMargin = margin;
    }

    /**
     * 设置右边间距
     */
    public void setPointsRightMargin(int margin) {
        final LayoutParams params = (LayoutParams) this.getChildAt(1).getLayoutParams();
        params.rightMargin = margin;
    }

    /**
     * 设置指示器容器背景
     */
    public void setPointsBackground(Drawable pointsBackground) {
        (this.getChildAt(1)).setBackgroundDrawable(pointsBackground);
    }

    /**
     * 设置ViewPager
     */
    private void initViewPager() {
        // 视图切换指示器，只要当前图片数量大于一，才进行点设置
        if (!mIsOneImg) {
            // Dots must exist before the adapter and listener are set, because onPageSelected
            // calls switchToPoint, which indexes into them.
            addPoints();
        }
        FlyPageAdapter adapter = new FlyPageAdapter();
        mViewPager.setAdapter(adapter);
        // The listener is attached before setCurrentItem(1) so that this selection updates the
        // dots and mCurrentPositon. Index 1 is the first real image because index 0 is the padding
        // page that mirrors the last one.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // 跳到第一张真实页面
        mViewPager.setCurrentItem(1, true);
        mViewPager.setPageTransformer(false, new ImageTransformer());
        // 只要当前图片数量大于一，才自动播放
        if (!mIsOneImg) {
            // 开始自动播放
            startAutoPlay();
        }
    }

    private class FlyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 如果不超过一张的话直接返回图片数，否则，就两头各+1
            if (mIsOneImg) {
                // Worked example: three images give five pages. Index 0 shows the third image,
                // indexes 1 to 3 show images one to three, and index 4 shows the first image
                // again. A single image, or none, gets no padding.
                return mIsImageUrl ? mImageUrls.size() : mImages.size();
            }
            // 网络图片
            return mIsImageUrl ? (mImageUrls.size() + 2) : (mImages.size() + 2);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A fresh ImageView is built for each page. The final position is captured, so a click
            // reports the image index through toRealPosition rather than the pager index.
            ImageView iv = new ImageView(NormalFlyBanner.this.getContext());
            iv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(toRealPosition(position)); // 转换position
                    }
                }
            });
            iv.setScaleType(ImageView.ScaleType.FIT_XY); // 横向平铺，不能换
            // 网络图片
            if (mIsImageUrl) {
                // In URL mode the listener does all the loading; without one, the page stays an
                // empty ImageView.
                if (onImageDisplayListener != null)
                    onImageDisplayListener.onImageDisplay(mImageUrls.get(toRealPosition(position)), iv);
            } else {
                iv.setImageResource(mImages.get(toRealPosition(position)));
            }
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 真实的位置
     *
     * @param position viewpagerPositon
     * @return 图片集合中的下标
     */
    private int toRealPosition(int position) {
        // Maps a pager index to a list index as (position - 1) modulo the list size, shifting
        // negative results up because Java's % keeps the sign of the dividend. With three images:
        // 0 gives -1, corrected to 2; 1 gives 0; 3 gives 2; 4 gives 0.
        int realPosition;
        // 网络图片
        if (mIsImageUrl) {
            // 第一个position ~ 负无穷(再往前滑动)：从后往前遍历
            realPosition = (position - 1) % mImageUrls.size(); // -1是为了去掉首部多余视图
            if (realPosition < 0) {
                realPosition = realPosition + mImageUrls.size(); // 最后一个position的重新定位
            }
        } else {
            // 第一个position ~ 负无穷
            realPosition = (position - 1) % mImages.size();
            if (realPosition < 0) {
                realPosition = mImages.size() + realPosition;
            }
        }
        return realPosition;
    }

    /**
     * 根据页面偏移设置旋转/缩放中心点
     */
    private static class ImageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float v) {
            // 0(中心) ->-1(最左)
            if (v < 0) {
                // Pages left of centre pivot on their left edge and all others on their right
                // edge, at mid-height. Only the pivot changes here; no scale or rotation is
                // applied.
                view.setPivotX(0); // 左边
            } else {
                view.setPivotX(view.getWidth()); // 右边
            }
            view.setPivotY(view.getHeight() / 2f); // 中间高度
        }
    }

    /**
     * 设置指示点
     */
    private void addPoints() {
        // Clearing first lets a later setImages or setImagesUrl rebuild the row instead of adding
        // to it.
        mPointRealContainerLl.removeAllViews();
        // One params object is shared by every dot, giving each dot 10-pixel margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RWP, LWC);
        params.setMargins(10, 10, 10, 10);
        int count = 0;
        if (mIsImageUrl) {
            count = mImageUrls.size();
        } else {
            count = mImages.size();
        }

        for (int i = 0; i < count; i++) {
            ImageView pointImg = new ImageView(getContext());
            pointImg.setLayoutParams(params);
            pointImg.setImageResource(mPointDrawableResId);
            mPointRealContainerLl.addView(pointImg);
        }
        // The first dot is lit at once, before any page is selected.
        switchToPoint(0);
    }

    /**
     * 页面切换监听：更新指示器，并在首尾多余页面之间循环跳转
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mIsImageUrl) {
                // In the looping case pager indexes lie between 0 and size + 1, so the modulo
                // leaves them unchanged; mCurrentPositon therefore tracks the pager, padding pages
                // included.
                mCurrentPositon = position % (mImageUrls.size() + 2);
            } else {
                mCurrentPositon = position % (mImages.size() + 2);
            }
            // The label is the 1-based image number over the URL count; pager index 4 with three
            // URLs shows 1/3.
            if (mPageText != null) {
                // 更新当前页面指示
                mPageText.setText(
                        String.format("%s/%s", String.valueOf(toRealPosition(mCurrentPositon) + 1), String.valueOf(mImageUrls.size())));
            }
            switchToPoint(toRealPosition(mCurrentPositon));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Viewpager处于空闲状态
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Jumps away from a padding page only once scrolling stops, so the swipe or
                // autoplay animation finishes first. With three images the count is 5 and itemLen
                // is 3: resting on 0 jumps to 3, and resting on 4 jumps to 1. Each target shows
                // the same image as the padding page, and the jump has no animation, so the swap
                // is not visible. The resulting onPageSelected resets mCurrentPositon, so the next
                // autoplay step continues from the real page.
                int item = mViewPager.getCurrentItem();
                int coutLen = mViewPager.getAdapter().getCount(); // 将扩展的首尾2个View排除再计算
                int itemLen = coutLen - 2;
                // 首部多余页面，显示的是最后一张
                if (item == 0) {
                    // 从新设置
                    mViewPager.setCurrentItem(itemLen, false);
                } else if (item == itemLen + 1) {
                    // 全部都是false 无动画，直接跳转的代码
                    mViewPager.setCurrentItem(1, false);
                }
            }
        }
    };

    /**
     * 位置切换
     *
     * @param position 指示点下标
     */
    private void switchToPoint(final int position) {
        // Every dot is disabled, then only the given one is enabled; position must be a valid
        // child index of the dot row.
        for (int i = 0; i < mPointRealContainerLl.getChildCount(); i++) {
            mPointRealContainerLl.getChildAt(i).setEnabled(false);
        }
        mPointRealContainerLl.getChildAt(position).setEnabled(true);
    }

    // 触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 只有图片数量大于1才进行图片停止
        if (mAutoPlayAble && !mIsOneImg) {
            // Pressing pauses autoplay, and release, cancel or an outside touch resumes it, but
            // only when autoplay is allowed and there are several images. The event is still
            // passed on so the pager can be swiped. After resuming, the next step waits a full
            // interval.
            int index = ev.getAction();
            switch (index) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                    startAutoPlay();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        // mIsAutoPlaying keeps repeated calls from posting a second chain, which would make the
        // pager advance twice per interval.
        if (mAutoPlayAble && !mIsAutoPlaying) {
            mIsAutoPlaying = true;
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPalyTime); // 发送WHAT_AUTO_PLAY到Handler中
        }
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        if (mIsAutoPlaying) {
            mIsAutoPlaying = false;
            // Removing the pending message breaks MyHandler's self-rescheduling chain.
            mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY); // 切记，移除WHAT_AUTO_PLAY
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener receives the image index from toRealPosition, so a padding page reports the
        // image it shows.
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnImageDisplayListener(OnImageDisplayListener onImageDisplayListener) {
        // Read each time a page is instantiated; URL pages built while this is null stay blank.
        this.onImageDisplayListener = onImageDisplayListener;
    }

    public interface OnImageDisplayListener {
        /**
         * Image Display
         */
        void onImageDisplay(String item, ImageView imageView);
    }
}
