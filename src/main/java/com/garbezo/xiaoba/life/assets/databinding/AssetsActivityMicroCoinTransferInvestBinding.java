/*
 * Gives typed access to the transfer-invest screen: a RelativeLayout root with a money input, the
 * shared title bar and a total-amount text view. inflate produces the view tree and hands it to
 * bind. bind finds each of the three views by id in a fixed order. The first one missing stops the
 * lookup and raises a NullPointerException carrying its resource name.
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

public final class AssetsActivityMicroCoinTransferInvestBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after all lookups succeed, so another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoneyEditText etCashMoney;

  /**
   * Wraps the included title bar by passing the view found under title_bar_layout to
   * AssetsTitleBarDefaultBinding.bind.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  private AssetsActivityMicroCoinTransferInvestBinding(@NonNull RelativeLayout rootView,
      @NonNull MoneyEditText etCashMoney,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvCanCashTotalMoney) {
    this.rootView = rootView;
    this.etCashMoney = etCashMoney;
    this.titleBarLayout = titleBarLayout;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMicroCoinTransferInvestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but never attaches the view itself. Attaching is done by
   * addView when attachToParent is true, so bind always sees the same root.
   */
  @NonNull
  public static AssetsActivityMicroCoinTransferInvestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_transfer_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinTransferInvestBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once the labeled block is left early, it still names
    // the failed view.
    int id;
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
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
        break missingId;
      }

      return new AssetsActivityMicroCoinTransferInvestBinding((RelativeLayout) rootView,
          etCashMoney, binding_titleBarLayout, tvCanCashTotalMoney);
    }
    // Example: if only tv_can_cash_total_money is missing, the first two lookups pass and the
    // title bar is bound, then the break leaves id at R.id.tv_can_cash_total_money and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
