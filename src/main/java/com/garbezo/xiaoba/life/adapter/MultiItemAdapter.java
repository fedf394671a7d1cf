/*
 * Fixes the multi-type adapter base to the project's bean and holder types; subclasses supply the
 * layouts per type and the binding.
 */
package com.garbezo.xiaoba.life.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.garbezo.xiaoba.life.bean.MultiItemBean;

import java.util.List;

public abstract class MultiItemAdapter<Bean extends MultiItemBean,Holder extends RecyclerViewHolder> extends BaseMultiItemQuickAdapter<Bean, Holder> {

    public MultiItemAdapter(List<Bean> data) {
        super(data);
    }

}
