/*
 * Declares typed handles to the views of a list-item layout, plus static ways to get them. Each of
 * the sixteen public final fields is set once by the constructor, which a subclass calls with
 * views already found in the inflated tree. The inflate overloads inflate the layout through
 * ViewDataBinding and return its binding, while the bind overloads wrap a view that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones that take it explicitly.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.TagFlowLayout;

/**
 * Views of R.layout.attractionstickets_search_list_item, one scenic spot of a list.
 */
public abstract class AttractionsticketsSearchListItemBinding extends ViewDataBinding {
  /**
   * The only field whose type comes from the app's own widget package rather than the Android
   * framework.
   */
  @NonNull
  public final TagFlowLayout flEvaluateTag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLineTwo;

  @NonNull
  public final LinearLayout llScenicSpotRating;

  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final LinearLayout llSpiltLineInMainPage;

  @NonNull
  public final LinearLayout llWholeItem;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHowManyPeopleHaveBought;

  @NonNull
  public final TextView tvMoneyOrigin;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvScenicSpotRating;

  @NonNull
  public final TextView tvStartingPrice;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks, and the
   * subclass in the next file passes 0. The views are assigned by position, so callers must pass
   * them in exactly this parameter order.
   */
  protected AttractionsticketsSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TagFlowLayout flEvaluateTag, ImageView ivIcon, LinearLayout llLineTwo, LinearLayout llScenicSpotRating, LinearLayout llSpiltLine, LinearLayout llSpiltLineInMainPage, LinearLayout llWholeItem, RelativeLayout rlDistance, TextView tvAddress, TextView tvDistance, TextView tvHowManyPeopleHaveBought, TextView tvMoneyOrigin, TextView tvOpeningTime, TextView tvScenicSpotName, TextView tvScenicSpotRating, TextView tvStartingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEvaluateTag = flEvaluateTag;
    this.ivIcon = ivIcon;
    this.llLineTwo = llLineTwo;
    this.llScenicSpotRating = llScenicSpotRating;
    this.llSpiltLine = llSpiltLine;
    this.llSpiltLineInMainPage = llSpiltLineInMainPage;
    this.llWholeItem = llWholeItem;
    this.rlDistance = rlDistance;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvHowManyPeopleHaveBought = tvHowManyPeopleHaveBought;
    this.tvMoneyOrigin = tvMoneyOrigin;
    this.tvOpeningTime = tvOpeningTime;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvScenicSpotRating = tvScenicSpotRating;
    this.tvStartingPrice = tvStartingPrice;
  }

  @NonNull
  public static AttractionsticketsSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated tree; only when attachToRoot is true is the
    // tree also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsSearchListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout params cannot be resolved from one, and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached.
    return ViewDataBinding.<AttractionsticketsSearchListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_search_list_item, null, false, component);
  }

  public static AttractionsticketsSearchListItemBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one; the layout id tells
    // ViewDataBinding which binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (AttractionsticketsSearchListItemBinding)bind(component, view, R.layout.attractionstickets_search_list_item);
  }
}
