/*
 * Each instance holds the view to fold, an optional arrow view and the open height given by the
 * caller. toggle reads the view's visibility to choose the direction, then starts the arrow
 * rotation and the height animation together, both over 300 ms. animate writes each animated value
 * into the view's layout params and, when folding, sets the view GONE at the end.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a view open or shut by animating its height between 0 and its full height, turning an
 * arrow view half a turn with it.
 */
public class HiddenAnimUtils {

    private static final long DURATION = 300;

    private final View hideView;
    private final View arrowView;
    private final int height;

    private HiddenAnimUtils(Context context, View hideView, View arrowView, int height) {
        this.hideView = hideView;
        this.arrowView = arrowView;
        this.height = height;
    }

    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrowView, int height) {
        return new HiddenAnimUtils(context, hideView, arrowView, height);
    }

    /**
     * Opens the view when it is hidden, folds it when it is shown.
     */
    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            if (arrowView != null) {
                arrowView.animate().rotation(0f).setDuration(DURATION).start();
            }
            // Folding starts from the current laid-out height rather than the stored one, so the
            // animation begins at the size on screen.
            animate(hideView.getHeight(), 0, true);
        } else {
            if (arrowView != null) {
                arrowView.animate().rotation(180f).setDuration(DURATION).start();
            }
            // The view must be visible before the animation starts so the height changes show; the
            // first update sets the height to 0.
            hideView.setVisibility(View.VISIBLE);
            animate(0, height, false);
        }
    }

    private void animate(int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This needs the view to already have layout params, so it must sit in a parent.
                // After a fold the height stays 0 while the view is GONE.
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    hideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
