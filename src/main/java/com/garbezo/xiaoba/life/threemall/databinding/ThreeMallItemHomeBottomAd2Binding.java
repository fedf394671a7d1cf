/*
 * Holds a title, a subtitle and a nested RecyclerView for a feed ad cell that lists several goods,
 * and obtains the binding by inflating the layout or by binding an existing view. Every inflate
 * overload ends in inflateInternal with this layout's id; the overloads without a component use
 * DataBindingUtil's default one.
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

/**
 * Views of three_mall_item_home_bottom_ad2. An ad cell of the goods feed showing a row of goods of
 * an area.
 */
public abstract class ThreeMallItemHomeBottomAd2Binding extends ViewDataBinding {
  /**
   * The binding only exposes the RecyclerView; its layout manager and adapter are not set here and
   * must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order recyclerView, tvSubtitle, tvTitle matches slots 1, 2 and 3 in the subclass.
   */
  protected ThreeMallItemHomeBottomAd2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallItemHomeBottomAd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; for example, inflate(inflater, parent, false) gives an
    // unattached view whose layout params come from parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomAd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemHomeBottomAd2Binding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_ad2, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemHomeBottomAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomAd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the XML layout params on the root are dropped.
    return ViewDataBinding.<ThreeMallItemHomeBottomAd2Binding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_ad2, null, false, component);
  }

  public static ThreeMallItemHomeBottomAd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemHomeBottomAd2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallItemHomeBottomAd2Binding)bind(component, view, R.layout.three_mall_item_home_bottom_ad2);
  }
}
