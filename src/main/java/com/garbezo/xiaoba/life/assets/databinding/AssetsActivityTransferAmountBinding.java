/*
 * Gives typed access to the views of a transfer-amount screen. This covers the amount and remark
 * fields, the user's picture, name and phone, and the balance text. inflate builds
 * R.layout.assets_activity_transfer_amount and passes its root to bind. bind exposes the root as
 * containerLayout, then resolves six ids in a fixed order. It returns the holder only when all are
 * found and otherwise throws, naming the first missing id.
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
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public final class AssetsActivityTransferAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final NoEmojiEditText etRemark;

  @NonNull
  public final CircleImageView ivUserPic;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private; bind supplies the root as both rootView and containerLayout.
   */
  private AssetsActivityTransferAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull MoneyEditText etMoney,
      @NonNull NoEmojiEditText etRemark, @NonNull CircleImageView ivUserPic,
      @NonNull TextView tvBalanceMoney, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivUserPic = ivUserPic;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityTransferAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityTransferAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's root rather than the parent, which still
    // supplies layout params. The addView below attaches it and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_transfer_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityTransferAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // right away rather than reaching the missing-id path.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.et_money;
      // findViewById also casts to the declared type; a view under this id whose class is
      // unrelated to MoneyEditText throws ClassCastException instead of being reported as missing.
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      NoEmojiEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      CircleImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tv_balance_money;
      TextView tvBalanceMoney = rootView.findViewById(id);
      if (tvBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and containerLayout refer to the same LinearLayout.
      return new AssetsActivityTransferAmountBinding((LinearLayout) rootView, containerLayout,
          etMoney, etRemark, ivUserPic, tvBalanceMoney, tvUserName, tvUserPhone);
    }
    // For example, if iv_user_pic is missing, the message ends in ":id/iv_user_pic", and the three
    // text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
