/*
 * Typed data-binding handle for the buy_vegetables_item layout, exposing its ImageView ivPic and
 * LinearLayout llIsvisible as final fields set once in the constructor. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind with that layout id. They fall
 * back to DataBindingUtil's default component when none is passed.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.R;

public abstract class BuyVegetablesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llIsvisible;

  protected BuyVegetablesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, LinearLayout llIsvisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llIsvisible = llIsvisible;
  }

  @NonNull
  public static BuyVegetablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyVegetablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as its child; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<BuyVegetablesItemBinding>inflateInternal(inflater, R.layout.buy_vegetables_item, root, attachToRoot, component);
  }

  @NonNull
  public static BuyVegetablesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyVegetablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the layout's root element are ignored until the
    // view is added somewhere.
    return ViewDataBinding.<BuyVegetablesItemBinding>inflateInternal(inflater, R.layout.buy_vegetables_item, null, false, component);
  }

  public static BuyVegetablesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyVegetablesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from buy_vegetables_item, because the result is cast to
    // this binding type.
    return (BuyVegetablesItemBinding)bind(component, view, R.layout.buy_vegetables_item);
  }
}
