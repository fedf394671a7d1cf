/*
 * Keeps typed references to the views of the assets_item_bank_card layout so callers can reach
 * them without looking each one up again. Both inflate methods build the view tree from the layout
 * resource and then call bind. bind finds each required child by ID and passes the root and all
 * eleven children to the private constructor, which stores them in final fields. If any child is
 * absent, bind throws instead of returning a partly filled object, so once an instance exists
 * every public field is non-null.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsItemBankCardBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout, so the layout
   * root must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivBank;

  @NonNull
  public final ImageView ivCardCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RelativeLayout rlBankCard;

  /**
   * bind casts the view found under rl_delete to FrameLayout. Changing that view's type in the
   * layout makes bind throw a ClassCastException.
   */
  @NonNull
  public final FrameLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSettingItem;

  @NonNull
  public final TextView tvBankCardNormal;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvRemoveBind;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private AssetsItemBankCardBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivBank,
      @NonNull ImageView ivCardCheck, @NonNull LinearLayout llCheck,
      @NonNull RelativeLayout rlBankCard, @NonNull FrameLayout rlDelete,
      @NonNull RelativeLayout rlSettingItem, @NonNull TextView tvBankCardNormal,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNo, @NonNull TextView tvCardType,
      @NonNull TextView tvRemoveBind) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.ivCardCheck = ivCardCheck;
    this.llCheck = llCheck;
    this.rlBankCard = rlBankCard;
    this.rlDelete = rlDelete;
    this.rlSettingItem = rlSettingItem;
    this.tvBankCardNormal = tvBankCardNormal;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
    this.tvCardType = tvCardType;
    this.tvRemoveBind = tvRemoveBind;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when the view goes into a list or another parent.
   */
  @NonNull
  public static AssetsItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent. The
    // parent is used only to build matching layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.assets_item_bank_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBankCardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that when a lookup fails it still holds the ID of the first
    // missing view, ready for the error message.
    int id;
    // Labeled block: each break jumps past the return straight to the error path, giving one exit
    // for every missing view. Checks run in the order written, so if both iv_card_check and
    // tv_bank_no are absent, only iv_card_check is reported.
    missingId: {
      id = R.id.iv_bank;
      CircleImageView ivBank = (CircleImageView) rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_card_check;
      ImageView ivCardCheck = (ImageView) rootView.findViewById(id);
      if (ivCardCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.rl_bank_card;
      RelativeLayout rlBankCard = (RelativeLayout) rootView.findViewById(id);
      if (rlBankCard == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      FrameLayout rlDelete = (FrameLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_setting_item;
      RelativeLayout rlSettingItem = (RelativeLayout) rootView.findViewById(id);
      if (rlSettingItem == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_normal;
      TextView tvBankCardNormal = (TextView) rootView.findViewById(id);
      if (tvBankCardNormal == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = (TextView) rootView.findViewById(id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = (TextView) rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_remove_bind;
      TextView tvRemoveBind = (TextView) rootView.findViewById(id);
      if (tvRemoveBind == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new AssetsItemBankCardBinding((LinearLayout) rootView, ivBank, ivCardCheck, llCheck,
          rlBankCard, rlDelete, rlSettingItem, tvBankCardNormal, tvBankName, tvBankNo, tvCardType,
          tvRemoveBind);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tv_bank_no is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced; the message
    // carries the name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
