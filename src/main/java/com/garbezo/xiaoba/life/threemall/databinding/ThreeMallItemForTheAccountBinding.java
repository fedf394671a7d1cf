/*
 * Typed access to the seven id'd views of three_mall_item_for_the_account. The fields are final
 * and set once by the protected constructor, which receives the views a subclass has already
 * found. The four inflate overloads and two bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_for_the_account. One order awaiting settlement: platform icon, goods
 * row, order number, points and when they arrive; the bottom space shows on the last row.
 */
public abstract class ThreeMallItemForTheAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIsvisible;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvToTheAccountTime;

  protected ThreeMallItemForTheAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llIsvisible, RecyclerView recyclerView,
      TextView tvCopy, TextView tvIntegral, TextView tvOrderNumber, TextView tvToTheAccountTime) {
    // The base class gets the component, the root and the count of observed fields. The seven view
    // fields are assigned only after that returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llIsvisible = llIsvisible;
    this.recyclerView = recyclerView;
    this.tvCopy = tvCopy;
    this.tvIntegral = tvIntegral;
    this.tvOrderNumber = tvOrderNumber;
    this.tvToTheAccountTime = tvToTheAccountTime;
  }

  @NonNull
  public static ThreeMallItemForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent. When attachToRoot is true, the view is also
    // added to that parent.
    return ViewDataBinding.<ThreeMallItemForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_item_for_the_account, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemForTheAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row is not attached to anything and no
    // parent layout parameters are applied.
    return ViewDataBinding.<ThreeMallItemForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_item_for_the_account, null, false, component);
  }

  public static ThreeMallItemForTheAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemForTheAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for an already inflated view of this layout, then casts it to
    // this type.
    return (ThreeMallItemForTheAccountBinding)bind(component, view, R.layout.three_mall_item_for_the_account);
  }
}
