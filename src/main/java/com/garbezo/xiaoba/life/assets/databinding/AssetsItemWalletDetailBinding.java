/*
 * Exposes the assets_item_wallet_detail layout as a LinearLayout root with six children: a plain
 * View, a CircleImageView and four TextViews. Callers inflate the layout or hand an existing tree
 * to bind. bind resolves divider_view, iv_logo, tv_describe, tv_money, tv_status and tv_time in
 * that order. It constructs the binding only after all six are found and otherwise throws with the
 * first missing name.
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

public final class AssetsItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Must be a CircleImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private AssetsItemWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull CircleImageView ivLogo,
      @NonNull TextView tvDescribe, @NonNull TextView tvMoney, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivLogo = ivLogo;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the item root; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assets_item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemWalletDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Order matters for reporting: a tree lacking both divider_view and tv_money names
    // divider_view, because that lookup comes first.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Four arguments share the TextView type, so swapping them here would still compile; keep
      // them aligned with the constructor parameters.
      return new AssetsItemWalletDetailBinding((LinearLayout) rootView, dividerView, ivLogo,
          tvDescribe, tvMoney, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
