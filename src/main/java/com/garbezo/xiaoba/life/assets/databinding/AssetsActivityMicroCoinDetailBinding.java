/*
 * Gives typed access to the views of the assets_activity_micro_coin_detail layout. It also nests
 * an AssetsTitleBarDefaultBinding made from the view with ID title_bar_layout. inflate builds the
 * tree from that layout and hands its root to bind. bind looks up each required view in a fixed
 * order, wrapping the title bar in its own binding right after finding it. It builds the binding
 * only when every lookup succeeds, so each public field is non-null and final. The first missing
 * view instead ends the call with a NullPointerException naming its resource ID.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityMicroCoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftMoneyLayout;

  @NonNull
  public final RelativeLayout numberLayout;

  /**
   * Holds the result of AssetsTitleBarDefaultBinding.bind on the view with ID title_bar_layout,
   * not the raw view.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvLeftMoneyTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AssetsActivityMicroCoinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftMoneyLayout, @NonNull RelativeLayout numberLayout,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvLeftMoney,
      @NonNull TextView tvLeftMoneyTip, @NonNull TextView tvMoney, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvTypeName,
      @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.leftMoneyLayout = leftMoneyLayout;
    this.numberLayout = numberLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvLeftMoney = tvLeftMoney;
    this.tvLeftMoneyTip = tvLeftMoneyTip;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMicroCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityMicroCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params. Attaching stays false here
    // and is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress; after a break it still identifies the view that was
    // not found.
    int id;
    // Each null result breaks to the throw after this labelled block, skipping the remaining
    // lookups and the return. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.left_money_layout;
      RelativeLayout leftMoneyLayout = (RelativeLayout) rootView.findViewById(id);
      if (leftMoneyLayout == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = (RelativeLayout) rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Only checked for presence here; the typed access comes from the nested binding made on the
      // next lines.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Made after the null check and before the next lookup, so the nested bind only ever
      // receives a view that was found.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_left_money;
      TextView tvLeftMoney = (TextView) rootView.findViewById(id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_left_money_tip;
      TextView tvLeftMoneyTip = (TextView) rootView.findViewById(id);
      if (tvLeftMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_typeName;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = (TextView) rootView.findViewById(id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Reached only when the title bar and the ten other views were all found. The root must be a
      // LinearLayout or the cast throws.
      return new AssetsActivityMicroCoinDetailBinding((LinearLayout) rootView, leftMoneyLayout,
          numberLayout, binding_titleBarLayout, tvLeftMoney, tvLeftMoneyTip, tvMoney, tvNumber,
          tvTime, tvType, tvTypeName, tvTypeTip);
    }
    // Turns the ID held at the break into its resource name. For example, if tv_left_money is
    // absent, id still holds R.id.tv_left_money and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
