/*
 * Shows a list of pictures full screen, in a dialog holding a ViewPager, configured on one shared
 * instance through chained setters and then start(). For each page, the caller's loader fills the
 * view, and the page-change listener hears every page switch after the first. onBindChange lets
 * the caller swap the source view and the position while the gallery is open. Settings stay on the
 * instance between showings. The pictures, position, fade flag and type persist. The activity,
 * source view, loader and listener are cleared when the current dialog closes, so with(),
 * setLoader and the listener must be set again before the next start().
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.IPhotoLoader;
import com.garbezo.xiaoba.life.imagepicker.gallyview.listener.OnPageChangeListener;
import com.garbezo.xiaoba.life.widget.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：以链式调用配置（起始位置、图片、加载器、翻页监听）后 start() 全屏显示，可左右翻页、缩放，点击图片关闭。
 * 翻页时调用方用 onBindChange 告知当前页对应的列表项视图，关闭时从该视图位置淡出。
 */
public class Gallery {

    /**
     * Double-checked locking: volatile makes sure a thread that sees a non-null instance also sees
     * it fully constructed.
     */
    private static volatile Gallery instance;

    private Activity activity;
    private boolean anima;
    private int imagesType;
    private View fromView;
    private int currentPosition;
    /**
     * This is the gallery's own list. loadImages replaces its contents, and a null argument leaves
     * it empty.
     */
    private final List<GallBean> images = new ArrayList<>();
    private IPhotoLoader loader;
    private OnPageChangeListener pageChangeListener;
    private Dialog dialog;

    private Gallery() {
    }

    public static Gallery getInstance() {
        if (instance == null) {
            synchronized (Gallery.class) {
                if (instance == null) {
                    instance = new Gallery();
                }
            }
        }
        return instance;
    }

    /** 是否需要过渡动画 */
    public Gallery isAnima(boolean anima) {
        this.anima = anima;
        return this;
    }

    /** 图片加载类型，由调用方的加载器解释 */
    public Gallery iamgesTypeValue(int type) {
        this.imagesType = type;
        return this;
    }

    public Gallery with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** 从哪一个view开始 */
    public Gallery fromView(View view) {
        this.fromView = view;
        return this;
    }

    public Gallery currentPostion(int position) {
        this.currentPosition = position;
        return this;
    }

    public Gallery loadImages(List<GallBean> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        return this;
    }

    public Gallery setLoader(IPhotoLoader loader) {
        this.loader = loader;
        return this;
    }

    public Gallery setonPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    /** The list view that now stands for the page shown; the gallery closes towards it. */
    public void onBindChange(View view, int position) {
        fromView = view;
        currentPosition = position;
    }

    public int getImagesType() {
        return imagesType;
    }

    /** Shows the pictures full screen from the current position; nothing without an activity or pictures. */
    public void start() {
        // A finishing activity counts the same as no activity.
        if (activity == null || activity.isFinishing() || images.isEmpty()) {
            return;
        }
        // Any gallery already showing is closed first, so only one of these dialogs is open at a
        // time.
        dismiss();
        final int total = images.size();
        // An out-of-range position, for example 7 with five pictures, restarts at the first page.
        if (currentPosition < 0 || currentPosition >= total) {
            currentPosition = 0;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Places the counter 40 dp below the top; density converts this to pixels, so density 3.0
        // gives 120 px.
        indicatorParams.topMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        // The counter is one-based, so index 0 of five pictures shows 1/5.
        indicator.setText(String.format("%s/%s", currentPosition + 1, total));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on a picture closes the gallery.
                        dismiss();
                    }
                });
                // Without a loader the page stays blank.
                if (loader != null) {
                    loader.loadImg(images.get(position), photoView);
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The position is set before the listener is added, so opening at a page is not reported
        // to pageChangeListener.
        pager.setCurrentItem(currentPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentPosition follows the visible page, so a later start() without a new
                // position reopens where the user left off.
                currentPosition = position;
                indicator.setText(String.format("%s/%s", position + 1, total));
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(position);
                }
            }
        });

        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface closed) {
                // The shared references are cleared only for the dialog currently held, or when
                // none is held. If start() has already replaced the dialog by the time an older
                // one's dismiss callback runs, the new gallery's activity, loader and listener
                // stay in place.
                if (dialog == null || dialog == closed) {
                    dialog = null;
                    activity = null;
                    fromView = null;
                    loader = null;
                    pageChangeListener = null;
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A 250 ms fade-in of the content plays only when anima is set.
        if (anima) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(250);
            root.startAnimation(fadeIn);
        }
        dialog.show();
    }

    /** Closes the gallery if it is open. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (fromView != null) {
                // The source view is reset to full opacity before the dialog closes.
                fromView.setAlpha(1f);
            }
            dialog.dismiss();
        }
        // Cleared in every case, so the next start() always builds a new dialog.
        dialog = null;
    }
}
