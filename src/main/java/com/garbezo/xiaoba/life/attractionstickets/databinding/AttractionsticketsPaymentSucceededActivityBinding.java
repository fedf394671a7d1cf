/*
 * Declares the binding for a layout with eight view fields and a nested title bar binding, all
 * exposed as final public fields. The static inflate and bind methods either supply the default
 * binding component or take one explicitly. Every path ends in the library using this layout's
 * resource id. The concrete object is created by the library, so callers work only with this
 * abstract type.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

public abstract class AttractionsticketsPaymentSucceededActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rcNearbyScenicSpots;

  @NonNull
  public final RelativeLayout rlLine;

  /**
   * Holds a binding object for an included layout rather than a view. Code reaches the title bar's
   * own views through this object's fields.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvBackToHomePage;

  @NonNull
  public final TextView tvPaySuccessShape;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCheckOrder;

  /**
   * Stores each argument once, and subclasses must pass the views in exactly this order. The int
   * tells ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected AttractionsticketsPaymentSucceededActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, RecyclerView rcNearbyScenicSpots, RelativeLayout rlLine,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvActualPayment,
      TextView tvBackToHomePage, TextView tvPaySuccessShape, TextView tvTitle,
      TextView tvToCheckOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rcNearbyScenicSpots = rcNearbyScenicSpots;
    this.rlLine = rlLine;
    this.titleBarLayout = titleBarLayout;
    this.tvActualPayment = tvActualPayment;
    this.tvBackToHomePage = tvBackToHomePage;
    this.tvPaySuccessShape = tvPaySuccessShape;
    this.tvTitle = tvTitle;
    this.tvToCheckOrder = tvToCheckOrder;
  }

  /**
   * The root view group supplies the layout parameters, and the inflated view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static AttractionsticketsPaymentSucceededActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsPaymentSucceededActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Takes an explicit component, while the non-deprecated overloads reach this same call with
    // the default component.
    return ViewDataBinding.<AttractionsticketsPaymentSucceededActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_payment_succeeded_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsPaymentSucceededActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsPaymentSucceededActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<AttractionsticketsPaymentSucceededActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_payment_succeeded_activity, null, false, component);
  }

  public static AttractionsticketsPaymentSucceededActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsPaymentSucceededActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type. The view given is expected to be the root of this
    // layout.
    return (AttractionsticketsPaymentSucceededActivityBinding)bind(component, view, R.layout.attractionstickets_payment_succeeded_activity);
  }
}
