/*
 * Wraps the assets_item_my_micro_coin_list layout, exposing its LinearLayout root and six
 * TextViews as final fields. Callers either inflate the layout through one of the inflate methods
 * or pass an existing tree to bind. In both cases bind resolves every child by id and builds the
 * binding only when all are present; otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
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

public final class AssetsItemMyMicroCoinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AssetsItemMyMicroCoinListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemMyMicroCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemMyMicroCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done separately by
    // addView, so the returned root stays the item view.
    View root = inflater.inflate(R.layout.assets_item_my_micro_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemMyMicroCoinListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order tv_date, tv_money, tv_remark, tv_status, tv_time, tv_type and stop
    // at the first null, so only that id is named.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AssetsItemMyMicroCoinListBinding((LinearLayout) rootView, tvDate, tvMoney,
          tvRemark, tvStatus, tvTime, tvType);
    }
    // getResourceName turns the int into its full package:id/name form, so the message shows which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
