/*
 * Concrete binding for the travel ticket screen: the constructor walks the inflated tree once,
 * putting the root at slot 0, the included title bar binding at slot 1 and the three id-tagged
 * views at slots 2 to 4, then hands them to the abstract parent. One long of dirty bits tracks
 * pending work. The title bar is observed as local field 0, and invalidation, pending checks, the
 * lifecycle owner and binding execution are all passed down to it. No expressions of its own are
 * evaluated; running bindings only clears the bits and runs the title bar's binding.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.BR;

public class TrainTicketForTravelActivityBindingImpl extends TrainTicketForTravelActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // Sized to the five binding slots; the single include lives inside the view at slot 0 and its
    // binding fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"common_include_normal_title_bar"},
        new int[] {1},
        new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
    // Maps view ids to slots in the bindings array, so mapBindings stores the multi-state layout
    // at 2, the refresh layout at 3 and the list at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multiple_state, 2);
    sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public TrainTicketForTravelActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TrainTicketForTravelActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves id 0 for the title bar, which is the only case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that inflation left on the root; setRootTag then attaches this binding to the
    // root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-binding bit in the mapping below. After construction the flags equal 0x2,
      // so hasPendingBindings is true until executeBindings resets them to 0.
      mDirtyFlags = 0x2L;
    }
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the title bar counts as pending here, even when this binding's own
    // bits are clear.
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
    // Only a whole-object change marks bit 0x1; any other field id is reported as not handled.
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
      // Bits are cleared under the lock before the title bar runs, so a change that arrives during
      // execution sets fresh bits instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBarLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and answers true for every variable id.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
