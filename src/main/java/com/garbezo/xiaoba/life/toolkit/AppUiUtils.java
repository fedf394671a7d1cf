/*
 * Static UI helpers that read the application context from BaseApplication, convert between dp and
 * px with the display density, and read the screen size from the window manager's default display.
 * The drawable and activity helpers pass straight to ViewUtils. The banner, banner image and
 * rating bar methods each work out a pixel height and hand it to setHeight, which writes it into
 * the view's layout params.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.BaseApplication;

/**
 * UI measures and helpers: screen size, dp/px, colours, compound drawables, banner heights.
 */
public class AppUiUtils {

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Adding 0.5 before the cast rounds a positive result to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The same rounding runs the other way: 100 px at density 3 gives 33.3 + 0.5, so 33 dp.
     */
    public static int px2Dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return displayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return displayMetrics(context).heightPixels;
    }

    /**
     * getMetrics fills the fresh object from the default display; when no window manager is
     * returned, the metrics of the context's resources stand in.
     */
    private static DisplayMetrics displayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The status bar height in px, 0 when the system does not tell it.
     */
    public static int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform defines no such dimen, and the check turns
        // that into a height of 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static int getResourceColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The activity a view belongs to, or null.
     */
    public static Activity getActivityFromView(View view) {
        return ViewUtils.obtainActivityByView(view);
    }

    public static void setLeftDrawable(TextView textView, int resId) {
        ViewUtils.setLeftDrawable(textView, resId);
    }

    public static void setTopDrawable(TextView textView, int resId) {
        ViewUtils.setTopDrawable(textView, resId);
    }

    public static void setRightDrawable(TextView textView, int resId) {
        ViewUtils.setRightDrawable(textView, resId);
    }

    public static void setBottomDrawable(TextView textView, int resId) {
        ViewUtils.setBottomDrawable(textView, resId);
    }

    public static void clearDrawable(TextView textView) {
        ViewUtils.clearDrawable(textView);
    }

    /**
     * Makes a banner as high as the screen width times the ratio.
     */
    public static void setBannerHeight(Context context, View banner, double ratio) {
        // The cast truncates, so a 1080 px wide screen with ratio 0.4 gives 432 px.
        setHeight(banner, (int) (getScreenWidth(context) * ratio));
    }

    /**
     * Makes an image as high as the screen width times the ratio.
     */
    public static void setBannerImageHeight(Context context, View image, double ratio) {
        setHeight(image, (int) (getScreenWidth(context) * ratio));
    }

    /**
     * Makes a rating bar as high as its star drawable, so the stars are not stretched.
     */
    public static void setRatingBarHeight(Context context, RatingBar ratingBar, int starRes) {
        Drawable star = ContextCompat.getDrawable(context, starRes);
        if (star != null) {
            // A drawable without an intrinsic size reports -1, which as a layout height means
            // MATCH_PARENT.
            setHeight(ratingBar, star.getIntrinsicHeight());
        }
    }

    private static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet gets new ones with MATCH_PARENT width. Setting the
        // params back, even when they were changed in place, makes the view request a new layout.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
