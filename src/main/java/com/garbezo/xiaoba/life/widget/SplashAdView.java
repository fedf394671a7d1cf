package com.garbezo.xiaoba.life.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.response.SplashAdBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

/**
 * A full-screen advert laid over a screen at start-up, with a "skip" button that counts the
 * seconds down; when it ends or is skipped it goes away and tells its listener.
 */
public class SplashAdView extends FrameLayout {

    private final OnSplashActionListener listener;
    private final TextView skipView;
    private CountDownTimer timer;
    private boolean dismissed;

    private SplashAdView(Context context, SplashAdBean bean, OnSplashActionListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        NetImageUtils.loadSplashImage(bean.getPhoto(), imageView);

        float density = context.getResources().getDisplayMetrics().density;
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x66000000);
        skipView.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, (int) (36 * density), (int) (16 * density), 0);
        addView(skipView, skipParams);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Lays the advert over activity for seconds seconds.
     */
    public static SplashAdView show(Activity activity, int seconds, SplashAdBean bean, OnSplashActionListener listener) {
        SplashAdView view = new SplashAdView(activity, bean, listener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.start(Math.max(1, seconds));
        return view;
    }

    private void start(int seconds) {
        skipView.setText(String.format("跳过 %s", seconds));
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText(String.format("跳过 %s", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (timer != null) {
            timer.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface OnSplashActionListener {
        /**
         * @param noAd true when no advert was shown (none, disabled or not loaded)
         */
        void onDismiss(boolean noAd);
    }
}
