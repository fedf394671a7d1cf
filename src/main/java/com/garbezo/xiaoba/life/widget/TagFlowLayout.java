/*
 * Turns a TagAdapter's items into child views of the flow layout and keeps one selected position
 * in the adapter's own selection set. setAdapter registers the layout as the adapter's data
 * listener and rebuilds at once. After that, each notifyDataChanged or setSelectedList call on the
 * adapter runs onChanged, which recreates every tag view. A tap runs select, which rewrites the
 * shared set and the children's marks, before the click listener hears of it.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow layout of tags from a {@link TagAdapter}. Tapping a tag tells the
 * {@link OnTagClickListener} and selects that tag alone (the tag view is set selected, and
 * checked if it is checkable); the {@link OnSelectListener} hears the new selection.
 */
public class TagFlowLayout extends ZhyFlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Builds the tags right away, so no separate notify is needed after setting the adapter.
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // Old tags are dropped each time; if this runs before an adapter is set, it just leaves
        // the layout empty.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            // The starting state comes from the adapter's set, so positions given to
            // setSelectedList show as selected.
            markSelected(tagView, tagAdapter.getSelected().contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated first, so the tag-click listener sees the view already
                    // marked.
                    select(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void select(int position) {
        Set<Integer> selected = tagAdapter.getSelected();
        // Writes the adapter's set directly: after a tap it holds only this position, and a later
        // rebuild keeps that selection.
        selected.clear();
        selected.add(position);
        for (int i = 0; i < getChildCount(); i++) {
            // Child index stands for adapter position, because onChanged adds one view per item in
            // order.
            markSelected(getChildAt(i), i == position);
        }
        if (onSelectListener != null) {
            // Passes a copy, so the listener cannot change the adapter's set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private static void markSelected(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(selected);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, ZhyFlowLayout parent);
    }
}
