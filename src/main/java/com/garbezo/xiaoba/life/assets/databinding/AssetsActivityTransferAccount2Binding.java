/*
 * Gives typed access to the views of a transfer screen that takes an amount and a remark for a
 * chosen recipient. inflate builds R.layout.assets_activity_transfer_account2 and passes its root
 * to bind. bind first exposes the root itself as containerLayout, then resolves the amount and
 * remark fields, the avatar, the title bar as a nested binding, and three texts. The holder is
 * built only if every id is found; otherwise bind throws, naming the first missing one.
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
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public final class AssetsActivityTransferAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, offered as a public field because getRoot is the only
   * other way to reach it.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final NoEmojiEditText etRemark;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvCanCashTotalMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind passes the root twice, once as rootView and once as containerLayout.
   */
  private AssetsActivityTransferAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull MoneyEditText etMoney,
      @NonNull NoEmojiEditText etRemark, @NonNull CircleImageView ivAvatar,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvCanCashTotalMoney,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivAvatar = ivAvatar;
    this.titleBarLayout = titleBarLayout;
    this.tvCanCashTotalMoney = tvCanCashTotalMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityTransferAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityTransferAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's own root and not the parent, which
    // only lends layout params. The explicit addView handles attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_transfer_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityTransferAccount2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casts the root before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any missing-view check can run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.et_money;
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      NoEmojiEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Found as a plain View; AssetsTitleBarDefaultBinding.bind then resolves the title bar's own
      // children.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_can_cash_total_money;
      TextView tvCanCashTotalMoney = rootView.findViewById(id);
      if (tvCanCashTotalMoney == null) {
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

      // The root appears twice in this call, once as rootView and once as containerLayout, so
      // getRoot() and containerLayout return the same view.
      return new AssetsActivityTransferAccount2Binding((LinearLayout) rootView, containerLayout,
          etMoney, etRemark, ivAvatar, binding_titleBarLayout, tvCanCashTotalMoney, tvName, tvPhone);
    }
    // For example, an absent tv_phone, which is checked last, gives a message ending in
    // ":id/tv_phone". This happens only when the six lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
