/* Stand-in for the sjy PhotoView gallery (com.sjy.photoview), which no registry serves: only the members this app calls. */
package com.sjy.photoview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sjy.photoview.bean.GallBean;
import com.sjy.photoview.listener.IPhotoLoader;
import com.sjy.photoview.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen image gallery, set up by a chain of calls and shown by {@link #start()}: one page per image,
 * swiped sideways, loaded by the app's {@link IPhotoLoader}; a tap closes it. Each start takes the settings made
 * since the last one.
 */
public class Gallery {
    private static Gallery sInstance;

    private Activity mActivity;
    private boolean mAnima;
    private int mImagesTypeValue;
    private View mFromView;
    private int mCurrentPosition;
    private List<GallBean> mImages = new ArrayList<>();
    private IPhotoLoader mLoader;
    private OnPageChangeListener mPageChangeListener;

    /** The gallery on screen, if any. */
    private Dialog mDialog;
    private boolean mShownAnima;
    private View mShownFromView;

    private Gallery() {
    }

    public static synchronized Gallery getInstance() {
        if (sInstance == null) {
            sInstance = new Gallery();
        }
        return sInstance;
    }

    public Gallery with(Activity activity) {
        mActivity = activity;
        return this;
    }

    /** Whether the gallery grows out of (and shrinks back into) the tapped view. */
    public Gallery isAnima(boolean anima) {
        mAnima = anima;
        return this;
    }

    /** The caller's kind of images; kept with the set-up, the stand-in shows every kind alike. */
    public Gallery iamgesTypeValue(int imagesTypeValue) {
        mImagesTypeValue = imagesTypeValue;
        return this;
    }

    public Gallery fromView(View view) {
        mFromView = view;
        return this;
    }

    public Gallery currentPostion(int position) {
        mCurrentPosition = position;
        return this;
    }

    public Gallery loadImages(List<GallBean> images) {
        mImages = images == null ? new ArrayList<GallBean>() : new ArrayList<>(images);
        return this;
    }

    public Gallery setLoader(IPhotoLoader loader) {
        mLoader = loader;
        return this;
    }

    public Gallery setonPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
        return this;
    }

    /** Tells the gallery which view on the page below stands for the image now shown (it shrinks back into it). */
    public void onBindChange(View view, int position) {
        if (view != null) {
            mShownFromView = view;
        }
    }

    public void start() {
        if (mActivity == null || mActivity.isFinishing() || mImages.isEmpty()) {
            reset();
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        final List<GallBean> images = mImages;
        final IPhotoLoader loader = mLoader;
        final OnPageChangeListener pageListener = mPageChangeListener;
        int position = Math.max(0, Math.min(mCurrentPosition, images.size() - 1));
        mShownAnima = mAnima;
        mShownFromView = mFromView;

        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(mActivity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(mActivity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorLp);

        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(dialog, v);
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                GallBean bean = images.get(index);
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (bean.getWatermarkRes() != 0) {
                    ImageView watermark = new ImageView(container.getContext());
                    watermark.setImageResource(bean.getWatermarkRes());
                    page.addView(watermark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                page.setOnClickListener(close);
                image.setOnClickListener(close);
                container.addView(page);
                if (loader != null) {
                    loader.loadImg(bean, image);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText(indicatorText(images, index));
                if (pageListener != null) {
                    pageListener.onPageChange(index);
                }
            }
        });
        pager.setCurrentItem(position, false);
        indicator.setText(indicatorText(images, position));

        dialog.setContentView(root);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (mDialog == dialog) {
                    mDialog = null;
                    mShownFromView = null;
                }
            }
        });
        mDialog = dialog;
        dialog.show();
        if (mShownAnima) {
            animateFrom(root, mShownFromView);
        }
        reset();
    }

    private static String indicatorText(List<GallBean> images, int index) {
        String count = (index + 1) + "/" + images.size();
        String title = images.get(index).getTitle();
        return TextUtils.isEmpty(title) ? count : title + "  " + count;
    }

    private void dismiss(final Dialog dialog, View page) {
        View root = page.getRootView();
        if (mShownAnima && mShownFromView != null && root != null && root.getWidth() > 0) {
            float[] scale = scaleTo(root, mShownFromView);
            root.animate().scaleX(scale[0]).scaleY(scale[1]).alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }).start();
        } else {
            dialog.dismiss();
        }
    }

    private static void animateFrom(View root, View from) {
        if (from == null) {
            return;
        }
        float[] scale = scaleTo(from.getRootView(), from);
        root.setScaleX(scale[0]);
        root.setScaleY(scale[1]);
        root.setAlpha(0f);
        root.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }

    /** The size of view relative to the full screen view. */
    private static float[] scaleTo(View screen, View view) {
        if (screen == null || screen.getWidth() == 0 || screen.getHeight() == 0) {
            return new float[]{1f, 1f};
        }
        return new float[]{Math.max(0.1f, view.getWidth() / (float) screen.getWidth()),
                Math.max(0.1f, view.getHeight() / (float) screen.getHeight())};
    }

    /** The next chain starts from a blank set-up. */
    private void reset() {
        mActivity = null;
        mAnima = false;
        mImagesTypeValue = 0;
        mFromView = null;
        mCurrentPosition = 0;
        mImages = new ArrayList<>();
        mLoader = null;
        mPageChangeListener = null;
    }
}
