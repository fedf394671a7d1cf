/*
 * Concrete binding for a home screen layout that holds one included discount-column layout. The
 * constructor walks the inflated view tree once through mapBindings into a 19-slot array, casts
 * each slot into the parent's typed fields, then marks everything dirty. Dirty state lives in
 * mDirtyFlags and is guarded by the instance lock. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the included binding, so the two stay
 * in step. No expressions are bound here, so a rebind only clears the flags and runs the child's
 * pending work.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityHomeJingdongBindingImpl extends ThreeMallActivityHomeJingdongBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the LinearLayout kept as mboundView1, and its binding
        // takes slot 2; the size 19 must equal the array size given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_home_discount_column"},
            new int[] {2},
            new int[] { R.layout.three_mall_include_home_discount_column});
        // Maps each view id to its slot, 3 to 18; slot 0 is the root and slots 1 and 2 belong to
        // the include, so no id may reuse them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_taobao_logo, 6);
        sViewsWithIds.put(R.id.top_search_layout, 7);
        sViewsWithIds.put(R.id.iv_rule_tip, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.coordinatorLayout, 10);
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.collapseChildLayout, 12);
        sViewsWithIds.put(R.id.search_box_layout, 13);
        sViewsWithIds.put(R.id.iv_save_money_tip, 14);
        sViewsWithIds.put(R.id.strategy_layout, 15);
        sViewsWithIds.put(R.id.commonBanner, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
    }
    /**
     * Parent view of the include; it has no id in the map, so it is reached only through slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ThreeMallActivityHomeJingdongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityHomeJingdongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles; each cast must match the view type in its slot or construction throws
        // ClassCastException.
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
        // Registers the child as contained in this binding, so its rebinds are driven from this
        // one.
        setContainedBinding(this.discountColumnLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags served only to find views while mapping; clearing them leaves the views' tags free
        // for other use.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means everything is stale; plain assignment drops a pending flag 0
                // because a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        discountColumnLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (discountColumnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the included layout the same lifecycle for any observation
        // it does.
        discountColumnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountColumnLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscountColumnLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding DiscountColumnLayout, int fieldId) {
        // Only a change of all fields (BR._all) sets flag 0; any other field id returns false and
        // leaves the flags as they were.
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
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass.
        executeBindingsOn(discountColumnLayout);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): DiscountColumnLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
