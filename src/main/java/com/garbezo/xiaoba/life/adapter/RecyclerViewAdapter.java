/*
 * Base list adapter that uses the project's holder type. Before each holder is created, it adapts
 * screen density with AutoSize so rows are laid out against a design size.
 */
package com.garbezo.xiaoba.life.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 *@describe 项目封装的RecyclerView 通用适配器
 */
public  abstract class RecyclerViewAdapter<T> extends BaseQuickAdapter<T,RecyclerViewHolder> {

    public RecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public RecyclerViewAdapter(List<T> data) {
        super(data);
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before inflation so the new row's dimensions use the adjusted density; the activity
        // is found from the parent view.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent),getSizeInDp(),isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    public RecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Design size in dp; subclasses override this and isBaseOnWidth to scale against another size
     * or the height.
     */
    public float getSizeInDp(){
        return 375;
    }


    public boolean isBaseOnWidth(){
        return true;
    }


}
