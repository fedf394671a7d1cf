/*
 * Builds one rounded TextView per string in setData, adds each to the flow layout and selects the
 * first. A click on a tag restyles every child through select so only that tag looks selected. It
 * then reports the view's content description, the tag's text and the tag's index to the listener.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Review filter tags ("好评", "差评", ...) in wrapping rows, one selected at a time (the first at
 * the start); a tap selects a tag and tells the {@link OnSelectedListener} its text and position,
 * with the view's content description as the group's name.
 */
public class EvaluteTagSelectView extends ZhyFlowLayout {

    private OnSelectedListener onSelectedListener;

    public EvaluteTagSelectView(Context context) {
        super(context);
    }

    public EvaluteTagSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setData(List<String> tags) {
        // Old tags are removed first; a null list leaves the view empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final TextView tag = new TextView(getContext());
            // Each click listener captures its own index and TextView, because the loop variable i
            // cannot be used inside it.
            final int index = i;
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(12), dp(5), dp(12), dp(5));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (onSelectedListener != null) {
                        // The content description names the group; without one, an empty string is
                        // sent.
                        CharSequence category = getContentDescription();
                        onSelectedListener.onSelected(category == null ? "" : category.toString(),
                                tag.getText().toString(), index);
                    }
                }
            });
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10dp right and bottom margins keep the tags apart.
            params.setMargins(0, 0, dp(10), dp(10));
            addView(tag, params);
        }
        // Runs after all tags exist, because select styles only the current children; with no tags
        // it does nothing.
        select(0);
    }

    /**
     * Gives every child a new background: red with white text at index, light grey with grey text
     * elsewhere; an index past the end leaves every tag unselected.
     */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tag = (TextView) getChildAt(i);
            boolean selected = i == index;
            tag.setSelected(selected);
            tag.setTextColor(selected ? 0xFFFFFFFF : 0xFF666666);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(14));
            background.setColor(selected ? 0xFFE6212F : 0xFFF2F2F2);
            tag.setBackground(background);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
