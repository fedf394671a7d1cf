/*
 * Holds references to the RelativeLayout root and three TextViews of the
 * assets_item_recharge_detail layout. Inflation and binding share one path: inflate builds the
 * tree and calls bind. bind finds tv_chanage_money, tv_change_time and tv_change_type by id and
 * builds the binding only when every lookup returns a view.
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

public final class AssetsItemRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChanageMoney;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChangeType;

  /**
   * Private; bind passes the three views in lookup order, matching this parameter list.
   */
  private AssetsItemRechargeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChanageMoney, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChangeType) {
    this.rootView = rootView;
    this.tvChanageMoney = tvChanageMoney;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeType = tvChangeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build layout params for the root. Attachment is deferred to
    // addView, so inflate returns the item and not the parent.
    View root = inflater.inflate(R.layout.assets_item_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemRechargeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_chanage_money;
      TextView tvChanageMoney = rootView.findViewById(id);
      if (tvChanageMoney == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = rootView.findViewById(id);
      if (tvChangeType == null) {
        break missingId;
      }

      return new AssetsItemRechargeDetailBinding((RelativeLayout) rootView, tvChanageMoney,
          tvChangeTime, tvChangeType);
    }
    // The message names the first absent view, for example tv_change_time when tv_chanage_money
    // was found but the time view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
