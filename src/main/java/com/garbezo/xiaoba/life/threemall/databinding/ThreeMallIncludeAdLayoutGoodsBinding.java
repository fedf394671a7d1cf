/*
 * Gives typed access to the RecyclerView and FrameLayout of the three_mall_include_ad_layout_goods
 * layout. It creates them either by inflating that resource or by wrapping a tree already inflated
 * from it. The overloads that take a component end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The shorter overloads only fill in DataBindingUtil's
 * default component.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeAdLayoutGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores the two views supplied by the concrete subclass. They cannot be reassigned later.
   */
  protected ThreeMallIncludeAdLayoutGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ThreeMallIncludeAdLayoutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeAdLayoutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated frame is added to root at once. With false, root only
    // lends layout params.
    return ViewDataBinding.<ThreeMallIncludeAdLayoutGoodsBinding>inflateInternal(inflater, R.layout.three_mall_include_ad_layout_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeAdLayoutGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeAdLayoutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ThreeMallIncludeAdLayoutGoodsBinding>inflateInternal(inflater, R.layout.three_mall_include_ad_layout_goods, null, false, component);
  }

  public static ThreeMallIncludeAdLayoutGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeAdLayoutGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a tree inflated from the goods layout.
    return (ThreeMallIncludeAdLayoutGoodsBinding)bind(component, view, R.layout.three_mall_include_ad_layout_goods);
  }
}
