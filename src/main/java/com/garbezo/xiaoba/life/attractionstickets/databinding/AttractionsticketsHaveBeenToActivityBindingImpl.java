/*
 * Binds the have-been-to screen: twelve views are found by id, and one included title-bar layout
 * is bound as its own child binding. The two are tied together so they act as one. Invalidation,
 * pending checks and lifecycle owner all reach the title bar, a rebind the title bar requests is
 * forwarded here, and executeBindings runs the title bar's pending work in the same pass. The
 * layout itself has no variables, so the only state is a two-bit dirty flag, with one bit for
 * self-invalidation and one for a change in the title bar.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsHaveBeenToActivityBindingImpl extends AttractionsticketsHaveBeenToActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen entries, one per slot of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 0, the root, contains one include whose tag is the given string. Its
        // views are bound as a separate title-bar binding in slot 1, built from the common
        // module's layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 2 to 13, because slot 1 is already taken by the include.
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.cardview, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_close, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_icon, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_bottom, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_have_footprint, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.ll_scenic_spot_rating, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.map_viewer_container, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_recommend, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_scenic_spot_name, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_scenic_spot_rating, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_size, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_zero_footprint, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttractionsticketsHaveBeenToActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the include and twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsHaveBeenToActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar, tracked as local field 0. Its cast comes from slot 1
        // but is the eighth argument, because the parent orders its parameters alphabetically.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.amap.api.maps.MapView) bindings[8]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        // Makes this binding the title bar's container, so a rebind the title bar requests is
        // forwarded here instead of running on its own.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the self bit 0x2, not the title-bar bit 0x1. It then also invalidates the
                // title bar, so both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        // Must come before requestRebind, so the scheduled pass finds the title bar already dirty.
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the title bar has work, even when this binding's own flags are
        // clear.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the title bar follows the same lifecycle as this screen.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar, the only observed field. Any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all sets bit 0x1 and reports the change as handled. Any other fieldId returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the title bar runs, so a change that arrives during its
            // execution sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, as part of this pass.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
