/*
 * Typed view binding for the three_mall_activity_accredit layout, exposing a RecyclerView and the
 * binding of an included title bar. Every inflate and bind overload ends in ViewDataBinding with
 * that layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent(), so callers
 * need not pass a component.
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
public abstract class ThreeMallActivityAccreditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Subclasses pass in the views already found in the inflated tree. The local field count tells
   * the base class how many observed objects it must track.
   */
  protected ThreeMallActivityAccreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ThreeMallActivityAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the base class and casts the result to this type; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<ThreeMallActivityAccreditBinding>inflateInternal(inflater, R.layout.three_mall_activity_accredit, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityAccreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ThreeMallActivityAccreditBinding>inflateInternal(inflater, R.layout.three_mall_activity_accredit, null, false, component);
  }

  public static ThreeMallActivityAccreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityAccreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the base result to this type; the
    // single-argument bind forwards here.
    return (ThreeMallActivityAccreditBinding)bind(component, view, R.layout.three_mall_activity_accredit);
  }
}
