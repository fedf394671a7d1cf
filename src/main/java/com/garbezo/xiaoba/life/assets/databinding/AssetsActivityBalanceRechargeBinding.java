/*
 * Binds the balance recharge screen's layout: an icon, a money entry field and three text views.
 * The flow runs from inflate, through the layout, to bind. bind resolves every child once and
 * fails fast with a NullPointerException naming the first id it cannot find. The returned holder
 * keeps the root for getRoot and exposes each child as a public final field.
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
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public final class AssetsActivityBalanceRechargeBinding implements ViewBinding {
  /**
   * bind casts the bound view to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRechargeIcon;

  @NonNull
  public final MoneyEditText mEditText;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvRegularProblem;

  @NonNull
  public final TextView tvSmallTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private AssetsActivityBalanceRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRechargeIcon, @NonNull MoneyEditText mEditText,
      @NonNull TextView tvNextStep, @NonNull TextView tvRegularProblem,
      @NonNull TextView tvSmallTitle) {
    this.rootView = rootView;
    this.ivRechargeIcon = ivRechargeIcon;
    this.mEditText = mEditText;
    this.tvNextStep = tvNextStep;
    this.tvRegularProblem = tvRegularProblem;
    this.tvSmallTitle = tvSmallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the layout root. Attaching, when
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.assets_activity_balance_recharge, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceRechargeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_recharge_icon;
      // Lookups run in declaration order, and each one covers rootView and all of its descendants.
      ImageView ivRechargeIcon = rootView.findViewById(id);
      if (ivRechargeIcon == null) {
        break missingId;
      }

      id = R.id.mEditText;
      MoneyEditText mEditText = rootView.findViewById(id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_regular_problem;
      TextView tvRegularProblem = rootView.findViewById(id);
      if (tvRegularProblem == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = rootView.findViewById(id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new AssetsActivityBalanceRechargeBinding((RelativeLayout) rootView, ivRechargeIcon,
          mEditText, tvNextStep, tvRegularProblem, tvSmallTitle);
    }
    // Only the first missing id is named. If both mEditText and tv_next_step are absent, the
    // message names mEditText, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
