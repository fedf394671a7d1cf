/*
 * Ties the root LinearLayout of an account-choice dialog layout to eight child views held in final
 * fields. Both inflate overloads inflate the layout without attaching it, attach it by hand if
 * asked, and then call bind. bind resolves each id in turn from the root, breaking out at the
 * first miss so that id can be named in a NullPointerException. The constructor runs only after
 * all eight views are found.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsDialogChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Field names drop the underscore before a trailing digit: R.id.iv_balance_1 becomes ivBalance1,
   * and R.id.tv_left_title_2 becomes tvLeftTitle2.
   */
  @NonNull
  public final ImageView ivBalance1;

  @NonNull
  public final ImageView ivBalance2;

  /**
   * rlBalance1 and rlBalance2 are separate lookups from ivBalance1 and ivBalance2. Nothing in this
   * class requires the image views to sit inside these RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBalance1;

  @NonNull
  public final RelativeLayout rlBalance2;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvLeftTitle2;

  /**
   * As a plain View, this field accepts any widget class found under view_top_bg.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * The argument order in bind must follow this parameter list. The three ImageViews and the two
   * TextViews each sit next to a parameter of the same type, so swapping them would still compile.
   */
  private AssetsDialogChooseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBalance1, @NonNull ImageView ivBalance2,
      @NonNull RelativeLayout rlBalance1, @NonNull RelativeLayout rlBalance2,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvLeftTitle2, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBalance1 = ivBalance1;
    this.ivBalance2 = ivBalance2;
    this.rlBalance1 = rlBalance1;
    this.rlBalance2 = rlBalance2;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLeftTitle2 = tvLeftTitle2;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsDialogChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsDialogChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's own top view, which bind then casts to
    // LinearLayout. The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.assets_dialog_choose_account, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsDialogChooseAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order iv_back, iv_balance_1, iv_balance_2, rl_balance_1, rl_balance_2,
      // tv_left_title, tv_left_title_2, view_top_bg. The first missing one in this order is the
      // one reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_balance_1;
      ImageView ivBalance1 = rootView.findViewById(id);
      if (ivBalance1 == null) {
        break missingId;
      }

      id = R.id.iv_balance_2;
      ImageView ivBalance2 = rootView.findViewById(id);
      if (ivBalance2 == null) {
        break missingId;
      }

      id = R.id.rl_balance_1;
      // The assignment casts the found view to RelativeLayout. A view of another class under
      // rl_balance_1 throws ClassCastException rather than taking the missing-view path.
      RelativeLayout rlBalance1 = rootView.findViewById(id);
      if (rlBalance1 == null) {
        break missingId;
      }

      id = R.id.rl_balance_2;
      RelativeLayout rlBalance2 = rootView.findViewById(id);
      if (rlBalance2 == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_title_2;
      TextView tvLeftTitle2 = rootView.findViewById(id);
      if (tvLeftTitle2 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AssetsDialogChooseAccountBinding((LinearLayout) rootView, ivBack, ivBalance1,
          ivBalance2, rlBalance1, rlBalance2, tvLeftTitle, tvLeftTitle2, viewTopBg);
    }
    // For example, if only tv_left_title_2 is absent, id holds R.id.tv_left_title_2. The message
    // then ends with its package:id/tv_left_title_2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
