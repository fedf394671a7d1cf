/*
 * Abstract RecyclerView holder whose subclasses fill the item view from one data item of type T
 * through bindData.
 */
package com.garbezo.xiaoba.life.mvvm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseBindViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T item);
}
