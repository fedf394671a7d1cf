/*
 * Connects the goods-detail screen's inflated view tree to typed fields and to four included
 * sub-layout bindings. The constructor works in order: mapBindings fills a 28-slot array from the
 * root, the superclass receives the typed views, the children are registered, temporary tags are
 * cleared, and a full invalidate is scheduled. Because the layout declares no variables, the work
 * here is passing invalidation, pending checks, the lifecycle owner and execution on to the four
 * children. A long of dirty bits records which child reported a change, and bit 0x10 marks a full
 * rebind.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallActivityGoodsDetailBindingImpl extends ThreeMallActivityGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 28 here must equal the slot count given to mapBindings. Each setIncludes call says
        // which container slot holds an include and which slot the include's binding goes into.
        // Here container slot 1, which is rlContent, receives the title bar binding at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_good_title_bar"},
            new int[] {6},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_title_bar});
        // The three arrays are matched by position. Include name 0 goes to slot 4 with layout 0,
        // and name 1 goes to slot 5 with layout 1. Reordering one array without the others puts
        // the wrong binding in a slot.
        sIncludes.setIncludes(2, 
            new String[] {"three_mall_include_good_detail_recommend", "three_mall_include_shop_info"},
            new int[] {4, 5},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_detail_recommend,
                com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_shop_info});
        sIncludes.setIncludes(3, 
            new String[] {"three_mall_include_good_bottom_bar"},
            new int[] {7},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_bottom_bar});
        // This maps view resource ids to slots 8 through 27. Slots 0 to 7 are taken by the root,
        // the tagged containers and the include bindings, so a new id needs a fresh slot and a
        // larger count in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.scrollView, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.commonBanner, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_money_unit, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_money_now, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_integral, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_money_origin, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_volume, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_goods_name, 15);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.coupon_layout, 16);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_coupon_money_unit, 17);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_coupon_money, 18);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_coupon_date, 19);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_get_now, 20);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.return_rules_layout, 21);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_return_tip, 22);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.service_layout, 23);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_service_tip, 24);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_poster_tip, 25);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.service_cut_line, 26);
        sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_freight_tip, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ThreeMallActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills the array that the private constructor
        // reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per included binding, which matches
        // cases 0 to 3 of onFieldChange. The casts must follow the superclass parameter order. For
        // example, bindings[7] is the bottom bar binding and bindings[0] is the root
        // multipleStateLayout.
        super(bindingComponent, root, 4
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodBottomBarBinding) bindings[7]
            , (com.youth.banner.MixCommonBanner) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall) bindings[0]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodDetailRecommendBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garbezo.xiaoba.life.widget.GradationScrollView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeShopInfoBinding) bindings[5]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodTitleBarBinding) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.garbezo.xiaoba.life.widget.StrikeTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            );
        // Each included binding is registered as contained in this one, so that its changes can
        // reach onFieldChange.
        this.setContainedBinding(this.bottomLayout);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clears the tag that was used to find these views during mapping, now that the views are
        // held in fields.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.multipleStateLayout.setTag(null);
        this.setContainedBinding(this.recommendLayout);
        this.rlContent.setTag(null);
        this.setContainedBinding(this.shopInfoLayout);
        this.setContainedBinding(this.titleLayout);
        // Stores this binding on the root so that a later bind on the same root can find it.
        setRootTag(root);
        // Runs last so that the first bind happens only after every field and child is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns, rather than ORs, the value 0x10. This drops any per-child bits, since each
        // child is invalidated fully below, and requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        recommendLayout.invalidateAll();
        shopInfoLayout.invalidateAll();
        titleLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, but the children are asked outside it. The method
        // returns true at the first source that has work, checking in the order recommend, shop
        // info, title, bottom.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendLayout.hasPendingBindings()) {
            return true;
        }
        if (shopInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and true is returned for every
        // id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, including null, is passed to all four children so that the included
        // layouts follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recommendLayout.setLifecycleOwner(lifecycleOwner);
        shopInfoLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is shop info, 1 is title, 2 is bottom and 3 is
        // recommend. Any other id returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeShopInfoLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeShopInfoBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeBottomLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodBottomBarBinding) object, fieldId);
            case 3 :
                return onChangeRecommendLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodDetailRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopInfoLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeShopInfoBinding ShopInfoLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit. For example, the title bar reporting
        // _all makes mDirtyFlags |= 0x2, so hasPendingBindings turns true. Other field ids return
        // false and leave the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodTitleBarBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodBottomBarBinding BottomLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodDetailRecommendBinding RecommendLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All flags are cleared before the children run, and no view of this layout is written
        // directly. The bits therefore serve only hasPendingBindings and rebind scheduling.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendLayout);
        executeBindingsOn(shopInfoLayout);
        executeBindingsOn(titleLayout);
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopInfoLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): bottomLayout
        flag 3 (0x8L): recommendLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
