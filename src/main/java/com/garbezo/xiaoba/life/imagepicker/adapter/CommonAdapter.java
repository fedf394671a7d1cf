package com.garbezo.xiaoba.life.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.imagepicker.view.BaseImageViewHolder;

import java.util.List;

/**
 * A list adapter over one item layout: the subclass binds each row in {@link #convert}. The list is the caller's
 * own, so changes to it show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseImageViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public BaseImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseImageViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseImageViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(BaseImageViewHolder holder, T t, int position);
}
