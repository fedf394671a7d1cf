/*
 * Holds typed references to the views of the three_mall_include_ad_layout_brand layout and offers
 * static ways to obtain them. The inflate overloads build the view tree from that layout resource
 * and return its binding. The bind overloads wrap a tree that was already inflated from the same
 * layout. Every path ends in ViewDataBinding's inflateInternal or bind with this one layout id.
 * The abstract constructor passes the root and component up and stores each view once, so the
 * fields stay fixed for the binding's life.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeAdLayoutBrandBinding extends ViewDataBinding {
  @NonNull
  public final View area1;

  @NonNull
  public final View area2;

  @NonNull
  public final View area2Back;

  @NonNull
  public final View area3;

  @NonNull
  public final View area3Back;

  @NonNull
  public final View area4Back;

  @NonNull
  public final RelativeLayout brandRootLayout;

  @NonNull
  public final FrameLayout goodsRootLayout;

  @NonNull
  public final ImageView ivBgBrandAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout threeViewLayout;

  @NonNull
  public final LinearLayout twoViewLayout;

  protected ThreeMallIncludeAdLayoutBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View area1, View area2, View area2Back, View area3, View area3Back,
      View area4Back, RelativeLayout brandRootLayout, FrameLayout goodsRootLayout,
      ImageView ivBgBrandAd, RecyclerView recyclerView, RelativeLayout threeViewLayout,
      LinearLayout twoViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area1 = area1;
    this.area2 = area2;
    this.area2Back = area2Back;
    this.area3 = area3;
    this.area3Back = area3Back;
    this.area4Back = area4Back;
    this.brandRootLayout = brandRootLayout;
    this.goodsRootLayout = goodsRootLayout;
    this.ivBgBrandAd = ivBgBrandAd;
    this.recyclerView = recyclerView;
    this.threeViewLayout = threeViewLayout;
    this.twoViewLayout = twoViewLayout;
  }

  @NonNull
  public static ThreeMallIncludeAdLayoutBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeAdLayoutBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root. With true,
    // the tree is also added to root.
    return ViewDataBinding.<ThreeMallIncludeAdLayoutBrandBinding>inflateInternal(inflater, R.layout.three_mall_include_ad_layout_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeAdLayoutBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeAdLayoutBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root view get no parent to
    // resolve against, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ThreeMallIncludeAdLayoutBrandBinding>inflateInternal(inflater, R.layout.three_mall_include_ad_layout_brand, null, false, component);
  }

  public static ThreeMallIncludeAdLayoutBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeAdLayoutBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this brand layout, since the result is
    // cast straight to this binding type.
    return (ThreeMallIncludeAdLayoutBrandBinding)bind(component, view, R.layout.three_mall_include_ad_layout_brand);
  }
}
