/*
 * Declares the typed binding for the integral goods item layout: the six views with ids that it
 * exposes, the three bindable variables it holds, and the static factories that create it. The
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate R.layout.common_item_integral_goods through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Setters are
 * abstract so that the Impl subclass can mark changes dirty and schedule a rebind.
 */
package com.garbezo.xiaoba.life.componentservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public abstract class CommonItemIntegralGoodsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ImageView mallIcon;

  @NonNull
  public final TextView tvMallName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected GoodsListAdapter mGoodsListAdapter;

  @Bindable
  protected StringUtils mStringUtils;

  @Bindable
  protected GoodsListBean.DataBean.ListBean mListBean;

  /**
   * The views are supplied by the subclass, so these fields stay fixed for the life of the
   * binding. _localFieldCount is the number of observed fields, which the Impl passes as 0.
   */
  protected CommonItemIntegralGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, ImageView mallIcon, TextView tvMallName, TextView tvNumber,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.mallIcon = mallIcon;
    this.tvMallName = tvMallName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setGoodsListAdapter(@Nullable GoodsListAdapter goodsListAdapter);

  public abstract void setStringUtils(@Nullable StringUtils stringUtils);

  public GoodsListAdapter getGoodsListAdapter() {
    return mGoodsListAdapter;
  }

  public StringUtils getStringUtils() {
    return mStringUtils;
  }

  public abstract void setListBean(@Nullable GoodsListBean.DataBean.ListBean listBean);

  public GoodsListBean.DataBean.ListBean getListBean() {
    return mListBean;
  }

  /**
   * With attachToRoot false, the root only supplies layout params, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static CommonItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemIntegralGoodsBinding>inflateInternal(inflater, R.layout.common_item_integral_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<CommonItemIntegralGoodsBinding>inflateInternal(inflater, R.layout.common_item_integral_goods, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout. The cast in the overload below relies on
   * the mapper returning this layout's binding for that view's tag.
   */
  public static CommonItemIntegralGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemIntegralGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemIntegralGoodsBinding)bind(component, view, R.layout.common_item_integral_goods);
  }
}
