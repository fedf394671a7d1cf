/*
 * Exposes typed references to the views of the takeout_activity_feedback layout and the factories
 * that build them. The references cover text views, a NoEmojiEditText, a RecyclerView, three
 * RelativeLayouts and the included title bar binding. Every inflate and bind overload without a
 * component forwards to one with DataBindingUtil's default component. Those pass the layout id to
 * ViewDataBinding, which builds the concrete subclass that fills these final fields through the
 * protected constructor.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public abstract class TakeoutActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView describeText;

  @NonNull
  public final NoEmojiEditText etProblem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlSelectFeedbackType;

  @NonNull
  public final RelativeLayout rlUploadSelect;

  /**
   * A nested binding for the included title bar, with its own views and rebind cycle, not a single
   * view.
   */
  @NonNull
  public final TakeoutIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout; a subclass
   * must pass them in exactly this order.
   */
  protected TakeoutActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView describeText, NoEmojiEditText etProblem,
      RecyclerView recyclerView, RelativeLayout rlImages, RelativeLayout rlSelectFeedbackType,
      RelativeLayout rlUploadSelect, TakeoutIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvCommit, TextView tvFeedbackType) {
    // _localFieldCount sizes the parent's table of observed fields; the concrete subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = describeText;
    this.etProblem = etProblem;
    this.recyclerView = recyclerView;
    this.rlImages = rlImages;
    this.rlSelectFeedbackType = rlSelectFeedbackType;
    this.rlUploadSelect = rlUploadSelect;
    this.titleBarLayout = titleBarLayout;
    this.tvCommit = tvCommit;
    this.tvFeedbackType = tvFeedbackType;
  }

  @NonNull
  public static TakeoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads hold the real inflation; the newer ones differ only in supplying
    // the default component.
    return ViewDataBinding.<TakeoutActivityFeedbackBinding>inflateInternal(inflater, R.layout.takeout_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view must be attached by the caller and has no
    // parent-derived layout params.
    return ViewDataBinding.<TakeoutActivityFeedbackBinding>inflateInternal(inflater, R.layout.takeout_activity_feedback, null, false, component);
  }

  public static TakeoutActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from takeout_activity_feedback.
    return (TakeoutActivityFeedbackBinding)bind(component, view, R.layout.takeout_activity_feedback);
  }
}
