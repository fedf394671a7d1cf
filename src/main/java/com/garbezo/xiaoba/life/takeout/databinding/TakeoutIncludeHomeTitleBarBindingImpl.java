/*
 * Connects the home title bar layout to its binding. Five views are collected into slots and cast
 * into the parent's fields, and the root, titleLayout, is tagged with this binding. Because the
 * layout binds no data, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a single dirty bit.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.R;

public class TakeoutIncludeHomeTitleBarBindingImpl extends TakeoutIncludeHomeTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TakeoutIncludeHomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 5 covers the root and the four ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TakeoutIncludeHomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvMyOrder comes from slot 4 because R.id.tv_my_order is put at index 4
        // below, and the other casts follow the same table.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.titleLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * The initial value of all ones is replaced by 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write, so clearing the flag ends the pending rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_layout, 1);
        sViewsWithIds.put(R.id.tv_goods, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_my_order, 4);
    }
}
