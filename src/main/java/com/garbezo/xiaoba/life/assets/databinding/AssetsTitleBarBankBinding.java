/*
 * Binds one assets_title_bar_bank layout, rooted in a RelativeLayout, to typed fields for an
 * ImageView and two TextViews looked up by id. The same three ids as
 * AssetsTitleBarDefaultBinding's are checked here, but against a different layout resource.
 * inflate builds the tree, and bind verifies every id before the private constructor runs.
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

public final class AssetsTitleBarBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBarLeftIcon;

  @NonNull
  public final TextView tvTitleBarRightText;

  @NonNull
  public final TextView tvTitleBarTitleText;

  private AssetsTitleBarBankBinding(@NonNull RelativeLayout rootView,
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
  public static AssetsTitleBarBankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsTitleBarBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the returned view is the layout root; attachToParent true adds
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.assets_title_bar_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsTitleBarBankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to it; if all three resolve, the return
    // inside is reached and the throw is skipped.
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

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new AssetsTitleBarBankBinding((RelativeLayout) rootView, ivTitleBarLeftIcon,
          tvTitleBarRightText, tvTitleBarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
