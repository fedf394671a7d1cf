/*
 * Holds typed references to the three views of the seat type name row layout and offers static
 * ways to get one, either by inflating that layout or by wrapping a row view that is already
 * inflated. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which names the layout resource.
 * The view fields are set once in the constructor, so a caller can read them as soon as inflation
 * returns.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainSeatTypeNameChooseListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSpiltLineBottom;

  @NonNull
  public final RelativeLayout rlSpiltLineHead;

  @NonNull
  public final TextView tvSeatTypeName;

  /**
   * Stores the views a concrete subclass has already located, and passes the local field count to
   * ViewDataBinding unchanged.
   */
  protected TrainSeatTypeNameChooseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSpiltLineBottom, RelativeLayout rlSpiltLineHead,
      TextView tvSeatTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSpiltLineBottom = rlSpiltLineBottom;
    this.rlSpiltLineHead = rlSpiltLineHead;
    this.tvSeatTypeName = tvSeatTypeName;
  }

  @NonNull
  public static TrainSeatTypeNameChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainSeatTypeNameChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new row is added to root; with false, root
    // only supplies layout parameters and the row stays detached.
    return ViewDataBinding.<TrainSeatTypeNameChooseListItemBinding>inflateInternal(inflater, R.layout.train_seat_type_name_choose_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainSeatTypeNameChooseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainSeatTypeNameChooseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the row comes back on its own and the
    // caller must add it to a container.
    return ViewDataBinding.<TrainSeatTypeNameChooseListItemBinding>inflateInternal(inflater, R.layout.train_seat_type_name_choose_list_item, null, false, component);
  }

  public static TrainSeatTypeNameChooseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainSeatTypeNameChooseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the given view by this layout's resource id and casts the result to
    // this type.
    return (TrainSeatTypeNameChooseListItemBinding)bind(component, view, R.layout.train_seat_type_name_choose_list_item);
  }
}
