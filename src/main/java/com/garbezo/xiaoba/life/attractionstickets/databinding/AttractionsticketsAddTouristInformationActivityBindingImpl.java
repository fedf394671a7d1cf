/*
 * Provides the concrete binding for the add tourist information layout. A static table maps each
 * view id to a slot, the constructor walks the view tree once into that slot array and passes the
 * slots to the parent, and dirty flags track whether a rebind is due. The layout has no variables
 * of its own, so setVariable ignores its input and returns true, and binding work only forwards to
 * the included title bar.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.attractionstickets.BR;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

public class AttractionsticketsAddTouristInformationActivityBindingImpl extends AttractionsticketsAddTouristInformationActivityBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are 17 slots: slot 0 is the root LinearLayout, slot 1 is the included title bar, and
    // slots 2 to 16 are the views with ids listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
    // The include sits inside the root view at slot 0, and its binding fills slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
    // Each id maps to its slot, and the constructor's casts read these same indexes, so both must
    // change together.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv4, 2);
    sViewsWithIds.put(R.id.rl_id_type, 3);
    sViewsWithIds.put(R.id.tv_id_type, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.et_account, 6);
    sViewsWithIds.put(R.id.iv_name_clear, 7);
    sViewsWithIds.put(R.id.tv5, 8);
    sViewsWithIds.put(R.id.et_id_number, 9);
    sViewsWithIds.put(R.id.iv_id_number_clear, 10);
    sViewsWithIds.put(R.id.tv7, 11);
    sViewsWithIds.put(R.id.et_phone_number, 12);
    sViewsWithIds.put(R.id.iv_phone_number_clear, 13);
    sViewsWithIds.put(R.id.rl_spilt_line, 14);
    sViewsWithIds.put(R.id.tv_bottom_notice, 15);
    sViewsWithIds.put(R.id.tv_save, 16);
  }

  public AttractionsticketsAddTouristInformationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 17-slot array indexed as set up in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AttractionsticketsAddTouristInformationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the title bar, which is observed field 0.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[12]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[14]
      , (CommonIncludeNormalTitleBarBinding) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[16]
      );
    // Clears the tag on the root view before setRootTag attaches this binding to it.
    this.ll.setTag(null);
    // Records this binding as the container of the title bar binding.
    setContainedBinding(this.titleBarLayout);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2), which maps to no variable, so a rebind is pending even though
        // this layout binds nothing itself.
        mDirtyFlags = 0x2L;
    }
    // The title bar keeps its own dirty flags, so it is invalidated separately.
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A rebind is pending if either this binding or the title bar is dirty.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The value is never stored or checked, so every variable id reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the lifecycle owner to the title bar too, so the nested binding follows the same
    // owner.
    titleBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the title bar, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
    // Only a change reported for all fields (BR._all) sets flag 0; a change to a single field
    // returns false.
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
      // Flags are cleared before any work, so a change arriving during binding marks the binding
      // dirty again.
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings, which is the only binding work here.
    executeBindingsOn(titleBarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TitleBarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
