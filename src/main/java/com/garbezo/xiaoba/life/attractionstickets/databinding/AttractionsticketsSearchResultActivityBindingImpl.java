/*
 * Builds the search-result binding from an inflated tree, including a child binding for the
 * toolbar layout included under the root, and keeps the child's rebinds in step with this one. The
 * static tables tell mapBindings where each id'd view goes and that the include inside slot 0's
 * view becomes a binding in slot 1. The constructor registers that child as observed local field
 * 0, so a change in it reaches onFieldChange, which sets bit 0 of mDirtyFlags. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to searchLayout after
 * handling this binding.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsSearchResultActivityBindingImpl extends AttractionsticketsSearchResultActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for 12 slots. setIncludes(0, ...) says the view in slot 0 holds
        // one include, named attractionstickets_include_search_toolbar, whose binding goes in slot
        // 1 and is built from the matching layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"attractionstickets_include_search_toolbar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_search_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The id'd views start at slot 2, because slot 0 is the root and slot 1 is taken by the
        // included binding.
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.iv_up_to_top, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.multiple_state, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rc_attractions, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_comprehensive, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_distance_first, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rl_praise_first, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_comprehensive, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_distance_first, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tv_praise_first, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttractionsticketsSearchResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsSearchResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for searchLayout as field 0; although searchLayout
        // is seventh in the parameter list, it is read from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links searchLayout to this binding as local field 0, so its changes arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-layout flag here, since bit 0 belongs to searchLayout; the
                // child is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending counts as pending here too, even when this binding's own flags
        // are 0.
        if (searchLayout.hasPendingBindings()) {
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
        // Passes the same owner to the included layout, so it observes lifecycle-aware data under
        // that owner.
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBinding SearchLayout, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks bit 0; any other field id
        // returns false and leaves the flags untouched.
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
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the child's pending bindings run; nothing else in this
        // layout needs evaluating.
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
