/*
 * Generic RecyclerView adapter that keeps its items in a protected list and leaves view creation
 * and binding to subclasses through createViewHolder and bindDataToView. onBindViewHolder installs
 * a row click that forwards the current adapter position to the OnItemClickListener before the
 * subclass binds. A subclass that sets its own itemView listener therefore replaces it.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapter<I extends JavaBean, V extends RecyclerViewHolder> extends RecyclerView.Adapter<V> {

    protected List<I> data = new ArrayList<>();
    protected OnItemClickListener itemClickListener;

    public RecyclerViewAdapter(List<I> d, OnItemClickListener itemClickListener) {
        // A null list is swapped for an empty ArrayList, so data is not null after construction or
        // setData.
        this.data = d;
        this.data = data == null ? new ArrayList<I>() : data;
        this.itemClickListener = itemClickListener;
    }

    public RecyclerViewAdapter(OnItemClickListener itemClickListener) {
        this(new ArrayList<I>(), itemClickListener);
    }

    /**
     * Returns the live list; changing it directly shows nothing on screen until the caller
     * notifies.
     */
    public List<I> getData() {
        return data;
    }

    public void setData(List<I> d) {
        this.data = d;
        this.data = data == null ? new ArrayList<I>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<I> d) {
        if (d == null) {
            d = new ArrayList<I>();
        }
        int positionStart = getData().size();
        getData().addAll(d);
        // Positions count from the old size: 4 items plus 3 new ones notify an insertion of 3 rows
        // at position 4. A null list adds nothing and notifies a count of 0.
        notifyItemRangeInserted(positionStart, d.size());
    }

    public void updateData(int position, I item) {
        getData().set(position, item);
        notifyItemChanged(position);
    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent.getContext(), parent, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public I getItem(int position) {
        return getData().get(position);
    }

    @Override
    public void onBindViewHolder(final V holder, int position) {
        // A position past the end of the list is ignored rather than throwing.
        if (holder != null && data.size() > position) {

            final I item = getData().get(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Read when tapped rather than at bind, so later inserts or removals are
                        // reflected; NO_POSITION during a pending removal is ignored.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                }
            });

            bindDataToView(holder, item);

        }
    }

    protected abstract V createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener);

    protected abstract void bindDataToView(V holder, I item);

}
