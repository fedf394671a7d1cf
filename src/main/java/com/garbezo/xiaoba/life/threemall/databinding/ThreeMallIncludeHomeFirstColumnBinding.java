/*
 * Declares typed handles for the four views of the home first column layout: two ImageViews and
 * two TextViews. It also provides static entry points that inflate or bind that layout into them.
 * Each handle is final and set once by the constructor from views the concrete subclass supplies.
 * The inflate overloads end in inflateInternal with R.layout.three_mall_include_home_first_column,
 * and bind looks up the same layout id.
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

public abstract class ThreeMallIncludeHomeFirstColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  /**
   * Handles arrive by position; the two ImageViews and the two TextViews share types, so swapping
   * either pair would compile but assign the wrong view.
   */
  protected ThreeMallIncludeHomeFirstColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTabHome, ImageView ivTabMine, TextView tvTabHome,
      TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static ThreeMallIncludeHomeFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the caller must add the
    // returned root to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeHomeFirstColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_first_column, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeHomeFirstColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the two-argument overload passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeHomeFirstColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_first_column, null, false, component);
  }

  public static ThreeMallIncludeHomeFirstColumnBinding bind(@NonNull View view) {
    // Binds an already-inflated view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeHomeFirstColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for the first column layout id.
    return (ThreeMallIncludeHomeFirstColumnBinding)bind(component, view, R.layout.three_mall_include_home_first_column);
  }
}
