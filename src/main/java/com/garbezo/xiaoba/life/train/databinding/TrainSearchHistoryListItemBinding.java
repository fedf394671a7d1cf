/*
 * Holds typed references to three views of the train_search_history_list_item layout and provides
 * static factories to inflate that layout or attach to an existing view. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). Overloads with one pass the layout
 * id to ViewDataBinding, which creates the concrete binding. The fields are final and are set only
 * by the constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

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

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainSearchHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSplit;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Arguments are matched by position, and a local field count passed to the base class says how
   * many observable fields it tracks.
   */
  protected TrainSearchHistoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSplit, RelativeLayout rlItem,
      TextView tvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSplit = llSplit;
    this.rlItem = rlItem;
    this.tvSearchHistory = tvSearchHistory;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. This lets a list adapter
   * inflate a row that the list then attaches itself.
   */
  @NonNull
  public static TrainSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.train_search_history_list_item through the base class with the given
    // component.
    return ViewDataBinding.<TrainSearchHistoryListItemBinding>inflateInternal(inflater, R.layout.train_search_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned view.
    return ViewDataBinding.<TrainSearchHistoryListItemBinding>inflateInternal(inflater, R.layout.train_search_history_list_item, null, false, component);
  }

  /**
   * Expects a view inflated from train_search_history_list_item, and uses the default binding
   * component.
   */
  public static TrainSearchHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainSearchHistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainSearchHistoryListItemBinding)bind(component, view, R.layout.train_search_history_list_item);
  }
}
