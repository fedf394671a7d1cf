/*
 * Gives typed access to the views of R.layout.assets_activity_business_withdrawal: fifteen views
 * and a nested title-bar binding, all as final public fields. Both inflate overloads create the
 * tree and pass it to bind. bind can also be used alone on a tree that already exists. bind
 * resolves each id under the supplied root in a set order and builds the object only when none is
 * missing. A missing view stops the process with an exception carrying the resource name of the
 * first gap.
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
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public final class AssetsActivityBusinessWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting bind's argument, so that argument must be a
   * RelativeLayout or construction fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final ImageView ivAgreeStatusIcon;

  @NonNull
  public final ImageView ivBindImg;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llBottomTishi;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final TextView textBindAccount;

  @NonNull
  public final TextView textTypeStr;

  /**
   * A binding rather than a view. Its inner views are resolved by
   * AssetsTitleBarDefaultBinding.bind from the view with id title_bar_layout.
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
  public final TextView tvTixianName;

  @NonNull
  public final TextView tvTopContentTxt;

  @NonNull
  public final TextView tvWarmPrompt;

  /**
   * Only bind calls this, after confirming every view exists in one tree. Nothing else is computed
   * or checked.
   */
  private AssetsActivityBusinessWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etMoney, @NonNull ImageView ivAgreeStatusIcon,
      @NonNull ImageView ivBindImg, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llBottomTishi, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llTopContent, @NonNull TextView textBindAccount,
      @NonNull TextView textTypeStr, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvAllMoney, @NonNull TextView tvCanCashTotalMoney,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvTixianName,
      @NonNull TextView tvTopContentTxt, @NonNull TextView tvWarmPrompt) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivAgreeStatusIcon = ivAgreeStatusIcon;
    this.ivBindImg = ivBindImg;
    this.llBind = llBind;
    this.llBottomTishi = llBottomTishi;
    this.llPrivacy = llPrivacy;
    this.llTopContent = llTopContent;
    this.textBindAccount = textBindAccount;
    this.textTypeStr = textTypeStr;
    this.titleBarLayout = titleBarLayout;
    this.tvAllMoney = tvAllMoney;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvTixianName = tvTixianName;
    this.tvTopContentTxt = tvTopContentTxt;
    this.tvWarmPrompt = tvWarmPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root is left detached and gets no LayoutParams from
   * a container. Adding getRoot() somewhere is the caller's job.
   */
  @NonNull
  public static AssetsActivityBusinessWithdrawalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBusinessWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater derive LayoutParams from
    // it. The returned view is then the layout's own root, which is what bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.assets_activity_business_withdrawal, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is invoked on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBusinessWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups below decides which id is reported. For example, with et_money and
    // tv_warm_prompt both absent, only et_money appears in the message.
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
      ImageView ivBindImg = rootView.findViewById(id);
      if (ivBindImg == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tishi;
      LinearLayout llBottomTishi = rootView.findViewById(id);
      if (llBottomTishi == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = rootView.findViewById(id);
      if (llTopContent == null) {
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
      // Only the presence of the included root is checked here. Whether its children exist is
      // decided inside AssetsTitleBarDefaultBinding.bind.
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

      id = R.id.tv_tixian_name;
      TextView tvTixianName = rootView.findViewById(id);
      if (tvTixianName == null) {
        break missingId;
      }

      id = R.id.tv_top_content_txt;
      TextView tvTopContentTxt = rootView.findViewById(id);
      if (tvTopContentTxt == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt;
      TextView tvWarmPrompt = rootView.findViewById(id);
      if (tvWarmPrompt == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so each argument is non-null.
      return new AssetsActivityBusinessWithdrawalBinding((RelativeLayout) rootView, etMoney,
          ivAgreeStatusIcon, ivBindImg, llBind, llBottomTishi, llPrivacy, llTopContent,
          textBindAccount, textTypeStr, binding_titleBarLayout, tvAllMoney, tvCanCashTotalMoney,
          tvPrivacyAgreement, tvTixianName, tvTopContentTxt, tvWarmPrompt);
    }
    // Converts the stored id into its package:type/entry resource name before throwing, so the
    // message identifies the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
