/*
 * Binds the views of layout assets_activity_wallet_manage to typed final fields. inflate builds
 * the tree and passes its root to bind, and bind looks up thirteen child views by ID before
 * calling the private constructor. If any lookup returns null, bind throws NullPointerException
 * naming the first missing ID and creates no instance. The fields are assigned once and are never
 * refreshed, so callers must inflate or bind again to reach a different tree.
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

import cn.passguard.PassGuardEdit;

import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.assets.R;

/**
 * Instances come only from bind; the private constructor only stores the references it receives.
 */
public final class AssetsActivityWalletManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PassGuardEdit etWalletPwd;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddCard;

  /**
   * Despite its prefix, this field is an ImageView and is looked up and stored as one, so only
   * ImageView methods are available through it.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvBtnWithdrawal;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitleBarRightText;

  @NonNull
  public final TextView tvTitleBarTitleText;

  @NonNull
  public final TextView tvWalletDetail;

  private AssetsActivityWalletManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PassGuardEdit etWalletPwd,
      @NonNull ImageView ivRules, @NonNull ImageView ivTitleBarLeftIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddCard,
      @NonNull ImageView tvAdd, @NonNull TextView tvBtnWithdrawal,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvManage,
      @NonNull TextView tvTitleBarRightText, @NonNull TextView tvTitleBarTitleText,
      @NonNull TextView tvWalletDetail) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etWalletPwd = etWalletPwd;
    this.ivRules = ivRules;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.recyclerView = recyclerView;
    this.rlAddCard = rlAddCard;
    this.tvAdd = tvAdd;
    this.tvBtnWithdrawal = tvBtnWithdrawal;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvManage = tvManage;
    this.tvTitleBarRightText = tvTitleBarRightText;
    this.tvTitleBarTitleText = tvTitleBarTitleText;
    this.tvWalletDetail = tvWalletDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects. Attaching is
    // done afterwards, and only on request.
    View root = inflater.inflate(R.layout.assets_activity_wallet_manage, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent is dereferenced here, so it must not be null in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletManageBinding bind(@NonNull View rootView) {
    int id;
    // The fields are checked in a fixed order, and id is set before each lookup. If several views
    // are missing, only the first one in this order is reported. For example, with both app_bar
    // and tv_manage absent, the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView itself and all its descendants, so a matching view nested
      // at any depth satisfies the lookup.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et_wallet_pwd;
      PassGuardEdit etWalletPwd = rootView.findViewById(id);
      if (etWalletPwd == null) {
        break missingId;
      }

      id = R.id.iv_rules;
      ImageView ivRules = rootView.findViewById(id);
      if (ivRules == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = rootView.findViewById(id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the others, and must match the layout's
      // android:id exactly for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_card;
      RelativeLayout rlAddCard = rootView.findViewById(id);
      if (rlAddCard == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_btn_withdrawal;
      TextView tvBtnWithdrawal = rootView.findViewById(id);
      if (tvBtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_right_text;
      TextView tvTitleBarRightText = rootView.findViewById(id);
      if (tvTitleBarRightText == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title_text;
      TextView tvTitleBarTitleText = rootView.findViewById(id);
      if (tvTitleBarTitleText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail;
      TextView tvWalletDetail = rootView.findViewById(id);
      if (tvWalletDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException
      // even though every child was found.
      return new AssetsActivityWalletManageBinding((LinearLayout) rootView, appBar, etWalletPwd,
          ivRules, ivTitleBarLeftIcon, recyclerView, rlAddCard, tvAdd, tvBtnWithdrawal,
          tvCurrentBalance, tvManage, tvTitleBarRightText, tvTitleBarTitleText, tvWalletDetail);
    }
    // Reached only by a break: the resource name of the last assigned id identifies the missing
    // view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
