/*
 * Gives typed access to the cash-out result screen: a LinearLayout root holding the title bar and
 * the views with ids tv_return and tv_see_balance. Both inflate overloads funnel into bind. bind
 * finds the title bar first and wraps it in AssetsTitleBarDefaultBinding, then looks up the two
 * text views. It throws a NullPointerException naming the first id that is missing.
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

public final class AssetsActivityMicroCoinDoCashResultBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other top element fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSeeBalance;

  private AssetsActivityMicroCoinDoCashResultBinding(@NonNull LinearLayout rootView,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvReturn,
      @NonNull TextView tvSeeBalance) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.tvReturn = tvReturn;
    this.tvSeeBalance = tvSeeBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityMicroCoinDoCashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then adds the view to
   * the parent if attachToParent is true, and binds it.
   */
  @NonNull
  public static AssetsActivityMicroCoinDoCashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_do_cash_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinDoCashResultBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that a break out of the block below reports the
    // correct missing view.
    int id;
    missingId: {
      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_see_balance;
      TextView tvSeeBalance = rootView.findViewById(id);
      if (tvSeeBalance == null) {
        break missingId;
      }

      return new AssetsActivityMicroCoinDoCashResultBinding((LinearLayout) rootView,
          binding_titleBarLayout, tvReturn, tvSeeBalance);
    }
    // Example: if tv_see_balance is missing, the title bar and tv_return resolve, and id still
    // holds R.id.tv_see_balance. That id's resource name is then put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
