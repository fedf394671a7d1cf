/*
 * Binds the views of layout assets_activity_wallet_logout to typed final fields, so callers can
 * use them without looking each one up. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds all six child views by ID and creates the instance, and it can also be
 * called on a tree that was inflated elsewhere. After that, the instance holds fixed references,
 * and getRoot returns the same LinearLayout that bind received.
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

import cn.passguard.PassGuardEdit;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public final class AssetsActivityWalletLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoEmojiEditText etIdentifyNumber;

  @NonNull
  public final PassGuardEdit etWalletPwd;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final TextView tvGetIdentifyCode;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMobile;

  private AssetsActivityWalletLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoEmojiEditText etIdentifyNumber, @NonNull PassGuardEdit etWalletPwd,
      @NonNull LinearLayout llSms, @NonNull TextView tvGetIdentifyCode,
      @NonNull TextView tvLogOut, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etWalletPwd = etWalletPwd;
    this.llSms = llSms;
    this.tvGetIdentifyCode = tvGetIdentifyCode;
    this.tvLogOut = tvLogOut;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attach stays
    // false because inflating with attach true would return the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.assets_activity_wallet_logout, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id holding
    // the first view not found, in the order listed.
    missingId: {
      id = R.id.et_identify_number;
      NoEmojiEditText etIdentifyNumber = rootView.findViewById(id);
      if (etIdentifyNumber == null) {
        break missingId;
      }

      id = R.id.et_wallet_pwd;
      PassGuardEdit etWalletPwd = rootView.findViewById(id);
      if (etWalletPwd == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = rootView.findViewById(id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tv_get_identify_code;
      TextView tvGetIdentifyCode = rootView.findViewById(id);
      if (tvGetIdentifyCode == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even when all six
      // children were found.
      return new AssetsActivityWalletLogoutBinding((LinearLayout) rootView, etIdentifyNumber,
          etWalletPwd, llSms, tvGetIdentifyCode, tvLogOut, tvMobile);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
