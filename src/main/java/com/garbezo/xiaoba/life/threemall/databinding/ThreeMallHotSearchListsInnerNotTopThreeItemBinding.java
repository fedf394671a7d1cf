/*
 * Holds typed references to one row of the three_mall_hot_search_lists_inner_not_top_three_item
 * layout: two image views, a title and the enclosing RelativeLayout. Static inflate and bind entry
 * points create it, and those without a component argument forward to siblings that use
 * DataBindingUtil.getDefaultComponent(). The sibling passes the layout id to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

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

import com.garbezo.xiaoba.life.threemall.R;

@SuppressWarnings("unchecked")
public abstract class ThreeMallHotSearchListsInnerNotTopThreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemNumber;

  @NonNull
  public final ImageView ivStatusMark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout wholeItem;

  /**
   * A concrete subclass passes in the four views it located, which are stored once;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ThreeMallHotSearchListsInnerNotTopThreeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemNumber, ImageView ivStatusMark, TextView tvTitle,
      RelativeLayout wholeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNumber = itemNumber;
    this.ivStatusMark = ivStatusMark;
    this.tvTitle = tvTitle;
    this.wholeItem = wholeItem;
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default component; with attachToRoot false and a non-null root, the row
    // receives layout parameters from root without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallHotSearchListsInnerNotTopThreeItemBinding>inflateInternal(inflater, R.layout.three_mall_hot_search_lists_inner_not_top_three_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ThreeMallHotSearchListsInnerNotTopThreeItemBinding>inflateInternal(inflater, R.layout.three_mall_hot_search_lists_inner_not_top_three_item, null, false, component);
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerNotTopThreeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the row root inflated from this layout id, and the binding
    // ViewDataBinding returns is cast to this type.
    return (ThreeMallHotSearchListsInnerNotTopThreeItemBinding)bind(component, view, R.layout.three_mall_hot_search_lists_inner_not_top_three_item);
  }
}
