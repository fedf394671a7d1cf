/*
 * Holds typed references to the three views of the three_mall_fragment_child layout: a
 * MultipleStateLayout375, a RecyclerView and a SmartRefreshLayout. The static inflate and bind
 * methods resolve the layout id and binding component and then delegate to ViewDataBinding, which
 * creates the concrete subclass. That subclass fills the final fields once through the protected
 * constructor.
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
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class ThreeMallFragmentChildBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected ThreeMallFragmentChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleStateLayout,
      RecyclerView recyclerViewChild, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerViewChild = recyclerViewChild;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ThreeMallFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ThreeMallFragmentChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_child, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ThreeMallFragmentChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_child, null, false, component);
  }

  public static ThreeMallFragmentChildBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallFragmentChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from three_mall_fragment_child.
    return (ThreeMallFragmentChildBinding)bind(component, view, R.layout.three_mall_fragment_child);
  }
}
