/*
 * Builds the main activity binding around one included layout. The include table makes mapBindings
 * create the tab bar's own binding in slot 1, and this class links that child to itself and
 * forwards invalidation, pending checks, the lifecycle owner and execution to it. Two dirty bits
 * are kept under the object's lock: 0x2 for a full invalidation and 0x1, set when the tab bar
 * reports a change to all its fields.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsMainActivityBindingImpl extends AttractionsticketsMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 2 covers both slots. setIncludes says the view in slot 0, the root, holds one
        // include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"attractionstickets_include_tab_bottom_view"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_tab_bottom_view});
        // Empty, because the only child tracked is the include; its views belong to the tab bar's
        // binding.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttractionsticketsMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for watching the tab bar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeTabBottomViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.mainTabBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, the child would keep its clean state and not rebind with the parent.
        mainTabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the tab bar, so both are checked.
        if (mainTabBar.hasPendingBindings()) {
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
        mainTabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the tab bar, is observed; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainTabBar((com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeTabBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTabBar(com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeTabBottomViewBinding MainTabBar, int fieldId) {
        // Only a change to all fields sets bit 0x1; a change to a single named property returns
        // false and is ignored.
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
        // Runs the tab bar's pending bindings after clearing these flags, so one pass on the
        // parent refreshes the child too.
        executeBindingsOn(mainTabBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTabBar
        flag 1 (0x2L): null
    flag mapping end*/
}
