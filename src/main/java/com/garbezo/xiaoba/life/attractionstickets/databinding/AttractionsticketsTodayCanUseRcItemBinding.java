/*
 * Holds typed references to the nine views of one row in the
 * attractionstickets_today_can_use_rc_item layout: an ImageView, the LinearLayout llWholeItem,
 * three RelativeLayouts and four TextViews. A row is built either by inflating the layout or by
 * wrapping an existing view. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * the same layout id, and the bind overloads reach ViewDataBinding.bind, so a concrete subclass
 * looks the views up. The fields are set once and hold for the life of the row.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsTodayCanUseRcItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llWholeItem;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final RelativeLayout rlSpiltLineBottom;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketNumber;

  /**
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass each cast
   * view in this exact position. Swapping two RelativeLayout or two TextView arguments still
   * compiles but binds the wrong view.
   */
  protected AttractionsticketsTodayCanUseRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llWholeItem, RelativeLayout rlIv,
      RelativeLayout rlSpiltLine, RelativeLayout rlSpiltLineBottom, TextView tvDepartTime,
      TextView tvScenicSpotName, TextView tvTicketName, TextView tvTicketNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llWholeItem = llWholeItem;
    this.rlIv = rlIv;
    this.rlSpiltLine = rlSpiltLine;
    this.rlSpiltLineBottom = rlSpiltLineBottom;
    this.tvDepartTime = tvDepartTime;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvTicketName = tvTicketName;
    this.tvTicketNumber = tvTicketNumber;
  }

  /**
   * In an adapter, pass the RecyclerView as root with attachToRoot false, so the row gets layout
   * parameters from its parent while the RecyclerView adds the view itself.
   */
  @NonNull
  public static AttractionsticketsTodayCanUseRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTodayCanUseRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTodayCanUseRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_today_can_use_rc_item, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout parameters declared on the row's XML root are not applied.
   */
  @NonNull
  public static AttractionsticketsTodayCanUseRcItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTodayCanUseRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTodayCanUseRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_today_can_use_rc_item, null, false, component);
  }

  /**
   * Use on a row view inflated from this same layout, such as a reused item view; both overloads
   * resolve the component before delegating.
   */
  public static AttractionsticketsTodayCanUseRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsTodayCanUseRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsTodayCanUseRcItemBinding)bind(component, view, R.layout.attractionstickets_today_can_use_rc_item);
  }
}
