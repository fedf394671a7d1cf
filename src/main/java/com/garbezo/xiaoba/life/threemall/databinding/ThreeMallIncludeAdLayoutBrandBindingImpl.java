/*
 * Builds the brand ad binding by walking an inflated tree once and placing each view that has an
 * id into an array slot. Those views are then passed to the parent constructor in the order it
 * expects. The layout binds no expressions, so the dirty-flag cycle touches no views.
 * invalidateAll raises a flag and asks for a rebind, and executeBindings only clears it, so the
 * flag just reports whether a rebind is pending. Every read and write of the flag is synchronized
 * on the binding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallIncludeAdLayoutBrandBindingImpl extends ThreeMallIncludeAdLayoutBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included inside this one, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_root_layout, 1);
        sViewsWithIds.put(R.id.iv_bg_brand_ad, 2);
        sViewsWithIds.put(R.id.area1, 3);
        sViewsWithIds.put(R.id.two_view_layout, 4);
        sViewsWithIds.put(R.id.area2, 5);
        sViewsWithIds.put(R.id.area3, 6);
        sViewsWithIds.put(R.id.three_view_layout, 7);
        sViewsWithIds.put(R.id.area2_back, 8);
        sViewsWithIds.put(R.id.area3_back, 9);
        sViewsWithIds.put(R.id.area4_back, 10);
        sViewsWithIds.put(R.id.goods_root_layout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThreeMallIncludeAdLayoutBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: index 0 is the tagged root and 1 to 12 follow the id table
        // above. A new id entry needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ThreeMallIncludeAdLayoutBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the table assigned. For example, R.id.area1 is put at 3, so
        // bindings[3] becomes area1. The argument order must match the parent constructor's
        // parameters exactly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag now that mapBindings has read it. setRootTag then records
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as there are no variables to track. requestRebind then
                // arranges for executeBindings to run.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is watched and no change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound to views, clearing the flags is the whole rebind, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initialisers run before the constructor body, so the
     * invalidateAll call there narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
