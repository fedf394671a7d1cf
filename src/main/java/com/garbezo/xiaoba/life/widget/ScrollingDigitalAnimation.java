package com.garbezo.xiaoba.life.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A number that counts up (or down) from one value to another, keeping the decimals of the
 * start value ("0.0000" to "12.5" shows 12.5000 at the end).
 */
public class ScrollingDigitalAnimation extends TextView {

    private long duration = 2000;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How long counting takes, in milliseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    /** Counts from from to to; text that is no number is shown as it is. */
    public void setNumberString(String from, final String to) {
        final BigDecimal start;
        final BigDecimal end;
        try {
            start = new BigDecimal(from.trim());
            end = new BigDecimal(to.trim());
        } catch (RuntimeException e) {
            setText(to);
            return;
        }
        final int scale = Math.max(0, start.scale());
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal fraction = BigDecimal.valueOf((float) animation.getAnimatedValue());
                BigDecimal value = start.add(end.subtract(start).multiply(fraction));
                setText(value.setScale(scale, RoundingMode.DOWN).toPlainString());
                if (animation.getAnimatedFraction() >= 1f) {
                    setText(end.setScale(scale, RoundingMode.HALF_UP).toPlainString());
                }
            }
        });
        setText(start.setScale(scale, RoundingMode.DOWN).toPlainString());
        // started on the next frame, so a setDuration right after this call still applies
        post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
    }
}
