/*
 * Binds one assets_title_bar_default layout, rooted in a RelativeLayout, to typed fields for an
 * ImageView and two TextViews. It checks the same three ids as AssetsTitleBarBankBinding but
 * against its own layout resource. Inflation feeds bind, which fails fast on the first missing
 * view.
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

public final class AssetsTitleBarDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final TextView tvTitleBarRightText;

  @NonNull
  public final TextView tvTitleBarTitleText;

  /**
   * Private; bind is the only path, and it passes only non-null views.
   */
  private AssetsTitleBarDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleBarLeftIcon, @NonNull TextView tvTitleBarRightText,
      @NonNull TextView tvTitleBarTitleText) {
    this.rootView = rootView;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.tvTitleBarRightText = tvTitleBarRightText;
    this.tvTitleBarTitleText = tvTitleBarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false resolves the root's layout params against it
    // without adding it; the explicit addView below does that only on request, and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.assets_title_bar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsTitleBarDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order. If iv_title_bar_left_icon is found but
    // tv_title_bar_right_text is not, id stays at the latter and the throw names it.
    missingId: {
      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_right_text;
      TextView tvTitleBarRightText = (TextView) rootView.findViewById(id);
      if (tvTitleBarRightText == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title_text;
      TextView tvTitleBarTitleText = (TextView) rootView.findViewById(id);
      if (tvTitleBarTitleText == null) {
        break missingId;
      }

      return new AssetsTitleBarDefaultBinding((RelativeLayout) rootView, ivTitleBarLeftIcon,
          tvTitleBarRightText, tvTitleBarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
