/*
 * Binds the assets_item_integral_save_number layout, with a RelativeLayout root, to four
 * TextViews. Three of the IDs are the same names used by the integral detail item, and a fourth,
 * tv_remain_integral_nunber, is added. inflate builds the tree and calls bind. bind looks up all
 * four in order and creates the binding only when none is missing; the first absent ID is reported
 * in a NullPointerException.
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

public final class AssetsItemIntegralSaveNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeMoney;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChangeWay;

  /**
   * Found under tv_remain_integral_nunber; the field and the layout ID must keep the same spelling
   * for bind's lookup to succeed.
   */
  @NonNull
  public final TextView tvRemainIntegralNunber;

  /**
   * Private; an instance exists only after bind has found all four views.
   */
  private AssetsItemIntegralSaveNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeMoney, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChangeWay, @NonNull TextView tvRemainIntegralNunber) {
    this.rootView = rootView;
    this.tvChangeMoney = tvChangeMoney;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeWay = tvChangeWay;
    this.tvRemainIntegralNunber = tvRemainIntegralNunber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemIntegralSaveNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemIntegralSaveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root.
    View root = inflater.inflate(R.layout.assets_item_integral_save_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemIntegralSaveNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so a later missing ID is never reported in the same
    // call.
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

      // Checked last, so its absence is reported only when the three other views exist.
      id = R.id.tv_remain_integral_nunber;
      TextView tvRemainIntegralNunber = (TextView) rootView.findViewById(id);
      if (tvRemainIntegralNunber == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; the layout must keep that root type.
      return new AssetsItemIntegralSaveNumberBinding((RelativeLayout) rootView, tvChangeMoney,
          tvChangeTime, tvChangeWay, tvRemainIntegralNunber);
    }
    // Builds the readable resource name of the failing ID for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
