/*
 * Binds the balance transfer info screen's layout: a logo, two linear containers and six text
 * views. inflate turns the layout into views and delegates to bind. bind checks each id in a set
 * order and packs the results into an immutable holder. A missing id produces a
 * NullPointerException naming it, and no partial binding is returned.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsActivityBalanceTransferInfoBinding implements ViewBinding {
  /**
   * The bound view, cast to LinearLayout by bind, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civLogo;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrdersn;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind invokes this, after confirming all nine children exist.
   */
  private AssetsActivityBalanceTransferInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civLogo, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llRemark, @NonNull TextView tvAccount,
      @NonNull TextView tvCreateTime, @NonNull TextView tvInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvOrdersn, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.civLogo = civLogo;
    this.llBalance = llBalance;
    this.llRemark = llRemark;
    this.tvAccount = tvAccount;
    this.tvCreateTime = tvCreateTime;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvOrdersn = tvOrdersn;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityBalanceTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceTransferInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root itself. The optional
    // attach follows.
    View root = inflater.inflate(R.layout.assets_activity_balance_transfer_info, parent, false);
    if (attachToParent) {
      // Fails when parent is null, so callers must supply one if they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceTransferInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.civ_logo;
      // Each lookup searches rootView and everything below it, and a null result jumps to the
      // error report.
      CircleImageView civLogo = rootView.findViewById(id);
      if (civLogo == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      // The id here is tv_createTime, in mixed case, so the layout must use exactly that spelling
      // for the lookup to succeed.
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ordersn;
      TextView tvOrdersn = rootView.findViewById(id);
      if (tvOrdersn == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AssetsActivityBalanceTransferInfoBinding((LinearLayout) rootView, civLogo,
          llBalance, llRemark, tvAccount, tvCreateTime, tvInfo, tvMoney, tvOrdersn, tvRemark);
    }
    // id names the first failed lookup only. For example, if ll_balance is missing, the checks end
    // there and that name is reported. getResourceName throws Resources.NotFoundException when the
    // resources do not contain id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
