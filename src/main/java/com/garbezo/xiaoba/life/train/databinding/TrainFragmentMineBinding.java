/*
 * Declares typed handles to the views of the train "mine" layout and one bindable variable,
 * userInfo, plus static factories for getting an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.train_fragment_mine. The bind overloads wrap a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass provides setUserInfo and the code that pushes
 * mUserInfo into the views.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.youth.banner.CommonBanner;

public abstract class TrainFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final CommonBanner commonBanner;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivAccountNumberModification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlAccountNumberModification;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlPersonalMsg;

  @NonNull
  public final RelativeLayout rlTicketForTravel;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTrainPassenger;

  /**
   * The layout's top-level view, which the implementation takes from slot 0 of its binding array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAccountNumberModification;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Each handle is final and assigned once here, so it refers to the same view for the binding's
   * whole life. _localFieldCount is passed to the base class unchanged.
   */
  protected TrainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, CommonBanner commonBanner, RelativeLayout homeBg,
      ImageView ivAccountNumberModification, ImageView ivBack, LinearLayout ll,
      RelativeLayout rlAccountNumberModification, RelativeLayout rlFeedBack,
      RelativeLayout rlPersonalMsg, RelativeLayout rlTicketForTravel, RelativeLayout rlTitle,
      RelativeLayout rlTrainPassenger, RelativeLayout rootLayout,
      TextView tvAccountNumberModification, TextView tvNickname) {
    // The base class constructor runs before any handle is assigned. Its code must not read these
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.commonBanner = commonBanner;
    this.homeBg = homeBg;
    this.ivAccountNumberModification = ivAccountNumberModification;
    this.ivBack = ivBack;
    this.ll = ll;
    this.rlAccountNumberModification = rlAccountNumberModification;
    this.rlFeedBack = rlFeedBack;
    this.rlPersonalMsg = rlPersonalMsg;
    this.rlTicketForTravel = rlTicketForTravel;
    this.rlTitle = rlTitle;
    this.rlTrainPassenger = rlTrainPassenger;
    this.rootLayout = rootLayout;
    this.tvAccountNumberModification = tvAccountNumberModification;
    this.tvNickname = tvNickname;
  }

  /**
   * Abstract so that the implementation can mark the value dirty and schedule a rebind after
   * storing it.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    // Returns the last value given to setUserInfo, or null if it was never called.
    return mUserInfo;
  }

  @NonNull
  public static TrainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TrainFragmentMineBinding>inflateInternal(inflater, R.layout.train_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static TrainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the view unattached, with no parent layout
    // parameters.
    return ViewDataBinding.<TrainFragmentMineBinding>inflateInternal(inflater, R.layout.train_fragment_mine, null, false, component);
  }

  public static TrainFragmentMineBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from train_fragment_mine, because the layout id is
    // passed as that layout.
    return (TrainFragmentMineBinding)bind(component, view, R.layout.train_fragment_mine);
  }
}
