/*
 * Builds a pill-shaped red label with white centred text and places it at the top-end corner of
 * another view. setTargetView either adds the badge to the target's full-size FrameLayout parent
 * or swaps the target for a new FrameLayout that holds the target and the badge. setBadgeMargin
 * then shifts the badge within that frame through the FrameLayout.LayoutParams set in the
 * constructor.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count shown on the top right corner of another view ({@link #setTargetView}).
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 9dp radius on a 16dp-tall badge rounds the ends fully, so one digit shows as a circle
        // and a longer count as a pill.
        background.setCornerRadius(dp(9));
        setBackground(background);
        setMinWidth(dp(16));
        // These params give the corner placement, and setBadgeMargin casts back to this
        // FrameLayout.LayoutParams type.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.END | Gravity.TOP));
    }

    /**
     * Puts the badge over target: target is wrapped, in its place, in a frame that holds both.
     */
    public void setTargetView(View target) {
        // Detaches the badge from an earlier target so it can be added again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        if (parent instanceof FrameLayout && targetParams != null
                && targetParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                && targetParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            // The frame takes over the target's id, its layout params and its old index, so id
            // lookups and the parent's layout now find the frame; the target loses its id.
            frame.setId(target.getId());
            target.setId(View.NO_ID);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this);
            group.addView(frame, index, params);
        }
    }

    /** Margins from the target's edges, in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 9dp is 24.75 + 0.5, truncated to 25.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
