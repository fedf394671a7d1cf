/*
 * Gives typed access to the views of three_mall_activity_search, creates instances of it and holds
 * the layout's view model variable. Each inflate and bind overload passes
 * R.layout.three_mall_activity_search to a ViewDataBinding static helper, which builds the
 * concrete subclass for that layout. That subclass fills the final view fields through the
 * protected constructor and implements setViewModel. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.vm.SearchViewModelImpl;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;

/**
 * Views of three_mall_activity_search: the search bar, the history and hot words, the hot-search
 * rankings and the suggestion list. The view model handles the clear-history and next-words
 * clicks.
 */
public abstract class ThreeMallActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CommonFlowLayout flHistoryRecord;

  @NonNull
  public final CommonFlowLayout flHotRecord;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView logoOnBottom;

  @NonNull
  public final ImageView logoWithList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewHotsearchList;

  @NonNull
  public final RelativeLayout rlHistory;

  /**
   * Binding of the included search toolbar layout, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ThreeMallIncludeSearchToolbarBinding searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final TextView tvChangeNext;

  @NonNull
  public final TextView tvHotSearchText;

  /**
   * Called only by the concrete subclass, which finds each view in the inflated tree; all thirteen
   * references are final and fixed for this binding's life.
   */
  protected ThreeMallActivitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonFlowLayout flHistoryRecord, CommonFlowLayout flHotRecord,
      LinearLayout hotSearchLayout, ImageView ivDelete, ImageView logoOnBottom,
      ImageView logoWithList, NestedScrollView nestedScrollView,
      RecyclerView recyclerviewHotsearchList, RelativeLayout rlHistory,
      ThreeMallIncludeSearchToolbarBinding searchLayout, RecyclerView searchRecyclerview,
      TextView tvChangeNext, TextView tvHotSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHistoryRecord = flHistoryRecord;
    this.flHotRecord = flHotRecord;
    this.hotSearchLayout = hotSearchLayout;
    this.ivDelete = ivDelete;
    this.logoOnBottom = logoOnBottom;
    this.logoWithList = logoWithList;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewHotsearchList = recyclerviewHotsearchList;
    this.rlHistory = rlHistory;
    this.searchLayout = searchLayout;
    this.searchRecyclerview = searchRecyclerview;
    this.tvChangeNext = tvChangeNext;
    this.tvHotSearchText = tvHotSearchText;
  }

  /**
   * Protected so the subclass's setViewModel can store into it; it stays null until a model is
   * set.
   */
  @Bindable
  protected SearchViewModelImpl mViewModel;

  /**
   * Left to the layout-specific subclass; callers set the model through this method instead of
   * writing the field.
   */
  public abstract void setViewModel(@Nullable SearchViewModelImpl viewModel);

  @Nullable
  public SearchViewModelImpl getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThreeMallActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallActivitySearchBinding>inflateInternal(inflater, R.layout.three_mall_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so parent-dependent layout parameters are not resolved.
    return ViewDataBinding.<ThreeMallActivitySearchBinding>inflateInternal(inflater, R.layout.three_mall_activity_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated copy of this layout.
   */
  public static ThreeMallActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallActivitySearchBinding)bind(component, view, R.layout.three_mall_activity_search);
  }
}
