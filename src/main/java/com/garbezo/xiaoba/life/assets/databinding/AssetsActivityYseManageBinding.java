/*
 * Wraps this layout in typed fields for nine required children: an AppBarLayout, a PassGuardEdit,
 * a RecyclerView, an add-card RelativeLayout, and title-bar icon and text views. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and either returns a binding
 * with every public field set, or throws naming the first id it could not find.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.passguard.PassGuardEdit;

import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityYseManageBinding implements ViewBinding {
  /**
   * The private root, handed back by getRoot.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final PassGuardEdit etWalletPwd;

  public final ImageView ivTitleBarLeftIcon;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlAddCard;

  /**
   * Typed as ImageView. bind casts the view with id tv_add to that type, so callers must use it as
   * an image view.
   */
  public final ImageView tvAdd;

  public final TextView tvManage;

  public final TextView tvTitleBarRightText;

  public final TextView tvTitleBarTitleText;

  /**
   * Used only by bind after all nine lookups have returned non-null views.
   */
  private AssetsActivityYseManageBinding(LinearLayout rootView, AppBarLayout appBar,
      PassGuardEdit etWalletPwd, ImageView ivTitleBarLeftIcon, RecyclerView recyclerView,
      RelativeLayout rlAddCard, ImageView tvAdd, TextView tvManage, TextView tvTitleBarRightText,
      TextView tvTitleBarTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etWalletPwd = etWalletPwd;
    this.ivTitleBarLeftIcon = ivTitleBarLeftIcon;
    this.recyclerView = recyclerView;
    this.rlAddCard = rlAddCard;
    this.tvAdd = tvAdd;
    this.tvManage = tvManage;
    this.tvTitleBarRightText = tvTitleBarRightText;
    this.tvTitleBarTitleText = tvTitleBarTitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
   */
  public static AssetsActivityYseManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssetsActivityYseManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the layout root as the inflated View. Attaching is done only by the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_yse_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetsActivityYseManageBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A missing view breaks out here with id still holding its id. For example, if tv_manage is
    // absent, the six earlier lookups succeed and id equals R.id.tv_manage at the break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et_wallet_pwd;
      PassGuardEdit etWalletPwd = (PassGuardEdit) rootView.findViewById(id);
      if (etWalletPwd == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_left_icon;
      ImageView ivTitleBarLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_card;
      RelativeLayout rlAddCard = (RelativeLayout) rootView.findViewById(id);
      if (rlAddCard == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = (ImageView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = (TextView) rootView.findViewById(id);
      if (tvManage == null) {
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

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new AssetsActivityYseManageBinding((LinearLayout) rootView, appBar, etWalletPwd,
          ivTitleBarLeftIcon, recyclerView, rlAddCard, tvAdd, tvManage, tvTitleBarRightText,
          tvTitleBarTitleText);
    }
    // The numeric id is converted to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
