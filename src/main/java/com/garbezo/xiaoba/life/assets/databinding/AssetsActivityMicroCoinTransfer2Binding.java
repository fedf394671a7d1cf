/*
 * Binds the second transfer screen's layout, exposing the amount field, remark field, avatar
 * image, title bar and the name, phone and balance text views. Inflation goes through inflate,
 * which ends in bind. bind first takes the root itself as containerLayout. It then resolves the
 * remaining views by id in order, stopping at the first missing one with a NullPointerException
 * that names it.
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

public final class AssetsActivityMicroCoinTransfer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields. It is never looked up by
   * id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final NoEmojiEditText etRemark;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Nested binding for the title bar, created from the view under title_bar_layout by
   * AssetsTitleBarDefaultBinding.bind.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so only bind builds instances, and only after every lookup has returned a view.
   */
  private AssetsActivityMicroCoinTransfer2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull MoneyEditText etMoney,
      @NonNull NoEmojiEditText etRemark, @NonNull CircleImageView ivAvatar,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvCanCashTotalMoney, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivAvatar = ivAvatar;
    this.titleBarLayout = titleBarLayout;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMicroCoinTransfer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. Attaching happens through addView
   * when attachToParent is true, and the result is always passed through bind.
   */
  @NonNull
  public static AssetsActivityMicroCoinTransfer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_transfer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinTransfer2Binding bind(@NonNull View rootView) {
    // Updated before every findViewById so the failure path below can name the view that was not
    // found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout containerLayout = (LinearLayout) rootView;
      id = R.id.et_money;
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      NoEmojiEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new AssetsActivityMicroCoinTransfer2Binding((LinearLayout) rootView, containerLayout,
          etMoney, etRemark, ivAvatar, binding_titleBarLayout, tvCanCashTotalMoney, tvName,
          tvPhone);
    }
    // Example: with iv_avatar absent, et_money and et_remark resolve and id is left at
    // R.id.iv_avatar, so the exception names it. The title bar is never bound in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
