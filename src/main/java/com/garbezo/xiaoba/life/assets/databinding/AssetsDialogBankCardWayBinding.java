/*
 * Binds the root LinearLayout of a dialog layout to five typed child views, one of which is a
 * RecyclerView. Callers get an instance from inflate or from bind on a view they already have.
 * Either path runs the same five id lookups in a fixed order. If any view is absent, no object is
 * built and a NullPointerException names the first missing id.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsDialogBankCardWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPopuwindowContent;

  /**
   * The RecyclerView's adapter and layout manager are not set up in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvButtonConfirm;

  /**
   * The field is typed as plain View, so any kind of widget under view_top_bg satisfies the
   * lookup.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Parameter order must match the argument order in bind. When a view is added, the field, the
   * parameter, the assignment and the constructor call all have to change together.
   */
  private AssetsDialogBankCardWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPopuwindowContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvButtonConfirm,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPopuwindowContent = llPopuwindowContent;
    this.recyclerView = recyclerView;
    this.tvButtonConfirm = tvButtonConfirm;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsDialogBankCardWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsDialogBankCardWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.assets_dialog_bank_card_way, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsDialogBankCardWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The first null stops the block, so
      // later ids in this list are never checked once an earlier one fails.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_popuwindow_content;
      LinearLayout llPopuwindowContent = rootView.findViewById(id);
      if (llPopuwindowContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById returns a generic type, so the cast happens at this assignment. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_button_confirm;
      TextView tvButtonConfirm = rootView.findViewById(id);
      if (tvButtonConfirm == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type fails at this point.
      return new AssetsDialogBankCardWayBinding((LinearLayout) rootView, ivClose,
          llPopuwindowContent, recyclerView, tvButtonConfirm, viewTopBg);
    }
    // For example, if recyclerView is absent but iv_close and ll_popuwindow_content are present,
    // id holds R.id.recyclerView. The message then names that id in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
