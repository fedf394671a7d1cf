/*
 * Exposes typed references to the seven views of one row in the
 * attractionstickets_tourist_vertical_rc_item layout: the ImageViews ivDelete and ivEdit, the
 * RelativeLayouts rlSpiltLine and rlWholeItem, and the TextViews tvIdNumber, tvName and
 * tvPhoneNumber. The static inflate and bind overloads create or wrap that layout through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, leaving view lookup to a concrete
 * subclass. The fields never change after construction.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsTouristVerticalRcItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final RelativeLayout rlWholeItem;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Arguments follow alphabetical field order. The subclass passes the row root as rlWholeItem, so
   * that field and the binding's root are the same view.
   */
  protected AttractionsticketsTouristVerticalRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEdit, RelativeLayout rlSpiltLine,
      RelativeLayout rlWholeItem, TextView tvIdNumber, TextView tvName, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rlSpiltLine = rlSpiltLine;
    this.rlWholeItem = rlWholeItem;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * When creating a row in an adapter, pass the RecyclerView as root with attachToRoot false, so
   * layout parameters come from the parent but the RecyclerView adds the view itself.
   */
  @NonNull
  public static AttractionsticketsTouristVerticalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTouristVerticalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTouristVerticalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_tourist_vertical_rc_item, root, attachToRoot, component);
  }

  /**
   * Parameterless variant with no parent, no attachment and the default component.
   */
  @NonNull
  public static AttractionsticketsTouristVerticalRcItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTouristVerticalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTouristVerticalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_tourist_vertical_rc_item, null, false, component);
  }

  /**
   * Wraps an existing row view from this layout instead of inflating a new one.
   */
  public static AttractionsticketsTouristVerticalRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsTouristVerticalRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsTouristVerticalRcItemBinding)bind(component, view, R.layout.attractionstickets_tourist_vertical_rc_item);
  }
}
