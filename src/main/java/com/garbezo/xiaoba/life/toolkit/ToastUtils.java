/*
 * Shows toasts built on a custom rounded black text view, centered on screen. Text overloads build
 * the view in the private showToast(Context, String, int), which hands it to showToast(Context,
 * View, int). That method cancels the toast held in mToast and replaces it, so only the latest
 * toast stays up. The timed overload keeps a toast on screen past the system durations by showing
 * it again on a timer.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.common.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：统一封装Toast
 */


public class ToastUtils {
    /**
     * Most recent toast, shared by every overload and replaced on each show.
     */
    private static Toast mToast;

    private static Toast showToast(Context ctx, View customView, int duration
    ) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = new Toast(ctx);
        mToast.setView(customView);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
        return mToast;
    }


    /**
     * Padding is 11dp left and right and 8dp top and bottom, converted to pixels by
     * AppUiUtils.dip2Px. The text size is read in pixels from a dimension resource and set with
     * COMPLEX_UNIT_PX so that it is not scaled a second time.
     */
    private static Toast showToast(Context ctx, String text, int duration) {
        TextView view = new TextView(ctx);
        view.setId(R.id.toast_text);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackgroundResource(R.drawable.toast_bg_round_black_large);
        view.setAlpha(0.8f);
        view.setGravity(Gravity.CENTER);
        view.setPadding(AppUiUtils.dip2Px(ctx, 11), AppUiUtils.dip2Px(ctx, 8), AppUiUtils.dip2Px(ctx, 11), AppUiUtils.dip2Px(ctx, 8));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.common_toast_duration));
        view.setTextColor(ctx.getResources().getColor(R.color.text_FFFFFEFE));
        view.setText(text);
        return showToast(ctx, view, duration);
    }


    public static Toast showToast(String message) {
        return showToast(BaseApplication.getContext(), message);
    }

    public static Toast showToast(Context ctx, String message) {
        return showToast(ctx, message, Toast.LENGTH_SHORT);
    }


    public static Toast showToastLong(String message) {
        return showToastLong(BaseApplication.getContext(), message);
    }

    public static Toast showToastLong(Context ctx, String message) {
        return showToast(ctx, message, Toast.LENGTH_LONG);
    }


    /**
     * Builds and shows the toast through the centered path, then moves it to bottom-center, 60dp
     * up from the bottom edge.
     */
    public static Toast showToastAtBottom(Context context, String text, int duration) {
        Toast toast = showToast(context, text, duration);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, AppUiUtils.dip2Px(context, 60));
        return toast;
    }

    public static Toast showToastAtBottom(Context context, String text) {
        return showToastAtBottom(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast showToastRecordCount(String recordCount) {
        return showToastAtBottom(BaseApplication.getApplication(), recordCount, Toast.LENGTH_SHORT);
    }

    /**
     * Clears mToast before delegating, so the next show starts with no toast held.
     */
    public static Toast showToastOnlyOne(String message) {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        return showToast(BaseApplication.getContext(), message);
    }

    @SuppressWarnings("all")
    public static void showToast(String message, int duration) {
        showToast(message, duration, null);
    }

    /**
     * Here duration is in milliseconds, not a Toast.LENGTH_ constant. For 3500, the toast appears
     * at once and is shown again at 1000, 2000 and 3000 ms. The stop task then cancels it at 3500
     * and calls callback if one was given. Both tasks run on Timer background threads, so onFinish
     * is not called on the main thread.
     */
    @SuppressWarnings("all")
    public static void showToast(String message, int duration, final Callback callback) {

        // Uses the short duration and the application context from BaseApplication.
        final Toast toast = showToast(message);

        final Timer timer = new Timer();

        // 每秒重新显示一次，以维持超过系统时长的显示
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 1000, 1000);

        final Timer stopTimer = new Timer();
        stopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                this.cancel();
                stopTimer.cancel();
                if (callback != null) callback.onFinish();
            }
        }, duration);
    }

    @SuppressWarnings("unused")
    public interface Callback {
        void onFinish();
    }
}
