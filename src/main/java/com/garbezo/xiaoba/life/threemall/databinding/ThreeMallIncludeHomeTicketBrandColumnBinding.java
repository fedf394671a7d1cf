/*
 * Declares typed handles for the home ticket brand column layout: a LinearLayout and two
 * ImageViews. It also provides static entry points that inflate or bind that layout. The
 * constructor stores each view once in a final field, using the views passed by the concrete
 * subclass. Inflate overloads without a component use DataBindingUtil's default component and end
 * in inflateInternal with R.layout.three_mall_include_home_ticket_brand_column.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeHomeTicketBrandColumnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aAndBLayout;

  /**
   * Although the name ends in Layout, this handle and ticketLayout are both typed ImageView, so
   * callers cannot treat them as containers.
   */
  @NonNull
  public final ImageView brandLayout;

  @NonNull
  public final ImageView ticketLayout;

  /**
   * brandLayout and ticketLayout share a type, so passing them in swapped order would compile but
   * put each image in the other's field.
   */
  protected ThreeMallIncludeHomeTicketBrandColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aAndBLayout, ImageView brandLayout, ImageView ticketLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aAndBLayout = aAndBLayout;
    this.brandLayout = brandLayout;
    this.ticketLayout = ticketLayout;
  }

  @NonNull
  public static ThreeMallIncludeHomeTicketBrandColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must attach the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeTicketBrandColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeHomeTicketBrandColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_ticket_brand_column, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeHomeTicketBrandColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent by passing a null root and attachToRoot false through the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeTicketBrandColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeHomeTicketBrandColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_ticket_brand_column, null, false, component);
  }

  public static ThreeMallIncludeHomeTicketBrandColumnBinding bind(@NonNull View view) {
    // Binds an already-inflated view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeHomeTicketBrandColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for the ticket brand column layout id.
    return (ThreeMallIncludeHomeTicketBrandColumnBinding)bind(component, view, R.layout.three_mall_include_home_ticket_brand_column);
  }
}
