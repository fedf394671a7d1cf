/*
 * Binds the assets_activity_my_integral layout to typed references for its twenty-one required
 * child views. inflate creates the tree and hands the root to bind. bind walks the ids one at a
 * time and stops at the first one it cannot find, then throws with that id's resource name. Only
 * when every lookup succeeds does it cast the root to RelativeLayout and call the private
 * constructor. Callers therefore get either a fully populated binding or an exception, never a
 * binding with null fields.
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

public final class AssetsActivityMyIntegralBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. It must be a RelativeLayout, because
   * bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying the alpha_mask id satisfies the lookup.
   */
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

  @NonNull
  public final LinearLayout llShouru;

  @NonNull
  public final LinearLayout llZhichu;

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
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvDongjieBalance;

  @NonNull
  public final TextView tvDongjieLl;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvTodayIncrease;

  @NonNull
  public final TextView tvTypeChoose;

  /**
   * Stores the references found by bind. The argument order matches the order of bind's
   * constructor call, not the order of the lookups.
   */
  private AssetsActivityMyIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCaogouToast, @NonNull LinearLayout llShouru,
      @NonNull LinearLayout llZhichu, @NonNull MultipleStateLayout375 multipleState,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleTop, @NonNull RelativeLayout rlTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvDongjieBalance, @NonNull TextView tvDongjieLl, @NonNull TextView tvExpend,
      @NonNull TextView tvIncome, @NonNull TextView tvTimeChoose, @NonNull TextView tvTodayIncrease,
      @NonNull TextView tvTypeChoose) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llCaogouToast = llCaogouToast;
    this.llShouru = llShouru;
    this.llZhichu = llZhichu;
    this.multipleState = multipleState;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.rlTitleTop = rlTitleTop;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDongjieBalance = tvDongjieBalance;
    this.tvDongjieLl = tvDongjieLl;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvTimeChoose = tvTimeChoose;
    this.tvTodayIncrease = tvTodayIncrease;
    this.tvTypeChoose = tvTypeChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView just below,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.assets_activity_my_integral, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMyIntegralBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor call. Because id is reassigned before each lookup, it always holds
    // the id that failed. For example, if both tv_income and tv_type_choose are absent, tv_income
    // is reported, since it is checked first.
    missingId: {
      id = R.id.alpha_mask;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. That null is what triggers the break.
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The lookup result is assigned to AppBarLayout, so a view of another type with this id
      // throws ClassCastException here rather than being reported as missing.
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

      id = R.id.ll_shouru;
      LinearLayout llShouru = rootView.findViewById(id);
      if (llShouru == null) {
        break missingId;
      }

      id = R.id.ll_zhichu;
      LinearLayout llZhichu = rootView.findViewById(id);
      if (llZhichu == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout375 multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      // These ids use camelCase, unlike the snake_case ids around them. Renaming either spelling
      // in the layout changes which id this lookup uses.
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

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_dongjie_balance;
      TextView tvDongjieBalance = rootView.findViewById(id);
      if (tvDongjieBalance == null) {
        break missingId;
      }

      id = R.id.tv_dongjie_ll;
      TextView tvDongjieLl = rootView.findViewById(id);
      if (tvDongjieLl == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = rootView.findViewById(id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_time_choose;
      TextView tvTimeChoose = rootView.findViewById(id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.tv_today_increase;
      TextView tvTodayIncrease = rootView.findViewById(id);
      if (tvTodayIncrease == null) {
        break missingId;
      }

      id = R.id.tv_type_choose;
      TextView tvTypeChoose = rootView.findViewById(id);
      if (tvTypeChoose == null) {
        break missingId;
      }

      // Reached only after all the lookups passed. The root cast to RelativeLayout is the last
      // check that can fail.
      return new AssetsActivityMyIntegralBinding((RelativeLayout) rootView, alphaMask, appBar,
          ivBack, ivClose, llCaogouToast, llShouru, llZhichu, multipleState, recyclerView, rlTitle,
          rlTitleTop, rlTop, smartRefreshLayout, tvCurrentBalance, tvDongjieBalance, tvDongjieLl,
          tvExpend, tvIncome, tvTimeChoose, tvTodayIncrease, tvTypeChoose);
    }
    // getResourceName resolves the stored id to its full resource name, so the message identifies
    // the view by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
