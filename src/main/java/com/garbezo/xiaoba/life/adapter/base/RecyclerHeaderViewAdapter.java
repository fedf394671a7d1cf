/*
 * Adapts a list of beans to a RecyclerView, giving adapter position 0 to the header view while one
 * is set, so each item sits at its data index plus headerCount(). Subclasses build and bind item
 * holders through the two abstract methods. The header gets a plain holder that wraps the single
 * shared header view. In a GridLayoutManager, attaching wraps the span lookup so the header fills
 * a whole row.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter like {@link RecyclerViewAdapter} with an optional header view above the items
 * (full width in a grid). Item positions in the data do not count the header.
 */
public abstract class RecyclerHeaderViewAdapter<I extends JavaBean, V extends RecyclerViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    protected List<I> data;
    protected OnItemClickListener itemClickListener;
    private View headerView;

    public RecyclerHeaderViewAdapter(List<I> data, OnItemClickListener itemClickListener) {
        // A null list becomes an empty one, so getItemCount, addData and clearData can use data
        // without null checks.
        this.data = data == null ? new ArrayList<I>() : data;
        this.itemClickListener = itemClickListener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every item by one position, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    public List<I> getData() {
        return data;
    }

    public void setData(List<I> d) {
        this.data = d == null ? new ArrayList<I>() : d;
        notifyDataSetChanged();
    }

    public void addData(List<I> d) {
        if (d == null) {
            return;
        }
        // New rows start after the header and the old items. With a header and 3 items, 2 added
        // items are announced at adapter positions 4 and 5.
        int start = headerCount() + data.size();
        data.addAll(d);
        notifyItemRangeInserted(start, d.size());
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes a data index, not an adapter position; an adapter position needs the header count
     * subtracted before it is passed here.
     */
    public I getItem(int position) {
        return data.get(position);
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header view is set; with no header
        // every position is an item.
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same header view goes into each new header holder, and a view can have only one
            // parent, so it is detached from any old parent first.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return createViewHolder(parent.getContext(), parent, itemClickListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Maps the adapter position back to a data index; for example, position 3 with a
            // header is item 2.
            int index = position - headerCount();
            if (index < data.size()) {
                bindDataToView((V) holder, data.get(index));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            // The lookup in place at attach time is kept and used for every item row, so custom
            // span sizes still apply to items.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans all columns; in a 3-column grid it returns 3 for position
                    // 0.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    protected abstract V createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener);

    protected abstract void bindDataToView(V holder, I item);
}
