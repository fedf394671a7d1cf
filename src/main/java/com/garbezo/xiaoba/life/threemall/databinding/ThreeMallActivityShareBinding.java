/*
 * Holds typed references to the share screen's segment tab strip, pager, three text actions and
 * included title bar binding, and offers static factories for them. The inflate overloads build
 * layout three_mall_activity_share, and bind wraps a view already inflated from it. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvCopyCommand;

  @NonNull
  public final TextView tvSavePicture;

  @NonNull
  public final TextView tvShareData;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes views already resolved by the subclass; _localFieldCount tells the base class how many
   * observable fields it tracks, which is one in ThreeMallActivityShareBindingImpl.
   */
  protected ThreeMallActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout tabLayout, ThreeMallIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvCopyCommand, TextView tvSavePicture, TextView tvShareData,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvCopyCommand = tvCopyCommand;
    this.tvSavePicture = tvSavePicture;
    this.tvShareData = tvShareData;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ThreeMallActivityShareBinding>inflateInternal(inflater, R.layout.three_mall_activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching: the view comes back detached.
    return ViewDataBinding.<ThreeMallActivityShareBinding>inflateInternal(inflater, R.layout.three_mall_activity_share, null, false, component);
  }

  public static ThreeMallActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id, then narrows it to this class.
    return (ThreeMallActivityShareBinding)bind(component, view, R.layout.three_mall_activity_share);
  }
}
