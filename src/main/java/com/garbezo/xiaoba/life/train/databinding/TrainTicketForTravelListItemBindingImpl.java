/*
 * Concrete binding for the travel ticket list row: the constructor lets mapBindings collect the
 * root and the fourteen id-tagged views into a fifteen-slot array, then passes them to the
 * abstract parent in its parameter order. No variables or observable fields are involved, so the
 * single dirty bit only records that the initial pass is still pending. Executing bindings clears
 * that bit and changes no view.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public class TrainTicketForTravelListItemBindingImpl extends TrainTicketForTravelListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // The row includes no other layouts, so sIncludes is null and mapBindings only resolves the
    // ids below.
    sIncludes = null;
    // Slots run from 1 to 14, and slot 0 is the root. Example: iv_arrow_gray goes to slot 9, and
    // the private constructor passes bindings[9] first, into ivArrowGray.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_departure_time, 1);
    sViewsWithIds.put(R.id.tv_what_kind_of_day_left, 2);
    sViewsWithIds.put(R.id.tv_what_kind_of_day_right, 3);
    sViewsWithIds.put(R.id.tv_time_of_arrival, 4);
    sViewsWithIds.put(R.id.tv_recent_ticket_departure_time, 5);
    sViewsWithIds.put(R.id.tv_recent_ticket_point_of_origin, 6);
    sViewsWithIds.put(R.id.ll_timetable, 7);
    sViewsWithIds.put(R.id.tv_recent_ticket_train_number, 8);
    sViewsWithIds.put(R.id.iv_arrow_gray, 9);
    sViewsWithIds.put(R.id.tv_recent_ticket_elapsed_time, 10);
    sViewsWithIds.put(R.id.tv_recent_ticket_time_of_arrival, 11);
    sViewsWithIds.put(R.id.tv_recent_ticket_terminal_point, 12);
    sViewsWithIds.put(R.id.rc_passenger, 13);
    sViewsWithIds.put(R.id.ll_spilt_line, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public TrainTicketForTravelListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the fourteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private TrainTicketForTravelListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, so the switch in onFieldChange has no
    // cases and it always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that inflation left on the root; setRootTag then attaches this binding so it
    // can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit. After construction the flags equal 0x1, and hasPendingBindings stays
      // true until executeBindings sets them to 0.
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
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        break;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because this binding has no expressions to apply to its views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every variable id as accepted.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
