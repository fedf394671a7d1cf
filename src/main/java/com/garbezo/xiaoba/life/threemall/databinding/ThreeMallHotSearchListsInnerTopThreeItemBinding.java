/*
 * Holds typed references to one row of the three_mall_hot_search_lists_inner_top_three_item
 * layout: a product image, a corner mark, a status mark, a main title, a subtitle and the
 * RelativeLayout around them. The row is created by inflating the layout or by binding an existing
 * root. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the sibling,
 * which gives the layout id to ViewDataBinding.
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
public abstract class ThreeMallHotSearchListsInnerTopThreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivStatusMark;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTopThreeMainTitle;

  @NonNull
  public final RelativeLayout wholeItem;

  /**
   * Stores the six views a concrete subclass located, each exactly once, and passes
   * _localFieldCount to ViewDataBinding for the observed fields that subclass tracks.
   */
  protected ThreeMallHotSearchListsInnerTopThreeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCornerMark, ImageView ivProduct, ImageView ivStatusMark,
      TextView tvSubtitle, TextView tvTopThreeMainTitle, RelativeLayout wholeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCornerMark = ivCornerMark;
    this.ivProduct = ivProduct;
    this.ivStatusMark = ivStatusMark;
    this.tvSubtitle = tvSubtitle;
    this.tvTopThreeMainTitle = tvTopThreeMainTitle;
    this.wholeItem = wholeItem;
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; root can supply layout parameters, and with attachToRoot true
    // the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallHotSearchListsInnerTopThreeItemBinding>inflateInternal(inflater, R.layout.three_mall_hot_search_lists_inner_top_three_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned row is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ThreeMallHotSearchListsInnerTopThreeItemBinding>inflateInternal(inflater, R.layout.three_mall_hot_search_lists_inner_top_three_item, null, false, component);
  }

  @NonNull
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallHotSearchListsInnerTopThreeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, so the view
    // should be this layout's root.
    return (ThreeMallHotSearchListsInnerTopThreeItemBinding)bind(component, view, R.layout.three_mall_hot_search_lists_inner_top_three_item);
  }
}
