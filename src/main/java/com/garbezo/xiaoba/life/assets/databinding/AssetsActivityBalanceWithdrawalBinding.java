/*
 * Holds typed references to the views of the balance withdrawal layout, which is rooted in a
 * RelativeLayout and includes two custom widget types from another package. inflate creates the
 * layout and passes the root to bind. bind looks up each of the twelve children once, wraps the
 * included title bar in its own binding, and throws naming the first id it cannot find.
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

public final class AssetsActivityBalanceWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MoneyEditText, so the layout must hold that class under et_money; findViewById
   * casts to the declared type, and a plain EditText there throws ClassCastException in bind.
   */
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
   * Nested binding over the included title bar view, the same binding type the withdrawal result
   * layout uses.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvWarmPrompt;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private AssetsActivityBalanceWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etMoney, @NonNull ImageView ivAgreeStatusIcon,
      @NonNull CircleImageView ivBindImg, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llPrivacy, @NonNull TextView textBindAccount,
      @NonNull TextView textTypeStr, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvAllMoney, @NonNull TextView tvCanCashTotalMoney,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvWarmPrompt) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivAgreeStatusIcon = ivAgreeStatusIcon;
    this.ivBindImg = ivBindImg;
    this.llBind = llBind;
    this.llPrivacy = llPrivacy;
    this.textBindAccount = textBindAccount;
    this.textTypeStr = textTypeStr;
    this.titleBarLayout = titleBarLayout;
    this.tvAllMoney = tvAllMoney;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvWarmPrompt = tvWarmPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params and stays detached.
   */
  @NonNull
  public static AssetsActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, so parent only lends layout params; addView then
   * attaches the root when requested, which requires parent to be non-null.
   */
  @NonNull
  public static AssetsActivityBalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_balance_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks here with id holding the missing id; falling through to the return
    // means all twelve children were found.
    missingId: {
      id = R.id.et_money;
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

      // Looked up as a plain View because its typed fields live in the nested binding built on the
      // next line.
      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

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

      // The cast assumes a RelativeLayout root; a different root type throws ClassCastException
      // here after every lookup has passed.
      return new AssetsActivityBalanceWithdrawalBinding((RelativeLayout) rootView, etMoney,
          ivAgreeStatusIcon, ivBindImg, llBind, llPrivacy, textBindAccount, textTypeStr,
          binding_titleBarLayout, tvAllMoney, tvCanCashTotalMoney, tvPrivacyAgreement, tvWarmPrompt);
    }
    // Names the first missing id in lookup order; for example, if both ll_bind and tv_warm_prompt
    // are absent, only ll_bind is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
