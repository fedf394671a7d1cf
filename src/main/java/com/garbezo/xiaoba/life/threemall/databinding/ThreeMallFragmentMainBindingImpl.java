/*
 * Binds the home view of the three-mall fragment. It maps the inflated view tree into typed view
 * references, attaches two included layouts as child bindings, and keeps a dirty-flag word that
 * records which child changed. It has no data variables of its own, so each rebind only forwards
 * work to the two includes. The constructor maps the views, registers the includes, then calls
 * invalidateAll so the first executeBindings pass runs. Flag bits 0x1 and 0x2 follow the two
 * include slots, and 0x4 marks a full invalidation.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallFragmentMainBindingImpl extends ThreeMallFragmentMainBinding  {

    /**
     * Describes the layouts included inside this one; null would mean none are present.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 29 to match the bindings array, so slots 0 through 28 exist for the root, the
        // tagged views, the includes and the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 holds two includes, whose bindings land in slots 2 and 3; the
        // constructor casts those two slots to the two include binding types.
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_ad_layout_brand", "three_mall_include_home_discount_column"},
            new int[] {2, 3},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_ad_layout_brand, com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_discount_column});
        // Maps view ids to slots in the bindings array for views that are referenced but carry no
        // binding expression. For example, home_bg goes to slot 4, which the constructor passes on
        // as an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.home_bg, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.top_layout, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_back, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_taobao_logo, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.top_search_layout, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_rule_tip, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.coordinatorLayout, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.appBarLayout, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.collapseChildLayout, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.search_box_layout, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_save_money_tip, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.strategy_layout, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.notice_layout, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.marqueeView, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_notice_close, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.commonBanner, 20);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.area_out_layout, 21);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.area_in_layout, 22);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.activity_area_recyclerView, 23);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.classify_layout, 24);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.classify_recyclerView_layout, 25);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.recyclerView, 26);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tabLayout, 27);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.viewPager, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Walks the view tree once, filling a 29-slot array from binding tags, the include table and
     * the id table, then hands the array to the private constructor.
     */
    public ThreeMallFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the count of observed local fields, one per include, which onFieldChange later
     * tells apart by index. Each following argument is a slot cast to the type its view must have,
     * so a layout change that moves a view to another slot or type breaks these casts.
     */
    private ThreeMallFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeAdLayoutBrandBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (com.youth.banner.CommonBanner) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.garbezo.xiaoba.life.widget.MyMarqueeTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.view.View) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager) bindings[28]
            );
        // Registers each include as a child of this binding so that their rebind requests go
        // through this one.
        setContainedBinding(this.brandAdLayout);
        setContainedBinding(this.discountColumnLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag that was used to find this view during mapping.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full binding pass; without it the includes would not be bound until
        // some change came in.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x4, dropping any per-include bits, and invalidates both
     * includes as well before asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        brandAdLayout.invalidateAll();
        discountColumnLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the same lock the change handlers use, and only
     * then asks each include in turn; any one pending result is enough to return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandAdLayout.hasPendingBindings()) {
            return true;
        }
        if (discountColumnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored here: every id and value is ignored and the call always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Hands the same owner down to both includes so they share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandAdLayout.setLifecycleOwner(lifecycleOwner);
        discountColumnLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Index 0 is the discount column include and index 1 is the brand ad include; any other index
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountColumnLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding) object, fieldId);
            case 1 :
                return onChangeBrandAdLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeAdLayoutBrandBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole include (BR._all) marks bit 0x1. Returning true tells the base
     * class a rebind is needed, while other field ids are ignored.
     */
    private boolean onChangeDiscountColumnLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding DiscountColumnLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the discount column handler, but marks bit 0x2 for the brand ad include.
     */
    private boolean onChangeBrandAdLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeAdLayoutBrandBinding BrandAdLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags before forwarding, because no expression here reads them; each include then
     * runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(brandAdLayout);
        executeBindingsOn(discountColumnLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DiscountColumnLayout
        flag 1 (0x2L): BrandAdLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
