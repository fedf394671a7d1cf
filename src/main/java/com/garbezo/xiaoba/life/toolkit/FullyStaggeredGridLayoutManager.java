/*
 * Measures a staggered-grid RecyclerView to fit its content when at least one side is not EXACTLY.
 * For a vertical list it measures each child at one column's width, packs the child heights into
 * columns shortest-first, and uses the tallest column as the height. For a horizontal list it adds
 * up the child widths and uses the first child's height. A shared two-slot childDimensions cache
 * carries the last measured or seeded child size from item to item and across passes, and
 * setChildSize and setOrientation reset it. Child measuring marks the layout-param insets dirty
 * through reflection so that decoration sizes are recomputed.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Index of the width slot in childDimensions and in the dimensions array that measureChild
     * fills.
     */
    private static final int CHILD_WIDTH = 0;
    /**
     * Index of the height slot in the same arrays.
     */
    private static final int CHILD_HEIGHT = 1;
    /**
     * Placeholder child size along the scroll axis, used until children are measured or
     * setChildSize is called.
     */
    private static final int DEFAULT_CHILD_SIZE = 100;
    /**
     * Shared scratch array holding the last child's width and height, margins and decorations
     * included. An item that is not measured reuses whatever value is left here.
     */
    private final int[] childDimensions = new int[2];
    private int childSize = DEFAULT_CHILD_SIZE;
    /**
     * When true, onMeasure skips measuring children, and every item takes the seeded size from
     * initChildDimensions.
     */
    private boolean hasChildSize;
    private final Rect tmpRect = new Rect();
    /**
     * Cached reflective handle to RecyclerView.LayoutParams.mInsetsDirty, shared by all instances.
     */
    private static Field insetsDirtyField = null;
    /**
     * Becomes false for the rest of the process after the first reflection failure, so later calls
     * return at once.
     */
    private static boolean canMakeInsetsDirty = true;

    /**
     * Column count read at construction. It divides widths in onMeasure and initChildDimensions,
     * so it must be positive.
     */
    private int spanCount = 0;
    /**
     * Height of each item, used only for vertical lists and indexed by adapter position. It is
     * allocated again on every measure pass.
     */
    private int[] childColumnDimensions;

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Read back after super so that the count parsed from XML attributes is also kept here.
        this.spanCount = getSpanCount();
    }

    public static int makeUnspecifiedSpec(){
        // A spec with size 0 and UNSPECIFIED mode. Its int value is also passed to measureChild as
        // a plain parent size.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Despite the name, this is true for both EXACTLY and AT_MOST, meaning any spec that
        // carries a bound. It is used to stop the loop early and to cap the final size.
        boolean width_only = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean height_only = heightMode != View.MeasureSpec.UNSPECIFIED;
        // EXACTLY means the parent fixed this side, so the value computed here is not used for it.
        boolean width_match = widthMode == View.MeasureSpec.EXACTLY;
        boolean height_match = heightMode == View.MeasureSpec.EXACTLY;
        int width = 0;
        int height = 0;

        int childWidthSpec = makeUnspecifiedSpec();
        int childHeightSpec = makeUnspecifiedSpec();
        // Return early if we know what our size should be.
        if (width_match && height_match) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean isVertical = getOrientation() == VERTICAL;
        // Fills the cache only while both entries are 0, so measured values survive across calls
        // until setOrientation or setChildSize resets them.
        initChildDimensions(widthSize, heightSize, isVertical);

        // Clears the recycler's scrap views before children are fetched one by one for measuring.
        recycler.clear();
        final int stateItemCount = state.getItemCount();
        final int adapterItemCount = getItemCount();
        // Positions at or beyond the smaller of the two counts are not fetched. They keep the
        // previous item's size from childDimensions.
        final int maxItems = Math.min(stateItemCount, adapterItemCount);

        // Sized by the adapter count. Entries the loop does not reach stay 0 and add nothing to a
        // column; this covers entries after an early break and every entry in horizontal mode.
        childColumnDimensions = new int[adapterItemCount];
        for (int i = 0; i < adapterItemCount; i++) {
            if (isVertical){
                if (!hasChildSize){
                    if (i < maxItems){
                        // Passes one column's width plus padding as the parent size, and
                        // getChildMeasureSpec subtracts the padding again. Example: width 1080,
                        // padding 20+20 and 3 spans give (1080-40)/3+40 = 386. The child then gets
                        // 346 minus its margins and decorations.
                        measureChild(recycler, i, (widthSize - getPaddingLeft() - getPaddingRight()) / spanCount
                                + getPaddingLeft() + getPaddingRight(), childHeightSpec, childDimensions);
                    } else {
                        logMeasureWarning(i);
                    }
                }
                // Width remains constant, except for the first child.
                childColumnDimensions[i] = childDimensions[CHILD_HEIGHT];
                if (i == 0) {
                    // Example: a first item measured 346 wide with 3 spans gives a width of 1038
                    // before padding.
                    width = childDimensions[CHILD_WIDTH] * spanCount;
                }
                if (height_only && height >= heightSize) {
                    break;
                }
            } else {
                if (!hasChildSize){
                    if (i < maxItems){
                        // Horizontal case: the child gets the unspecified value as its width and
                        // the full height as its parent size.
                        measureChild(recycler, i, childWidthSpec, heightSize, childDimensions);
                    } else {
                        logMeasureWarning(i);
                    }
                }
                // Height remains constant, except for the first child.
                width = width + childDimensions[CHILD_WIDTH];
                height = i == 0 ? childDimensions[CHILD_HEIGHT] : height;
                // Widths accumulate, for example 120+80+150 = 350, and the loop stops once the sum
                // reaches a bounded width.
                if (width_only && width >= widthSize) {
                    break;
                }
            }
        }

        // One running height total per column for the packing below.
        int[] array = new int[spanCount];

        // 每个子项放入当前最矮的一列，累计各列高度
        for (int i = 0; i < adapterItemCount; i++) {
            int index = i % spanCount;
            // The first spanCount items fill the columns in order, one item each.
            if (i < spanCount){
                array[index] += childColumnDimensions[i];
            } else {
                if (index < spanCount){
                    // Ties go to the lowest index because only a strictly smaller total replaces
                    // min. Example with 2 spans and heights 100, 200, 150, 50: the columns start
                    // as [100, 200]. The 150 goes to column 0, giving [250, 200], and the 50 goes
                    // to column 1, giving [250, 250].
                    int min = array[0];
                    int indexMin = 0;
                    for (int j = 0; j < spanCount; j++){
                        if (min > array[j]){
                            min = array[j];
                            indexMin = j;
                        }
                    }
                    array[indexMin] += childColumnDimensions[i];
                }
            }
        }

        //这里对从大到小排序，取最高的一列作为View的measure
        for (int i = 0; i < spanCount; i++) {
            for (int j = 0; j < spanCount - i - 1; j++) {
                if (array[j] < array[j + 1]) {
                    int temp = array[j];
                    array[j] = array[j+1];
                    array[j+1] = temp;
                }
            }
        }

        // A vertical list uses only the tallest column. A horizontal list keeps the first item's
        // height.
        int tempHeight = isVertical ? array[0] : height;

        if (!width_match) {
            width = width + getPaddingLeft() + getPaddingRight();
            // With a bounded width (AT_MOST here, since EXACTLY skips this block), the content
            // width is capped at the parent's size.
            width = width_only ? Math.min(width, widthSize) : width;
        }
        if (!height_match) {
            height = tempHeight + getPaddingTop() + getPaddingBottom();
            // The same cap applies to height. Example: a tallest column of 1500 plus 20 padding
            // under AT_MOST 1200 gives 1200.
            height = height_only ? Math.min(height, heightSize) : height;
        }

        setMeasuredDimension(width, height);
    }

    private void logMeasureWarning(int child){
    }

    /**
     * Seeds placeholder sizes for the first pass. Vertical uses one span of the width and childSize
     * (default 100) as height; horizontal swaps the two.
     */
    private void initChildDimensions(int width, int height, boolean isVertical) {
        if (childDimensions[CHILD_WIDTH] != 0 || childDimensions[CHILD_HEIGHT] != 0) {
            // single values for width and height have already been initialized
            return;
        }
        if (isVertical) {
            childDimensions[CHILD_WIDTH] = width / spanCount;
            childDimensions[CHILD_HEIGHT] = childSize;
        } else {
            childDimensions[CHILD_WIDTH] = childSize;
            childDimensions[CHILD_HEIGHT] = height;
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Field initializers run only after super() returns, so the null check matters if the
        // superclass constructor calls this override. Changing orientation swaps which seeded
        // value is the column width.
        if (childDimensions != null && getOrientation() != orientation) {
            // If we are changing orientations, then we want to ignore the cached dimensions
            childDimensions[CHILD_WIDTH] = 0;
            childDimensions[CHILD_HEIGHT] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Clear the child size cache. A re-measure is requested only if the child size has changed.
     */
    public void clearChildSize(){
        setChildSize(DEFAULT_CHILD_SIZE);
        // setChildSize forces hasChildSize to true and zeroes the cache, so the flag has to be
        // cleared after that call. A layout is requested only if the size differed from 100.
        hasChildSize = false;
    }

    /**
     * Set the child size to speed-up measurements. If the child size is set, then onMeasure()
     * does not measure the children.
     * @param childSize the height or width of each child, depending on orientation.
     */
    public void setChildSize(int childSize) {
        // The cache is zeroed even when the size is unchanged, so the next onMeasure seeds it
        // again through initChildDimensions.
        hasChildSize = true;
        childDimensions[CHILD_WIDTH] = 0;
        childDimensions[CHILD_HEIGHT] = 0;
        if (this.childSize != childSize){
            this.childSize = childSize;
            requestLayout();
        }
    }

    /**
     * Fetches the view for the position and measures it against a parent of widthSize by
     * heightSize. It then writes the decorated size plus margins into dimensions. Callers pass the
     * shared childDimensions, so the result carries over to the next item.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] dimensions) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e){
            // A position the recycler cannot supply leaves dimensions unchanged, so that item
            // takes the previous size.
            return;
        }
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        int hMargin = lp.leftMargin + lp.rightMargin;
        int vMargin = lp.topMargin + lp.bottomMargin;

        // Marked dirty first so that calculateItemDecorationsForChild recomputes the insets
        // instead of reusing cached ones. tmpRect only receives them; the sizes are read back from
        // the view.
        makeInsetsDirty(lp);
        calculateItemDecorationsForChild(child, tmpRect);
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Padding, margins and decorations are subtracted from the given size. The scrolling axis
        // passes canScroll as true, so a WRAP_CONTENT child is left unbounded along that axis.
        final int childWidthSpec = getChildMeasureSpec(widthSize, hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally());
        final int childhHeightSpec = getChildMeasureSpec(heightSize, vPadding + vMargin + vDecoration, lp.height, canScrollVertically());

        child.measure(childWidthSpec, childhHeightSpec);

        final int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        final int height = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        dimensions[CHILD_WIDTH] = width;
        dimensions[CHILD_HEIGHT] = height;

        // Marked dirty again so that the real layout pass recomputes the decoration insets.
        makeInsetsDirty(lp);
        // Returned to the recycler so the view can be reused when the list is laid out.
        recycler.recycleView(child);
    }

    private static void makeInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!canMakeInsetsDirty) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                // The private field is looked up once and made accessible, and the handle is
                // reused after that.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Either failure turns off further attempts for every instance, and measuring
            // continues without marking insets dirty.
            onMakeInsertDirtyFailed();
        }
    }

    private static void onMakeInsertDirtyFailed() {
        canMakeInsetsDirty = false;
    }
}
