/*
 * Connects the order screen binding to its inflated views. Static tables tell mapBindings where
 * each view lands in a four-slot array, and the constructor unpacks those slots into the base
 * fields. A long of dirty bits tracks pending work: changes in the included title bar set a bit,
 * and a rebind only clears the bits and runs the include's own pending bindings.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbezo.xiaoba.life.attractionstickets.BR;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

public class AttractionsticketsOrderActivityBindingImpl extends AttractionsticketsOrderActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the layout included inside it fills slot 1 with the common title
        // bar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_include_normal_title_bar"}, new int[]{1},
                new int[]{R.layout.common_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from this module's R, while the include layout comes from the imported common
        // R, so this R is written out in full.
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.tabLayout, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.viewPager, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AttractionsticketsOrderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills four slots using the two tables
        // above; the private constructor then unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttractionsticketsOrderActivityBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 1 means only the title bar include is observed, as field id 0.
        super(bindingComponent, root, 1
                , (SlidingTabLayout) bindings[2]
                , (CommonIncludeNormalTitleBarBinding) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding, so the include's rebind requests are routed through
        // this one.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so any pending 0x1 from the title bar is
            // replaced.
            mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        // Schedules executeBindings instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own flags are zero.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarLayout((CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBarLayout(CommonIncludeNormalTitleBarBinding TitleBarLayout,
            int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; returning true lets the
        // base schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change that arrives during
            // executeBindingsOn marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
}
