/*
 * Binds the assets_item_bank_card_add layout, whose RelativeLayout root is exposed both through
 * getRoot and as the field rlAddCard. bind finds the single ImageView child tvAdd by ID and throws
 * a NullPointerException naming tv_add if it is absent.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsItemBankCardAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddCard;

  /**
   * Typed ImageView, so bind casts the view found under tv_add to ImageView, and a view of another
   * type there fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvAdd;

  private AssetsItemBankCardAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddCard, @NonNull ImageView tvAdd) {
    this.rootView = rootView;
    this.rlAddCard = rlAddCard;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_item_bank_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBankCardAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // rlAddCard is the root itself rather than the result of a lookup, so it can never be
      // missing; only the tvAdd lookup can end the block early.
      RelativeLayout rlAddCard = (RelativeLayout) rootView;

      id = R.id.tv_add;
      ImageView tvAdd = (ImageView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlAddCard, so getRoot and rlAddCard
      // refer to the same object.
      return new AssetsItemBankCardAddBinding((RelativeLayout) rootView, rlAddCard, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
