/*
 * Wraps the wallet transfer detail layout, whose root is a MultipleStateLayout, in typed fields
 * for twelve looked-up children plus the root itself. The inflate overloads create the tree and
 * hand its root to bind. bind resolves every child in declaration order and throws on the first
 * missing id. Otherwise it returns an instance in which rootView and multipleStateLayout are the
 * same object, so callers can drive the root's own behaviour through a public field.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.widget.WalletResultStepView;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

public final class AssetsActivityWalletTransferInfoBinding implements ViewBinding {
  /**
   * This field is private, and it also reaches callers as the public multipleStateLayout field.
   */
  private final MultipleStateLayout rootView;

  public final CircleImageView civLogo;

  public final LinearLayout llBalance;

  public final LinearLayout llToBank;

  /**
   * bind takes this from the root by cast, not by id lookup, so it is always the same object as
   * rootView.
   */
  public final MultipleStateLayout multipleStateLayout;

  public final TextView tvApplyTime;

  public final TextView tvArriveTime;

  public final TextView tvBankInfo;

  public final TextView tvBillNo;

  public final TextView tvInfo;

  public final TextView tvMoney;

  public final TextView tvPoundage;

  public final TextView tvTransferAmount;

  public final WalletResultStepView walletResultStepView;

  private AssetsActivityWalletTransferInfoBinding(MultipleStateLayout rootView,
      CircleImageView civLogo, LinearLayout llBalance, LinearLayout llToBank,
      MultipleStateLayout multipleStateLayout, TextView tvApplyTime, TextView tvArriveTime,
      TextView tvBankInfo, TextView tvBillNo, TextView tvInfo, TextView tvMoney,
      TextView tvPoundage, TextView tvTransferAmount, WalletResultStepView walletResultStepView) {
    this.rootView = rootView;
    this.civLogo = civLogo;
    this.llBalance = llBalance;
    this.llToBank = llToBank;
    this.multipleStateLayout = multipleStateLayout;
    this.tvApplyTime = tvApplyTime;
    this.tvArriveTime = tvArriveTime;
    this.tvBankInfo = tvBankInfo;
    this.tvBillNo = tvBillNo;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvPoundage = tvPoundage;
    this.tvTransferAmount = tvTransferAmount;
    this.walletResultStepView = walletResultStepView;
  }

  @Override
  public MultipleStateLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent or attachment. The caller is responsible
   * for adding getRoot() to a window or container.
   */
  public static AssetsActivityWalletTransferInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssetsActivityWalletTransferInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root. Attachment happens
    // only through the explicit addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.assets_activity_wallet_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetsActivityWalletTransferInfoBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A null result at any step breaks out of this block with id left at the failing id. For
    // instance, if tv_bill_no is missing, civ_logo through tv_bank_info have been found, id equals
    // R.id.tv_bill_no, and that name ends up in the exception message.
    missingId: {
      id = R.id.civ_logo;
      CircleImageView civLogo = (CircleImageView) rootView.findViewById(id);
      if (civLogo == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = (LinearLayout) rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_to_bank;
      LinearLayout llToBank = (LinearLayout) rootView.findViewById(id);
      if (llToBank == null) {
        break missingId;
      }

      // There is no lookup and no null check because the state layout is the root itself. This
      // step can fail only with a ClassCastException when the root is another type. id is not
      // changed here, so a later miss still reports the correct id.
      MultipleStateLayout multipleStateLayout = (MultipleStateLayout) rootView;

      id = R.id.tv_apply_time;
      TextView tvApplyTime = (TextView) rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = (TextView) rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      TextView tvBankInfo = (TextView) rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_bill_no;
      TextView tvBillNo = (TextView) rootView.findViewById(id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_poundage;
      TextView tvPoundage = (TextView) rootView.findViewById(id);
      if (tvPoundage == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = (TextView) rootView.findViewById(id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.walletResultStepView;
      WalletResultStepView walletResultStepView = (WalletResultStepView) rootView.findViewById(id);
      if (walletResultStepView == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the private root and once as the public
      // multipleStateLayout field.
      return new AssetsActivityWalletTransferInfoBinding((MultipleStateLayout) rootView, civLogo,
          llBalance, llToBank, multipleStateLayout, tvApplyTime, tvArriveTime, tvBankInfo, tvBillNo,
          tvInfo, tvMoney, tvPoundage, tvTransferAmount, walletResultStepView);
    }
    // Only the break path reaches this line. The resource name, not the bare integer, appears in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
