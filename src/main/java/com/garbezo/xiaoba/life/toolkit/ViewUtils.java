/*
 * Static view helpers: one scrolls a RecyclerView so that a tapped child sits in the middle, one
 * walks a view's context chain to its activity, and the rest put one resource drawable on one side
 * of a TextView. Each setXDrawable call replaces all four compound drawables, so a drawable set
 * earlier on another side is removed.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View helpers: compound drawables, the activity behind a view, centring a tapped list item.
 */
public class ViewUtils {

    /**
     * Scrolls a horizontal or vertical list so that the tapped item moves to its middle.
     */
    public static void clickToAdjustItemLocation(RecyclerView recyclerView, View view, int position) {
        if (recyclerView == null || view == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A list with no layout manager, or one that cannot scroll sideways, is treated as
        // vertical.
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        if (horizontal) {
            int itemCenter = view.getLeft() + view.getWidth() / 2;
            // The offset is the item's centre minus the list's centre; e.g. an item at left 600
            // with width 200 in a 720-pixel list scrolls by 700 - 360 = 340 pixels, and a negative
            // result scrolls back.
            recyclerView.smoothScrollBy(itemCenter - recyclerView.getWidth() / 2, 0);
        } else {
            int itemCenter = view.getTop() + view.getHeight() / 2;
            recyclerView.smoothScrollBy(0, itemCenter - recyclerView.getHeight() / 2);
        }
    }

    /**
     * The activity a view belongs to, or null.
     */
    public static Activity obtainActivityByView(View view) {
        Context context = view.getContext();
        // A view's context may be a wrapper such as ContextThemeWrapper around the activity, so
        // base contexts are unwrapped until an Activity appears; reaching a context that is not a
        // wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setLeftDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(drawable(textView, resId), null, null, null);
    }

    public static void setTopDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(null, drawable(textView, resId), null, null);
    }

    public static void setRightDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, drawable(textView, resId), null);
    }

    public static void setBottomDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, null, drawable(textView, resId));
    }

    public static void clearDrawable(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    private static Drawable drawable(TextView textView, int resId) {
        // A resource id that resolves to no drawable yields null, which leaves that side empty.
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
