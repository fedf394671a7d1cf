/*
 * Holds the image, container and two text lines of the green recommend item layout as final
 * fields. It gets instances either by inflating that layout or by wrapping a view already inflated
 * from it. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which name the layout resource.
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
 * Views of R.layout.attractionstickets_rc_recommend_green_item, one scenic spot of the random city.
 */
public abstract class AttractionsticketsRcRecommendGreenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlWholeItem;

  @NonNull
  public final TextView tvOneLine;

  @NonNull
  public final TextView tvTwoLine;

  /**
   * The subclass passes the four views in this order, matching its slots 1 to 4.
   */
  protected AttractionsticketsRcRecommendGreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, RelativeLayout rlWholeItem, TextView tvOneLine, TextView tvTwoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlWholeItem = rlWholeItem;
    this.tvOneLine = tvOneLine;
    this.tvTwoLine = tvTwoLine;
  }

  @NonNull
  public static AttractionsticketsRcRecommendGreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcRecommendGreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class inflateInternal builds and returns.
    return ViewDataBinding.<AttractionsticketsRcRecommendGreenItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_recommend_green_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsRcRecommendGreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcRecommendGreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsRcRecommendGreenItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_recommend_green_item, null, false, component);
  }

  public static AttractionsticketsRcRecommendGreenItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout's inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsRcRecommendGreenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts from the base type the shared bind returns. A binding already stored on the view is
    // reused.
    return (AttractionsticketsRcRecommendGreenItemBinding)bind(component, view, R.layout.attractionstickets_rc_recommend_green_item);
  }
}
