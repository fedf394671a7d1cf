/*
 * Concrete binding for the order-type popup that only locates views: it has no includes, no
 * observed fields and no binding expressions. mapBindings fills a 16-slot array using the id
 * table, and the private constructor casts each slot into the parent's fields. The dirty flag
 * makes hasPendingBindings report true until executeBindings runs, and that method only clears the
 * flag.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThreeMallPopOrderTypeBindingImpl extends ThreeMallPopOrderTypeBinding {
  /**
   * Null because this layout includes no other layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 1 through 15. For example, R.id.tv_total goes to slot 2, which the
    // constructor casts to TextView and passes as tvTotal.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.total_layout, 1);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_total, 2);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_checked_total, 3);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.taobao_layout, 4);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_taobao, 5);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_checked_taobao, 6);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.jingdong_layout, 7);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_jingdong, 8);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_checked_jingdong, 9);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.pinduoduo_layout, 10);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_pinduoduo, 11);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_checked_pinduoduo, 12);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.weipinhui_layout, 13);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.tv_weipinhui, 14);
    sViewsWithIds.put(com.garbezo.xiaoba.life.threemall.R.id.iv_checked_weipinhui, 15);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public ThreeMallPopOrderTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the FrameLayout root, so 16 slots cover the root plus the 15 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ThreeMallPopOrderTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        );
    // The root was found by its tag rather than an id entry, so the tag is cleared once the view
    // is captured.
    this.llPopRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. It marks the binding dirty so that requestRebind leads to one
      // executeBindings run.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, executing the bindings amounts to clearing the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
