/*
 * Gives typed, final access to the views of the train_payment_succeeded layout (an ImageView, a
 * RelativeLayout and four TextViews) together with the binding of an included title bar. Instances
 * come from the static inflate overloads, which pass R.layout.train_payment_succeeded to
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated. Each overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart.
 */
package com.garbezo.xiaoba.life.train.databinding;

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

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;

public abstract class TrainPaymentSucceededBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlLine;

  /**
   * A nested binding rather than a View. The title bar's own views are reached through its fields.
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
  public final TextView tvToCheckOrder;

  /**
   * Only assigns the references. Finding the views and the count of observed local fields are left
   * to the subclass that calls it.
   */
  protected TrainPaymentSucceededBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, RelativeLayout rlLine,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvActualPayment,
      TextView tvBackToHomePage, TextView tvPaySuccessShape, TextView tvToCheckOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rlLine = rlLine;
    this.titleBarLayout = titleBarLayout;
    this.tvActualPayment = tvActualPayment;
    this.tvBackToHomePage = tvBackToHomePage;
    this.tvPaySuccessShape = tvPaySuccessShape;
    this.tvToCheckOrder = tvToCheckOrder;
  }

  /**
   * If attachToRoot is true the inflated view is added to root, while the returned binding still
   * wraps the layout's own root view.
   */
  @NonNull
  public static TrainPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainPaymentSucceededBinding>inflateInternal(inflater, R.layout.train_payment_succeeded, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static TrainPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPaymentSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainPaymentSucceededBinding>inflateInternal(inflater, R.layout.train_payment_succeeded, null, false, component);
  }

  public static TrainPaymentSucceededBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to train_payment_succeeded, and the binding that ViewDataBinding.bind
   * returns for the view is cast to this type.
   */
  @Deprecated
  public static TrainPaymentSucceededBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrainPaymentSucceededBinding)bind(component, view, R.layout.train_payment_succeeded);
  }
}
