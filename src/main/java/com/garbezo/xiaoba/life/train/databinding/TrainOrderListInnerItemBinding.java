/*
 * Gives typed, final access to the two views of the train_order_list_inner_item layout, a
 * LinearLayout and a TextView, and supplies the static ways to get an instance. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which names the layout id and calls into ViewDataBinding. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainOrderListInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final TextView tvPassengerName;

  /**
   * Subclasses pass views they have already located. Because the fields are final, each reference
   * is fixed once the binding exists.
   */
  protected TrainOrderListInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSpiltLine, TextView tvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpiltLine = llSpiltLine;
    this.tvPassengerName = tvPassengerName;
  }

  @NonNull
  public static TrainOrderListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainOrderListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainOrderListInnerItemBinding>inflateInternal(inflater, R.layout.train_order_list_inner_item, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the returned root view is not
   * added to any parent.
   */
  @NonNull
  public static TrainOrderListInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainOrderListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainOrderListInnerItemBinding>inflateInternal(inflater, R.layout.train_order_list_inner_item, null, false, component);
  }

  public static TrainOrderListInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the view must come from train_order_list_inner_item for the
   * cast of the returned binding to hold.
   */
  @Deprecated
  public static TrainOrderListInnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrainOrderListInnerItemBinding)bind(component, view, R.layout.train_order_list_inner_item);
  }
}
