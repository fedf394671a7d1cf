/*
 * Gives typed access to the views of three_mall_activity_order_synchronization and creates
 * instances of it. Every inflate and bind overload hands
 * R.layout.three_mall_activity_order_synchronization to a ViewDataBinding static helper. From that
 * id the library builds the concrete subclass, which supplies the three references to the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_activity_order_synchronization. The order synchronisation screen: the order
 * number to fetch and the submit button.
 */
public abstract class ThreeMallActivityOrderSynchronizationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumber;

  /**
   * Binding of the included title bar layout rather than a View.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The concrete subclass finds these views by id and passes them in; each field is final, so it
   * stays fixed for this binding's life.
   */
  protected ThreeMallActivityOrderSynchronizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNumber, ThreeMallIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.titleBarLayout = titleBarLayout;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ThreeMallActivityOrderSynchronizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityOrderSynchronizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallActivityOrderSynchronizationBinding>inflateInternal(inflater, R.layout.three_mall_activity_order_synchronization, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityOrderSynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityOrderSynchronizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so parent-dependent layout parameters are left unresolved.
    return ViewDataBinding.<ThreeMallActivityOrderSynchronizationBinding>inflateInternal(inflater, R.layout.three_mall_activity_order_synchronization, null, false, component);
  }

  /**
   * The view must be the root of an inflated copy of this layout.
   */
  public static ThreeMallActivityOrderSynchronizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityOrderSynchronizationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallActivityOrderSynchronizationBinding)bind(component, view, R.layout.three_mall_activity_order_synchronization);
  }
}
