/*
 * Holds typed references to every view of the withdrawal result layout, whose root is a
 * LinearLayout. An instance comes from inflate, which inflates the layout and hands the root to
 * bind, or from bind called directly on a view that is already inflated. bind resolves each child
 * by id once, so later code reads final fields instead of searching the tree. The included title
 * bar is exposed as its own nested binding, and a binding that exists has all fourteen child
 * references set.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.widget.WithdrawResultStepView;

public final class AssetsActivityBalanceWithdrawResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and read only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout numberLayout;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final RelativeLayout serviceChargeLayout;

  /**
   * Nested binding that wraps the view found under title_bar_layout, so the title bar's children
   * are reached through this field rather than through fields of this class.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final WithdrawResultStepView withdrawResultStepView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private AssetsActivityBalanceWithdrawResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout numberLayout, @NonNull RelativeLayout remarkLayout,
      @NonNull RelativeLayout rlTax, @NonNull RelativeLayout serviceChargeLayout,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTip, @NonNull TextView tvMoney, @NonNull TextView tvNumber,
      @NonNull TextView tvRemark, @NonNull TextView tvReturn, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvTax, @NonNull WithdrawResultStepView withdrawResultStepView) {
    this.rootView = rootView;
    this.numberLayout = numberLayout;
    this.remarkLayout = remarkLayout;
    this.rlTax = rlTax;
    this.serviceChargeLayout = serviceChargeLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvReturn = tvReturn;
    this.tvServiceCharge = tvServiceCharge;
    this.tvTax = tvTax;
    this.withdrawResultStepView = withdrawResultStepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no parent layout params and is left
   * detached.
   */
  @NonNull
  public static AssetsActivityBalanceWithdrawResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so parent only supplies layout params; the
   * root is then added by hand when attachToParent is true, which needs a non-null parent. Because
   * addView runs before bind, the view is already in parent if bind then throws.
   */
  @NonNull
  public static AssetsActivityBalanceWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_balance_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceWithdrawResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; reaching the return inside means all lookups succeeded.
    missingId: {
      id = R.id.number_layout;
      RelativeLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = rootView.findViewById(id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.service_charge_layout;
      RelativeLayout serviceChargeLayout = rootView.findViewById(id);
      if (serviceChargeLayout == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View and wrapped at once in its own binding, which
      // leaves its type and children to that binding.
      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.withdrawResultStepView;
      WithdrawResultStepView withdrawResultStepView = rootView.findViewById(id);
      if (withdrawResultStepView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here even after every lookup has passed.
      return new AssetsActivityBalanceWithdrawResultBinding((LinearLayout) rootView, numberLayout,
          remarkLayout, rlTax, serviceChargeLayout, binding_titleBarLayout, tvAccount, tvAccountTip,
          tvMoney, tvNumber, tvRemark, tvReturn, tvServiceCharge, tvTax, withdrawResultStepView);
    }
    // Converts the numeric id into its full resource name for the message. Lookups run top to
    // bottom, so if both tv_remark and tv_tax are absent, only tv_remark is named, and fixing it
    // exposes tv_tax on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
