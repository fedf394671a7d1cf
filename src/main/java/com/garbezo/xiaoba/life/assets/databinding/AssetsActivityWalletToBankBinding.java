/*
 * Binds the views of layout assets_activity_wallet_to_bank, whose root is a RelativeLayout, to
 * typed final fields. The title bar is held as a nested AssetsTitleBarDefaultBinding rather than a
 * plain view. inflate builds the tree and calls bind, which resolves ten direct child views plus
 * that nested title bar, then constructs the instance. A missing ID stops bind with a
 * NullPointerException naming it, and no partial instance is returned.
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

import cn.passguard.PassGuardEdit;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.IconEditText;

public final class AssetsActivityWalletToBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconEditText etMoney;

  @NonNull
  public final PassGuardEdit etWalletPwd;

  @NonNull
  public final CircleImageView ivBindImg;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final TextView textBindAccount;

  @NonNull
  public final TextView textTypeStr;

  /**
   * Stores a binding object, not a view. It is produced by passing the found title_bar_layout view
   * to AssetsTitleBarDefaultBinding.bind.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRuleTip;

  private AssetsActivityWalletToBankBinding(@NonNull RelativeLayout rootView,
      @NonNull IconEditText etMoney, @NonNull PassGuardEdit etWalletPwd,
      @NonNull CircleImageView ivBindImg, @NonNull LinearLayout llBind,
      @NonNull TextView textBindAccount, @NonNull TextView textTypeStr,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvAllMoney,
      @NonNull TextView tvCanCashTotalMoney, @NonNull TextView tvHint,
      @NonNull TextView tvRuleTip) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etWalletPwd = etWalletPwd;
    this.ivBindImg = ivBindImg;
    this.llBind = llBind;
    this.textBindAccount = textBindAccount;
    this.textTypeStr = textTypeStr;
    this.titleBarLayout = titleBarLayout;
    this.tvAllMoney = tvAllMoney;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvHint = tvHint;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletToBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, which bind needs. The parent is used
    // only to generate the root's layout params.
    View root = inflater.inflate(R.layout.assets_activity_wallet_to_bank, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletToBankBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records the ID being sought, so a break leaves it naming the first
    // view that was not found.
    missingId: {
      id = R.id.et_money;
      IconEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_wallet_pwd;
      PassGuardEdit etWalletPwd = rootView.findViewById(id);
      if (etWalletPwd == null) {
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
      // This is looked up as a plain View because it is only handed on to the nested binding
      // below, not stored itself.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Runs before the four remaining lookups. If the nested bind throws, that failure surfaces
      // here and the later IDs are never checked.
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The nested title bar binding is passed in
      // place of the raw view found above.
      return new AssetsActivityWalletToBankBinding((RelativeLayout) rootView, etMoney, etWalletPwd,
          ivBindImg, llBind, textBindAccount, textTypeStr, binding_titleBarLayout, tvAllMoney,
          tvCanCashTotalMoney, tvHint, tvRuleTip);
    }
    // Converts the numeric id to its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
