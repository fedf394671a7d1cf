/*
 * Holds typed references to the five views of a hot-search list item and offers static factories
 * that either inflate the layout or attach to a view already inflated from it. Each overload
 * without a component forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin calls ViewDataBinding.inflateInternal with the
 * layout id, and bind goes through ViewDataBinding.bind and casts the result. The view fields are
 * final and assigned once in the constructor, so a caller can keep them for the binding's whole
 * life.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_hotsearch_lists. One hot-search ranking card: its title and its
 * entries.
 */
public abstract class ThreeMallItemHotsearchListsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotSearchListsInnerRecyclerView;

  @NonNull
  public final TextView hotsearchTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llIsvisible;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * A subclass passes in the views it has already found in the inflated tree. _localFieldCount is
   * how many observed fields the base class tracks.
   */
  protected ThreeMallItemHotsearchListsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hotSearchListsInnerRecyclerView, TextView hotsearchTitle,
      LinearLayout ll, LinearLayout llIsvisible, RelativeLayout rlBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSearchListsInnerRecyclerView = hotSearchListsInnerRecyclerView;
    this.hotsearchTitle = hotsearchTitle;
    this.ll = ll;
    this.llIsvisible = llIsvisible;
    this.rlBackground = rlBackground;
  }

  @NonNull
  public static ThreeMallItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to three_mall_item_hotsearch_lists, so the object created is
    // the binding for that layout.
    return ViewDataBinding.<ThreeMallItemHotsearchListsBinding>inflateInternal(inflater, R.layout.three_mall_item_hotsearch_lists, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters
    // until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemHotsearchListsBinding>inflateInternal(inflater, R.layout.three_mall_item_hotsearch_lists, null, false, component);
  }

  public static ThreeMallItemHotsearchListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemHotsearchListsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to create for view. The cast holds only when
    // view was inflated from this layout.
    return (ThreeMallItemHotsearchListsBinding)bind(component, view, R.layout.three_mall_item_hotsearch_lists);
  }
}
