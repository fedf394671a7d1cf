/*
 * Wraps the cash-out screen's layout so callers get typed, non-null references to its money field,
 * transfer-type row, title bar and five text views. Both inflate overloads end in bind, and
 * callers that already hold an inflated root can call bind directly. bind resolves each view by id
 * in a fixed order. It fails fast with a NullPointerException naming the first id it cannot find,
 * so a constructed instance always has every field set.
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

public final class AssetsActivityMicroCoinDoCashBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etCashMoney;

  @NonNull
  public final RelativeLayout rlSelectTransferType;

  /**
   * Nested binding for the included title bar, built by passing the view found under
   * title_bar_layout to AssetsTitleBarDefaultBinding.bind.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvCanCashTodayMoney;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvOprTypeTips;

  @NonNull
  public final TextView tvRuleTip;

  @NonNull
  public final TextView tvTransferType;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private AssetsActivityMicroCoinDoCashBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etCashMoney, @NonNull RelativeLayout rlSelectTransferType,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvCanCashTodayMoney, @NonNull TextView tvCanCashTotalMoney,
      @NonNull TextView tvOprTypeTips, @NonNull TextView tvRuleTip,
      @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.etCashMoney = etCashMoney;
    this.rlSelectTransferType = rlSelectTransferType;
    this.titleBarLayout = titleBarLayout;
    this.tvCanCashTodayMoney = tvCanCashTodayMoney;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvOprTypeTips = tvOprTypeTips;
    this.tvRuleTip = tvRuleTip;
    this.tvTransferType = tvTransferType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMicroCoinDoCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the parent's layout params are
   * applied without attaching the view. When asked, addView attaches it afterwards, and bind runs
   * on the returned root in both cases.
   */
  @NonNull
  public static AssetsActivityMicroCoinDoCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_do_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinDoCashBinding bind(@NonNull View rootView) {
    // Set just before each findViewById, so that after a break it still holds the id of the view
    // that was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null. Only if all eight lookups
    // succeed does the block return, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_cash_money;
      MoneyEditText etCashMoney = rootView.findViewById(id);
      if (etCashMoney == null) {
        break missingId;
      }

      id = R.id.rl_select_transfer_type;
      RelativeLayout rlSelectTransferType = rootView.findViewById(id);
      if (rlSelectTransferType == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_can_cash_today_money;
      TextView tvCanCashTodayMoney = rootView.findViewById(id);
      if (tvCanCashTodayMoney == null) {
        break missingId;
      }

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvOprTypeTips;
      TextView tvOprTypeTips = rootView.findViewById(id);
      if (tvOprTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_transfer_type;
      TextView tvTransferType = rootView.findViewById(id);
      if (tvTransferType == null) {
        break missingId;
      }

      return new AssetsActivityMicroCoinDoCashBinding((RelativeLayout) rootView, etCashMoney,
          rlSelectTransferType, binding_titleBarLayout, tvCanCashTodayMoney, tvCanCashTotalMoney,
          tvOprTypeTips, tvRuleTip, tvTransferType);
    }
    // Example: if tv_rule_tip is absent, the six earlier lookups succeed and id was last set to
    // R.id.tv_rule_tip. Its full resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
