/*
 * Binds the assets_item_transfer_record layout: a LinearLayout root containing a CircleImageView
 * and three TextViews. bind looks up iv_logo, tv_name, tv_phone and tv_real_name in order,
 * stopping at the first one not found and throwing with its resource name. Otherwise it returns a
 * binding whose fields are all non-null. The inflate overloads create the tree and delegate to
 * bind.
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
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsItemTransferRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view under iv_logo in this layout must be that class;
   * findViewById's generic result is cast on assignment in bind.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  private AssetsItemTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request, so bind always receives the item
    // root.
    View root = inflater.inflate(R.layout.assets_item_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemTransferRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      CircleImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root itself is cast, never searched
      // for.
      return new AssetsItemTransferRecordBinding((LinearLayout) rootView, ivLogo, tvName, tvPhone,
          tvRealName);
    }
    // With tv_phone absent, id holds tv_phone's value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
