/*
 * Declares the typed views of the departure date layout and the static ways to get a binding for
 * it. Each inflate overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. That overload calls inflateInternal with the layout id, and bind does
 * the same for an existing view. TrainChooseDateActivityBindingImpl fills the four final fields
 * through the protected constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.MNCalendarVertical;

/**
 * Views of R.layout.train_choose_date_activity: the departure date calendar with a notice above it.
 */
public abstract class TrainChooseDateActivityBinding extends ViewDataBinding {
  @NonNull
  public final MNCalendarVertical calendarVertical;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final TextView tvNoticeContent;

  protected TrainChooseDateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MNCalendarVertical calendarVertical, ImageView close, RelativeLayout rlNotice, TextView tvNoticeContent) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // TrainChooseDateActivityBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarVertical = calendarVertical;
    this.close = close;
    this.rlNotice = rlNotice;
    this.tvNoticeContent = tvNoticeContent;
  }

  @NonNull
  public static TrainChooseDateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChooseDateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainChooseDateActivityBinding>inflateInternal(inflater, R.layout.train_choose_date_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainChooseDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChooseDateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a parent and is never attached;
    // the caller adds it to a window or view itself.
    return ViewDataBinding.<TrainChooseDateActivityBinding>inflateInternal(inflater, R.layout.train_choose_date_activity, null, false, component);
  }

  public static TrainChooseDateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainChooseDateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of train_choose_date_activity; the cast narrows the base result to
    // this type.
    return (TrainChooseDateActivityBinding)bind(component, view, R.layout.train_choose_date_activity);
  }
}
