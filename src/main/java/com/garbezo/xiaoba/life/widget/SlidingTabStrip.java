package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tab titles over a pager, with a line under the selected tab and optional
 * dividers between tabs. Subclasses bind it to their kind of pager: they call
 * {@link #populateTabs(CharSequence[])} when the pager's adapter is set and report page
 * movement to {@link #onPageScrolled(int, float)} and {@link #onPageSelected(int)}; a tap on a
 * tab calls {@link #selectPage(int)}.
 */
public abstract class SlidingTabStrip extends HorizontalScrollView {

    private final TabRow tabRow;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private float titleTextSizeSp = 14;
    private float checkedTitleTextSizeSp = -1;
    private int selectedTitleColor = 0xFF333333;
    private int normalTitleColor = 0xFF999999;
    private int selectedPosition;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabRow = new TabRow(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Tabs are inflated from layoutResId; their title goes into the TextView textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    /** Whether the tabs share the width equally instead of taking their own width. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** The colours of the line under the selected tab, by tab position (cycled). */
    public void setSelectedIndicatorColors(int... colors) {
        tabRow.indicatorColors = colors;
        tabRow.invalidate();
    }

    /** The colours of the lines between tabs (cycled). */
    public void setDividerColors(int... colors) {
        tabRow.dividerColors = colors;
        tabRow.invalidate();
    }

    public void setTabTitleTextSize(int sizeSp) {
        this.titleTextSizeSp = sizeSp;
        updateTitles();
    }

    /** The title size of the selected tab. */
    public void checkedTabTitleTextSize(int sizeSp) {
        this.checkedTitleTextSizeSp = sizeSp;
        updateTitles();
    }

    public void setTitleTextColor(int selectedColor, int normalColor) {
        this.selectedTitleColor = selectedColor;
        this.normalTitleColor = normalColor;
        updateTitles();
    }

    /** Asks the pager to show a page (a tab was tapped). */
    protected abstract void selectPage(int position);

    /** Builds one tab per title. */
    protected void populateTabs(CharSequence[] titles) {
        tabRow.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabRow, false);
                titleView = tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, 0, padding, 0);
                tabView = titleView;
            }
            if (titleView != null) {
                titleView.setText(titles[i]);
            }
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPage(position);
                }
            });
            tabRow.addView(tabView, lp);
        }
        onPageSelected(Math.min(selectedPosition, Math.max(0, titles.length - 1)));
    }

    protected void onPageScrolled(int position, float positionOffset) {
        tabRow.position = position;
        tabRow.offset = positionOffset;
        tabRow.invalidate();
        View tab = tabRow.getChildAt(position);
        if (tab != null) {
            int extra = 0;
            View next = tabRow.getChildAt(position + 1);
            if (next != null) {
                extra = (int) (positionOffset * (tab.getWidth() + next.getWidth()) / 2);
            }
            scrollTo(tab.getLeft() + tab.getWidth() / 2 + extra - getWidth() / 2, 0);
        }
    }

    protected void onPageSelected(int position) {
        selectedPosition = position;
        tabRow.position = position;
        tabRow.offset = 0;
        tabRow.invalidate();
        updateTitles();
    }

    private void updateTitles() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            View tab = tabRow.getChildAt(i);
            TextView title = tabViewLayoutId != 0 ? (TextView) tab.findViewById(tabViewTextViewId) : (TextView) tab;
            if (title == null) {
                continue;
            }
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            title.setTextColor(selected ? selectedTitleColor : normalTitleColor);
            float size = selected && checkedTitleTextSizeSp > 0 ? checkedTitleTextSizeSp : titleTextSizeSp;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /** The row of tabs, which draws the selected tab's line and the dividers. */
    private static class TabRow extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] indicatorColors = {0xFFE6212F};
        int[] dividerColors = {Color.TRANSPARENT};
        int position;
        float offset;

        TabRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float density = getResources().getDisplayMetrics().density;
            int height = getHeight();
            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                paint.setColor(dividerColors[i % dividerColors.length]);
                canvas.drawRect(child.getRight(), height / 4f, child.getRight() + density, height * 3 / 4f, paint);
            }
            View selected = getChildAt(position);
            if (selected == null) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(position + 1);
            if (offset > 0 && next != null) {
                left = left + offset * (next.getLeft() - left);
                right = right + offset * (next.getRight() - right);
            }
            paint.setColor(indicatorColors[position % indicatorColors.length]);
            canvas.drawRect(left, height - 3 * density, right, height, paint);
        }
    }
}
