/*
 * Keeps typed references to the six views of the share-picture item layout, two of them
 * RelativeLayout containers. It provides the inflate and bind factories for
 * R.layout.three_mall_item_share_pic_to_friend. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate, so every path reaches inflateInternal or the
 * base bind with that layout id. The concrete subclass fills the fields from the views it maps.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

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

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Abstract, leaving view lookup and the rebinding hooks to a subclass.
 */
public abstract class ThreeMallItemSharePicToFriendBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPosterTip;

  /**
   * The arguments follow the field names in alphabetical order, so the two RelativeLayouts come
   * first and last among the containers. A subclass must keep this order, because swapping two
   * parameters of the same type still compiles.
   */
  protected ThreeMallItemSharePicToFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, ImageView ivCheck, ImageView ivPic,
      RelativeLayout picLayout, TextView tvContent, TextView tvPosterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.picLayout = picLayout;
    this.tvContent = tvContent;
    this.tvPosterTip = tvPosterTip;
  }

  /**
   * Adds the default component and defers; passing the parent lets LayoutParams come from the
   * root's layout_* attributes.
   */
  @NonNull
  public static ThreeMallItemSharePicToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the two-argument one both call inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ThreeMallItemSharePicToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSharePicToFriendBinding>inflateInternal(inflater, R.layout.three_mall_item_share_pic_to_friend, root, attachToRoot, component);
  }

  /**
   * Without a parent the view is returned detached and its layout_* attributes are not applied.
   */
  @NonNull
  public static ThreeMallItemSharePicToFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSharePicToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSharePicToFriendBinding>inflateInternal(inflater, R.layout.three_mall_item_share_pic_to_friend, null, false, component);
  }

  /**
   * The view must come from three_mall_item_share_pic_to_friend; the base bind result is cast to
   * this class.
   */
  public static ThreeMallItemSharePicToFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemSharePicToFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreeMallItemSharePicToFriendBinding)bind(component, view, R.layout.three_mall_item_share_pic_to_friend);
  }
}
