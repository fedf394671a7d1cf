/*
 * Typed binding for the three_mall_dialog_invalid_order_tip layout, exposing its single TextView
 * and a set of factory methods. Each inflate variant either supplies the default binding component
 * or takes one explicitly, then calls inflateInternal with this layout's id. The bind variants
 * attach to a view already inflated from that layout and cast the result to this type.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallDialogInvalidOrderTipBinding extends ViewDataBinding {
  public final TextView tvContent;

  /**
   * _localFieldCount is how many observable fields the concrete subclass watches; tvContent is
   * stored exactly as handed in.
   */
  protected ThreeMallDialogInvalidOrderTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ThreeMallDialogInvalidOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallDialogInvalidOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped; null is allowed by the annotation.
    return ViewDataBinding.<ThreeMallDialogInvalidOrderTipBinding>inflateInternal(inflater, R.layout.three_mall_dialog_invalid_order_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallDialogInvalidOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallDialogInvalidOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallDialogInvalidOrderTipBinding>inflateInternal(inflater, R.layout.three_mall_dialog_invalid_order_tip, null, false, component);
  }

  public static ThreeMallDialogInvalidOrderTipBinding bind(@NonNull View view) {
    // Fills in the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallDialogInvalidOrderTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from three_mall_dialog_invalid_order_tip.
    return (ThreeMallDialogInvalidOrderTipBinding)bind(component, view, R.layout.three_mall_dialog_invalid_order_tip);
  }
}
