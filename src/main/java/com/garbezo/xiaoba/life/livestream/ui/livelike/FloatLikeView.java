package com.garbezo.xiaoba.life.livestream.ui.livelike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * 直播间点赞：每点一次从底部飘出一个随机图标，向上飘动、左右摆动并淡出
 */
public class FloatLikeView extends FrameLayout {

    private static final long FLOAT_DURATION = 2500;

    private int[] mLikeDrawables = new int[0];
    private final Random mRandom = new Random();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FloatLikeView(Context context) {
        super(context);
    }

    public FloatLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 飘出的图标，每次随机取一个 */
    public void setLikeDrawables(int... drawables) {
        mLikeDrawables = drawables == null ? new int[0] : drawables;
    }

    /** 飘出一个点赞图标 */
    public void clickLikeView() {
        if (mLikeDrawables.length == 0) {
            return;
        }
        final ImageView like = new ImageView(getContext());
        like.setImageResource(mLikeDrawables[mRandom.nextInt(mLikeDrawables.length)]);
        addView(like, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 600f;
        float sway = (mRandom.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() : 200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(like, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(like, "translationX", 0f, sway),
                ObjectAnimator.ofFloat(like, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(like, "scaleX", 0.4f, 1f),
                ObjectAnimator.ofFloat(like, "scaleY", 0.4f, 1f));
        set.setDuration(FLOAT_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(like);
            }
        });
        set.start();
    }

    /**
     * 自动点赞 count 次
     *
     * @param randomInterval 为 true 时每次间隔 200~800ms 随机，否则固定 300ms
     */
    public void autoPlayClickView(int count, boolean randomInterval) {
        long delay = 0;
        for (int i = 0; i < count; i++) {
            delay += randomInterval ? 200 + mRandom.nextInt(600) : 300;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLikeView();
                }
            }, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }
}
