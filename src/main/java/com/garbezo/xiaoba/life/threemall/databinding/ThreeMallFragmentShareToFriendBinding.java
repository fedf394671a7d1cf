/*
 * Exposes the single RecyclerView of the three_mall_fragment_share_to_friend layout. It is
 * obtained by inflating that layout or by binding a root view that already exists. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

@SuppressWarnings("unchecked")
public abstract class ThreeMallFragmentShareToFriendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewChild;

  /**
   * Stores the list view a concrete subclass located and passes _localFieldCount on to
   * ViewDataBinding.
   */
  protected ThreeMallFragmentShareToFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewChild = recyclerViewChild;
  }

  @NonNull
  public static ThreeMallFragmentShareToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component defaults to DataBindingUtil.getDefaultComponent(); root is used for layout
    // parameters, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallFragmentShareToFriendBinding>inflateInternal(inflater, R.layout.three_mall_fragment_share_to_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentShareToFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a root that is not attached anywhere.
    return ViewDataBinding.<ThreeMallFragmentShareToFriendBinding>inflateInternal(inflater, R.layout.three_mall_fragment_share_to_friend, null, false, component);
  }

  @NonNull
  public static ThreeMallFragmentShareToFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentShareToFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ThreeMallFragmentShareToFriendBinding)bind(component, view, R.layout.three_mall_fragment_share_to_friend);
  }
}
