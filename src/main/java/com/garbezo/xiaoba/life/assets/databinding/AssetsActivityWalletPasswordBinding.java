/*
 * Binds the views of layout assets_activity_wallet_password to typed final fields, two
 * PassGuardEdit inputs among them. inflate creates the tree and delegates to bind. bind resolves
 * six child views by ID and either returns a filled instance or throws NullPointerException naming
 * the first view it could not find.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.passguard.PassGuardEdit;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityWalletPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PassGuardEdit etPwdNew;

  @NonNull
  public final PassGuardEdit etPwdOld;

  @NonNull
  public final ImageView ivNewPwdHide;

  @NonNull
  public final ImageView ivOldPwdHide;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvForgotPwd;

  private AssetsActivityWalletPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PassGuardEdit etPwdNew, @NonNull PassGuardEdit etPwdOld,
      @NonNull ImageView ivNewPwdHide, @NonNull ImageView ivOldPwdHide,
      @NonNull TextView tvConfirm, @NonNull TextView tvForgotPwd) {
    this.rootView = rootView;
    this.etPwdNew = etPwdNew;
    this.etPwdOld = etPwdOld;
    this.ivNewPwdHide = ivNewPwdHide;
    this.ivOldPwdHide = ivOldPwdHide;
    this.tvConfirm = tvConfirm;
    this.tvForgotPwd = tvForgotPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root itself. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.assets_activity_wallet_password, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this labeled block leaves it pointing
    // at the view that was missing.
    missingId: {
      id = R.id.et_pwd_new;
      // The old and new password fields have distinct IDs. Swapping them in the layout would swap
      // which field each reference points to, with no error.
      PassGuardEdit etPwdNew = rootView.findViewById(id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_old;
      PassGuardEdit etPwdOld = rootView.findViewById(id);
      if (etPwdOld == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd_hide;
      ImageView ivNewPwdHide = rootView.findViewById(id);
      if (ivNewPwdHide == null) {
        break missingId;
      }

      id = R.id.iv_old_pwd_hide;
      ImageView ivOldPwdHide = rootView.findViewById(id);
      if (ivOldPwdHide == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AssetsActivityWalletPasswordBinding((LinearLayout) rootView, etPwdNew, etPwdOld,
          ivNewPwdHide, ivOldPwdHide, tvConfirm, tvForgotPwd);
    }
    // The numeric ID is expanded to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
