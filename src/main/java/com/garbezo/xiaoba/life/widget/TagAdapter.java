package com.garbezo.xiaoba.life.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a {@link TagFlowLayout}: one view per item, and which items are selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> selected = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public TagAdapter(T[] data) {
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public abstract View getView(ZhyFlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Marks these positions as selected (and no others) and redraws the tags. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getSelected() {
        return selected;
    }

    /** Rebuilds the tags from the data. */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
