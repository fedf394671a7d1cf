/*
 * Declares the typed binding for the recommended goods item layout. It exposes seven views with
 * ids and holds three bindable variables: a recommend adapter, a StringUtils helper and a goods
 * bean. Its static inflate and bind methods mirror the integral goods binding: overloads without a
 * component supply DataBindingUtil's default component. The deprecated overloads then do the
 * actual inflating of R.layout.common_item_recommend_goods, or the binding of an existing view.
 * The module mapper creates CommonItemRecommendGoodsBindingImpl when the root tag matches.
 */
package com.garbezo.xiaoba.life.componentservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter;
import com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public abstract class CommonItemRecommendGoodsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final TextView tvAfterPointsMoney;

  @NonNull
  public final TextView tvBeforePointsMoney;

  @NonNull
  public final TextView tvNumberPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @Bindable
  protected RecommendGoodsListAdapter mRecommendGoodsListAdapter;

  @Bindable
  protected StringUtils mStringUtils;

  @Bindable
  protected RecommendGoodsListBean.DataBean.GoodsBean mGoodsBean;

  /**
   * Stores the view references supplied by the subclass and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected CommonItemRecommendGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivIcon, LinearLayout llPriceInfo,
      TextView tvAfterPointsMoney, TextView tvBeforePointsMoney, TextView tvNumberPay,
      TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llPriceInfo = llPriceInfo;
    this.tvAfterPointsMoney = tvAfterPointsMoney;
    this.tvBeforePointsMoney = tvBeforePointsMoney;
    this.tvNumberPay = tvNumberPay;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * Abstract so that the subclass can record the change and request a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setRecommendGoodsListAdapter(
      @Nullable RecommendGoodsListAdapter recommendGoodsListAdapter);

  public abstract void setStringUtils(@Nullable StringUtils stringUtils);

  public RecommendGoodsListAdapter getRecommendGoodsListAdapter() {
    return mRecommendGoodsListAdapter;
  }

  public StringUtils getStringUtils() {
    return mStringUtils;
  }

  public abstract void setGoodsBean(@Nullable RecommendGoodsListBean.DataBean.GoodsBean goodsBean);

  public RecommendGoodsListBean.DataBean.GoodsBean getGoodsBean() {
    return mGoodsBean;
  }

  @NonNull
  public static CommonItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The result has this class's type because
    // inflateInternal is called with this layout's resource id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonItemRecommendGoodsBinding>inflateInternal(inflater, R.layout.common_item_recommend_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemRecommendGoodsBinding>inflateInternal(inflater, R.layout.common_item_recommend_goods, null, false, component);
  }

  public static CommonItemRecommendGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemRecommendGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module mapper, which throws IllegalArgumentException when the view's tag
    // does not match this layout.
    return (CommonItemRecommendGoodsBinding)bind(component, view, R.layout.common_item_recommend_goods);
  }
}
