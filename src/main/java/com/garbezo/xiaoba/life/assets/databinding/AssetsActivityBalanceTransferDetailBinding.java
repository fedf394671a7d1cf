/*
 * Binds the balance transfer detail screen's layout: an avatar, two row containers, a title bar
 * and seven text views. inflate produces the view tree and hands it to bind. bind resolves the
 * eleven ids in order and turns the title bar view into a nested binding. The holder is created
 * only when every view exists. The first absent id aborts with a NullPointerException naming it,
 * so any id this class expects must stay in the layout.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsActivityBalanceTransferDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout must use one
   * at its top level.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout numberLayout;

  @NonNull
  public final RelativeLayout remarkLayout;

  /**
   * A nested binding built from the view at the title bar id. Its own children are accessed
   * through it, not through this class.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferStatus;

  /**
   * Private, so construction only happens through bind, after all eleven references have been
   * checked for null.
   */
  private AssetsActivityBalanceTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout numberLayout,
      @NonNull RelativeLayout remarkLayout, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvMoney, @NonNull TextView tvNickname,
      @NonNull TextView tvNumber, @NonNull TextView tvRemark, @NonNull TextView tvTime,
      @NonNull TextView tvTransferStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.numberLayout = numberLayout;
    this.remarkLayout = remarkLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvAccount = tvAccount;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTransferStatus = tvTransferStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityBalanceTransferDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching. The caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceTransferDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is the layout root and
    // bind can cast it. Attaching is handled in the following step.
    View root = inflater.inflate(R.layout.assets_activity_balance_transfer_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceTransferDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findViewById walks rootView and its descendants, returning the first match for this id or
      // null.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Looked up as a plain View, because it is handed to the nested binding rather than stored
      // directly.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view. Anything it
      // throws stops this bind as well.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      // Reached only with all eleven references non-null. A non-LinearLayout root throws
      // ClassCastException at the cast.
      return new AssetsActivityBalanceTransferDetailBinding((LinearLayout) rootView, ivAvatar,
          numberLayout, remarkLayout, binding_titleBarLayout, tvAccount, tvMoney, tvNickname,
          tvNumber, tvRemark, tvTime, tvTransferStatus);
    }
    // Reports the first id that came back null and ignores later ones. For example, with tv_money
    // and tv_time both missing, only tv_money is named, because it is checked earlier. An id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
