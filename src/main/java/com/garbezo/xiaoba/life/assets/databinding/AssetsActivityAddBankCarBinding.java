/*
 * Holds typed references to the views of the add-bank-card layout, so callers can reach them
 * without their own lookups. inflate creates the layout and hands its root to bind. bind looks up
 * every required child by id in a fixed order and wraps the included title bar in its own binding;
 * only when all views are found does it call the private constructor, which just stores them. Any
 * missing view aborts bind with a NullPointerException naming the resource id, so the Java fields
 * and the layout's ids must be kept in step whenever either changes.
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

public final class AssetsActivityAddBankCarBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the inflated root to RelativeLayout, so
   * the layout's top element must stay a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civLog;

  @NonNull
  public final IconEditText etBankCardNum;

  @NonNull
  public final IconEditText etCreditCardCVV;

  @NonNull
  public final IconEditText etCreditCardEndtime;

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
  public final ImageView ivAgreeStatusIcon;

  @NonNull
  public final ImageView ivFirstPwdHide;

  @NonNull
  public final RelativeLayout llCreditCardCVV;

  @NonNull
  public final RelativeLayout llCreditCardEndtime;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llWalletPwd;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for the included title bar rather than a view; the title bar's children are
   * reached through this object.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvBankOpen;

  @NonNull
  public final TextView tvBankServiceAgreement;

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
  public final TextView tvIdcardholder;

  @NonNull
  public final TextView tvMobile;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AssetsActivityAddBankCarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civLog, @NonNull IconEditText etBankCardNum,
      @NonNull IconEditText etCreditCardCVV, @NonNull IconEditText etCreditCardEndtime,
      @NonNull NoEmojiEditText etIdentifyNumber, @NonNull PassGuardEdit etPwd,
      @NonNull PassGuardEdit etPwdAgain, @NonNull IconEditText etReservedPhoneNum,
      @NonNull PassGuardEdit etWalletPwd, @NonNull ImageView ivAgainPwdHide,
      @NonNull ImageView ivAgreeStatusIcon, @NonNull ImageView ivFirstPwdHide,
      @NonNull RelativeLayout llCreditCardCVV, @NonNull RelativeLayout llCreditCardEndtime,
      @NonNull LinearLayout llSms, @NonNull LinearLayout llWalletPwd,
      @NonNull ScrollView scrollView, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvBankOpen, @NonNull TextView tvBankServiceAgreement,
      @NonNull TextView tvCardholder, @NonNull TextView tvCodeText, @NonNull TextView tvConfirm,
      @NonNull TextView tvGetIdentifyCode, @NonNull TextView tvHint,
      @NonNull TextView tvIdcardholder, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.civLog = civLog;
    this.etBankCardNum = etBankCardNum;
    this.etCreditCardCVV = etCreditCardCVV;
    this.etCreditCardEndtime = etCreditCardEndtime;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etReservedPhoneNum = etReservedPhoneNum;
    this.etWalletPwd = etWalletPwd;
    this.ivAgainPwdHide = ivAgainPwdHide;
    this.ivAgreeStatusIcon = ivAgreeStatusIcon;
    this.ivFirstPwdHide = ivFirstPwdHide;
    this.llCreditCardCVV = llCreditCardCVV;
    this.llCreditCardEndtime = llCreditCardEndtime;
    this.llSms = llSms;
    this.llWalletPwd = llWalletPwd;
    this.scrollView = scrollView;
    this.titleBarLayout = titleBarLayout;
    this.tvBankOpen = tvBankOpen;
    this.tvBankServiceAgreement = tvBankServiceAgreement;
    this.tvCardholder = tvCardholder;
    this.tvCodeText = tvCodeText;
    this.tvConfirm = tvConfirm;
    this.tvGetIdentifyCode = tvGetIdentifyCode;
    this.tvHint = tvHint;
    this.tvIdcardholder = tvIdcardholder;
    this.tvMobile = tvMobile;
  }

  /**
   * Returns the same RelativeLayout that bind received, so it can be passed to setContentView or
   * added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has no container to
   * build layout params from.
   */
  @NonNull
  public static AssetsActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityAddBankCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root.
    // Passing true would make the inflater return parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.assets_activity_add_bank_car, parent, false);
    // Attaching needs a parent: a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as its tree holds every id below;
   * findViewById also checks rootView itself.
   */
  @NonNull
  public static AssetsActivityAddBankCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching. When a view is missing, break leaves the block with id
    // still naming that view, and the code after the block reports the failure; reaching the
    // return inside the block means every view was found.
    missingId: {
      // Lookups run in field order, and the first missing view stops the walk, so only that one is
      // reported even if later ones are also absent.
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

      id = R.id.et_credit_card_CVV;
      IconEditText etCreditCardCVV = rootView.findViewById(id);
      if (etCreditCardCVV == null) {
        break missingId;
      }

      id = R.id.et_credit_card_endtime;
      IconEditText etCreditCardEndtime = rootView.findViewById(id);
      if (etCreditCardEndtime == null) {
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

      id = R.id.iv_agree_status_icon;
      ImageView ivAgreeStatusIcon = rootView.findViewById(id);
      if (ivAgreeStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_first_pwd_hide;
      ImageView ivFirstPwdHide = rootView.findViewById(id);
      if (ivFirstPwdHide == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_CVV;
      RelativeLayout llCreditCardCVV = rootView.findViewById(id);
      if (llCreditCardCVV == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_endtime;
      RelativeLayout llCreditCardEndtime = rootView.findViewById(id);
      if (llCreditCardEndtime == null) {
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

      // The title bar comes from an included layout, so it is found as a plain View and then
      // turned into its own binding.
      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even if a later view turns out to be
      // missing and the whole binding is discarded.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_bank_open;
      TextView tvBankOpen = rootView.findViewById(id);
      if (tvBankOpen == null) {
        break missingId;
      }

      id = R.id.tv_bank_service_agreement;
      TextView tvBankServiceAgreement = rootView.findViewById(id);
      if (tvBankServiceAgreement == null) {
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

      id = R.id.tv_idcardholder;
      TextView tvIdcardholder = rootView.findViewById(id);
      if (tvIdcardholder == null) {
        break missingId;
      }

      // Last required view. Adding a view that Java code needs means adding a lookup and null
      // check like these, plus a field and a constructor argument.
      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // All references are final and set once here, so the binding never changes after creation.
      return new AssetsActivityAddBankCarBinding((RelativeLayout) rootView, civLog, etBankCardNum,
          etCreditCardCVV, etCreditCardEndtime, etIdentifyNumber, etPwd, etPwdAgain,
          etReservedPhoneNum, etWalletPwd, ivAgainPwdHide, ivAgreeStatusIcon, ivFirstPwdHide,
          llCreditCardCVV, llCreditCardEndtime, llSms, llWalletPwd, scrollView,
          binding_titleBarLayout, tvBankOpen, tvBankServiceAgreement, tvCardholder, tvCodeText,
          tvConfirm, tvGetIdentifyCode, tvHint, tvIdcardholder, tvMobile);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
