/*
 * Binds the assets_item_bank_select layout, whose root is a RelativeLayout, to five typed child
 * references. Both inflate methods build the tree and hand it to bind. bind finds each child by ID
 * in a fixed order and calls the private constructor only when all five exist. A single missing ID
 * ends in a NullPointerException naming that ID, so no instance ever holds a null field.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsItemBankSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its iv_bank_type ID. bind casts the view to TextView, so the layout
   * must declare a TextView under that ID.
   */
  @NonNull
  public final TextView ivBankType;

  @NonNull
  public final ImageView ivCashState;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final RelativeLayout rlItemBindbank;

  @NonNull
  public final TextView tvBankCarid;

  /**
   * Each field is assigned exactly once here, and bind is the only caller.
   */
  private AssetsItemBankSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivBankType, @NonNull ImageView ivCashState, @NonNull CircleImageView ivLogo,
      @NonNull RelativeLayout rlItemBindbank, @NonNull TextView tvBankCarid) {
    this.rootView = rootView;
    this.ivBankType = ivBankType;
    this.ivCashState = ivCashState;
    this.ivLogo = ivLogo;
    this.rlItemBindbank = rlItemBindbank;
    this.tvBankCarid = tvBankCarid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if given, still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.assets_item_bank_select, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBankSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current value of id out of the block. The code after the block runs
    // only on failure.
    missingId: {
      id = R.id.iv_bank_type;
      TextView ivBankType = (TextView) rootView.findViewById(id);
      if (ivBankType == null) {
        break missingId;
      }

      id = R.id.iv_cash_state;
      ImageView ivCashState = (ImageView) rootView.findViewById(id);
      if (ivCashState == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = (CircleImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_item_bindbank;
      RelativeLayout rlItemBindbank = (RelativeLayout) rootView.findViewById(id);
      if (rlItemBindbank == null) {
        break missingId;
      }

      id = R.id.tv_bank_carid;
      TextView tvBankCarid = (TextView) rootView.findViewById(id);
      if (tvBankCarid == null) {
        break missingId;
      }

      // Casting rootView needs the layout root to be a RelativeLayout; any other root type throws
      // a ClassCastException.
      return new AssetsItemBankSelectBinding((RelativeLayout) rootView, ivBankType, ivCashState,
          ivLogo, rlItemBindbank, tvBankCarid);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
