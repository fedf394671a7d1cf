/*
 * Gives typed access to the views of the red-bag withdrawal screen, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.assets_activity_redbag_withdrawal and
 * passes its root to bind. bind resolves the views one by one in a fixed order: the amount field,
 * the agreement icon, the bound-account image and text, the privacy row, the title bar and the
 * money and prompt texts. The title bar is not kept as a View; it is wrapped in its own
 * AssetsTitleBarDefaultBinding, so its children are reached through that nested object. Any
 * missing id aborts binding with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public final class AssetsActivityRedbagWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final ImageView ivAgreeStatusIcon;

  @NonNull
  public final CircleImageView ivBindImg;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView textBindAccount;

  @NonNull
  public final TextView textTypeStr;

  /**
   * Holds a nested binding rather than a View, so callers reach the title bar's children as
   * titleBarLayout's fields.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvWarmPrompt;

  /**
   * Private; bind is the only caller, and it passes a value for each parameter only after
   * confirming it is non-null.
   */
  private AssetsActivityRedbagWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etMoney, @NonNull ImageView ivAgreeStatusIcon,
      @NonNull CircleImageView ivBindImg, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llPrivacy, @NonNull TextView textBindAccount,
      @NonNull TextView textTypeStr, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvCanCashTotalMoney, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvWarmPrompt) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivAgreeStatusIcon = ivAgreeStatusIcon;
    this.ivBindImg = ivBindImg;
    this.llBind = llBind;
    this.llPrivacy = llPrivacy;
    this.textBindAccount = textBindAccount;
    this.textTypeStr = textTypeStr;
    this.titleBarLayout = titleBarLayout;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvWarmPrompt = tvWarmPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityRedbagWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityRedbagWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, not the parent;
    // with true, bind would search the parent instead. The parent still supplies layout params.
    // The explicit addView below does the attaching, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_redbag_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityRedbagWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_money;
      // findViewById casts to the declared widget type; a view under this id of an unrelated class
      // would throw ClassCastException rather than take the missing-view path.
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_agree_status_icon;
      ImageView ivAgreeStatusIcon = rootView.findViewById(id);
      if (ivAgreeStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_bind_img;
      CircleImageView ivBindImg = rootView.findViewById(id);
      if (ivBindImg == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.text_bind_account;
      TextView textBindAccount = rootView.findViewById(id);
      if (textBindAccount == null) {
        break missingId;
      }

      id = R.id.text_type_str;
      TextView textTypeStr = rootView.findViewById(id);
      if (textTypeStr == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Fetched as a plain View because only the title bar's root is needed here. Its own children
      // are resolved by the nested bind call below.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later view is missing, the title bar has already
      // been bound, and the method still throws.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt;
      TextView tvWarmPrompt = rootView.findViewById(id);
      if (tvWarmPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. A different root type
      // passes every lookup but throws ClassCastException here.
      return new AssetsActivityRedbagWithdrawalBinding((RelativeLayout) rootView, etMoney,
          ivAgreeStatusIcon, ivBindImg, llBind, llPrivacy, textBindAccount, textTypeStr,
          binding_titleBarLayout, tvCanCashTotalMoney, tvPrivacyAgreement, tvWarmPrompt);
    }
    // The id still holds the last value assigned before the break. For example, if
    // tv_can_cash_total_money is absent, the message ends in ":id/tv_can_cash_total_money" and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
