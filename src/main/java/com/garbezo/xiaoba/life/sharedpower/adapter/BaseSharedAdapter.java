/*
 * Abstract base for the shared-power list adapters. It adds nothing but constructors that pass the
 * layout id and/or initial data straight to RecyclerViewAdapter.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import com.garbezo.xiaoba.life.adapter.RecyclerViewAdapter;

import java.util.List;

public abstract class BaseSharedAdapter<T> extends RecyclerViewAdapter<T> {

    public BaseSharedAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseSharedAdapter(List<T> data) {
        super(data);
    }

    public BaseSharedAdapter(int layoutResId) {
        super(layoutResId);
    }
}
