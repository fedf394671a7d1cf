/*
 * Adds chainable setters for text size and alignment to the library's holder, in the same style as
 * its built-in setters.
 */
package com.garbezo.xiaoba.life.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View view) {
        super(view);
    }

    /**
     * 重新设置文本大小
     */
    public RecyclerViewHolder setTextSize(int viewId, float textSize) {
        TextView view = getView(viewId);
        // This setTextSize overload takes the size in sp.
        view.setTextSize(textSize);
        return this;
    }

    /**
     * 重新设置文本对齐方式
     */
    public RecyclerViewHolder setGravity(int viewId, int gravity) {
        TextView view = getView(viewId);
        view.setGravity(gravity);
        return this;
    }
}
