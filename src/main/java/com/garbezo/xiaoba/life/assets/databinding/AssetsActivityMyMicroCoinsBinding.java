/*
 * Binds the assets_activity_my_micro_coins layout to typed references for its twenty-seven
 * required child views, rooted in a LinearLayout. inflate creates the view tree and passes the
 * root to bind. bind resolves each id in turn and aborts at the first absent one with a
 * NullPointerException naming it. Otherwise it casts the root and builds the instance. Because the
 * fields are final and assigned once by the private constructor, they keep pointing at the same
 * views for the life of the binding, and none of them is null.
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

public final class AssetsActivityMyMicroCoinsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts to LinearLayout, so the layout's root element
   * must be a LinearLayout or any subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alphaMask;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, so the view carrying iv_rules must be a TextView. Any other type throws
   * ClassCastException during bind instead of being reported as missing.
   */
  @NonNull
  public final TextView ivRules;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llThreeBill;

  @NonNull
  public final LinearLayout llWithDrawAndreserve;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvGoWatch;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLetfButton;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvReserveCoin;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvTodayIncrease;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTypeChoose;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawCoin;

  /**
   * Also typed as TextView, so the unOperate_layout view must be a TextView even though
   * operateLayout is a LinearLayout.
   */
  @NonNull
  public final TextView unOperateLayout;

  /**
   * Only bind calls this, passing all twenty-eight references in declaration order. Adding a view
   * means updating the field, this signature, the lookup in bind and the final constructor call
   * together.
   */
  private AssetsActivityMyMicroCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar, @NonNull ImageView ivBack,
      @NonNull TextView ivRules, @NonNull LinearLayout llPower, @NonNull LinearLayout llThreeBill,
      @NonNull LinearLayout llWithDrawAndreserve, @NonNull MultipleStateLayout375 multipleState,
      @NonNull LinearLayout operateLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvExpend, @NonNull TextView tvGoWatch,
      @NonNull TextView tvIncome, @NonNull TextView tvLetfButton, @NonNull TextView tvPowerValue,
      @NonNull TextView tvReserveCoin, @NonNull TextView tvRightButton,
      @NonNull TextView tvTimeChoose, @NonNull TextView tvTodayIncrease,
      @NonNull TextView tvTransfer, @NonNull TextView tvTypeChoose, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawCoin, @NonNull TextView unOperateLayout) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivRules = ivRules;
    this.llPower = llPower;
    this.llThreeBill = llThreeBill;
    this.llWithDrawAndreserve = llWithDrawAndreserve;
    this.multipleState = multipleState;
    this.operateLayout = operateLayout;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvExpend = tvExpend;
    this.tvGoWatch = tvGoWatch;
    this.tvIncome = tvIncome;
    this.tvLetfButton = tvLetfButton;
    this.tvPowerValue = tvPowerValue;
    this.tvReserveCoin = tvReserveCoin;
    this.tvRightButton = tvRightButton;
    this.tvTimeChoose = tvTimeChoose;
    this.tvTodayIncrease = tvTodayIncrease;
    this.tvTransfer = tvTransfer;
    this.tvTypeChoose = tvTypeChoose;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.unOperateLayout = unOperateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMyMicroCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityMyMicroCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so parent affects only the layout params
    // given to the root. When attachToParent is true, the explicit addView below does the single
    // attach.
    View root = inflater.inflate(R.layout.assets_activity_my_micro_coins, parent, false);
    // parent is nullable for the two-argument path, but a true flag with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMyMicroCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: record the id, search the tree, and break out of this
    // block on null. The shared id variable is what lets the error path report the exact view that
    // failed. Lookups run top to bottom, so when several views are missing, only the earliest one
    // in this sequence is named.
    missingId: {
      id = R.id.alpha_mask;
      // Accepts any View subclass, so this lookup can fail only when the id is absent.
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

      id = R.id.iv_rules;
      // findViewById's result is assigned to TextView. A non-TextView with this id fails with
      // ClassCastException here, before the null check is reached.
      TextView ivRules = rootView.findViewById(id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = rootView.findViewById(id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_three_bill;
      LinearLayout llThreeBill = rootView.findViewById(id);
      if (llThreeBill == null) {
        break missingId;
      }

      // This id is mixed-case, unlike the snake_case ids around it. The lookup depends on the
      // layout spelling it exactly this way.
      id = R.id.llWithDrawAndreserve;
      LinearLayout llWithDrawAndreserve = rootView.findViewById(id);
      if (llWithDrawAndreserve == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout375 multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      LinearLayout operateLayout = rootView.findViewById(id);
      if (operateLayout == null) {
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

      id = R.id.tv_expend;
      TextView tvExpend = rootView.findViewById(id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_go_watch;
      TextView tvGoWatch = rootView.findViewById(id);
      if (tvGoWatch == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_letf_button;
      TextView tvLetfButton = rootView.findViewById(id);
      if (tvLetfButton == null) {
        break missingId;
      }

      id = R.id.tv_power_value;
      TextView tvPowerValue = rootView.findViewById(id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_reserve_coin;
      TextView tvReserveCoin = rootView.findViewById(id);
      if (tvReserveCoin == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = rootView.findViewById(id);
      if (tvRightButton == null) {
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

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_type_choose;
      TextView tvTypeChoose = rootView.findViewById(id);
      if (tvTypeChoose == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_coin;
      TextView tvWithdrawCoin = rootView.findViewById(id);
      if (tvWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.unOperate_layout;
      // The last lookup. Past this point, every required view is known to exist.
      TextView unOperateLayout = rootView.findViewById(id);
      if (unOperateLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all twenty-seven children were found, so
      // a wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new AssetsActivityMyMicroCoinsBinding((LinearLayout) rootView, alphaMask, appBar,
          ivBack, ivRules, llPower, llThreeBill, llWithDrawAndreserve, multipleState,
          operateLayout, recyclerView, rlTitle, smartRefreshLayout, tvCurrentBalance, tvExpend,
          tvGoWatch, tvIncome, tvLetfButton, tvPowerValue, tvReserveCoin, tvRightButton,
          tvTimeChoose, tvTodayIncrease, tvTransfer, tvTypeChoose, tvWithdraw, tvWithdrawCoin,
          unOperateLayout);
    }
    // Builds the error message from the resource name of the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
