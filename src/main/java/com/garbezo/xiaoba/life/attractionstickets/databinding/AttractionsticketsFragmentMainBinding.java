/*
 * Gives typed access to the views of the attractions-ticket main screen layout and provides static
 * factories that inflate that layout or attach to an already inflated one. A concrete subclass
 * finds each view and passes it to the protected constructor, which stores it in a final field, so
 * every reference is fixed for the life of the binding. The inflate and bind overloads that take
 * no component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call the library with R.layout.attractionstickets_fragment_main, and the
 * library picks the concrete subclass for that layout id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;

public abstract class AttractionsticketsFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final View dottedView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBroadcastHead;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUpToTop;

  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final MaxHeightRecyclerView rcAttractions;

  @NonNull
  public final RecyclerView rcRecommend;

  @NonNull
  public final RecyclerView rcRecommendGreen;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCheckMore;

  @NonNull
  public final RelativeLayout rlComprehensive;

  @NonNull
  public final RelativeLayout rlDistanceFirst;

  @NonNull
  public final RelativeLayout rlPraiseFirst;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChangeABatch;

  @NonNull
  public final TextView tvCheckMoreFirstLine;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvDistanceFirst;

  @NonNull
  public final TextView tvPraiseFirst;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRecommendTitleGreen;

  @NonNull
  public final TextView tvSearchPoint;

  /**
   * Each view arrives in the same position as its field, and the subclass supplies them by casting
   * slots of a bindings array. Several parameters share a type, such as rcRecommend and
   * rcRecommendGreen, or the RelativeLayouts. Reordering them would compile but silently swap the
   * references. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected AttractionsticketsFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dottedView, ImageView ivBack, ImageView ivBroadcastHead,
      ImageView ivNoticeClose, ImageView ivSearch, ImageView ivUpToTop, LinearLayout llChooseCity,
      MyMarqueeTextView marqueeView, MultipleStateLayout375 multipleState,
      NestedScrollView nestedscrollview, RelativeLayout noticeLayout,
      MaxHeightRecyclerView rcAttractions, RecyclerView rcRecommend, RecyclerView rcRecommendGreen,
      RelativeLayout rlBottom, RelativeLayout rlCheckMore, RelativeLayout rlComprehensive,
      RelativeLayout rlDistanceFirst, RelativeLayout rlPraiseFirst, RelativeLayout rlTitle,
      SmartRefreshLayout smartRefreshLayout, TextView tvChangeABatch,
      TextView tvCheckMoreFirstLine, TextView tvCityName, TextView tvComprehensive,
      TextView tvDistanceFirst, TextView tvPraiseFirst, TextView tvRecommendTitle,
      TextView tvRecommendTitleGreen, TextView tvSearchPoint) {
    // Java requires the superclass constructor first, which records the component, the root view
    // and the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dottedView = dottedView;
    this.ivBack = ivBack;
    this.ivBroadcastHead = ivBroadcastHead;
    this.ivNoticeClose = ivNoticeClose;
    this.ivSearch = ivSearch;
    this.ivUpToTop = ivUpToTop;
    this.llChooseCity = llChooseCity;
    this.marqueeView = marqueeView;
    this.multipleState = multipleState;
    this.nestedscrollview = nestedscrollview;
    this.noticeLayout = noticeLayout;
    this.rcAttractions = rcAttractions;
    this.rcRecommend = rcRecommend;
    this.rcRecommendGreen = rcRecommendGreen;
    this.rlBottom = rlBottom;
    this.rlCheckMore = rlCheckMore;
    this.rlComprehensive = rlComprehensive;
    this.rlDistanceFirst = rlDistanceFirst;
    this.rlPraiseFirst = rlPraiseFirst;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChangeABatch = tvChangeABatch;
    this.tvCheckMoreFirstLine = tvCheckMoreFirstLine;
    this.tvCityName = tvCityName;
    this.tvComprehensive = tvComprehensive;
    this.tvDistanceFirst = tvDistanceFirst;
    this.tvPraiseFirst = tvPraiseFirst;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRecommendTitleGreen = tvRecommendTitleGreen;
    this.tvSearchPoint = tvSearchPoint;
  }

  @NonNull
  public static AttractionsticketsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so layouts that need a custom component must call the
    // overload that takes one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttractionsticketsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The generic cast only holds because the library's
    // mapper returns this class's subclass for that id.
    return ViewDataBinding.<AttractionsticketsFragmentMainBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is unattached and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<AttractionsticketsFragmentMainBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_main, null, false, component);
  }

  /**
   * Meant for a view already inflated from attractionstickets_fragment_main, for example one a
   * fragment inflated itself, so the binding wraps existing views instead of creating new ones.
   */
  public static AttractionsticketsFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFragmentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding class registered for this layout id, and the cast
    // narrows the general ViewDataBinding it returns.
    return (AttractionsticketsFragmentMainBinding)bind(component, view, R.layout.attractionstickets_fragment_main);
  }
}
