/*
 * Gives typed access to the two views of the three_mall_item_my_browsing_history layout: a date
 * text and a RecyclerView for goods. Callers get an instance in one of two ways: an inflate
 * overload creates the layout through ViewDataBinding.inflateInternal, or a bind overload wraps a
 * view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemMyBrowsingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView tvDate;

  /**
   * Stores the RecyclerView and the date view in final fields. A subclass must pass them in this
   * order.
   */
  protected ThreeMallItemMyBrowsingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goodsRecyclerView, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRecyclerView = goodsRecyclerView;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new view. If attachToRoot is true, the view
    // is also added to root.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the view to a container
    // itself.
    return ViewDataBinding.<ThreeMallItemMyBrowsingHistoryBinding>inflateInternal(inflater, R.layout.three_mall_item_my_browsing_history, null, false, component);
  }

  public static ThreeMallItemMyBrowsingHistoryBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemMyBrowsingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view to this layout id and casts the result to this type.
    return (ThreeMallItemMyBrowsingHistoryBinding)bind(component, view, R.layout.three_mall_item_my_browsing_history);
  }
}
