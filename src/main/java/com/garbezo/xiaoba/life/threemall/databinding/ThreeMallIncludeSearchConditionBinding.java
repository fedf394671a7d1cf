/*
 * Wraps a search-condition bar of four views: a container and three texts for filter, price and
 * volume. The static inflate overloads create the layout from its resource id, and the bind
 * overloads wrap a view inflated elsewhere. The overloads without a component argument pass
 * DataBindingUtil's default component, and every overload calls ViewDataBinding's own inflate or
 * bind with the same id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout conditionLayout;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVolume;

  /**
   * The view fields are final; a subclass locates the views and hands them in here.
   */
  protected ThreeMallIncludeSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout conditionLayout, TextView tvFiltrate, TextView tvPrice,
      TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionLayout = conditionLayout;
    this.tvFiltrate = tvFiltrate;
    this.tvPrice = tvPrice;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ThreeMallIncludeSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the bar is added to root or only uses root's layout parameters.
    return ViewDataBinding.<ThreeMallIncludeSearchConditionBinding>inflateInternal(inflater, R.layout.three_mall_include_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the bar detached, so the caller places the returned root view.
    return ViewDataBinding.<ThreeMallIncludeSearchConditionBinding>inflateInternal(inflater, R.layout.three_mall_include_search_condition, null, false, component);
  }

  public static ThreeMallIncludeSearchConditionBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeSearchConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type because the lookup is keyed on this layout's id.
    return (ThreeMallIncludeSearchConditionBinding)bind(component, view, R.layout.three_mall_include_search_condition);
  }
}
