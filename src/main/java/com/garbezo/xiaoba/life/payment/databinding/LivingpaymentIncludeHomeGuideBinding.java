/*
 * Holds typed references to the guide layout's two step containers and the controls inside them,
 * and offers inflate and bind entry points keyed to that layout resource. The concrete subclass
 * finds the views and passes them to the protected constructor, which fixes each field once. The
 * binding is also reached as a nested field of the main screen's binding.
 */
package com.garbezo.xiaoba.life.payment.databinding;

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

import com.garbezo.xiaoba.life.payment.R;

@SuppressWarnings("unchecked")
public abstract class LivingpaymentIncludeHomeGuideBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout guideStep1Layout;

  @NonNull
  public final RelativeLayout guideStep2Layout;

  /**
   * Declared as an ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvImage2;

  @NonNull
  public final TextView tvJumpGuide;

  @NonNull
  public final TextView tvNextStep1;

  @NonNull
  public final TextView tvNextStep2;

  /**
   * The order is alphabetical by field. The three TextViews share a type, so passing them in the
   * wrong order would compile but wire the wrong view.
   */
  protected LivingpaymentIncludeHomeGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout guideStep1Layout, RelativeLayout guideStep2Layout,
      ImageView tvImage2, TextView tvJumpGuide, TextView tvNextStep1, TextView tvNextStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStep1Layout = guideStep1Layout;
    this.guideStep2Layout = guideStep2Layout;
    this.tvImage2 = tvImage2;
    this.tvJumpGuide = tvJumpGuide;
    this.tvNextStep1 = tvNextStep1;
    this.tvNextStep2 = tvNextStep2;
  }

  /**
   * Passes the default component. attachToRoot follows LayoutInflater rules: when it is false, a
   * non-null root only supplies layout parameters.
   */
  @NonNull
  public static LivingpaymentIncludeHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingpaymentIncludeHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this binding goes through inflateInternal with the guide layout resource.
    return ViewDataBinding.<LivingpaymentIncludeHomeGuideBinding>inflateInternal(inflater, R.layout.livingpayment_include_home_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LivingpaymentIncludeHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingpaymentIncludeHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters are applied to the new views.
    return ViewDataBinding.<LivingpaymentIncludeHomeGuideBinding>inflateInternal(inflater, R.layout.livingpayment_include_home_guide, null, false, component);
  }

  public static LivingpaymentIncludeHomeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingpaymentIncludeHomeGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to the guide layout.
    return (LivingpaymentIncludeHomeGuideBinding)bind(component, view, R.layout.livingpayment_include_home_guide);
  }
}
