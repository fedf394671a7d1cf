/*
 * Adds gaps between RecyclerView items by setting per-item offsets, with the mode chosen by Type.
 * ALL spaces a grid in both directions, VERTICAL puts a gap below items outside the last row, and
 * HORIZONTAL puts one to the right of items outside the last column. A GridLayoutManager gets grid
 * arithmetic; any other layout is treated as one line where only the final item is last.
 */
package com.garbezo.xiaoba.life.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

	@Type
	private int type;
	private int dividerPixels = 10;

	public RecyclerViewDivider(@Type int type, int dividerPixels){
		this.type = type;
		this.dividerPixels = dividerPixels;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
		int spanCount = getSpanCount(parent);
		int childCount = parent.getAdapter()!=null?parent.getAdapter().getItemCount():0;

		switch (type){
			case RecyclerViewDivider.Type.ALL:
				// Example with three columns and a 10 px divider: position 4 is column 1, so it
				// gets 5 px on each side, plus 10 px below unless it is in the last row. Edge
				// columns get half a gap on their inner side only.
				int column = position%spanCount;
				if (column==0){
					if (isLastRaw(parent, position, spanCount, childCount)){
						outRect.set(0, 0, dividerPixels /2,0);
					}else {
						outRect.set(0,0, dividerPixels /2, dividerPixels);
					}
				}else if (column==spanCount-1){
					if (isLastRaw(parent, position, spanCount, childCount)){
						outRect.set(dividerPixels /2,0, 0,0);
					}else {
						outRect.set(dividerPixels /2,0, 0, dividerPixels);
					}
				}else {
					if (isLastRaw(parent, position, spanCount, childCount)){
						outRect.set(dividerPixels /2,0, dividerPixels /2,0);
					}else {
						outRect.set(dividerPixels /2,0, dividerPixels /2, dividerPixels);
					}
				}
				break;
			case RecyclerViewDivider.Type.VERTICAL:
				if (isLastRaw(parent, position, spanCount, childCount)){
					outRect.set(0, 0, 0,0);
				}else {
					outRect.set(0,0, 0, dividerPixels);
				}
				break;
			case RecyclerViewDivider.Type.HORIZONTAL:
				if (isLastColumn(parent, position, spanCount, childCount)){
					outRect.set(0, 0, 0,0);
				}else {
					outRect.set(0,0, dividerPixels, 0);
				}
				break;
		}
	}

	private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

		if (layoutManager instanceof GridLayoutManager){
			// With three spans, positions 2, 5 and 8 end their rows.
			return (pos + 1) % spanCount  == 0;
		}else {
			childCount = childCount-1;
			return pos == childCount;
		}
	}

	private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount){
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

		if (layoutManager instanceof GridLayoutManager){
			// a full last row holds spanCount items
			int remainder = childCount % spanCount;
			// E.g. 7 items in 3 spans leave 1 in the last row, so positions 6 and up are last; 6
			// items leave 0, so positions 3 to 5 count.
			childCount = childCount - (remainder == 0 ? spanCount : remainder);
			return pos >= childCount;
		}else {
			childCount = childCount - 1;
			return pos == childCount;
		}
	}

	private int getSpanCount(RecyclerView parent) {

		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

		if (layoutManager instanceof GridLayoutManager) {
			return ((GridLayoutManager) layoutManager).getSpanCount();
		}

		// -1 marks a non-grid layout; the last-row and last-column helpers then ignore it.
		return -1;
	}

	@IntDef({RecyclerViewDivider.Type.ALL, RecyclerViewDivider.Type.VERTICAL, Type.HORIZONTAL})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type{
		int ALL = 0;
		int VERTICAL = 1;
		int HORIZONTAL = 2;
	}
}
