/*
 * Wraps the wallet-to-bank result layout in an object that holds typed references to its eleven
 * required child views. Both inflate overloads build the view tree and pass its root to bind.
 * Callers that already hold an inflated root can call bind directly. bind checks every child in a
 * fixed order. It either returns an instance whose public view fields are all non-null, or it
 * throws an exception naming the first id it could not find.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.widget.WalletResultStepView;

public final class AssetsActivityWalletToBankResultBinding implements ViewBinding {
  /**
   * The layout's top-level view is private and reached only through getRoot, which returns the
   * same object that bind received.
   */
  private final LinearLayout rootView;

  public final RelativeLayout numberLayout;

  public final RelativeLayout remarkLayout;

  public final RelativeLayout serviceChargeLayout;

  public final TextView tvAccount;

  public final TextView tvAccountTip;

  public final TextView tvMoney;

  public final TextView tvNumber;

  public final TextView tvRemark;

  public final TextView tvReturn;

  public final TextView tvServiceCharge;

  public final WalletResultStepView walletResultStepView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null here.
   */
  private AssetsActivityWalletToBankResultBinding(LinearLayout rootView,
      RelativeLayout numberLayout, RelativeLayout remarkLayout, RelativeLayout serviceChargeLayout,
      TextView tvAccount, TextView tvAccountTip, TextView tvMoney, TextView tvNumber,
      TextView tvRemark, TextView tvReturn, TextView tvServiceCharge,
      WalletResultStepView walletResultStepView) {
    this.rootView = rootView;
    this.numberLayout = numberLayout;
    this.remarkLayout = remarkLayout;
    this.serviceChargeLayout = serviceChargeLayout;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvReturn = tvReturn;
    this.tvServiceCharge = tvServiceCharge;
    this.walletResultStepView = walletResultStepView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() itself.
   */
  public static AssetsActivityWalletToBankResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssetsActivityWalletToBankResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent, if given,
    // still supplies layout params, and the explicit addView below does the attaching. This keeps
    // the inflated layout root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.assets_activity_wallet_to_bank_result, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetsActivityWalletToBankResultBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, and id still holds the id that was just
    // tried. For example, if tv_money is absent, the five lookups before it succeed, id equals
    // R.id.tv_money when the break happens, and the message below names that resource.
    missingId: {
      id = R.id.number_layout;
      RelativeLayout numberLayout = (RelativeLayout) rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      RelativeLayout remarkLayout = (RelativeLayout) rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.service_charge_layout;
      RelativeLayout serviceChargeLayout = (RelativeLayout) rootView.findViewById(id);
      if (serviceChargeLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = (TextView) rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = (TextView) rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = (TextView) rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.walletResultStepView;
      WalletResultStepView walletResultStepView = (WalletResultStepView) rootView.findViewById(id);
      if (walletResultStepView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new AssetsActivityWalletToBankResultBinding((LinearLayout) rootView, numberLayout,
          remarkLayout, serviceChargeLayout, tvAccount, tvAccountTip, tvMoney, tvNumber, tvRemark,
          tvReturn, tvServiceCharge, walletResultStepView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
