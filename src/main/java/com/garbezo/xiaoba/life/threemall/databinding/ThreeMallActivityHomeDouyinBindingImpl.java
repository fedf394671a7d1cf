/*
 * Connects the home screen's inflated views to the typed fields of its abstract parent and manages
 * one included discount-column binding. The constructor maps 19 slots from the root, passes 18
 * typed references up, registers the child, clears temporary tags, stores itself on the root and
 * schedules a full invalidate. With no variables of its own, its bindings work passes
 * invalidation, pending checks, the lifecycle owner and execution on to that child. Two dirty bits
 * track a change reported by the child (0x1) and a full rebind (0x2).
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallActivityHomeDouyinBindingImpl extends ThreeMallActivityHomeDouyinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 must equal the slot count given to mapBindings. Container slot 1, the
        // LinearLayout kept as mboundView1, holds the discount-column include, whose binding goes
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_home_discount_column"},
            new int[] {2},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_discount_column});
        // This maps view ids to slots 3 through 18. Slot 0 is the root RelativeLayout, so a new id
        // needs a free slot and a larger count in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.home_bg, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.top_layout, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_back, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_taobao_logo, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.top_search_layout, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_rule_tip, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.coordinatorLayout, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.appBarLayout, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.collapseChildLayout, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.search_box_layout, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_save_money_tip, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.strategy_layout, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.commonBanner, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tabLayout, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.viewPager, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ThreeMallActivityHomeDouyinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array that the private constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityHomeDouyinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, used only by the discount-column child
        // at field 0. The casts must follow the parent's parameter order, so bindings[11] is the
        // app bar and bindings[18] is the pager.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.youth.banner.CommonBanner) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.view.View) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager) bindings[18]
            );
        // Links the included binding to this one so its change notices arrive through
        // onFieldChange.
        this.setContainedBinding(this.discountColumnLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag used to locate this view while mapping.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after all fields are assigned, so the first bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, the value 0x2. Any child-change bit is dropped because
                // the child is invalidated fully on the next line.
                mDirtyFlags = 0x2L;
        }
        discountColumnLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and the child is asked outside it. An empty flag word
        // together with an idle child gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discountColumnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, is passed to the included binding.
        super.setLifecycleOwner(lifecycleOwner);
        discountColumnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountColumnLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscountColumnLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding DiscountColumnLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks 0x1. For example, the child reporting _all
        // makes the flags nonzero, and hasPendingBindings then returns true.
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
        // Flags are cleared before the child runs. No view of this layout is written directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(discountColumnLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountColumnLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
