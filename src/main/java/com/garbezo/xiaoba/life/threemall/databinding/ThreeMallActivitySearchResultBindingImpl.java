/*
 * Binds the search-result screen's layout, which has no variables and no expressions of its own.
 * Its work is to map the inflated tree into 16 slots and to drive two included bindings: the
 * search-condition bar and the toolbar. A bitmask guarded by synchronized(this) records pending
 * work. invalidateAll sets it to 0x4, and a whole-object change in either include sets that
 * include's bit. executeBindings clears the mask and runs both includes' passes. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to both includes.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivitySearchResultBindingImpl extends ThreeMallActivitySearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots in total. Slot 1, the goods list LinearLayout, holds the toolbar include stored
        // in slot 3; slot 2 holds the search-condition include stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_search_layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.three_mall_include_search_layout_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"three_mall_include_search_condition"},
            new int[] {4},
            new int[] {R.layout.three_mall_include_search_condition});
        // Slots 5 to 15 are located by view id; slots 0 to 2 are found through the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_classify_quanwang, 5);
        sViewsWithIds.put(R.id.tv_classify_taobao, 6);
        sViewsWithIds.put(R.id.tv_classify_jd, 7);
        sViewsWithIds.put(R.id.tv_classify_pdd, 8);
        sViewsWithIds.put(R.id.tv_classify_wph, 9);
        sViewsWithIds.put(R.id.tv_classify_dy, 10);
        sViewsWithIds.put(R.id.multipleStateLayout, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.search_result_recyclerview, 13);
        sViewsWithIds.put(R.id.iv_to_top, 14);
        sViewsWithIds.put(R.id.iv_sort_orientation, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ThreeMallActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed includes: searchCondition is local
        // field 0 and searchLayout is local field 1, as onFieldChange maps them.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[11]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchConditionBinding) bindings[4]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchLayoutToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.goodsListLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Both includes are registered as child bindings so that binding passes and invalidation
        // reach them.
        setContainedBinding(this.searchCondition);
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits and leaves only the invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        searchLayout.invalidateAll();
        searchCondition.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this mask or in either include counts; the checks stop at the first one
        // found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (searchCondition.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method reports true
        // whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
        searchCondition.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 is ignored and reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchCondition((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchConditionBinding) object, fieldId);
            case 1 :
                return onChangeSearchLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchCondition(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchConditionBinding SearchCondition, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty, setting bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchLayoutToolbarBinding SearchLayout, int fieldId) {
        // Same rule for the toolbar include, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, because this binding has no expressions of its
        // own; every pass only forwards to the includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pass runs before the search condition's, in a fixed order on every pass.
        executeBindingsOn(searchLayout);
        executeBindingsOn(searchCondition);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchCondition
        flag 1 (0x2L): searchLayout
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
