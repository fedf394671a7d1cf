/*
 * Builds one TextView button per keyword name and lays them out in wrapping rows through
 * ZhyFlowLayout. setData replaces all buttons on each call and reads padding, text colours and
 * background from a UiConfig. Each button's click hands the listener a TagValue that carries its
 * name. dp turns the config's dp numbers into pixels.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Keyword buttons in wrapping rows, styled by a {@link UiConfig}; a tap tells the
 * {@link OnSelectedListener} which keyword.
 */
public class TagViewGroup extends ZhyFlowLayout {

    public TagViewGroup(Context context) {
        super(context);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(UiConfig config, String[] names, final OnSelectedListener listener) {
        // Each call starts over, so earlier buttons and their click listeners are gone.
        removeAllViews();
        int padding = dp(config.containerPadding);
        setPadding(padding, padding, padding, padding);
        for (String name : names) {
            final TagValue value = new TagValue(name);
            TextView button = new TextView(getContext());
            button.setText(value.getName());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Pressed is listed first because a ColorStateList takes the first matching entry and
            // the empty set matches all states.
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{config.pressedTextColor, config.textColor}));
            // 0 is the field's default, meaning no background was set; the TextView then keeps its
            // own.
            if (config.backgroundResource != 0) {
                button.setBackgroundResource(config.backgroundResource);
            }
            button.setPadding(dp(12), dp(5), dp(12), dp(5));
            // The listener may be null; taps are then ignored.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(value);
                    }
                }
            });
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins space the buttons apart; ZhyFlowLayout counts margins when
            // it wraps rows.
            params.setMargins(0, 0, dp(10), dp(10));
            addView(button, params);
        }
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5, so 28, and 12dp gives 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** How the buttons look. */
    public static class UiConfig {
        /**
         * Defaults used until the setters run: 10dp padding and the same text colour pressed or
         * not.
         */
        private int containerPadding = 10;
        private int textColor = 0xFF333333;
        private int pressedTextColor = 0xFF333333;
        private int backgroundResource;

        /** Padding around all buttons, in dp. */
        public void setContainerPadding(int paddingDp) {
            this.containerPadding = paddingDp;
        }

        /** The text colour, normal and pressed. */
        public void setButtonTextColor(int normalColor, int pressedColor) {
            this.textColor = normalColor;
            this.pressedTextColor = pressedColor;
        }

        public void setButtonBackgroundResource(int resId) {
            this.backgroundResource = resId;
        }
    }

    /** A keyword. */
    public static class TagValue {
        private final String name;

        TagValue(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSelectedListener {
        void onSelected(TagValue value);
    }
}
