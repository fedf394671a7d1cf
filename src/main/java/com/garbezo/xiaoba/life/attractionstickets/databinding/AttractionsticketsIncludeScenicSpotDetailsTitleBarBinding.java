/*
 * Exposes the nine views of the scenic-spot details title bar as public final fields: four
 * ImageViews, a RelativeLayout and four TextViews. Static factories inflate that layout or bind an
 * inflated root of it, with DataBindingUtil's default component when none is given. The concrete
 * subclass fills the fields once through the protected constructor, and callers then set text,
 * images and listeners on them directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_include_scenic_spot_details_title_bar, the title bar of a scenic spot page.
 */
public abstract class AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttractionsticketsBlackArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout titleBgLayout;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvNoticeAndIntroduce;

  @NonNull
  public final TextView tvScenicSpotNameOnHead;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Parameters come in alphabetical order of the fields, which the subclass's casts must follow.
   * Four ImageViews and four TextViews share types, so a swap would compile but wire the wrong
   * views.
   */
  protected AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAttractionsticketsBlackArrow, ImageView ivBack, ImageView ivSelect, ImageView ivShare, RelativeLayout titleBgLayout, TextView tvNearby, TextView tvNoticeAndIntroduce, TextView tvScenicSpotNameOnHead, TextView tvSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttractionsticketsBlackArrow = ivAttractionsticketsBlackArrow;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.titleBgLayout = titleBgLayout;
    this.tvNearby = tvNearby;
    this.tvNoticeAndIntroduce = tvNoticeAndIntroduce;
    this.tvScenicSpotNameOnHead = tvScenicSpotNameOnHead;
    this.tvSchedule = tvSchedule;
  }

  @NonNull
  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller attaches the
    // returned view.
    return ViewDataBinding.<AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding>inflateInternal(inflater, R.layout.attractionstickets_include_scenic_spot_details_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the bar comes back detached.
    return ViewDataBinding.<AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding>inflateInternal(inflater, R.layout.attractionstickets_include_scenic_spot_details_title_bar, null, false, component);
  }

  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding bind(@NonNull View view) {
    // Wraps an inflated root of this layout without creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this title-bar layout for the cast to hold.
    return (AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding)bind(component, view, R.layout.attractionstickets_include_scenic_spot_details_title_bar);
  }
}
