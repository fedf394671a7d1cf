/*
 * Binds the views of the assets_activity_my_power_value layout to typed final fields so callers
 * can skip repeated id lookups. Callers either inflate through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up fifteen
 * views by id in a fixed order and builds the binding only when every one is found. The first
 * missing view stops the lookups and raises a NullPointerException that names its id. The
 * references are set once in the private constructor and never change afterwards.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public final class AssetsActivityMyPowerValueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type means the layout's root
   * element must be a RelativeLayout, which the cast in bind enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View alphaMask;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCaogouToast;

  /**
   * Bound from R.id.multiple_state; the field type must match the class declared for that id in
   * the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGetPowervalue;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvTypeChoose;

  @NonNull
  public final TextView tvUsePowervalue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is null.
   */
  private AssetsActivityMyPowerValueBinding(@NonNull RelativeLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCaogouToast,
      @NonNull MultipleStateLayout375 multipleState, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleTop,
      @NonNull RelativeLayout rlTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvGetPowervalue, @NonNull TextView tvTimeChoose,
      @NonNull TextView tvTypeChoose, @NonNull TextView tvUsePowervalue) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llCaogouToast = llCaogouToast;
    this.multipleState = multipleState;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.rlTitleTop = rlTitleTop;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGetPowervalue = tvGetPowervalue;
    this.tvTimeChoose = tvTimeChoose;
    this.tvTypeChoose = tvTypeChoose;
    this.tvUsePowervalue = tvUsePowervalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMyPowerValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view is left detached for the caller to attach, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityMyPowerValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so that inflate returns the inflated view and not the
    // parent; bind needs that view. The parent is still used to build layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.assets_activity_my_power_value, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMyPowerValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id. The return
    // inside the block is the only normal exit.
    missingId: {
      // The order of the lookups decides which view is reported: if both alpha_mask and iv_back
      // are absent, the message names alpha_mask.
      id = R.id.alpha_mask;
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_caogou_toast;
      LinearLayout llCaogouToast = rootView.findViewById(id);
      if (llCaogouToast == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout375 multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      RelativeLayout rlTitleTop = rootView.findViewById(id);
      if (rlTitleTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_powervalue;
      TextView tvGetPowervalue = rootView.findViewById(id);
      if (tvGetPowervalue == null) {
        break missingId;
      }

      id = R.id.tv_time_choose;
      TextView tvTimeChoose = rootView.findViewById(id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.tv_type_choose;
      TextView tvTypeChoose = rootView.findViewById(id);
      if (tvTypeChoose == null) {
        break missingId;
      }

      id = R.id.tv_use_powervalue;
      TextView tvUsePowervalue = rootView.findViewById(id);
      if (tvUsePowervalue == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed; a root of any other type throws a
      // ClassCastException here instead of the missing-view error.
      return new AssetsActivityMyPowerValueBinding((RelativeLayout) rootView, alphaMask, appBar,
          ivBack, ivClose, llCaogouToast, multipleState, recyclerView, rlTitle, rlTitleTop, rlTop,
          smartRefreshLayout, tvGetPowervalue, tvTimeChoose, tvTypeChoose, tvUsePowervalue);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message carries a readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
