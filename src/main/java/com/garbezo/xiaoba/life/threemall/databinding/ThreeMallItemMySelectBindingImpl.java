/*
 * Maps the views of the three_mall_item_my_select layout into the fields of
 * ThreeMallItemMySelectBinding and tracks pending work with one dirty flag. The public constructor
 * calls mapBindings to fill an array of 15 views, hands it to the private constructor, and then
 * calls invalidateAll, which sets the flag and requests a rebind. The layout has no variables or
 * observed fields, so executeBindings only clears the flag. After that, hasPendingBindings returns
 * false until invalidateAll runs again.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallItemMySelectBindingImpl extends ThreeMallItemMySelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot from 1 to 14 in the bindings array. Slot 0 holds the root,
        // which has no entry here. That is why mapBindings is asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.view_group, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.tv_goods_name, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_coupon_amount, 8);
        sViewsWithIds.put(R.id.tv_return_integral, 9);
        sViewsWithIds.put(R.id.tv_price_before, 10);
        sViewsWithIds.put(R.id.tv_price_after, 11);
        sViewsWithIds.put(R.id.tv_volume, 12);
        sViewsWithIds.put(R.id.delete_layout, 13);
        sViewsWithIds.put(R.id.space_layout, 14);
    }

    public ThreeMallItemMySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ThreeMallItemMySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow the map above, not the parameter order. For example, deleteLayout
        // comes first as a parameter but is read from bindings[13] because R.id.delete_layout maps
        // to 13. Likewise, slidingButtonView is the root and is read from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.garbezo.xiaoba.life.threemall.widget.SlidingButtonView) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears any tag on the root SlidingButtonView before setRootTag stores this binding on
        // the root view.
        this.slidingButtonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty because there are no variables to track one
                // by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything, since this layout
        // declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions update the views, so a rebind only resets the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
