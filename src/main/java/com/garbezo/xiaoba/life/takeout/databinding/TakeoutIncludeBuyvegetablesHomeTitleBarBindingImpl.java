/*
 * Maps the buy-vegetables title bar tree into five slots and passes them to the parent class, with
 * titleLayout as root at slot 0. The dirty flag only records a pending rebind. invalidateAll sets
 * it to 0x1 and requests a rebind, executeBindings resets it to zero, and hasPendingBindings
 * reports whether it is nonzero.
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

public class TakeoutIncludeBuyvegetablesHomeTitleBarBindingImpl extends TakeoutIncludeBuyvegetablesHomeTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TakeoutIncludeBuyvegetablesHomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TakeoutIncludeBuyvegetablesHomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the casts: ivBack is slot 3, titleBgLayout slot 1, titleLayout slot 0, tvGoods
        // slot 2 and tvMyOrder slot 4, each equal to its sViewsWithIds entry.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the root's plain tag, then setRootTag ties this binding to the root view.
        this.titleLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        // Changing an index here requires the same change in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_layout, 1);
        sViewsWithIds.put(R.id.tv_goods, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_my_order, 4);
    }
}
