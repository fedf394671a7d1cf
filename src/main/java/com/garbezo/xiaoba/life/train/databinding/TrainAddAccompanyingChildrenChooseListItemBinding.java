/*
 * Abstract binding for one list row from
 * R.layout.train_add_accompanying_children_choose_list_item: it holds an image, a background
 * LinearLayout and two TextViews as final fields. Static inflate and bind factories produce it.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated Object-typed overloads, which call ViewDataBinding's inflateInternal or bind with
 * this layout id. A subclass finds the views and passes them through the protected constructor.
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

public abstract class TrainAddAccompanyingChildrenChooseListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvPassengerId;

  @NonNull
  public final TextView tvPassengerName;

  /**
   * The fields are final, so each binding stays tied to the views of one inflated row for its
   * whole life.
   */
  protected TrainAddAccompanyingChildrenChooseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMark, LinearLayout llBg, TextView tvPassengerId,
      TextView tvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMark = ivMark;
    this.llBg = llBg;
    this.tvPassengerId = tvPassengerId;
    this.tvPassengerName = tvPassengerName;
  }

  /**
   * For list rows, passing the list as root with attachToRoot false gives the row the parent's
   * layout params without adding it, leaving that to the list.
   */
  @NonNull
  public static TrainAddAccompanyingChildrenChooseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static TrainAddAccompanyingChildrenChooseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TrainAddAccompanyingChildrenChooseListItemBinding>inflateInternal(inflater, R.layout.train_add_accompanying_children_choose_list_item, root, attachToRoot, component);
  }

  /**
   * Ends in the overload that passes a null parent and false, so the row gets no parent layout
   * params.
   */
  @NonNull
  public static TrainAddAccompanyingChildrenChooseListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static TrainAddAccompanyingChildrenChooseListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TrainAddAccompanyingChildrenChooseListItemBinding>inflateInternal(inflater, R.layout.train_add_accompanying_children_choose_list_item, null, false, component);
  }

  /**
   * The view must be the root of a row inflated from this layout, because that layout id is passed
   * along to ViewDataBinding.bind.
   */
  public static TrainAddAccompanyingChildrenChooseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static TrainAddAccompanyingChildrenChooseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainAddAccompanyingChildrenChooseListItemBinding)bind(component, view, R.layout.train_add_accompanying_children_choose_list_item);
  }
}
