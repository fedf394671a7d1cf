/*
 * Gives typed access to the views of the recharge-state screen. Each inflate overload builds the
 * view tree from R.layout.assets_activity_recharge_state and hands its root to bind. bind looks up
 * the image view and the four text views by id, then either builds the holder or throws, naming
 * the first id that was absent. Each field is final and non-null once an instance exists.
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

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityRechargeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRechargeState;

  @NonNull
  public final TextView tvCompleteOrBack;

  @NonNull
  public final TextView tvRechargeFailedText;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AssetsActivityRechargeStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRechargeState, @NonNull TextView tvCompleteOrBack,
      @NonNull TextView tvRechargeFailedText, @NonNull TextView tvRechargeMoney,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivRechargeState = ivRechargeState;
    this.tvCompleteOrBack = tvCompleteOrBack;
    this.tvRechargeFailedText = tvRechargeFailedText;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the call then returns the new layout's own root
    // rather than the parent, while the parent still supplies layout params. Attaching is done
    // just below instead. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assets_activity_recharge_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityRechargeStateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_recharge_state;
      ImageView ivRechargeState = rootView.findViewById(id);
      if (ivRechargeState == null) {
        break missingId;
      }

      id = R.id.tv_complete_or_back;
      TextView tvCompleteOrBack = rootView.findViewById(id);
      if (tvCompleteOrBack == null) {
        break missingId;
      }

      id = R.id.tv_recharge_failed_text;
      TextView tvRechargeFailedText = rootView.findViewById(id);
      if (tvRechargeFailedText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = rootView.findViewById(id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AssetsActivityRechargeStateBinding((LinearLayout) rootView, ivRechargeState,
          tvCompleteOrBack, tvRechargeFailedText, tvRechargeMoney, tvStatus);
    }
    // getResourceName gives the full name, so a missing tv_status yields a message ending in
    // ":id/tv_status". Only the first absent id is reported, because checking stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
