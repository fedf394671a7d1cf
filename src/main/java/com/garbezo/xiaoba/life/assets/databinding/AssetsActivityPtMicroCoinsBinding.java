/*
 * Binds the views of the assets_activity_pt_micro_coins layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads delegate to bind, which looks up twenty views by id
 * in a fixed order. It constructs the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id. The fields are assigned once in the
 * private constructor, so callers hold the same view references for the binding's lifetime.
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

public final class AssetsActivityPtMicroCoinsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.alpha_mask and held as a plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View alphaMask;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llThreeBill;

  /**
   * Bound from R.id.llWithDongJie, a camel-case id unlike most ids here; a layout rename must
   * match this exact spelling.
   */
  @NonNull
  public final LinearLayout llWithDongJie;

  /**
   * Bound from the camel-case id R.id.llWithDrawAndreserve, spelled exactly as in the layout.
   */
  @NonNull
  public final LinearLayout llWithDrawAndreserve;

  /**
   * Bound from R.id.multiple_state; the declared class in the layout must match this field's type.
   */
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
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvTypeChoose;

  /**
   * Bound from the snake-case id R.id.tv_with_dongjie, although the LinearLayout above uses the
   * camel-case llWithDongJie.
   */
  @NonNull
  public final TextView tvWithDongjie;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Bound from R.id.unOperate_layout and typed as TextView, so the layout must declare that id on
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView unOperateLayout;

  /**
   * Only bind calls this, after all twenty lookups have returned non-null views.
   */
  private AssetsActivityPtMicroCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull View alphaMask, @NonNull AppBarLayout appBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llThreeBill, @NonNull LinearLayout llWithDongJie,
      @NonNull LinearLayout llWithDrawAndreserve, @NonNull MultipleStateLayout375 multipleState,
      @NonNull LinearLayout operateLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvExpend, @NonNull TextView tvGoWatch,
      @NonNull TextView tvIncome, @NonNull TextView tvTimeChoose, @NonNull TextView tvTypeChoose,
      @NonNull TextView tvWithDongjie, @NonNull TextView tvWithdraw,
      @NonNull TextView unOperateLayout) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.llThreeBill = llThreeBill;
    this.llWithDongJie = llWithDongJie;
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
    this.tvTimeChoose = tvTimeChoose;
    this.tvTypeChoose = tvTypeChoose;
    this.tvWithDongjie = tvWithDongjie;
    this.tvWithdraw = tvWithdraw;
    this.unOperateLayout = unOperateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityPtMicroCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityPtMicroCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated view itself, which bind needs, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.assets_activity_pt_micro_coins, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityPtMicroCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // was missing.
    missingId: {
      // The lookup order decides the reported id: with both alpha_mask and tv_withdraw absent, the
      // message names alpha_mask.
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

      id = R.id.ll_three_bill;
      LinearLayout llThreeBill = rootView.findViewById(id);
      if (llThreeBill == null) {
        break missingId;
      }

      // The ids in this chain mix snake case and camel case, so each must match the layout's
      // spelling exactly.
      id = R.id.llWithDongJie;
      LinearLayout llWithDongJie = rootView.findViewById(id);
      if (llWithDongJie == null) {
        break missingId;
      }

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

      id = R.id.tv_with_dongjie;
      TextView tvWithDongjie = rootView.findViewById(id);
      if (tvWithDongjie == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.unOperate_layout;
      TextView unOperateLayout = rootView.findViewById(id);
      if (unOperateLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass; a root of another type throws a
      // ClassCastException instead.
      return new AssetsActivityPtMicroCoinsBinding((LinearLayout) rootView, alphaMask, appBar,
          ivBack, llThreeBill, llWithDongJie, llWithDrawAndreserve, multipleState, operateLayout,
          recyclerView, rlTitle, smartRefreshLayout, tvCurrentBalance, tvExpend, tvGoWatch,
          tvIncome, tvTimeChoose, tvTypeChoose, tvWithDongjie, tvWithdraw, unOperateLayout);
    }
    // Reached only through a break. getResourceName converts the int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
