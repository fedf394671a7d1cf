/*
 * Holds typed references to the views of the three_mall_include_shop_info layout: the shop logo,
 * the shop name, three score texts inside a score block, and a picture list. The static inflate
 * methods build a new view tree from that layout id, and the bind methods wrap a tree that already
 * exists; both return this abstract type, whose concrete subclass fills every final field in its
 * constructor. Each overload without a component argument forwards to the one that takes
 * DataBindingUtil.getDefaultComponent().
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
import com.garbezo.xiaoba.life.widget.CircleImageView;

public abstract class ThreeMallIncludeShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailPicLayout;

  @NonNull
  public final CircleImageView ivShopLogo;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final LinearLayout shopInfoLayout;

  @NonNull
  public final RecyclerView shopPicRecyclerView;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvScoreLogistics;

  @NonNull
  public final TextView tvScoreSeller;

  @NonNull
  public final TextView tvShopName;

  /**
   * Each view is assigned once to a final field, so a binding keeps pointing at the same views for
   * its whole life. _localFieldCount tells the parent class how many observable fields it must
   * track.
   */
  protected ThreeMallIncludeShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailPicLayout, CircleImageView ivShopLogo, RelativeLayout scoreLayout,
      LinearLayout shopInfoLayout, RecyclerView shopPicRecyclerView, TextView tvScoreDesc,
      TextView tvScoreLogistics, TextView tvScoreSeller, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPicLayout = detailPicLayout;
    this.ivShopLogo = ivShopLogo;
    this.scoreLayout = scoreLayout;
    this.shopInfoLayout = shopInfoLayout;
    this.shopPicRecyclerView = shopPicRecyclerView;
    this.tvScoreDesc = tvScoreDesc;
    this.tvScoreLogistics = tvScoreLogistics;
    this.tvScoreSeller = tvScoreSeller;
    this.tvShopName = tvShopName;
  }

  @NonNull
  public static ThreeMallIncludeShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated and wrapped in one step. With attachToRoot false, the root only lends
    // layout parameters and the new view is not added to it. With true, the new view is added to
    // the root.
    return ViewDataBinding.<ThreeMallIncludeShopInfoBinding>inflateInternal(inflater, R.layout.three_mall_include_shop_info, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that has no parent layout parameters, so
    // the caller must place it in a hierarchy itself.
    return ViewDataBinding.<ThreeMallIncludeShopInfoBinding>inflateInternal(inflater, R.layout.three_mall_include_shop_info, null, false, component);
  }

  public static ThreeMallIncludeShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeShopInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to choose the binding class, and the cast expects the view to
    // come from this same layout.
    return (ThreeMallIncludeShopInfoBinding)bind(component, view, R.layout.three_mall_include_shop_info);
  }
}
