/*
 * Declares the binding for a list-item layout with two view fields, a RelativeLayout and a
 * TextView, and provides static inflate and bind entry points for that layout. Some inflate
 * overloads pass the caller's parent and attach flag, while others inflate with no parent. The
 * deprecated overloads take an explicit binding component, and the others supply the default one.
 * Every path ends in the library's inflateInternal or bind, using this layout's resource id.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Both fields are final and assigned only here, so the views a subclass passes in stay fixed for
   * the life of the binding.
   */
  protected AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout rlBg, TextView tvPersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.tvPersonName = tvPersonName;
  }

  @NonNull
  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call behaves like the deprecated overload below given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_order_details_tourist_horizontal_rc_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the returned root is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_order_details_tourist_horizontal_rc_item, null, false, component);
  }

  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type. The view passed in is expected to be the root of
    // this item layout.
    return (AttractionsticketsOrderDetailsTouristHorizontalRcItemBinding)bind(component, view, R.layout.attractionstickets_order_details_tourist_horizontal_rc_item);
  }
}
