/*
 * Binds the balance cash screen's layout to typed, final fields. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up each required child by id, wraps the title
 * bar subtree in its own binding, and returns one holder object. Callers then read the public
 * fields instead of searching the tree again. If any id is absent, construction stops with a
 * NullPointerException naming that id, so the layout and this class must keep the same set of ids.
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

public final class AssetsActivityBalanceCashBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etCashMoney;

  /**
   * This is a nested binding rather than a raw view: bind wraps the view found at the title bar
   * id, and its children are reached through this object.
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
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AssetsActivityBalanceCashBinding(@NonNull RelativeLayout rootView,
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
  public static AssetsActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done separately below, so root is the inflated layout itself, not the
    // parent.
    View root = inflater.inflate(R.layout.assets_activity_balance_cash, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceCashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_cash_money;
      // findViewById searches rootView and its descendants, and returns null when no view has this
      // id.
      MoneyEditText etCashMoney = rootView.findViewById(id);
      if (etCashMoney == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind is never handed null.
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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new AssetsActivityBalanceCashBinding((RelativeLayout) rootView, etCashMoney,
          binding_titleBarLayout, transferTypeLayout, tvAllMoney, tvCanCashTotalMoney, tvCashWay,
          tvRuleTip);
    }
    // id still holds the first id whose lookup returned null. For example, if tv_all_money is
    // absent, the checks stop there and only its name is reported, even if later views are missing
    // too. getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
