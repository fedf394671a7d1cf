/*
 * Holds the picture view and the name and operate text views of the three_mall_item_bind_auth
 * layout. The static inflate methods build the layout and return its binding, while bind wraps a
 * view that was inflated elsewhere. The overloads without a component argument call the deprecated
 * ones with DataBindingUtil.getDefaultComponent().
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

public abstract class ThreeMallItemBindAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  /**
   * Assigns the picture, name and operate views to final fields in one step, after passing the
   * shared arguments to the parent.
   */
  protected ThreeMallItemBindAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvName, TextView tvOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
  }

  @NonNull
  public static ThreeMallItemBindAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemBindAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds three_mall_item_bind_auth under root. Whether the view is attached follows
    // attachToRoot, and the binding is returned in both cases.
    return ViewDataBinding.<ThreeMallItemBindAuthBinding>inflateInternal(inflater, R.layout.three_mall_item_bind_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemBindAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemBindAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view carries no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ThreeMallItemBindAuthBinding>inflateInternal(inflater, R.layout.three_mall_item_bind_auth, null, false, component);
  }

  public static ThreeMallItemBindAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemBindAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id. A view from a different layout makes this cast
    // fail.
    return (ThreeMallItemBindAuthBinding)bind(component, view, R.layout.three_mall_item_bind_auth);
  }
}
