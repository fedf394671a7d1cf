/*
 * Declares the typed view holder for the add tourist information layout, with one final field per
 * view that has an id. The included title bar is held as its own nested binding. Static factories
 * either inflate the layout or bind a view already inflated from it. The subclass in this package
 * fills every field through the protected constructor, so the references never change once the
 * binding exists.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

/**
 * This class is abstract; AttractionsticketsAddTouristInformationActivityBindingImpl supplies the
 * concrete binding, and callers obtain one through inflate or bind.
 */
public abstract class AttractionsticketsAddTouristInformationActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivIdNumberClear;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivPhoneNumberClear;

  /**
   * ll is the root LinearLayout of the layout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final RelativeLayout rlSpiltLine;

  /**
   * The title bar's own views are reached through this nested binding rather than through fields
   * here.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvBottomNotice;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive in the
   * order the subclass casts them from its bindings array, so any change to this parameter list
   * needs the same change there.
   */
  protected AttractionsticketsAddTouristInformationActivityBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etAccount, EditText etIdNumber,
      EditText etPhoneNumber, ImageView ivIdNumberClear, ImageView ivNameClear,
      ImageView ivPhoneNumberClear, LinearLayout ll, RelativeLayout rlIdType,
      RelativeLayout rlSpiltLine, CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tv1,
      TextView tv4, TextView tv5, TextView tv7, TextView tvBottomNotice, TextView tvIdType,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etIdNumber = etIdNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.ivIdNumberClear = ivIdNumberClear;
    this.ivNameClear = ivNameClear;
    this.ivPhoneNumberClear = ivPhoneNumberClear;
    this.ll = ll;
    this.rlIdType = rlIdType;
    this.rlSpiltLine = rlSpiltLine;
    this.titleBarLayout = titleBarLayout;
    this.tv1 = tv1;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
    this.tvBottomNotice = tvBottomNotice;
    this.tvIdType = tvIdType;
    this.tvSave = tvSave;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated layout is
   * also added to root.
   */
  @NonNull
  public static AttractionsticketsAddTouristInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsAddTouristInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id and leaves the choice of concrete binding class to ViewDataBinding.
    return ViewDataBinding.<AttractionsticketsAddTouristInformationActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_add_tourist_information_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from the root element are not applied until the
   * caller adds the view to a parent.
   */
  @NonNull
  public static AttractionsticketsAddTouristInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsAddTouristInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsAddTouristInformationActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_add_tourist_information_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static AttractionsticketsAddTouristInformationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsAddTouristInformationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding looked up for
    // attractionstickets_add_tourist_information_activity.
    return (AttractionsticketsAddTouristInformationActivityBinding)bind(component, view, R.layout.attractionstickets_add_tourist_information_activity);
  }
}
