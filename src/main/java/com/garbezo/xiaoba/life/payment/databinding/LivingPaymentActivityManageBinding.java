/*
 * Exposes the manage screen's four views as final fields set once in the constructor. Static
 * methods give two ways to build the binding: inflate a new tree from
 * living_payment_activity_manage, or bind one that already exists. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which do the
 * work through ViewDataBinding.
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

/**
 * Holds references to the views of living_payment_activity_manage, fixed once the binding is
 * built.
 */
public abstract class LivingPaymentActivityManageBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Only subclasses call this. _localFieldCount is how many observed fields the subclass tracks,
   * and each view reference is stored once and never changes.
   */
  protected LivingPaymentActivityManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleStateLayout, RecyclerView recyclerView,
      LinearLayout root, CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static LivingPaymentActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityManageBinding>inflateInternal(inflater, R.layout.living_payment_activity_manage, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree comes back detached, with no parent layout params.
    return ViewDataBinding.<LivingPaymentActivityManageBinding>inflateInternal(inflater, R.layout.living_payment_activity_manage, null, false, component);
  }

  public static LivingPaymentActivityManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentActivityManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to living_payment_activity_manage, so view should
    // be the root of that layout.
    return (LivingPaymentActivityManageBinding)bind(component, view, R.layout.living_payment_activity_manage);
  }
}
