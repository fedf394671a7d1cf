/*
 * Binds the balance transfer result screen's layout, which includes a remark row, a title bar and
 * four text views. inflate creates the tree, and bind resolves the six ids in order. The title bar
 * view is wrapped in its own nested binding before the holder is built. Any missing id ends
 * construction with a NullPointerException naming it, so the class and the layout must agree on
 * every id.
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

public final class AssetsActivityBalanceTransferResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturn;

  /**
   * Private, so every instance comes from bind with all six references already checked.
   */
  private AssetsActivityBalanceTransferResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout remarkLayout, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.remarkLayout = remarkLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvAccount = tvAccount;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityBalanceTransferResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceTransferResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects. The optional attach happens next.
    View root = inflater.inflate(R.layout.assets_activity_balance_transfer_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceTransferResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.remark_layout;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Built only after confirming the title bar view exists, so the nested bind never receives
      // null.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // Reached once all six lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AssetsActivityBalanceTransferResultBinding((LinearLayout) rootView, remarkLayout,
          binding_titleBarLayout, tvAccount, tvNumber, tvRemark, tvReturn);
    }
    // The message carries the first missing id only. With both tv_number and tv_return absent,
    // tv_number is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
