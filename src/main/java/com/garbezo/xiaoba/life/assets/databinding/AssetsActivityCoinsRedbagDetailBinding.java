/*
 * Binds the views of the assets_activity_coins_redbag_detail layout into one object with typed,
 * final fields, so callers reach them without repeated lookups. Callers use either inflate
 * overload, which inflates the layout and hands its root to bind, or they call bind directly on a
 * view they have already inflated. bind looks up every required ID under the root and wraps the
 * title bar in its own AssetsTitleBarDefaultBinding. Only after all of that does it call the
 * private constructor, so an instance exists only when every field was found. A missing view stops
 * binding with a NullPointerException that names the resource, instead of leaving a field null.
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

/**
 * The class holds only references to views found at bind time. All of its fields are final, so the
 * set of views cannot change after binding.
 */
public final class AssetsActivityCoinsRedbagDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root to
   * LinearLayout, so a layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields come in parallel groups, for example ivDoing, ivDoing2 and ivDoing3. Each
   * member is looked up by its own ID, so the suffixed fields are distinct views and changing one
   * does not touch the others.
   */
  @NonNull
  public final ImageView ivDoing;

  @NonNull
  public final ImageView ivDoing2;

  @NonNull
  public final ImageView ivDoing3;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivDone2;

  @NonNull
  public final ImageView ivDone3;

  /**
   * The six line-image fields form two stems: ivLine1, ivLine12 and ivLine13 map to iv_line1,
   * iv_line12 and iv_line13, and ivLine2, ivLine22 and ivLine23 map to iv_line2, iv_line22 and
   * iv_line23. Read them by their IDs, not as a numbered run.
   */
  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine12;

  @NonNull
  public final ImageView ivLine13;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine22;

  @NonNull
  public final ImageView ivLine23;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final ImageView ivRequest2;

  @NonNull
  public final ImageView ivRequest3;

  /**
   * These fields are assigned as RelativeLayout in bind. If the layout declares another view class
   * under the same ID, the assignment throws ClassCastException instead of taking the missing-ID
   * path.
   */
  @NonNull
  public final RelativeLayout leftMoneyLayout;

  @NonNull
  public final RelativeLayout llRefuseReason;

  @NonNull
  public final RelativeLayout llServerFee;

  @NonNull
  public final RelativeLayout numberLayout;

  /**
   * A nested binding over the title bar rather than a view. bind builds it from the view found
   * under R.id.title_bar_layout.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvLeftMoneyTip;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvServerFee;

  @NonNull
  public final TextView tvTxDoing;

  @NonNull
  public final TextView tvTxDoing2;

  @NonNull
  public final TextView tvTxDoing3;

  @NonNull
  public final TextView tvTxDone;

  @NonNull
  public final TextView tvTxDone2;

  @NonNull
  public final TextView tvTxDone3;

  @NonNull
  public final TextView tvTxRequest;

  @NonNull
  public final TextView tvTxRequest2;

  @NonNull
  public final TextView tvTxRequest3;

  @NonNull
  public final TextView tvTypeTip;

  @NonNull
  public final TextView tvWithdrawMoney;

  private AssetsActivityCoinsRedbagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDoing, @NonNull ImageView ivDoing2, @NonNull ImageView ivDoing3,
      @NonNull ImageView ivDone, @NonNull ImageView ivDone2, @NonNull ImageView ivDone3,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine12, @NonNull ImageView ivLine13,
      @NonNull ImageView ivLine2, @NonNull ImageView ivLine22, @NonNull ImageView ivLine23,
      @NonNull ImageView ivRequest, @NonNull ImageView ivRequest2, @NonNull ImageView ivRequest3,
      @NonNull RelativeLayout leftMoneyLayout, @NonNull RelativeLayout llRefuseReason,
      @NonNull RelativeLayout llServerFee, @NonNull RelativeLayout numberLayout,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvBankCardNo,
      @NonNull TextView tvCode, @NonNull TextView tvLeftMoney, @NonNull TextView tvLeftMoneyTip,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvReturn, @NonNull TextView tvServerFee,
      @NonNull TextView tvTxDoing, @NonNull TextView tvTxDoing2, @NonNull TextView tvTxDoing3,
      @NonNull TextView tvTxDone, @NonNull TextView tvTxDone2, @NonNull TextView tvTxDone3,
      @NonNull TextView tvTxRequest, @NonNull TextView tvTxRequest2, @NonNull TextView tvTxRequest3,
      @NonNull TextView tvTypeTip, @NonNull TextView tvWithdrawMoney) {
    // Plain field copies in declaration order. Nothing here validates, so the checks in bind are
    // the only guard.
    this.rootView = rootView;
    this.ivDoing = ivDoing;
    this.ivDoing2 = ivDoing2;
    this.ivDoing3 = ivDoing3;
    this.ivDone = ivDone;
    this.ivDone2 = ivDone2;
    this.ivDone3 = ivDone3;
    this.ivLine1 = ivLine1;
    this.ivLine12 = ivLine12;
    this.ivLine13 = ivLine13;
    this.ivLine2 = ivLine2;
    this.ivLine22 = ivLine22;
    this.ivLine23 = ivLine23;
    this.ivRequest = ivRequest;
    this.ivRequest2 = ivRequest2;
    this.ivRequest3 = ivRequest3;
    this.leftMoneyLayout = leftMoneyLayout;
    this.llRefuseReason = llRefuseReason;
    this.llServerFee = llServerFee;
    this.numberLayout = numberLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvBankCardNo = tvBankCardNo;
    this.tvCode = tvCode;
    this.tvLeftMoney = tvLeftMoney;
    this.tvLeftMoneyTip = tvLeftMoneyTip;
    this.tvRefuseReason = tvRefuseReason;
    this.tvReturn = tvReturn;
    this.tvServerFee = tvServerFee;
    this.tvTxDoing = tvTxDoing;
    this.tvTxDoing2 = tvTxDoing2;
    this.tvTxDoing3 = tvTxDoing3;
    this.tvTxDone = tvTxDone;
    this.tvTxDone2 = tvTxDone2;
    this.tvTxDone3 = tvTxDone3;
    this.tvTxRequest = tvTxRequest;
    this.tvTxRequest2 = tvTxRequest2;
    this.tvTxRequest3 = tvTxRequest3;
    this.tvTypeTip = tvTypeTip;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, so repeated calls give the same
    // root instance.
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent and false. The root is added nowhere, and with
   * no parent to generate them, the root's XML layout params are not applied.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than parent. With true it would return parent, and bind would search and cast the
    // wrong view. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.assets_activity_coins_redbag_detail, parent, false);
    // Attachment is done by hand after inflation, so the view bind receives is the layout root
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose subtree, including itself, holds every ID
   * looked up below.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID that
    // failed. Example: if iv_doing through iv_done are found but iv_done2 is absent, the break
    // leaves id = R.id.iv_done2, no later lookup runs, and the exception names that entry.
    missingId: {
      id = R.id.iv_doing;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment.
      ImageView ivDoing = rootView.findViewById(id);
      if (ivDoing == null) {
        break missingId;
      }

      id = R.id.iv_doing2;
      ImageView ivDoing2 = rootView.findViewById(id);
      if (ivDoing2 == null) {
        break missingId;
      }

      id = R.id.iv_doing3;
      ImageView ivDoing3 = rootView.findViewById(id);
      if (ivDoing3 == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_done2;
      ImageView ivDone2 = rootView.findViewById(id);
      if (ivDone2 == null) {
        break missingId;
      }

      id = R.id.iv_done3;
      ImageView ivDone3 = rootView.findViewById(id);
      if (ivDone3 == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line12;
      ImageView ivLine12 = rootView.findViewById(id);
      if (ivLine12 == null) {
        break missingId;
      }

      id = R.id.iv_line13;
      ImageView ivLine13 = rootView.findViewById(id);
      if (ivLine13 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line22;
      ImageView ivLine22 = rootView.findViewById(id);
      if (ivLine22 == null) {
        break missingId;
      }

      id = R.id.iv_line23;
      ImageView ivLine23 = rootView.findViewById(id);
      if (ivLine23 == null) {
        break missingId;
      }

      id = R.id.iv_request;
      ImageView ivRequest = rootView.findViewById(id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.iv_request2;
      ImageView ivRequest2 = rootView.findViewById(id);
      if (ivRequest2 == null) {
        break missingId;
      }

      id = R.id.iv_request3;
      ImageView ivRequest3 = rootView.findViewById(id);
      if (ivRequest3 == null) {
        break missingId;
      }

      id = R.id.left_money_layout;
      RelativeLayout leftMoneyLayout = rootView.findViewById(id);
      if (leftMoneyLayout == null) {
        break missingId;
      }

      id = R.id.ll_refuse_reason;
      RelativeLayout llRefuseReason = rootView.findViewById(id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.ll_server_fee;
      RelativeLayout llServerFee = rootView.findViewById(id);
      if (llServerFee == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Looked up as a plain View because it only hosts the nested binding. The null check comes
      // first, so AssetsTitleBarDefaultBinding.bind is never handed null.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_bank_card_no;
      TextView tvBankCardNo = rootView.findViewById(id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_left_money;
      TextView tvLeftMoney = rootView.findViewById(id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_left_money_tip;
      TextView tvLeftMoneyTip = rootView.findViewById(id);
      if (tvLeftMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_server_fee;
      TextView tvServerFee = rootView.findViewById(id);
      if (tvServerFee == null) {
        break missingId;
      }

      id = R.id.tv_tx_doing;
      TextView tvTxDoing = rootView.findViewById(id);
      if (tvTxDoing == null) {
        break missingId;
      }

      id = R.id.tv_tx_doing2;
      TextView tvTxDoing2 = rootView.findViewById(id);
      if (tvTxDoing2 == null) {
        break missingId;
      }

      id = R.id.tv_tx_doing3;
      TextView tvTxDoing3 = rootView.findViewById(id);
      if (tvTxDoing3 == null) {
        break missingId;
      }

      id = R.id.tv_tx_done;
      TextView tvTxDone = rootView.findViewById(id);
      if (tvTxDone == null) {
        break missingId;
      }

      id = R.id.tv_tx_done2;
      TextView tvTxDone2 = rootView.findViewById(id);
      if (tvTxDone2 == null) {
        break missingId;
      }

      id = R.id.tv_tx_done3;
      TextView tvTxDone3 = rootView.findViewById(id);
      if (tvTxDone3 == null) {
        break missingId;
      }

      id = R.id.tv_tx_request;
      TextView tvTxRequest = rootView.findViewById(id);
      if (tvTxRequest == null) {
        break missingId;
      }

      id = R.id.tv_tx_request2;
      TextView tvTxRequest2 = rootView.findViewById(id);
      if (tvTxRequest2 == null) {
        break missingId;
      }

      id = R.id.tv_tx_request3;
      TextView tvTxRequest3 = rootView.findViewById(id);
      if (tvTxRequest3 == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = rootView.findViewById(id);
      if (tvTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeed. Argument order must match the
      // constructor's parameters: most neighbours share a type, so a swap would compile and bind
      // fields to the wrong views.
      return new AssetsActivityCoinsRedbagDetailBinding((LinearLayout) rootView, ivDoing, ivDoing2,
          ivDoing3, ivDone, ivDone2, ivDone3, ivLine1, ivLine12, ivLine13, ivLine2, ivLine22,
          ivLine23, ivRequest, ivRequest2, ivRequest3, leftMoneyLayout, llRefuseReason, llServerFee,
          numberLayout, binding_titleBarLayout, tvBankCardNo, tvCode, tvLeftMoney, tvLeftMoneyTip,
          tvRefuseReason, tvReturn, tvServerFee, tvTxDoing, tvTxDoing2, tvTxDoing3, tvTxDone,
          tvTxDone2, tvTxDone3, tvTxRequest, tvTxRequest2, tvTxRequest3, tvTypeTip,
          tvWithdrawMoney);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
