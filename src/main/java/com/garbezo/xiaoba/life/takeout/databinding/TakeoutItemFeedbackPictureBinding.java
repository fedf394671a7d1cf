/*
 * Holds the single picture view of a feedback picture item and gives two ways to get one: inflate
 * a new view tree, or bind to a view already inflated. Every path ends in ViewDataBinding, which
 * builds the concrete binding for the layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.takeout.R;

/**
 * Views of takeout_item_feedback_picture. One picture of a feedback entry.
 */
public abstract class TakeoutItemFeedbackPictureBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  /**
   * The view is assigned once, here. Subclasses pass the one they looked up in their bindings
   * array.
   */
  protected TakeoutItemFeedbackPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static TakeoutItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakeoutItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.takeout_item_feedback_picture, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemFeedbackPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TakeoutItemFeedbackPictureBinding>inflateInternal(inflater, R.layout.takeout_item_feedback_picture, null, false, component);
  }

  public static TakeoutItemFeedbackPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutItemFeedbackPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from takeout_item_feedback_picture, and the result is cast to this
    // type.
    return (TakeoutItemFeedbackPictureBinding)bind(component, view, R.layout.takeout_item_feedback_picture);
  }
}
