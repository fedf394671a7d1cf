/*
 * Swaps a given view in its parent for an inflated placeholder and back, keeping the same child
 * index and layout params both ways. The builder collects the options, and its show() creates and
 * shows the screen in one step. The placeholder is inflated once, on the first show that finds a
 * parent, and reused after that. With shimmer on, it sits inside a ShimmerLayout whose animator
 * runs while shown and stops on hide. show and hide each do nothing when already in the wanted
 * state, which showing tracks.
 */
package com.garbezo.xiaoba.life.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A placeholder ("skeleton") layout shown in place of a view while its data loads:
 * {@link #show()} swaps the view for the placeholder, {@link #hide()} puts the view back.
 * Built with {@link Builder}; with shimmer on, a band of light (colour, angle) sweeps over the
 * placeholder.
 */
public class MyViewSkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private final boolean shimmer;
    private final int duration;
    private final int angle;
    private final int colorRes;
    /**
     * Built on the first successful show and kept, so later shows reuse the same views.
     */
    private View skeletonView;
    private ShimmerLayout shimmerLayout;
    private boolean showing;

    private MyViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutRes = builder.layoutRes;
        this.shimmer = builder.shimmer;
        this.duration = builder.duration;
        this.angle = builder.angle;
        this.colorRes = builder.colorRes;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Puts the placeholder where the view is. */
    public void show() {
        if (showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) actualView.getParent();
        // A view with no parent cannot be swapped: show returns with showing still false, so hide
        // does nothing either.
        if (parent == null) {
            return;
        }
        if (skeletonView == null) {
            // layoutRes must have been set with load, because resource 0 makes the inflation fail.
            // The params from inflating against parent are not kept: the swap below uses the
            // view's own params.
            View placeholder = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
            if (shimmer) {
                // Without a colour resource the light is white.
                int color = colorRes != 0 ? ContextCompat.getColor(actualView.getContext(), colorRes) : Color.WHITE;
                shimmerLayout = new ShimmerLayout(actualView.getContext(), color, angle, duration);
                shimmerLayout.addView(placeholder);
                skeletonView = shimmerLayout;
            } else {
                skeletonView = placeholder;
            }
        }
        // Index and params are read before the removal, so the placeholder takes the view's slot
        // and size rules.
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        parent.removeView(actualView);
        parent.addView(skeletonView, index, params);
        if (shimmerLayout != null) {
            shimmerLayout.start();
        }
        showing = true;
    }

    /** Puts the view back in place of the placeholder. */
    public void hide() {
        if (!showing) {
            return;
        }
        if (shimmerLayout != null) {
            shimmerLayout.stop();
        }
        // If the placeholder has lost its parent, the view is not put back, but showing still
        // turns false.
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            ViewGroup.LayoutParams params = skeletonView.getLayoutParams();
            parent.removeView(skeletonView);
            parent.addView(actualView, index, params);
        }
        showing = false;
    }

    /**
     * Defaults are shimmer on, a 1000 ms sweep, a 20 degree tilt and colour resource 0, which
     * gives white.
     */
    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;
        private int angle = 20;
        private int colorRes;

        /** @param view the view the placeholder stands in for */
        public Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The tilt of the shimmer's band, in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** How long one sweep of the shimmer takes, in milliseconds. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** The colour of the shimmer's light (a colour resource). */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Shows at once; if the view has no parent yet, the returned screen is not showing.
         */
        public MyViewSkeletonScreen show() {
            MyViewSkeletonScreen screen = new MyViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Draws its child with a tilted band of light sweeping over it. */
    private static class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint();
        private final Matrix matrix = new Matrix();
        private final int color;
        private final int angle;
        private final ValueAnimator animator;
        private float progress;
        private boolean running;

        ShimmerLayout(Context context, int color, int angle, int duration) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            // Each repeat runs progress from 0 to 1 over duration ms, redrawing on each update.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        void start() {
            running = true;
            animator.start();
        }

        void stop() {
            running = false;
            animator.cancel();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // After reattachment the sweep resumes only if stop has not been called, since
            // detaching cancels the animator.
            if (running && !animator.isStarted()) {
                animator.start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first, so the band lies over the placeholder.
            super.dispatchDraw(canvas);
            int width = getWidth();
            if (width == 0) {
                return;
            }
            float band = width / 3f;
            // This is the same colour with alpha 0, so the band fades out at both edges, and CLAMP
            // keeps everything outside the band clear.
            int clear = color & 0x00FFFFFF;
            paint.setShader(new LinearGradient(0, 0, band, 0, new int[]{clear, color, clear}, null, Shader.TileMode.CLAMP));
            matrix.reset();
            matrix.setRotate(angle);
            // The band is rotated about the origin, then slid from x = -band at progress 0 to x =
            // width at progress 1. With width 300, band is 100, and progress 0.5 puts it at -100 +
            // 0.5 * 400 = 100.
            matrix.postTranslate(-band + progress * (width + band), 0);
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(0, 0, width, getHeight(), paint);
        }
    }
}
