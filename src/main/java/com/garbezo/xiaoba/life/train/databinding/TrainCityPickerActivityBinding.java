/*
 * Holds typed references to thirteen views of the train_city_picker_activity layout, plus static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each overload without a component forwards to its counterpart with DataBindingUtil's default
 * component. Those counterparts pass R.layout.train_city_picker_activity to
 * ViewDataBinding.inflateInternal or bind, which return the binding object for that layout. The
 * fields are final and set once in the constructor, so callers reach views through them instead of
 * calling findViewById.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public abstract class TrainCityPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NoEmojiEditText etSearch;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is the view whose id is root inside the layout. The subclass fills it from slot 5, which
   * makes it a different view from the outer RelativeLayout at slot 0.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLetterOverlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The subclass supplies the views in exactly this parameter order, so reordering
   * parameters here requires reordering its casts too.
   */
  protected TrainCityPickerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, NoEmojiEditText etSearch,
      RelativeLayout homeBg, ImageView ivClear, ListView listviewAllCity,
      ListView listviewSearchResult, RelativeLayout rlAll, RelativeLayout rlTitle,
      LinearLayout root, SideLetterBar sideLetterBar, TextView tvCancel, TextView tvLetterOverlay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.homeBg = homeBg;
    this.ivClear = ivClear;
    this.listviewAllCity = listviewAllCity;
    this.listviewSearchResult = listviewSearchResult;
    this.rlAll = rlAll;
    this.rlTitle = rlTitle;
    this.root = root;
    this.sideLetterBar = sideLetterBar;
    this.tvCancel = tvCancel;
    this.tvLetterOverlay = tvLetterOverlay;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TrainCityPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainCityPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout id to this binding type and returns it already populated with its views.
    return ViewDataBinding.<TrainCityPickerActivityBinding>inflateInternal(inflater, R.layout.train_city_picker_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainCityPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, ending in the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainCityPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<TrainCityPickerActivityBinding>inflateInternal(inflater, R.layout.train_city_picker_activity, null, false, component);
  }

  @NonNull
  public static TrainCityPickerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainCityPickerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view tree already inflated from train_city_picker_activity, cast
    // to this type.
    return (TrainCityPickerActivityBinding)bind(component, view, R.layout.train_city_picker_activity);
  }
}
