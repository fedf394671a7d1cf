/*
 * Concrete binding for the home layout. One tree walk finds the root plus sixteen views with ids
 * and hands them to the abstract parent, which stores them. With no variables and no includes, the
 * dirty flag only records that a binding pass is pending: invalidateAll sets a single bit,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityHomeWeipinhuiBindingImpl extends ThreeMallActivityHomeWeipinhuiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1 and mapBindings is given 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_bg, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_taobao_logo, 4);
        sViewsWithIds.put(R.id.top_search_layout, 5);
        sViewsWithIds.put(R.id.iv_rule_tip, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.collapseChildLayout, 10);
        sViewsWithIds.put(R.id.search_box_layout, 11);
        sViewsWithIds.put(R.id.iv_save_money_tip, 12);
        sViewsWithIds.put(R.id.strategy_layout, 13);
        sViewsWithIds.put(R.id.commonBanner, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
    }

    public ThreeMallActivityHomeWeipinhuiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityHomeWeipinhuiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view's id: R.id.appBarLayout was put at 9,
        // so appBarLayout receives bindings[9]. The root RelativeLayout in slot 0 becomes
        // rootLayout. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.youth.banner.CommonBanner) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager) bindings[16]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view
        // under a keyed tag so it can be looked up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this same instance lock.
        synchronized(this) {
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
        // No variable is stored: any id and any value, including null, yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            // Afterwards hasPendingBindings returns false until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
