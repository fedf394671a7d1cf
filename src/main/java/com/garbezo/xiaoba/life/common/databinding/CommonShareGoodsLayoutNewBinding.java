/*
 * Data binding for common_share_goods_layout_new, pairing a goods RecyclerView with a
 * SmartRefreshLayout. It differs from the plain share-goods binding only in that its second view
 * is this refresh container instead of a text view. The short overloads add the default component
 * and delegate to the deprecated overloads, which call ViewDataBinding with this layout's id.
 */
package com.garbezo.xiaoba.life.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.common.R;

public abstract class CommonShareGoodsLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Both views are supplied by the library-created subclass and are final, so they stay fixed for
   * the lifetime of the binding.
   */
  protected CommonShareGoodsLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goodsRecyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRecyclerView = goodsRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static CommonShareGoodsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareGoodsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This uses the same layout id as the bind path below, so inflated and bound instances expose
    // the same two views.
    return ViewDataBinding.<CommonShareGoodsLayoutNewBinding>inflateInternal(inflater, R.layout.common_share_goods_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static CommonShareGoodsLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareGoodsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonShareGoodsLayoutNewBinding>inflateInternal(inflater, R.layout.common_share_goods_layout_new, null, false, component);
  }

  public static CommonShareGoodsLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonShareGoodsLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the generic result is cast back to this binding type.
    return (CommonShareGoodsLayoutNewBinding)bind(component, view, R.layout.common_share_goods_layout_new);
  }
}
