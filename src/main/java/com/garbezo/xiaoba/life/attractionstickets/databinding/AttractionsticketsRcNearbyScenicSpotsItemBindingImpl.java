/*
 * Fills the fifteen view fields of the nearby scenic spot item binding from an inflated item view.
 * A static table gives each view id a slot from 1 to 15, and mapBindings walks the tree into a
 * sixteen-slot array. The private constructor casts each slot to its declared type before passing
 * it up. No variables or observed fields exist, so the single dirty flag only tracks whether a
 * rebind is pending, and executeBindings only clears it.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AttractionsticketsRcNearbyScenicSpotsItemBindingImpl extends AttractionsticketsRcNearbyScenicSpotsItemBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values must match the cast order below. fl_evaluate_tag is slot 1 and becomes the
        // TagFlowLayout; tv_starting_price is slot 15 and becomes the last TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.fl_evaluate_tag, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_icon, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_line_two, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_scenic_spot_rating, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_spilt_line, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_whole_item, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_distance, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_address, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_distance, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_how_many_people_have_bought, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_money_origin, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_opening_time, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_scenic_spot_name, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_scenic_spot_rating, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_starting_price, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttractionsticketsRcNearbyScenicSpotsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the item root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsRcNearbyScenicSpotsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at a slot has another type in the layout, its cast throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.widget.TagFlowLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the item root, which this cast requires to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so bind on the same view finds it again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x1
        // and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this binding, the same monitor that invalidateAll and executeBindings use when
        // writing the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flag to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
