/*
 * Concrete binding for the home layout that finds each view by its position in an array and keeps
 * one included binding in step with itself. A static table sends each view id to a slot of a
 * 19-element array. A second table declares that slot 1 holds the brand-column include, whose
 * binding lands in slot 2. mapBindings fills the array, and the private constructor casts each
 * slot into the parent's fields. mDirtyFlags, guarded by synchronized(this), records pending work:
 * invalidateAll and changes reported by the include set bits, and executeBindings clears them and
 * runs the include in the same pass.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;

public class ThreeMallMainActivityHomePddBindingImpl extends ThreeMallMainActivityHomePddBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 19 slots that mapBindings fills. Only slot 1 declares an include, and its
    // binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_home_ticket_brand_column"},
            new int[] {2},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_ticket_brand_column});
    // Each entry maps a view id to its slot. For example, R.id.home_bg goes to slot 3, which the
    // constructor casts to ImageView and passes as homeBg.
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
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.commonBanner, 14);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.pdd_type_space_recyclerview, 15);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tabLayout, 16);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.viewPager, 17);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_redbag_pdd, 18);
  }

  /* flag mapping
      flag 0 (0x1L): ticketBrandColumnLayout
      flag 1 (0x2L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public ThreeMallMainActivityHomePddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root view and needs no entry in the table, so the array is one longer than the
    // highest mapped slot, 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ThreeMallMainActivityHomePddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves local id 0 for the included binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (com.youth.banner.CommonBanner) bindings[14]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[16]
        , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeTicketBrandColumnBinding) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[18]
        , (com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager) bindings[17]
        );
    // Slots 0 and 1 have no id entry and were found through their tags, so those tags are cleared
    // once the views are captured.
    this.llTicketBrandColumnLayout.setTag(null);
    this.rootLayout.setTag(null);
    // Registers the include so that its changes reach onFieldChange with local id 0 and its
    // rebinds run through this binding.
    setContainedBinding(this.ticketBrandColumnLayout);
    setRootTag(root);
    // Replaces the all-bits -1 start value with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating this binding also invalidates the include, so one call refreshes both.
    ticketBrandColumnLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as well, even when this binding's own flags are clear.
    if (ticketBrandColumnLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout observes the same lifecycle owner.
    ticketBrandColumnLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTicketBrandColumnLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeTicketBrandColumnBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTicketBrandColumnLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeTicketBrandColumnBinding TicketBrandColumnLayout, int fieldId) {
    // Only a whole-binding change (BR._all) sets flag 0x1 and returns true to ask for a rebind.
    // Any other field id returns false and changes nothing.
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
      // Flags are cleared before the include runs, so a change reported while it executes sets a
      // bit again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(ticketBrandColumnLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
