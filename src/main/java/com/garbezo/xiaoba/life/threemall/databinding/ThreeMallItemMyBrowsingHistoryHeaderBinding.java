/*
 * Gives typed access to the single date TextView of the three_mall_item_my_browsing_history_header
 * layout. Callers get an instance in one of two ways: an inflate overload creates the layout
 * through ViewDataBinding.inflateInternal, or a bind overload wraps a view that is already
 * inflated. Overloads without a component forward DataBindingUtil.getDefaultComponent().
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

public abstract class ThreeMallItemMyBrowsingHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  /**
   * Stores the date view supplied by a subclass. The field is final, so it cannot be replaced
   * later.
   */
  protected ThreeMallItemMyBrowsingHistoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the new view its layout params, and attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryHeaderBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent layout params.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryHeaderBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history_header, null, false, component);
  }

  public static ThreeMallItemMyBrowsingHistoryHeaderBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout id and casts the result to this type.
    return (ThreeMallItemMyBrowsingHistoryHeaderBinding)bind(component, view, R.layout.three_mall_item_my_browsing_history_header);
  }
}
