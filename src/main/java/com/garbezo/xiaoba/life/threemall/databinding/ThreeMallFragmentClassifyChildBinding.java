/*
 * Holds typed references to the three views of the three_mall_fragment_classify_child layout: a
 * MultipleStateLayoutThreeMall, a RecyclerView and a SmartRefreshLayout. The static inflate and
 * bind methods pick the layout id and binding component, then delegate to ViewDataBinding, which
 * builds the concrete subclass. That subclass sets the final fields once through the protected
 * constructor. The field names match those of the fragment child binding, but the state layout has
 * a different type.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall;

public abstract class ThreeMallFragmentClassifyChildBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayoutThreeMall multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected ThreeMallFragmentClassifyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayoutThreeMall multipleStateLayout,
      RecyclerView recyclerViewChild, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerViewChild = recyclerViewChild;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ThreeMallFragmentClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ThreeMallFragmentClassifyChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_classify_child, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<ThreeMallFragmentClassifyChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_classify_child, null, false, component);
  }

  public static ThreeMallFragmentClassifyChildBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallFragmentClassifyChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from three_mall_fragment_classify_child.
    return (ThreeMallFragmentClassifyChildBinding)bind(component, view, R.layout.three_mall_fragment_classify_child);
  }
}
