/*
 * Gives typed access to the views of the three_mall_activity_feedback layout and creates instances
 * of it. Every inflate and bind overload ends in a ViewDataBinding static helper that is handed
 * R.layout.three_mall_activity_feedback. The library uses that layout id to pick the concrete
 * subclass, which passes the views it finds to the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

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

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

/**
 * Views of three_mall_activity_feedback: the feedback type picker, the problem text, the pictures
 * to upload and the commit button.
 */
public abstract class ThreeMallActivityFeedbackBinding extends ViewDataBinding {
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
   * Binding object of the included title bar layout, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Called only by the concrete subclass, which finds each view in the inflated tree and passes it
   * here; the local field count tells ViewDataBinding how many observed slots to allocate.
   */
  protected ThreeMallActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView describeText, NoEmojiEditText etProblem,
      RecyclerView recyclerView, RelativeLayout rlImages, RelativeLayout rlSelectFeedbackType,
      RelativeLayout rlUploadSelect, ThreeMallIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvCommit, TextView tvFeedbackType) {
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
  public static ThreeMallActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallActivityFeedbackBinding>inflateInternal(inflater, R.layout.three_mall_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters that need one are not resolved until the
    // caller adds the root to a parent.
    return ViewDataBinding.<ThreeMallActivityFeedbackBinding>inflateInternal(inflater, R.layout.three_mall_activity_feedback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the view passed must be that layout's root.
   */
  public static ThreeMallActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallActivityFeedbackBinding)bind(component, view, R.layout.three_mall_activity_feedback);
  }
}
