/*
 * Holds typed references to a bottom tab bar of three tabs, each a LinearLayout wrapping an
 * ImageView and a TextView, and offers static factories that either inflate the layout resource
 * train_include_tab_bottom_view or wrap a tree already inflated from it. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which hand off to
 * ViewDataBinding with this layout id; a concrete subclass supplies the views through the
 * protected constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainIncludeTabBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabOrderlist;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final LinearLayout tabMineLayout;

  @NonNull
  public final LinearLayout tabOrderlistLayout;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabOrderlist;

  /**
   * Each view goes into a final field once. Arguments of the same type can be swapped without a
   * compile error, so a subclass must pass them in exactly this order, or a tab's icon or label
   * ends up on the wrong field.
   */
  protected TrainIncludeTabBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTabHome, ImageView ivTabMine, ImageView ivTabOrderlist,
      LinearLayout tabHomeLayout, LinearLayout tabMineLayout, LinearLayout tabOrderlistLayout,
      TextView tvTabHome, TextView tvTabMine, TextView tvTabOrderlist) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.ivTabOrderlist = ivTabOrderlist;
    this.tabHomeLayout = tabHomeLayout;
    this.tabMineLayout = tabMineLayout;
    this.tabOrderlistLayout = tabOrderlistLayout;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabOrderlist = tvTabOrderlist;
  }

  /**
   * With attachToRoot true the new tree is added under root; with false a non-null root only
   * supplies layout params for the top view.
   */
  @NonNull
  public static TrainIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.train_include_tab_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static TrainIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the top view's layout_ attributes have no container to resolve against, and
    // the tree is attached nowhere, so the caller must place it.
    return ViewDataBinding.<TrainIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.train_include_tab_bottom_view, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one; the view passed must be the root of a
   * tree inflated from train_include_tab_bottom_view.
   */
  public static TrainIncludeTabBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainIncludeTabBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainIncludeTabBottomViewBinding)bind(component, view, R.layout.train_include_tab_bottom_view);
  }
}
