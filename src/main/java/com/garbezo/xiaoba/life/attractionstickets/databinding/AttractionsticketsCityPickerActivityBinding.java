/*
 * Holds typed references to the views of the attractionstickets_city_picker_activity layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id,
 * and both bind overloads end in ViewDataBinding.bind, so callers get the same binding type
 * whichever path they take. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Only the deprecated overloads let a caller supply a
 * different binding component.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

/**
 * Abstract, so instances come only from a concrete subclass reached through the static factories
 * below. Each view field is filled once in the constructor and never reassigned.
 */
public abstract class AttractionsticketsCityPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NoEmojiEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchTitle;

  /**
   * The two ListView fields are separate widgets, and neither shows rows until the caller gives it
   * an adapter.
   */
  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * Constructor parameters follow the alphabetical order of the field names. Swapping two
   * arguments of the same type, such as the two ListViews, would still compile but would wire the
   * wrong views.
   */
  protected AttractionsticketsCityPickerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, NoEmojiEditText etSearch, ImageView ivClear,
      ImageView ivSearchTitle, ListView listviewAllCity, ListView listviewSearchResult,
      RelativeLayout rlAll, LinearLayout root, SideLetterBar sideLetterBar, TextView tvCancel,
      TextView tvLetterOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearchTitle = ivSearchTitle;
    this.listviewAllCity = listviewAllCity;
    this.listviewSearchResult = listviewSearchResult;
    this.rlAll = rlAll;
    this.root = root;
    this.sideLetterBar = sideLetterBar;
    this.tvCancel = tvCancel;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  @NonNull
  public static AttractionsticketsCityPickerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsCityPickerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is false, the inflated view is returned unattached and root only supplies
    // layout parameters. If it is true, the view is added to root.
    return ViewDataBinding.<AttractionsticketsCityPickerActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_city_picker_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsCityPickerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsCityPickerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no parent layout
    // parameters, and the caller must attach it, for example through setContentView.
    return ViewDataBinding.<AttractionsticketsCityPickerActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_city_picker_activity, null, false, component);
  }

  public static AttractionsticketsCityPickerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsCityPickerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. The view passed in must
    // be the root of an inflated attractionstickets_city_picker_activity layout.
    return (AttractionsticketsCityPickerActivityBinding)bind(component, view, R.layout.attractionstickets_city_picker_activity);
  }
}
