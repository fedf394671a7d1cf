/*
 * Ties the assets_item_withdrawal_way layout to typed fields: a RelativeLayout root, two
 * ImageViews and three TextViews. inflate produces the view tree and hands it to bind. bind checks
 * iv_cash_state, iv_logo, tv_bing, tv_hint and tv_way_name in that order and throws a
 * NullPointerException naming the first one absent. If all are present, it returns a binding whose
 * references never change.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsItemWithdrawalWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCashState;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWayName;

  /**
   * Only bind calls this, and only with views already confirmed non-null.
   */
  private AssetsItemWithdrawalWayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCashState, @NonNull ImageView ivLogo, @NonNull TextView tvBing,
      @NonNull TextView tvHint, @NonNull TextView tvWayName) {
    this.rootView = rootView;
    this.ivCashState = ivCashState;
    this.ivLogo = ivLogo;
    this.tvBing = tvBing;
    this.tvHint = tvHint;
    this.tvWayName = tvWayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater) {
    // The view returned has no parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. addView attaches the root afterwards
    // when requested, so bind casts the item itself to RelativeLayout.
    View root = inflater.inflate(R.layout.assets_item_withdrawal_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemWithdrawalWayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If iv_cash_state and iv_logo resolve but tv_bing does not, the break leaves id at tv_bing,
    // and tv_hint and tv_way_name are never searched.
    missingId: {
      id = R.id.iv_cash_state;
      ImageView ivCashState = rootView.findViewById(id);
      if (ivCashState == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_bing;
      TextView tvBing = rootView.findViewById(id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_way_name;
      TextView tvWayName = rootView.findViewById(id);
      if (tvWayName == null) {
        break missingId;
      }

      return new AssetsItemWithdrawalWayBinding((RelativeLayout) rootView, ivCashState, ivLogo,
          tvBing, tvHint, tvWayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
