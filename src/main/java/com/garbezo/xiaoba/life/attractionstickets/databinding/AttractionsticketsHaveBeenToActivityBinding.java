/*
 * Holds the views of the have-been-to screen as public final fields: a map view, a card, two
 * images, three LinearLayouts, five TextViews and the binding of an included common title bar.
 * Static factories inflate that screen's layout or bind an inflated root of it, defaulting the
 * component through DataBindingUtil. The concrete subclass fills every field through the protected
 * constructor, including the title bar, which it receives as a binding rather than as a view.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

/**
 * Views of R.layout.attractionstickets_have_been_to_activity: the map of the scenic spots the user has been to.
 */
public abstract class AttractionsticketsHaveBeenToActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHaveFootprint;

  @NonNull
  public final LinearLayout llScenicSpotRating;

  @NonNull
  public final MapView mapViewerContainer;

  /**
   * A binding, not a View. Its views are reached through its own fields and its root. The subclass
   * registers it as a contained binding so that it rebinds along with this one.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvScenicSpotRating;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvZeroFootprint;

  /**
   * Parameters follow the alphabetical order of the fields, so titleBarLayout comes eighth. The
   * subclass must pass its casts in exactly this order.
   */
  protected AttractionsticketsHaveBeenToActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardview, ImageView ivClose, ImageView ivIcon, LinearLayout llBottom, LinearLayout llHaveFootprint, LinearLayout llScenicSpotRating, MapView mapViewerContainer, CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvRecommend, TextView tvScenicSpotName, TextView tvScenicSpotRating, TextView tvSize, TextView tvZeroFootprint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.llHaveFootprint = llHaveFootprint;
    this.llScenicSpotRating = llScenicSpotRating;
    this.mapViewerContainer = mapViewerContainer;
    this.titleBarLayout = titleBarLayout;
    this.tvRecommend = tvRecommend;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvScenicSpotRating = tvScenicSpotRating;
    this.tvSize = tvSize;
    this.tvZeroFootprint = tvZeroFootprint;
  }

  @NonNull
  public static AttractionsticketsHaveBeenToActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsHaveBeenToActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // One call inflates both this screen and its included title bar, because the include is part
    // of this layout.
    return ViewDataBinding.<AttractionsticketsHaveBeenToActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_have_been_to_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsHaveBeenToActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsHaveBeenToActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the screen's root comes back unattached.
    return ViewDataBinding.<AttractionsticketsHaveBeenToActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_have_been_to_activity, null, false, component);
  }

  public static AttractionsticketsHaveBeenToActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsHaveBeenToActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the have-been-to layout for this cast to hold.
    return (AttractionsticketsHaveBeenToActivityBinding)bind(component, view, R.layout.attractionstickets_have_been_to_activity);
  }
}
