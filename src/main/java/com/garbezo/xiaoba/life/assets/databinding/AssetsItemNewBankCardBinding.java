/*
 * Binds the assets_item_new_bank_card layout, whose RelativeLayout root carries two ImageViews and
 * a TextView found by id. The root is exposed twice: through getRoot and through rlButtonNew,
 * which bind takes from the root itself instead of searching for it. bind throws if iv_checked,
 * iv_logo or tv_way_name is absent.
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

public final class AssetsItemNewBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout rlButtonNew;

  @NonNull
  public final TextView tvWayName;

  private AssetsItemNewBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlButtonNew, @NonNull TextView tvWayName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivLogo = ivLogo;
    this.rlButtonNew = rlButtonNew;
    this.tvWayName = tvWayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemNewBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemNewBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView keeps root as the item view, which bind
    // casts to RelativeLayout twice.
    View root = inflater.inflate(R.layout.assets_item_new_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemNewBankCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup happens for this view, so it can never be the one reported missing. A root that
      // is not a RelativeLayout fails this cast with ClassCastException before tv_way_name is
      // checked.
      RelativeLayout rlButtonNew = (RelativeLayout) rootView;

      id = R.id.tv_way_name;
      TextView tvWayName = rootView.findViewById(id);
      if (tvWayName == null) {
        break missingId;
      }

      // ivChecked and ivLogo are both ImageViews, so their order in this call must match the
      // constructor's parameters.
      return new AssetsItemNewBankCardBinding((RelativeLayout) rootView, ivChecked, ivLogo,
          rlButtonNew, tvWayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
