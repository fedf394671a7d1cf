/*
 * Declares the typed view holder for the attractionstickets_check_more_rc_item layout. It has
 * final fields for an icon, the whole-item container, two text lines and a score, plus the same
 * inflate and bind factories as the other bindings in this package.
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
 * Abstract; the concrete binding is supplied elsewhere, and callers obtain one through inflate or
 * bind.
 */
public abstract class AttractionsticketsCheckMoreRcItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlWholeItem;

  @NonNull
  public final TextView tvOneLine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTwoLine;

  /**
   * Views must be passed in the order the subclass supplies them, since each argument is assigned
   * to the field of the same name.
   */
  protected AttractionsticketsCheckMoreRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlWholeItem, TextView tvOneLine,
      TextView tvScore, TextView tvTwoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlWholeItem = rlWholeItem;
    this.tvOneLine = tvOneLine;
    this.tvScore = tvScore;
    this.tvTwoLine = tvTwoLine;
  }

  /**
   * With a parent and attachToRoot false, the parent shapes the layout params but the view is not
   * added to it.
   */
  @NonNull
  public static AttractionsticketsCheckMoreRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsCheckMoreRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and leaves the choice of concrete binding class to ViewDataBinding.
    return ViewDataBinding.<AttractionsticketsCheckMoreRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_check_more_rc_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout params are applied only once the view is added
   * somewhere.
   */
  @NonNull
  public static AttractionsticketsCheckMoreRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsCheckMoreRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsCheckMoreRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_check_more_rc_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static AttractionsticketsCheckMoreRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsCheckMoreRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding looked up for attractionstickets_check_more_rc_item.
    return (AttractionsticketsCheckMoreRcItemBinding)bind(component, view, R.layout.attractionstickets_check_more_rc_item);
  }
}
