/*
 * Gives typed access to the views of the remind layout: a state layout, a list, the root and the
 * included title bar binding. Each inflate overload resolves to inflateInternal with one layout
 * id, and each bind overload casts the binding for an existing view. Calls that leave out the
 * component fall back to DataBindingUtil.getDefaultComponent(). Instances are built only through
 * the protected constructor by the subclass that maps the views.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class LivingPaymentActivityRemindBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding for the included title bar, not a view.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Stores views already found and cast by the subclass; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected LivingPaymentActivityRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleStateLayout,
      RecyclerView recyclerView, LinearLayout root,
      CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static LivingPaymentActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityRemindBinding>inflateInternal(inflater, R.layout.living_payment_activity_remind, root, attachToRoot, component);
  }

  /**
   * No parent is given, so XML layout parameters on the root are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static LivingPaymentActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityRemindBinding>inflateInternal(inflater, R.layout.living_payment_activity_remind, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from this layout, since the lookup is keyed by
   * its layout id.
   */
  public static LivingPaymentActivityRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentActivityRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentActivityRemindBinding)bind(component, view, R.layout.living_payment_activity_remind);
  }
}
