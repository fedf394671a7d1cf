/*
 * Holds the four TextViews of one assets_item_balance_content layout under its RelativeLayout
 * root. An instance comes from inflating the layout or from passing an already inflated root to
 * bind. bind looks up tvChangeMoney, tvChangeTime, tvChangeWay and tvRemainBalanceNunber in that
 * order and builds the holder only when all four are found. If one is absent, it throws a
 * NullPointerException naming that view's resource.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsItemBalanceContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeMoney;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChangeWay;

  /**
   * Bound from the ID tv_remain_balance_nunber as spelled in the layout; renaming this field alone
   * would not change the ID that bind looks up.
   */
  @NonNull
  public final TextView tvRemainBalanceNunber;

  private AssetsItemBalanceContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeMoney, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChangeWay, @NonNull TextView tvRemainBalanceNunber) {
    this.rootView = rootView;
    this.tvChangeMoney = tvChangeMoney;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeWay = tvChangeWay;
    this.tvRemainBalanceNunber = tvRemainBalanceNunber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemBalanceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, so the returned root is free to be added to any
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBalanceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_item_balance_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBalanceContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Each lookup writes id before searching, so after a break id holds the failing ID; if only
    // tv_change_way is absent, for example, the message names tv_change_way.
    missingId: {
      id = R.id.tv_change_money;
      TextView tvChangeMoney = (TextView) rootView.findViewById(id);
      if (tvChangeMoney == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = (TextView) rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_change_way;
      TextView tvChangeWay = (TextView) rootView.findViewById(id);
      if (tvChangeWay == null) {
        break missingId;
      }

      id = R.id.tv_remain_balance_nunber;
      TextView tvRemainBalanceNunber = (TextView) rootView.findViewById(id);
      if (tvRemainBalanceNunber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children are found.
      return new AssetsItemBalanceContentBinding((RelativeLayout) rootView, tvChangeMoney,
          tvChangeTime, tvChangeWay, tvRemainBalanceNunber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
