/*
 * Gives typed access to the views of three_mall_include_good_title_bar: four RelativeLayouts,
 * three ImageViews and two TextViews. Static inflate overloads create the tree from that layout
 * id, and bind overloads wrap a tree already inflated from it. The overloads without a component
 * look up DataBindingUtil's default component and forward to the overloads that take one. Those
 * call ViewDataBinding, so every route uses the same layout id. The abstract constructor stores
 * each view once, keeping the references fixed for the binding's life.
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

public abstract class ThreeMallIncludeGoodTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout selectLayoutTop;

  @NonNull
  public final RelativeLayout shareLayoutTop;

  @NonNull
  public final RelativeLayout titleBgLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsDetail;

  /**
   * The concrete subclass passes the looked-up views. The parameter order fixes which view becomes
   * which field, so any change must be mirrored there.
   */
  protected ThreeMallIncludeGoodTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, ImageView ivBack, ImageView ivSelect,
      ImageView ivShare, RelativeLayout selectLayoutTop, RelativeLayout shareLayoutTop,
      RelativeLayout titleBgLayout, RelativeLayout titleLayout, TextView tvGoods,
      TextView tvGoodsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.selectLayoutTop = selectLayoutTop;
    this.shareLayoutTop = shareLayoutTop;
    this.titleBgLayout = titleBgLayout;
    this.titleLayout = titleLayout;
    this.tvGoods = tvGoods;
    this.tvGoodsDetail = tvGoodsDetail;
  }

  @NonNull
  public static ThreeMallIncludeGoodTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shared default component may be null, which these calls accept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the title bar becomes a child of root. With false, root only lends
    // layout params, and a null root lends none.
    return ViewDataBinding.<ThreeMallIncludeGoodTitleBarBinding>inflateInternal(inflater, R.layout.three_mall_include_good_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeGoodTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to its container.
    return ViewDataBinding.<ThreeMallIncludeGoodTitleBarBinding>inflateInternal(inflater, R.layout.three_mall_include_good_title_bar, null, false, component);
  }

  public static ThreeMallIncludeGoodTitleBarBinding bind(@NonNull View view) {
    // Wraps an already inflated title bar tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeGoodTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from the title bar layout.
    return (ThreeMallIncludeGoodTitleBarBinding)bind(component, view, R.layout.three_mall_include_good_title_bar);
  }
}
