/*
 * Binds the assets_item_integral_detail layout, with a RelativeLayout root, to three TextViews.
 * Both inflate methods build the view tree and finish in bind. bind finds tv_change_money,
 * tv_change_time and tv_change_way in that order and creates the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first ID that was not found.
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

public final class AssetsItemIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeMoney;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChangeWay;

  /**
   * Stores the checked views; only bind calls it.
   */
  private AssetsItemIntegralDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeMoney, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChangeWay) {
    this.rootView = rootView;
    this.tvChangeMoney = tvChangeMoney;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeWay = tvChangeWay;
  }

  /**
   * Returns the root narrowed to RelativeLayout, the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout attributes from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, keeping the layout root as the return value.
    View root = inflater.inflate(R.layout.assets_item_integral_detail, parent, false);
    // Manual attach; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemIntegralDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing ID.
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

      // The cast requires the layout root to be a RelativeLayout, or it throws a
      // ClassCastException.
      return new AssetsItemIntegralDetailBinding((RelativeLayout) rootView, tvChangeMoney,
          tvChangeTime, tvChangeWay);
    }
    // getResourceName produces the ID's readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
