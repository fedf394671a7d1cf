/*
 * Gives typed access to the two views of a footprint list item, a title and a nested RecyclerView.
 * Its inflate and bind factories for R.layout.attractionstickets_footprint_list_item pass the
 * default binding component through to the library.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsFootprintListItemBinding extends ViewDataBinding {
  /**
   * A list nested inside the item; a RecyclerView shows no rows until an adapter and a layout
   * manager are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through a subclass; the two views are stored once as final fields.
   */
  protected AttractionsticketsFootprintListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AttractionsticketsFootprintListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view, since no parent is given and attachToRoot is false.
    return ViewDataBinding.<AttractionsticketsFootprintListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_list_item, null, false, component);
  }

  @NonNull
  public static AttractionsticketsFootprintListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, with the same layout id.
    return ViewDataBinding.<AttractionsticketsFootprintListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_list_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static AttractionsticketsFootprintListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFootprintListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsFootprintListItemBinding)bind(component, view, R.layout.attractionstickets_footprint_list_item);
  }
}
