/*
 * Gives typed access to the six views of the three_mall_item_my_browsing_history_child_goods
 * layout: two images, a title, two price texts and a return-integral text. Callers get an instance
 * in one of two ways: an inflate overload creates the layout through
 * ViewDataBinding.inflateInternal with that layout id, or a bind overload wraps a view that has
 * already been inflated. Overloads that take no component forward
 * DataBindingUtil.getDefaultComponent() to those that do. A subclass hands the actual views to the
 * protected constructor, which stores each one once in a final field.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemMyBrowsingHistoryChildGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvReturnIntegral;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two parameters share the type ImageView and four share TextView, so the compiler cannot catch
   * arguments passed in the wrong order. ivIcon must come before ivPic, and the texts must follow
   * the order price after, price before, return integral, title.
   */
  protected ThreeMallItemMyBrowsingHistoryChildGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivPic, TextView tvPriceAfter,
      TextView tvPriceBefore, TextView tvReturnIntegral, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvReturnIntegral = tvReturnIntegral;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the new view. attachToRoot then
    // decides whether the view is added to root immediately or left for the caller, for example a
    // list adapter, to attach.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryChildGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history_child_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and has no parent layout params.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryChildGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history_child_goods, null, false, component);
  }

  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding bind(@NonNull View view) {
    // Uses the default component and otherwise behaves like the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryChildGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view by binding it against this layout id, then casts the result
    // to this type.
    return (ThreeMallItemMyBrowsingHistoryChildGoodsBinding)bind(component, view, R.layout.three_mall_item_my_browsing_history_child_goods);
  }
}
