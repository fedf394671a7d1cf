package com.garbezo.xiaoba.life.widget.sectionListViewLib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list whose rows carry section headers, the current one pinned at the top: the list of
 * {@link com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersListView}
 * for this package's {@link StickyListHeadersAdapter}.
 */
public class StickyListHeadersListView
        extends com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(final StickyListHeadersAdapter adapter) {
        setAdapter(adapter == null ? null : new Bridge(adapter));
    }

    /** This package's adapter seen as the car module's: the same members, passed through. */
    private static class Bridge implements com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersAdapter {
        private final StickyListHeadersAdapter adapter;

        Bridge(StickyListHeadersAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            return adapter.getHeaderView(position, convertView, parent);
        }

        @Override
        public long getHeaderId(int position) {
            return adapter.getHeaderId(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return adapter.getView(position, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
