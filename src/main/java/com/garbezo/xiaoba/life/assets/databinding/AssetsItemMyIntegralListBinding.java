/*
 * Binds the assets_item_my_integral_list layout to typed references: its LinearLayout root and six
 * TextViews. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and either returns an immutable binding or throws, naming the first
 * id it could not find.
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

public final class AssetsItemMyIntegralListBinding implements ViewBinding {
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
   * Only bind calls this, after all six lookups have succeeded, so no stored reference is null.
   */
  private AssetsItemMyIntegralListBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static AssetsItemMyIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemMyIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // item itself rather than the parent, and the LinearLayout cast in bind relies on that.
    View root = inflater.inflate(R.layout.assets_item_my_integral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemMyIntegralListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path below. Checks run from tv_content through
    // tv_type, so a layout missing both tv_date and tv_time reports only tv_date.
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

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new AssetsItemMyIntegralListBinding((LinearLayout) rootView, tvContent, tvDate,
          tvMoney, tvOrderCode, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
