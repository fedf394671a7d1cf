/*
 * Binds one transfer_notice_popup layout, rooted in a FrameLayout, to typed fields for six child
 * views: an ImageView, a RelativeLayout container and four TextViews. The inflate overloads build
 * the tree and pass it to bind, which checks all six ids in order and constructs the instance only
 * when every one resolves. Because the fields are final and set once, an instance stays tied to
 * the tree it was bound from.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class TransferNoticePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoticePopupBg;

  /**
   * Typed as RelativeLayout; the cast in bind fails if the layout uses another container class for
   * this id.
   */
  @NonNull
  public final RelativeLayout llCommonDialogBgRadius;

  @NonNull
  public final TextView tvClickCopy;

  @NonNull
  public final TextView tvGoAgreement;

  @NonNull
  public final TextView tvNetUrl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private TransferNoticePopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNoticePopupBg, @NonNull RelativeLayout llCommonDialogBgRadius,
      @NonNull TextView tvClickCopy, @NonNull TextView tvGoAgreement,
      @NonNull TextView tvNetUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoticePopupBg = ivNoticePopupBg;
    this.llCommonDialogBgRadius = llCommonDialogBgRadius;
    this.tvClickCopy = tvClickCopy;
    this.tvGoAgreement = tvGoAgreement;
    this.tvNetUrl = tvNetUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferNoticePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned; attachToParent true adds it, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.transfer_notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferNoticePopupBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id left at it. For example, if only tv_title is
    // absent, the first five lookups pass and R.id.tv_title is reported.
    missingId: {
      id = R.id.iv_notice_popup_bg;
      ImageView ivNoticePopupBg = (ImageView) rootView.findViewById(id);
      if (ivNoticePopupBg == null) {
        break missingId;
      }

      id = R.id.ll_common_dialog_bg_radius;
      RelativeLayout llCommonDialogBgRadius = (RelativeLayout) rootView.findViewById(id);
      if (llCommonDialogBgRadius == null) {
        break missingId;
      }

      id = R.id.tv_click_copy;
      TextView tvClickCopy = (TextView) rootView.findViewById(id);
      if (tvClickCopy == null) {
        break missingId;
      }

      id = R.id.tv_go_agreement;
      TextView tvGoAgreement = (TextView) rootView.findViewById(id);
      if (tvGoAgreement == null) {
        break missingId;
      }

      id = R.id.tv_net_url;
      TextView tvNetUrl = (TextView) rootView.findViewById(id);
      if (tvNetUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TransferNoticePopupBinding((FrameLayout) rootView, ivNoticePopupBg,
          llCommonDialogBgRadius, tvClickCopy, tvGoAgreement, tvNetUrl, tvTitle);
    }
    // The id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
