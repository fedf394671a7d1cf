/*
 * Exposes the icon ImageView and title TextView of one entry, and gives four inflate and two bind
 * overloads for obtaining it. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default, and those call the base class with this layout's id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_home_activity_area. One navigation icon of the mall home.
 */
public abstract class ThreeMallItemHomeActivityAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivIcon and tvTitle arrive from slots 1 and 2 of the subclass's mapped array.
   */
  protected ThreeMallItemHomeActivityAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallItemHomeActivityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Trace: inflate(inflater, list, false) calls the four-argument form with the default
    // component, which calls inflateInternal(inflater, this layout, list, false, component).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeActivityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemHomeActivityAreaBinding>inflateInternal(inflater, R.layout.three_mall_item_home_activity_area, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemHomeActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeActivityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent form with root null and attachToRoot false, so the view is returned
    // unattached.
    return ViewDataBinding.<ThreeMallItemHomeActivityAreaBinding>inflateInternal(inflater, R.layout.three_mall_item_home_activity_area, null, false, component);
  }

  public static ThreeMallItemHomeActivityAreaBinding bind(@NonNull View view) {
    // Uses the default component; the returned binding is typed to this class by the cast in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemHomeActivityAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallItemHomeActivityAreaBinding)bind(component, view, R.layout.three_mall_item_home_activity_area);
  }
}
