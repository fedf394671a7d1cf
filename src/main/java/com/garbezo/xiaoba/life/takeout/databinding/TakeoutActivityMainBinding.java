/*
 * Exposes typed references to the views of the takeout_activity_main layout and static factories
 * that build them. Most references are image views and linear layouts, plus a relative layout, a
 * GradationScrollView, a MyMarqueeTextView and the binding of an included home title bar. inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and forward to
 * the overloads that take one. Those give the layout id to ViewDataBinding, whose concrete
 * subclass fills every final field through the protected constructor.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;

/**
 * Has only final view references and static factories; no binding variables or setters are
 * declared on this type.
 */
public abstract class TakeoutActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDianpingCoupon;

  @NonNull
  public final ImageView ivElemaTakeout;

  @NonNull
  public final ImageView ivElmHb1;

  @NonNull
  public final ImageView ivElmHb2;

  @NonNull
  public final ImageView ivKfcCoupon;

  @NonNull
  public final ImageView ivMeituanTakeout;

  @NonNull
  public final ImageView ivMovieCoupon;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivRuleTip;

  @NonNull
  public final ImageView ivSharePoster;

  @NonNull
  public final ImageView ivTuangouCoupon;

  @NonNull
  public final LinearLayout kfcLayout;

  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final LinearLayout movieLayout;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final LinearLayout takeoutElmLayout;

  @NonNull
  public final LinearLayout takeoutRedLayout;

  @NonNull
  public final LinearLayout teamBuyLayout;

  /**
   * A nested binding for the included home title bar; its views are reached through this object,
   * and its type differs from the feedback screens' title bar binding.
   */
  @NonNull
  public final TakeoutIncludeHomeTitleBarBinding titleLayout;

  /**
   * Twenty view arguments arrive in alphabetical field order; a subclass passing them in another
   * order would put views in the wrong fields without a compile error whenever the types match.
   */
  protected TakeoutActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDianpingCoupon, ImageView ivElemaTakeout, ImageView ivElmHb1, ImageView ivElmHb2,
      ImageView ivKfcCoupon, ImageView ivMeituanTakeout, ImageView ivMovieCoupon,
      ImageView ivNoticeClose, ImageView ivRuleTip, ImageView ivSharePoster,
      ImageView ivTuangouCoupon, LinearLayout kfcLayout, MyMarqueeTextView marqueeView,
      LinearLayout movieLayout, RelativeLayout noticeLayout, GradationScrollView scrollView,
      LinearLayout takeoutElmLayout, LinearLayout takeoutRedLayout, LinearLayout teamBuyLayout,
      TakeoutIncludeHomeTitleBarBinding titleLayout) {
    // Stores the root and the count of observed local fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDianpingCoupon = ivDianpingCoupon;
    this.ivElemaTakeout = ivElemaTakeout;
    this.ivElmHb1 = ivElmHb1;
    this.ivElmHb2 = ivElmHb2;
    this.ivKfcCoupon = ivKfcCoupon;
    this.ivMeituanTakeout = ivMeituanTakeout;
    this.ivMovieCoupon = ivMovieCoupon;
    this.ivNoticeClose = ivNoticeClose;
    this.ivRuleTip = ivRuleTip;
    this.ivSharePoster = ivSharePoster;
    this.ivTuangouCoupon = ivTuangouCoupon;
    this.kfcLayout = kfcLayout;
    this.marqueeView = marqueeView;
    this.movieLayout = movieLayout;
    this.noticeLayout = noticeLayout;
    this.scrollView = scrollView;
    this.takeoutElmLayout = takeoutElmLayout;
    this.takeoutRedLayout = takeoutRedLayout;
    this.teamBuyLayout = teamBuyLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static TakeoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All rooted inflation goes through here; changing the layout id means changing this call and
    // the root-less one below.
    return ViewDataBinding.<TakeoutActivityMainBinding>inflateInternal(inflater, R.layout.takeout_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the root-less overload, so the inflated tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves attaching the returned tree to the caller.
    return ViewDataBinding.<TakeoutActivityMainBinding>inflateInternal(inflater, R.layout.takeout_activity_main, null, false, component);
  }

  public static TakeoutActivityMainBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from takeout_activity_main.
    return (TakeoutActivityMainBinding)bind(component, view, R.layout.takeout_activity_main);
  }
}
