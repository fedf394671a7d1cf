/*
 * Reads an optional height cap from XML and, when it is positive, measures with that cap instead
 * of the parent's height limit.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.R;

/**
 * A RecyclerView as tall as its items but never taller than the attribute {@code max_height}
 * (a dimension; without it there is no limit).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap; it is the default, and the value when there are no attributes or no
     * max_height.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_max_height, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // Replaces the parent's height spec entirely: with a cap of 300 px, content of 500 px
            // is measured to at most 300, and content of 200 px can stay 200.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
