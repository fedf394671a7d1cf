/*
 * Exposes the three views of a no-order-data layout: a container, an image and a message text. The
 * static inflate overloads create the layout, and the bind overloads wrap a view that already
 * exists. Overloads without a component pass DataBindingUtil's default component, and all of them
 * reach ViewDataBinding's own routines with the same layout resource id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeNoOrderDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  /**
   * The localFieldCount is passed straight to the superclass; the three view fields are final and
   * set once here.
   */
  protected ThreeMallIncludeNoOrderDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ImageView ivNoData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ThreeMallIncludeNoOrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNoOrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is already added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ThreeMallIncludeNoOrderDataLayoutBinding>inflateInternal(inflater, R.layout.three_mall_include_no_order_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeNoOrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNoOrderDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ThreeMallIncludeNoOrderDataLayoutBinding>inflateInternal(inflater, R.layout.three_mall_include_no_order_data_layout, null, false, component);
  }

  public static ThreeMallIncludeNoOrderDataLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeNoOrderDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (ThreeMallIncludeNoOrderDataLayoutBinding)bind(component, view, R.layout.three_mall_include_no_order_data_layout);
  }
}
