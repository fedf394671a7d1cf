/*
 * Gives typed access to the views of the attractions-ticket "mine" layout and holds one bindable
 * UserInfoBean variable. The protected constructor receives each view from a concrete subclass and
 * fixes it in a final field. The user data lives in mUserInfo: the subclass's setUserInfo writes
 * it and schedules a view refresh, and getUserInfo reads it back. As with the other layout, the
 * default-component inflate and bind overloads delegate to deprecated overloads that call the
 * library with R.layout.attractionstickets_fragment_mine.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public abstract class AttractionsticketsFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCanUse;

  @NonNull
  public final ImageView ivCanUseGrayArrow;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivWantTo;

  @NonNull
  public final RelativeLayout rlAllOrder;

  @NonNull
  public final RelativeLayout rlCanUse;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFootprint;

  @NonNull
  public final RelativeLayout rlPersonalMsg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWantTo;

  @NonNull
  public final TextView tvCanUseNumber;

  @NonNull
  public final TextView tvCanUseNumberRedCircleBg;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Parameters must line up with the fields. Nine ImageViews and seven RelativeLayouts share
   * types, so a swapped argument would compile yet point a field at the wrong view.
   */
  protected AttractionsticketsFragmentMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView circleImageView, RelativeLayout homeBg,
      ImageView ivAllOrder, ImageView ivBack, ImageView ivCanUse, ImageView ivCanUseGrayArrow,
      ImageView ivFeedback, ImageView ivFootprint, ImageView ivWantTo, RelativeLayout rlAllOrder,
      RelativeLayout rlCanUse, RelativeLayout rlFeedback, RelativeLayout rlFootprint,
      RelativeLayout rlPersonalMsg, RelativeLayout rlTitle, RelativeLayout rlWantTo,
      TextView tvCanUseNumber, TextView tvCanUseNumberRedCircleBg, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.homeBg = homeBg;
    this.ivAllOrder = ivAllOrder;
    this.ivBack = ivBack;
    this.ivCanUse = ivCanUse;
    this.ivCanUseGrayArrow = ivCanUseGrayArrow;
    this.ivFeedback = ivFeedback;
    this.ivFootprint = ivFootprint;
    this.ivWantTo = ivWantTo;
    this.rlAllOrder = rlAllOrder;
    this.rlCanUse = rlCanUse;
    this.rlFeedback = rlFeedback;
    this.rlFootprint = rlFootprint;
    this.rlPersonalMsg = rlPersonalMsg;
    this.rlTitle = rlTitle;
    this.rlWantTo = rlWantTo;
    this.tvCanUseNumber = tvCanUseNumber;
    this.tvCanUseNumberRedCircleBg = tvCanUseNumberRedCircleBg;
    this.tvNickname = tvNickname;
  }

  /**
   * Implementations must store the bean and mark the binding dirty. Writing mUserInfo directly
   * would leave the views showing the old nickname and picture.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    // Returns whatever setUserInfo last stored, which may be null if none was set or null was
    // passed.
    return mUserInfo;
  }

  @NonNull
  public static AttractionsticketsFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttractionsticketsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML, and the library returns the subclass it registered for that
    // id.
    return ViewDataBinding.<AttractionsticketsFragmentMineBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield an unattached view with no parent layout parameters.
    return ViewDataBinding.<AttractionsticketsFragmentMineBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_mine, null, false, component);
  }

  public static AttractionsticketsFragmentMineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from attractionstickets_fragment_mine instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFragmentMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to the abstract type.
    return (AttractionsticketsFragmentMineBinding)bind(component, view, R.layout.attractionstickets_fragment_mine);
  }
}
