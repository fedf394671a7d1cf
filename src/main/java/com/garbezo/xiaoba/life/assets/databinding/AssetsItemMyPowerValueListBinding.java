/*
 * Gives typed access to the views of the assets_item_my_power_value_list layout: a LinearLayout
 * root plus six TextViews. Both inflate overloads funnel into bind, so a binding obtained either
 * way has passed the same checks. bind fetches children one at a time, and on the first null
 * lookup it abandons construction and throws with that view's resource name.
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

public final class AssetsItemMyPowerValueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances only come from bind, which passes only views it found within rootView's
   * tree.
   */
  private AssetsItemMyPowerValueListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderCode, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvOrderCode = tvOrderCode;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received, not a parent container.
    return rootView;
  }

  @NonNull
  public static AssetsItemMyPowerValueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemMyPowerValueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. addView below does the attaching, and
    // bind then receives the item root instead of the container.
    View root = inflater.inflate(R.layout.assets_item_my_power_value_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemMyPowerValueListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If tv_content, tv_date and tv_money are found but tv_order_code is not, control breaks here
    // with id set to tv_order_code, and the later lookups never run.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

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

      id = R.id.tv_order_code;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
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

      return new AssetsItemMyPowerValueListBinding((LinearLayout) rootView, tvContent, tvDate,
          tvMoney, tvOrderCode, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
