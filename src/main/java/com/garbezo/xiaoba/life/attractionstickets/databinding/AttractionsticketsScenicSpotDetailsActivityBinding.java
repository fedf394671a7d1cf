/*
 * Holds typed references to every view with an id in the
 * attractionstickets_scenic_spot_details_activity layout, plus the binding of the title bar that
 * layout includes, and offers static factories to create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. Every bind overload wraps a view
 * tree already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). This abstract class only declares the fields; the Impl
 * subclass locates the views and fills them once through the protected constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.youth.banner.MixCommonBanner;

public abstract class AttractionsticketsScenicSpotDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final MixCommonBanner commonBanner;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCheckOpeningTime;

  @NonNull
  public final RecyclerView rcNearbyScenicSpots;

  @NonNull
  public final RecyclerView rcTicketType;

  @NonNull
  public final RelativeLayout rlCheckMore;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOpeningTime;

  @NonNull
  public final RelativeLayout rlSpiltLineFirst;

  @NonNull
  public final RelativeLayout rlSpiltLineSecond;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final GradationScrollView scrollView;

  /**
   * A nested binding for the included title bar layout, not a View. The subclass registers it as a
   * contained binding so that changes, invalidation and rebinding reach it.
   */
  @NonNull
  public final AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvAddressOneLine;

  @NonNull
  public final TextView tvAddressTwoLine;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvCommentOfScenicSpot;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvNearbyScenicSpotsTitle;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOpeningTimeLineHead;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvTicketTypeTitle;

  @NonNull
  public final TextView tvToMap;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * Stores the views the subclass has already located. The parameter order here is the order the
   * subclass must pass them in. _localFieldCount tells the base class how many observable slots to
   * track; the subclass passes 1, for the included title bar binding.
   */
  protected AttractionsticketsScenicSpotDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MixCommonBanner commonBanner, LinearLayout ll,
      LinearLayout llCheckOpeningTime, RecyclerView rcNearbyScenicSpots, RecyclerView rcTicketType,
      RelativeLayout rlCheckMore, RelativeLayout rlContent, RelativeLayout rlOpeningTime,
      RelativeLayout rlSpiltLineFirst, RelativeLayout rlSpiltLineSecond, RelativeLayout rlTitle,
      GradationScrollView scrollView,
      AttractionsticketsIncludeScenicSpotDetailsTitleBarBinding titleLayout,
      TextView tvAddressOneLine, TextView tvAddressTwoLine, TextView tvCheckMore,
      TextView tvCommentOfScenicSpot, TextView tvEmptyMsg, TextView tvFraction,
      TextView tvNearbyScenicSpotsTitle, TextView tvOpeningTime, TextView tvOpeningTimeLineHead,
      TextView tvScenicSpotName, TextView tvTicketTypeTitle, TextView tvToMap,
      FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBanner = commonBanner;
    this.ll = ll;
    this.llCheckOpeningTime = llCheckOpeningTime;
    this.rcNearbyScenicSpots = rcNearbyScenicSpots;
    this.rcTicketType = rcTicketType;
    this.rlCheckMore = rlCheckMore;
    this.rlContent = rlContent;
    this.rlOpeningTime = rlOpeningTime;
    this.rlSpiltLineFirst = rlSpiltLineFirst;
    this.rlSpiltLineSecond = rlSpiltLineSecond;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvAddressOneLine = tvAddressOneLine;
    this.tvAddressTwoLine = tvAddressTwoLine;
    this.tvCheckMore = tvCheckMore;
    this.tvCommentOfScenicSpot = tvCommentOfScenicSpot;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvFraction = tvFraction;
    this.tvNearbyScenicSpotsTitle = tvNearbyScenicSpotsTitle;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOpeningTimeLineHead = tvOpeningTimeLineHead;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvTicketTypeTitle = tvTicketTypeTitle;
    this.tvToMap = tvToMap;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Inflates the layout with the default component. When attachToRoot is true the new tree is
   * added to root; otherwise root, if given, only supplies layout params, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AttractionsticketsScenicSpotDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AttractionsticketsScenicSpotDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<AttractionsticketsScenicSpotDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_scenic_spot_details_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no layout params until it is added to a
   * container.
   */
  @NonNull
  public static AttractionsticketsScenicSpotDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AttractionsticketsScenicSpotDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag give the parentless case used by the single-argument
    // overload.
    return ViewDataBinding.<AttractionsticketsScenicSpotDetailsActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_scenic_spot_details_activity, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is supplied.
   */
  public static AttractionsticketsScenicSpotDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AttractionsticketsScenicSpotDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's own id, so the binding it returns matches the cast to
    // this class.
    return (AttractionsticketsScenicSpotDetailsActivityBinding)bind(component, view, R.layout.attractionstickets_scenic_spot_details_activity);
  }
}
