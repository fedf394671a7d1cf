/*
 * Holds typed references to the views of one footprint list child item from
 * R.layout.attractionstickets_footprint_list_child_item and provides the inflate and bind
 * factories that produce it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to the
 * library's inflateInternal or bind.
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

/**
 * Abstract, so instances come only from the factories below, which return a subclass that the
 * library chooses for this layout.
 */
public abstract class AttractionsticketsFootprintListChildItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final LinearLayout llWholeItem;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvStartingPrice;

  /**
   * Assigns each final field once; a subclass must pass the views in exactly this parameter order.
   */
  protected AttractionsticketsFootprintListChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llSpiltLine, LinearLayout llWholeItem,
      RelativeLayout rlIv, TextView tvMoneySymbol, TextView tvRecommend, TextView tvScenicSpotName,
      TextView tvStartingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llSpiltLine = llSpiltLine;
    this.llWholeItem = llWholeItem;
    this.rlIv = rlIv;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvRecommend = tvRecommend;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvStartingPrice = tvStartingPrice;
  }

  @NonNull
  public static AttractionsticketsFootprintListChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintListChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the item view comes back detached.
    return ViewDataBinding.<AttractionsticketsFootprintListChildItemBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_list_child_item, null, false, component);
  }

  @NonNull
  public static AttractionsticketsFootprintListChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the root's layout parameters against that
    // parent without adding the view to it, as a RecyclerView item needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintListChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both using the same layout id.
    return ViewDataBinding.<AttractionsticketsFootprintListChildItemBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_list_child_item, root, attachToRoot, component);
  }

  /**
   * Binds an existing view from this layout, using the default component.
   */
  public static AttractionsticketsFootprintListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFootprintListChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsFootprintListChildItemBinding)bind(component, view, R.layout.attractionstickets_footprint_list_child_item);
  }
}
