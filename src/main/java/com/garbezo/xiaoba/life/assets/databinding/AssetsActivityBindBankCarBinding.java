/*
 * Wraps one inflated R.layout.assets_activity_bind_bank_car tree and exposes nineteen of its
 * views, plus a nested title-bar binding, as final public fields. An instance comes from one of
 * two paths. The inflate overloads build the tree and then hand it to bind, or a caller can pass
 * an existing tree to bind directly. bind resolves every id against that root in a fixed order and
 * calls the private constructor only once all are found. If any is absent, it throws and names the
 * first missing id. Apart from these references the object holds no state.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.passguard.PassGuardEdit;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public final class AssetsActivityBindBankCarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given to
   * RelativeLayout after all lookups succeed, so a root of any other type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civLog;

  @NonNull
  public final IconEditText etBankCardNum;

  @NonNull
  public final NoEmojiEditText etIdentifyNumber;

  @NonNull
  public final PassGuardEdit etPwd;

  @NonNull
  public final PassGuardEdit etPwdAgain;

  @NonNull
  public final IconEditText etReservedPhoneNum;

  @NonNull
  public final PassGuardEdit etWalletPwd;

  @NonNull
  public final ImageView ivAgainPwdHide;

  @NonNull
  public final ImageView ivFirstPwdHide;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llWalletPwd;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a binding object rather than a raw view. bind builds it from the view found under
   * R.id.title_bar_layout, so the fields inside it are resolved by
   * AssetsTitleBarDefaultBinding.bind.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvBankOpen;

  @NonNull
  public final TextView tvCardholder;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetIdentifyCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMobile;

  /**
   * Private, so instances come only from bind, where each argument has already been found non-null
   * in the same tree. The constructor just stores them.
   */
  private AssetsActivityBindBankCarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civLog, @NonNull IconEditText etBankCardNum,
      @NonNull NoEmojiEditText etIdentifyNumber, @NonNull PassGuardEdit etPwd,
      @NonNull PassGuardEdit etPwdAgain, @NonNull IconEditText etReservedPhoneNum,
      @NonNull PassGuardEdit etWalletPwd, @NonNull ImageView ivAgainPwdHide,
      @NonNull ImageView ivFirstPwdHide, @NonNull LinearLayout llSms,
      @NonNull LinearLayout llWalletPwd, @NonNull ScrollView scrollView,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvBankOpen,
      @NonNull TextView tvCardholder, @NonNull TextView tvCodeText, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetIdentifyCode, @NonNull TextView tvHint, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.civLog = civLog;
    this.etBankCardNum = etBankCardNum;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etReservedPhoneNum = etReservedPhoneNum;
    this.etWalletPwd = etWalletPwd;
    this.ivAgainPwdHide = ivAgainPwdHide;
    this.ivFirstPwdHide = ivFirstPwdHide;
    this.llSms = llSms;
    this.llWalletPwd = llWalletPwd;
    this.scrollView = scrollView;
    this.titleBarLayout = titleBarLayout;
    this.tvBankOpen = tvBankOpen;
    this.tvCardholder = tvCardholder;
    this.tvCodeText = tvCodeText;
    this.tvConfirm = tvConfirm;
    this.tvGetIdentifyCode = tvGetIdentifyCode;
    this.tvHint = tvHint;
    this.tvMobile = tvMobile;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot() to a container, and
   * no parent is available to build the root's LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static AssetsActivityBindBankCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBindBankCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching LayoutParams for the root.
    // Attachment stays false here and is done below, because inflate returns the parent rather
    // than the inflated root when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.assets_activity_bind_bank_car, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBindBankCarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order below, so the exception names the earliest absent id in that
    // order. For example, if both et_pwd and tv_mobile are absent, the message names et_pwd, and
    // tv_mobile is never searched.
    missingId: {
      id = R.id.civ_log;
      CircleImageView civLog = rootView.findViewById(id);
      if (civLog == null) {
        break missingId;
      }

      id = R.id.et_bank_card_num;
      IconEditText etBankCardNum = rootView.findViewById(id);
      if (etBankCardNum == null) {
        break missingId;
      }

      id = R.id.et_identify_number;
      NoEmojiEditText etIdentifyNumber = rootView.findViewById(id);
      if (etIdentifyNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PassGuardEdit etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      PassGuardEdit etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_reserved_phone_num;
      IconEditText etReservedPhoneNum = rootView.findViewById(id);
      if (etReservedPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_wallet_pwd;
      PassGuardEdit etWalletPwd = rootView.findViewById(id);
      if (etWalletPwd == null) {
        break missingId;
      }

      id = R.id.iv_again_pwd_hide;
      ImageView ivAgainPwdHide = rootView.findViewById(id);
      if (ivAgainPwdHide == null) {
        break missingId;
      }

      id = R.id.iv_first_pwd_hide;
      ImageView ivFirstPwdHide = rootView.findViewById(id);
      if (ivFirstPwdHide == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = rootView.findViewById(id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.ll_wallet_pwd;
      LinearLayout llWalletPwd = rootView.findViewById(id);
      if (llWalletPwd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Kept as a plain View. This null check covers only the included view itself, and anything
      // inside it is left to AssetsTitleBarDefaultBinding.bind on the next line.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_bank_open;
      TextView tvBankOpen = rootView.findViewById(id);
      if (tvBankOpen == null) {
        break missingId;
      }

      id = R.id.tv_cardholder;
      TextView tvCardholder = rootView.findViewById(id);
      if (tvCardholder == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = rootView.findViewById(id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_identify_code;
      TextView tvGetIdentifyCode = rootView.findViewById(id);
      if (tvGetIdentifyCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the new binding is
      // null.
      return new AssetsActivityBindBankCarBinding((RelativeLayout) rootView, civLog, etBankCardNum,
          etIdentifyNumber, etPwd, etPwdAgain, etReservedPhoneNum, etWalletPwd, ivAgainPwdHide,
          ivFirstPwdHide, llSms, llWalletPwd, scrollView, binding_titleBarLayout, tvBankOpen,
          tvCardholder, tvCodeText, tvConfirm, tvGetIdentifyCode, tvHint, tvMobile);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. Throwing here means a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
