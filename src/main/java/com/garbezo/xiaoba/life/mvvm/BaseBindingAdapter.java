/*
 * Base RecyclerView adapter that holds a Context and a data list and forwards holder creation and
 * binding to the abstract onCreateVH and onBindVH hooks. Subclasses implement those hooks instead
 * of the framework methods and read items from mDataList by position.
 */
package com.garbezo.xiaoba.life.mvvm;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBindingAdapter<T, VH extends RecyclerView.ViewHolder > extends RecyclerView.Adapter<VH> {

    public Context mContext;
    public List<T> mDataList;

    public BaseBindingAdapter(Context context, List<T> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and shows as an empty list with zero items.
        if (mDataList == null){
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateVH(parent,viewType);
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindVH(holder,position);
    }

    public abstract void onBindVH(VH holder, int position);
}
