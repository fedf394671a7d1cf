/*
 * Binds the assets_activity_my_coin layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id, wraps the title bar view
 * in its own binding, and returns an instance holding them all. A missing child makes bind throw
 * instead of returning a partial object, so every public field is non-null once an instance
 * exists.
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

public final class AssetsActivityMyCoinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to RelativeLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etCashMoney;

  /**
   * Holds the nested binding for the included title bar, not its raw view.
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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AssetsActivityMyCoinBinding(@NonNull RelativeLayout rootView,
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
  public static AssetsActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, while the hard-coded false
    // leaves the addView below as the only attach step. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.assets_activity_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMyCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view, in
    // this order, that was not found.
    missingId: {
      id = R.id.et_cash_money;
      MoneyEditText etCashMoney = rootView.findViewById(id);
      if (etCashMoney == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The title bar view gets its own binding before the remaining lookups run.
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

      return new AssetsActivityMyCoinBinding((RelativeLayout) rootView, etCashMoney,
          binding_titleBarLayout, transferTypeLayout, tvAllMoney, tvCanCashTotalMoney, tvCashWay,
          tvRuleTip);
    }
    // Turns the failing id into its resource name for the message, so a missing child surfaces as
    // an exception rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
