/*
 * Typed access to three_mall_item_feedback_picture, whose single id'd view is a SimpleDraweeView.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The bind overloads follow the same route through ViewDataBinding.bind
 * for a view that is already inflated.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_feedback_picture. One picture of a feedback entry.
 */
public abstract class ThreeMallItemFeedbackPictureBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  protected ThreeMallItemFeedbackPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ThreeMallItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false make the inflated view stand alone: it is not added to
    // any ViewGroup, and no parent's layout parameters are applied to it.
    return ViewDataBinding.<ThreeMallItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_picture, null, false, component);
  }

  public static ThreeMallItemFeedbackPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemFeedbackPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts the result to this
    // type.
    return (ThreeMallItemFeedbackPictureBinding)bind(component, view, R.layout.three_mall_item_feedback_picture);
  }
}
