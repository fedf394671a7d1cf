/*
 * Binds the assets_item_cash_record layout, with a RelativeLayout root, to four TextViews and one
 * plain View. Both inflate methods build the tree and then call bind. bind resolves each child by
 * ID in order and returns an instance only if all five are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class AssetsItemCashRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvCashState;

  @NonNull
  public final TextView tvCashTime;

  @NonNull
  public final TextView tvCashToWay;

  /**
   * Kept as a plain View, so any widget type under view_cut_line satisfies bind.
   */
  @NonNull
  public final View viewCutLine;

  /**
   * Called only from bind, with arguments already checked for null.
   */
  private AssetsItemCashRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCashMoney, @NonNull TextView tvCashState, @NonNull TextView tvCashTime,
      @NonNull TextView tvCashToWay, @NonNull View viewCutLine) {
    this.rootView = rootView;
    this.tvCashMoney = tvCashMoney;
    this.tvCashState = tvCashState;
    this.tvCashTime = tvCashTime;
    this.tvCashToWay = tvCashToWay;
    this.viewCutLine = viewCutLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.assets_item_cash_record, parent, false);
    // addView is done here by hand, and parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemCashRecordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable outlives the block, so the error path after it knows which lookup failed.
    missingId: {
      id = R.id.tv_cash_money;
      TextView tvCashMoney = (TextView) rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_state;
      TextView tvCashState = (TextView) rootView.findViewById(id);
      if (tvCashState == null) {
        break missingId;
      }

      id = R.id.tv_cash_time;
      TextView tvCashTime = (TextView) rootView.findViewById(id);
      if (tvCashTime == null) {
        break missingId;
      }

      id = R.id.tv_cash_to_way;
      TextView tvCashToWay = (TextView) rootView.findViewById(id);
      if (tvCashToWay == null) {
        break missingId;
      }

      id = R.id.view_cut_line;
      // Needs no cast, because findViewById already returns a View; a missing view still fails
      // below.
      View viewCutLine = rootView.findViewById(id);
      if (viewCutLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout.
      return new AssetsItemCashRecordBinding((RelativeLayout) rootView, tvCashMoney, tvCashState,
          tvCashTime, tvCashToWay, viewCutLine);
    }
    // Converts the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
