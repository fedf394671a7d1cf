/*
 * Data binding for common_share_goods_layout, holding a RecyclerView for goods and a text view at
 * the bottom. Callers get it from an inflate overload or from bind on an already inflated view.
 * The short forms pass DataBindingUtil's default component to the component-taking forms, and
 * every path uses the same layout id.
 */
package com.garbezo.xiaoba.life.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.R;

public abstract class CommonShareGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView tvGoodsMoreBottom;

  /**
   * Called by the library-created subclass once it has located both views in the inflated tree;
   * the base class receives the component, the root and the local field count.
   */
  protected CommonShareGoodsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goodsRecyclerView, TextView tvGoodsMoreBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRecyclerView = goodsRecyclerView;
    this.tvGoodsMoreBottom = tvGoodsMoreBottom;
  }

  @NonNull
  public static CommonShareGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to use in place of the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonShareGoodsLayoutBinding>inflateInternal(inflater, R.layout.common_share_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonShareGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached and takes its layout parameters from the
    // layout alone.
    return ViewDataBinding.<CommonShareGoodsLayoutBinding>inflateInternal(inflater, R.layout.common_share_goods_layout, null, false, component);
  }

  public static CommonShareGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonShareGoodsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonShareGoodsLayoutBinding)bind(component, view, R.layout.common_share_goods_layout);
  }
}
