/*
 * Gives typed access to the three views of the three_mall_item_interest_label_brand layout: a
 * RelativeLayout, an ImageView and a TextView. Callers get an instance in one of two ways: an
 * inflate overload creates the layout through ViewDataBinding.inflateInternal, or a bind overload
 * wraps a view that has already been inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that does.
 * ThreeMallItemInterestLabelBrandBindingImpl supplies the actual views through the protected
 * constructor, and each field is assigned exactly once there.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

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

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemInterestLabelBrandBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in a final
   * field, so the binding keeps these exact view objects for its whole life.
   */
  protected ThreeMallItemInterestLabelBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemLayout, ImageView ivPic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @NonNull
  public static ThreeMallItemInterestLabelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemInterestLabelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null, the inflated view gets layout params suited to that parent. If
    // attachToRoot is also true, the view is added to root as well.
    return ViewDataBinding.<ThreeMallItemInterestLabelBrandBinding>inflateInternal(inflater, R.layout.three_mall_item_interest_label_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemInterestLabelBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemInterestLabelBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ThreeMallItemInterestLabelBrandBinding>inflateInternal(inflater, R.layout.three_mall_item_interest_label_brand, null, false, component);
  }

  public static ThreeMallItemInterestLabelBrandBinding bind(@NonNull View view) {
    // Uses the default component and otherwise behaves like the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemInterestLabelBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id tells ViewDataBinding which layout this view is expected to come from.
    // The result is then cast to this type.
    return (ThreeMallItemInterestLabelBrandBinding)bind(component, view, R.layout.three_mall_item_interest_label_brand);
  }
}
