/*
 * Fills the discount column binding from an inflated tree. The static table assigns slots 1 to 20
 * to views with ids, and mapBindings walks the tree once to fill a 21-slot array with the root at
 * slot 0. The private constructor then casts each slot to its view type and passes them to the
 * superclass. With no variables, invalidation and executeBindings only set and clear a dirty bit.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallIncludeHomeDiscountColumnBindingImpl extends ThreeMallIncludeHomeDiscountColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: tv_discount_money_origin_one maps to 7, and the constructor casts bindings[7]
        // to StrikeTextView for tvDiscountMoneyOriginOne.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_layout, 1);
        sViewsWithIds.put(R.id.tv_discount_title, 2);
        sViewsWithIds.put(R.id.tv_discount_subtitle, 3);
        sViewsWithIds.put(R.id.discount_layout_one, 4);
        sViewsWithIds.put(R.id.iv_discount_one, 5);
        sViewsWithIds.put(R.id.tv_discount_money_now_one, 6);
        sViewsWithIds.put(R.id.tv_discount_money_origin_one, 7);
        sViewsWithIds.put(R.id.discount_layout_two, 8);
        sViewsWithIds.put(R.id.iv_discount_two, 9);
        sViewsWithIds.put(R.id.tv_discount_money_now_two, 10);
        sViewsWithIds.put(R.id.tv_discount_money_origin_two, 11);
        sViewsWithIds.put(R.id.tv_half_price_layout, 12);
        sViewsWithIds.put(R.id.tv_half_price_title, 13);
        sViewsWithIds.put(R.id.tv_half_price_subtitle, 14);
        sViewsWithIds.put(R.id.half_price_layout_one, 15);
        sViewsWithIds.put(R.id.iv_half_price_one, 16);
        sViewsWithIds.put(R.id.tv_half_price_money_one, 17);
        sViewsWithIds.put(R.id.half_price_layout_two, 18);
        sViewsWithIds.put(R.id.iv_half_price_two, 19);
        sViewsWithIds.put(R.id.tv_half_price_money_two, 20);
    }

    public ThreeMallIncludeHomeDiscountColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty ids above, so the array indexes run from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeHomeDiscountColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. For example,
        // tvDiscountSubtitle takes bindings[3] before tvDiscountTitle takes bindings[2].
        // Reordering the table means updating these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.garbezo.xiaoba.life.widget.StrikeTextView) bindings[7]
            , (com.garbezo.xiaoba.life.widget.StrikeTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // aAndBLayout is the root from bindings[0]; its layout tag has been used by mapBindings
        // and is cleared before setRootTag links the root to this binding.
        this.aAndBLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this overwrites the all-ones start value the field has
                // before the constructor calls this method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
