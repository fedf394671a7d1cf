/*
 * Binds the six views of R.layout.assets_activity_cash_record, a tree whose root is a
 * LinearLayout, to final public fields. inflate creates the tree and forwards it to bind. bind
 * looks up each id in a fixed order and builds the object only if all six are found. Otherwise it
 * throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

public final class AssetsActivityCashRecordBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to LinearLayout, so a root of another type fails with
   * ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgIcon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final MultipleStateLayout multipleState;

  @NonNull
  public final TextView tvCashedMoney;

  @NonNull
  public final TextView tvTotal;

  private AssetsActivityCashRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBgIcon, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull MultipleStateLayout multipleState,
      @NonNull TextView tvCashedMoney, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivBgIcon = ivBgIcon;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.multipleState = multipleState;
    this.tvCashedMoney = tvCashedMoney;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static AssetsActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attachment is done separately below so that bind receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.assets_activity_cash_record, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityCashRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups happen in this order, so if both iv_bg_icon and tv_total are missing, only
    // iv_bg_icon is reported.
    missingId: {
      id = R.id.iv_bg_icon;
      ImageView ivBgIcon = rootView.findViewById(id);
      if (ivBgIcon == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      id = R.id.tv_cashed_money;
      TextView tvCashedMoney = rootView.findViewById(id);
      if (tvCashedMoney == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new AssetsActivityCashRecordBinding((LinearLayout) rootView, ivBgIcon, mRecyclerView,
          mSmartRefreshLayout, multipleState, tvCashedMoney, tvTotal);
    }
    // The id is turned into its package:type/entry name for the message, and throwing prevents a
    // partly filled binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
