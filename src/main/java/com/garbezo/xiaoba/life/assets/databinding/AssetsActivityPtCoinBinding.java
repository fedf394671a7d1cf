/*
 * Binds the views of the assets_activity_pt_coin layout, whose root is a RelativeLayout, to typed
 * final fields, including a nested binding for an included title bar. Both inflate overloads
 * delegate to bind. bind looks the views up in a fixed order and builds the binding only when all
 * are found. The title bar's subtree is handed to AssetsTitleBarDefaultBinding.bind as soon as it
 * is found, before the later lookups run. A missing view makes bind throw a NullPointerException
 * naming the first absent id.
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
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public final class AssetsActivityPtCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etCashMoney;

  /**
   * A binding object, not a View: it wraps the subtree found at R.id.title_bar_layout and gives
   * access to that subtree's own views.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final RelativeLayout transferTypeLayout;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvCashWay;

  @NonNull
  public final TextView tvRuleTip;

  /**
   * Private; bind calls it only after every lookup and the nested bind have succeeded.
   */
  private AssetsActivityPtCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etCashMoney, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull RelativeLayout transferTypeLayout, @NonNull TextView tvAllMoney,
      @NonNull TextView tvCanCashTotalMoney, @NonNull TextView tvCashWay,
      @NonNull TextView tvRuleTip) {
    this.rootView = rootView;
    this.etCashMoney = etCashMoney;
    this.titleBarLayout = titleBarLayout;
    this.transferTypeLayout = transferTypeLayout;
    this.tvAllMoney = tvAllMoney;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvCashWay = tvCashWay;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityPtCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityPtCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the inflated layout, as bind needs, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.assets_activity_pt_coin, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityPtCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was missing.
    missingId: {
      id = R.id.et_cash_money;
      MoneyEditText etCashMoney = rootView.findViewById(id);
      if (etCashMoney == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The nested bind runs here, before the transfer_type_layout lookup, so any exception it
      // raises comes before any report about the views further down.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.transfer_type_layout;
      RelativeLayout transferTypeLayout = rootView.findViewById(id);
      if (transferTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_way;
      TextView tvCashWay = rootView.findViewById(id);
      if (tvCashWay == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass; any other root type throws
      // a ClassCastException.
      return new AssetsActivityPtCoinBinding((RelativeLayout) rootView, etCashMoney,
          binding_titleBarLayout, transferTypeLayout, tvAllMoney, tvCanCashTotalMoney, tvCashWay,
          tvRuleTip);
    }
    // Reached only through a break; getResourceName gives the failing id's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
