/*
 * Builds, from a list of specification groups, one title and one flow layout of tappable choice
 * views per group, and keeps each group's choices in groups so doOnlyCheckedOne can re-mark them
 * later. setData must come first, since it clears the views and groups and rebuilds everything. A
 * tap re-marks only the choices of its own group, because each click listener holds that group's
 * own list, and then passes the group and the choice to the listener. doOnlyCheckedOne marks by
 * text and calls no listener.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.response.store.GoodsDetailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The specification groups of a goods item (colour, size, ...): per group its title and its
 * choices in wrapping rows. One choice per group is checked; a tap checks it and tells the
 * listener the group and the choice.
 */
public class GoodsSpecView extends LinearLayout {

    private static final int CHECKED_COLOR = 0xFFE6212F;
    private static final int NORMAL_COLOR = 0xFF333333;

    /** The choice views of each group, in the order of the groups. */
    private final List<List<TextView>> groups = new ArrayList<>();

    public GoodsSpecView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GoodsSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all earlier content, and a null specs leaves the view empty. A group with null
     * items still gets its title, an empty flow layout and an empty entry in groups, so group
     * positions keep matching. Every choice starts unmarked.
     */
    public void setData(List<GoodsDetailResponse.DataBean.SpecsBean> specs, final OnSelectedListener listener) {
        removeAllViews();
        groups.clear();
        if (specs == null) {
            return;
        }
        for (final GoodsDetailResponse.DataBean.SpecsBean spec : specs) {
            TextView title = new TextView(getContext());
            title.setText(spec.getTitle());
            title.setTextColor(NORMAL_COLOR);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, dp(10), 0, dp(6));
            addView(title);

            ZhyFlowLayout flow = new ZhyFlowLayout(getContext());
            final List<TextView> choices = new ArrayList<>();
            List<GoodsDetailResponse.DataBean.SpecsBean.ItemsBean> items = spec.getItems();
            if (items != null) {
                for (final GoodsDetailResponse.DataBean.SpecsBean.ItemsBean item : items) {
                    final TextView choice = new TextView(getContext());
                    choice.setText(item.getTitle());
                    choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    choice.setPadding(dp(12), dp(5), dp(12), dp(5));
                    markChecked(choice, false);
                    choice.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Walks only the list captured for this group, so choices in other
                            // groups keep their state.
                            for (TextView other : choices) {
                                markChecked(other, other == choice);
                            }
                            if (listener != null) {
                                listener.onSelected(spec, item);
                            }
                        }
                    });
                    MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Right and bottom margins only, which put gaps between neighbouring choices
                    // and between rows.
                    params.setMargins(0, 0, dp(10), dp(10));
                    flow.addView(choice, params);
                    choices.add(choice);
                }
            }
            groups.add(choices);
            addView(flow);
        }
    }

    /** Checks, in each group, the choice whose name is among names (no listener call). */
    public void doOnlyCheckedOne(String[] names) {
        // names must not be null, or Arrays.asList throws. Matching is by exact text across every
        // group, so a name found in two groups marks both, and a group with no match ends with
        // none marked.
        List<String> wanted = Arrays.asList(names);
        for (List<TextView> choices : groups) {
            for (TextView choice : choices) {
                markChecked(choice, wanted.contains(choice.getText().toString()));
            }
        }
    }

    private void markChecked(TextView choice, boolean checked) {
        choice.setSelected(checked);
        choice.setTextColor(checked ? CHECKED_COLOR : NORMAL_COLOR);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(checked ? 0x1AE6212F : 0xFFF5F5F5);
        // The stroke is half a dp but at least one pixel: at density 1, dp(1) is 1 and 1 / 2 is 0,
        // so Math.max gives 1; at density 3, 3 / 2 also gives 1.
        background.setStroke(Math.max(1, dp(1) / 2), checked ? CHECKED_COLOR : 0xFFF5F5F5);
        choice.setBackground(background);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: dp(5) at density 2.75 is 13.75 + 0.5 = 14.25, cast to 14.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSelectedListener {
        /**
         * @param specName  the group
         * @param specValue the choice checked in it
         */
        <N, V> void onSelected(N specName, V specValue);
    }
}
