/*
 * A text ticker built on ViewFlipper. startWithList replaces all children with one single-line
 * TextView per line and starts flipping when there is more than one. Every 3000 ms the flipper
 * swaps lines: the new line slides up from one own height below while fading in, and the old one
 * slides up and out while fading out. Each line's click listener reports its own position and view
 * to whatever listener is set at the time of the tap.
 */
package com.garbezo.xiaoba.life.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Lines of text shown one at a time, each rolling up out of view after a few seconds for the
 * next; a tap on a line tells the listener which one.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIMATION_MILLIS = 500;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // From one own height below to its place, fading in.
        setInAnimation(slide(1f, 0f, 0f, 1f));
        // From its place to one own height above, fading out.
        setOutAnimation(slide(0f, -1f, 1f, 0f));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows these lines, starting with the first; more than one line rolls. */
    public void startWithList(List<? extends CharSequence> lines) {
        // Stopping before clearing means no flip runs while the children are rebuilt; calling
        // again replaces any earlier lines.
        stopFlipping();
        removeAllViews();
        if (lines == null) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            final TextView textView = new TextView(getContext());
            // A final copy of i for the click listener to capture, so each line reports its own
            // index.
            final int position = i;
            textView.setText(lines.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after
                    // startWithList still receives clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            // Each line fills the flipper, so the self-relative slide moves it by exactly the
            // flipper's height.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still, and an empty list shows nothing.
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        // Set on the whole set, this one duration applies to both the slide and the fade.
        set.setDuration(ANIMATION_MILLIS);
        return set;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
