/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry serves: only the
 * members this app calls. */
package com.donkingliang.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group header, child or footer view: finds child views by id (cached).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = get(id);
        view.setText(text);
        return this;
    }
}
