/*
 * Builds the main screen binding: mapBindings fills a three-slot array with the root, the included
 * tab bar binding and the FrameLayout, and the constructor links the tab bar as a child binding.
 * Each lifecycle step is forwarded to that child: invalidateAll invalidates it, hasPendingBindings
 * also asks it, setLifecycleOwner passes the owner on, and executeBindings runs its pending
 * bindings.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.BR;
import com.garbezo.xiaoba.life.train.R;

public class TrainMainActivityBindingImpl extends TrainMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) marks the view in slot 0, the root, as holding an include of
        // train_include_tab_bottom_view whose binding goes to slot 1, which leaves slot 2 for
        // fragment_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"train_include_tab_bottom_view"},
            new int[] {1},
            new int[] {R.layout.train_include_tab_bottom_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TrainMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrainMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the tab bar, at local field id 0, which onFieldChange
        // routes to onChangeMainTabBar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.garbezo.xiaoba.life.train.databinding.TrainIncludeTabBottomViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Rebind requests from the tab bar now go up to this binding, whose executeBindings runs
        // the tab bar's bindings in the same pass.
        setContainedBinding(this.mainTabBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1. If the tab bar then reports a BR._all change, 0x1 is ORed in, giving
                // 0x3, and executeBindings resets both bits to 0.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is scheduled, so the coming pass also rebinds
        // the tab bar.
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
        // A clean parent with a dirty tab bar still reports pending work.
        if (mainTabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tab bar gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        mainTabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTabBar((com.garbezo.xiaoba.life.train.databinding.TrainIncludeTabBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTabBar(com.garbezo.xiaoba.life.train.databinding.TrainIncludeTabBottomViewBinding MainTabBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the parent dirty; any other field id returns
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
            mDirtyFlags = 0;
        }
        // Runs the tab bar's own pending bindings within this pass, after the parent's flags are
        // cleared.
        executeBindingsOn(mainTabBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTabBar
        flag 1 (0x2L): null
    flag mapping end*/
}
