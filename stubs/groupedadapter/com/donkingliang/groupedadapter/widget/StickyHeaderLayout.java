/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry serves: only the
 * members this app calls. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the RecyclerView that shows a GroupedRecyclerViewAdapter (the pinned group header is not drawn
 * here: the list scrolls with its headers inline).
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
