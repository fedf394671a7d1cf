/*
 * Binds the assets_item_bank_way layout, with a RelativeLayout root, to five typed children.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * iv_checked, iv_logo, tv_hint, tv_normal_tag and tv_way_name in that order, then stores them
 * through the private constructor. The first ID that finds no view stops the lookups and causes a
 * NullPointerException naming it.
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

public final class AssetsItemBankWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Cast to CircleImageView in bind, so the layout must use that widget, or a subclass of it,
   * under iv_logo.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNormalTag;

  @NonNull
  public final TextView tvWayName;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private AssetsItemBankWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull CircleImageView ivLogo, @NonNull TextView tvHint, @NonNull TextView tvNormalTag,
      @NonNull TextView tvWayName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivLogo = ivLogo;
    this.tvHint = tvHint;
    this.tvNormalTag = tvNormalTag;
    this.tvWayName = tvWayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemBankWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached and its root layout
    // parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBankWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with true it would return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.assets_item_bank_way, parent, false);
    // Adds the root as the last child of parent; parent must be non-null whenever this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemBankWayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = (CircleImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_normal_tag;
      TextView tvNormalTag = (TextView) rootView.findViewById(id);
      if (tvNormalTag == null) {
        break missingId;
      }

      id = R.id.tv_way_name;
      TextView tvWayName = (TextView) rootView.findViewById(id);
      if (tvWayName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new AssetsItemBankWayBinding((RelativeLayout) rootView, ivChecked, ivLogo, tvHint,
          tvNormalTag, tvWayName);
    }
    // For example, if only tv_hint is missing, id equals R.id.tv_hint here, and the message ends
    // with that view's resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
