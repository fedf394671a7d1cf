/*
 * RecyclerView adapter that inflates one layout for every row into a BaseViewHolder and passes
 * each row's item and position to the subclass's convert method to fill it. Rows read the list the
 * adapter was given.
 */
package com.garbezo.xiaoba.life.widget.photoviewbase;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter with one row layout: subclasses fill each row in {@link #convert}.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context context;
    private final int layoutId;
    protected final List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(BaseViewHolder holder, T t, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, but not attached; RecyclerView adds
        // the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never called on it.
        return data == null ? 0 : data.size();
    }
}
