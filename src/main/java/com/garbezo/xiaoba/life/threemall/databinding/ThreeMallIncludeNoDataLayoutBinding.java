/*
 * Holds the four views of a no-data layout: a container, an image, a message text and a go-home
 * text. Callers get an instance by inflating the layout or by binding an inflated view. Every
 * overload ends in the ViewDataBinding routines with this layout's resource id. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class ThreeMallIncludeNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvNoData;

  /**
   * The subclass supplies views it has already located; the fields are final and hold exactly what
   * is passed here.
   */
  protected ThreeMallIncludeNoDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ImageView ivNoData, TextView tvGoHome,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivNoData = ivNoData;
    this.tvGoHome = tvGoHome;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ThreeMallIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through DataBindingUtil
    // affects subsequent inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to root.
    return ViewDataBinding.<ThreeMallIncludeNoDataLayoutBinding>inflateInternal(inflater, R.layout.three_mall_include_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ThreeMallIncludeNoDataLayoutBinding>inflateInternal(inflater, R.layout.three_mall_include_no_data_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it creates no views.
   */
  public static ThreeMallIncludeNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeNoDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id resolves to a binding of this type.
    return (ThreeMallIncludeNoDataLayoutBinding)bind(component, view, R.layout.three_mall_include_no_data_layout);
  }
}
