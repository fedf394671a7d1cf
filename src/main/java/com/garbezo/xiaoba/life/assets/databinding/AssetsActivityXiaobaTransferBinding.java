/*
 * Wraps the transfer layout in typed fields for sixteen children. These include a MoneyEditText,
 * an IconEditText, several LinearLayout rows, a RecyclerView, a CardView and a nested title bar.
 * Both inflate overloads finish in bind, which resolves the children in declaration order and
 * returns a binding only when all are present. The title bar is not kept as a plain View. bind
 * finds its container by id and wraps it in an AssetsTitleBarBankBinding, so callers reach the
 * title bar's own views through titleBarLayout.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.wj.android.colorcardview.CardView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public final class AssetsActivityXiaobaTransferBinding implements ViewBinding {
  /**
   * The private root, returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final CardView cardView;

  public final MoneyEditText etMoney;

  public final IconEditText etPhoneNumber;

  public final LinearLayout llChooseAccount;

  public final LinearLayout llPersonal;

  public final LinearLayout llXiaoba;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlChooseTag;

  public final TextView textChooseAccount;

  public final TextView textTypeStr;

  /**
   * This field is a nested binding rather than a View. It is built from the view found under
   * R.id.title_bar_layout, and its own fields give access to that container's children.
   */
  public final AssetsTitleBarBankBinding titleBarLayout;

  public final TextView tvBalanceMoney;

  public final TextView tvBtnNext;

  public final TextView tvCanBalanceMoney;

  public final TextView tvDeductionTips;

  public final TextView tvZhuanzhangTips;

  /**
   * Called only from bind once every lookup, including the nested title bar bind, has completed.
   */
  private AssetsActivityXiaobaTransferBinding(LinearLayout rootView, CardView cardView,
      MoneyEditText etMoney, IconEditText etPhoneNumber, LinearLayout llChooseAccount,
      LinearLayout llPersonal, LinearLayout llXiaoba, RecyclerView recyclerView,
      RelativeLayout rlChooseTag, TextView textChooseAccount, TextView textTypeStr,
      AssetsTitleBarBankBinding titleBarLayout, TextView tvBalanceMoney, TextView tvBtnNext,
      TextView tvCanBalanceMoney, TextView tvDeductionTips, TextView tvZhuanzhangTips) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etMoney = etMoney;
    this.etPhoneNumber = etPhoneNumber;
    this.llChooseAccount = llChooseAccount;
    this.llPersonal = llPersonal;
    this.llXiaoba = llXiaoba;
    this.recyclerView = recyclerView;
    this.rlChooseTag = rlChooseTag;
    this.textChooseAccount = textChooseAccount;
    this.textTypeStr = textTypeStr;
    this.titleBarLayout = titleBarLayout;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvBtnNext = tvBtnNext;
    this.tvCanBalanceMoney = tvCanBalanceMoney;
    this.tvDeductionTips = tvDeductionTips;
    this.tvZhuanzhangTips = tvZhuanzhangTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container supplies layout params. The caller must
   * attach getRoot() itself.
   */
  public static AssetsActivityXiaobaTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssetsActivityXiaobaTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the addView below
    // does that and requires a non-null parent. Otherwise the view stays detached while still
    // taking layout params from parent if one was given.
    View root = inflater.inflate(R.layout.assets_activity_xiaoba_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetsActivityXiaobaTransferBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Any null lookup breaks to the exception path with id set to the id that failed. For example,
    // with et_phone_number absent, card_view and et_money resolve, id becomes
    // R.id.et_phone_number, and the message reports that resource name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_money;
      MoneyEditText etMoney = (MoneyEditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      IconEditText etPhoneNumber = (IconEditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      LinearLayout llChooseAccount = (LinearLayout) rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = (LinearLayout) rootView.findViewById(id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_xiaoba;
      LinearLayout llXiaoba = (LinearLayout) rootView.findViewById(id);
      if (llXiaoba == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_choose_tag;
      RelativeLayout rlChooseTag = (RelativeLayout) rootView.findViewById(id);
      if (rlChooseTag == null) {
        break missingId;
      }

      id = R.id.text_choose_account;
      TextView textChooseAccount = (TextView) rootView.findViewById(id);
      if (textChooseAccount == null) {
        break missingId;
      }

      id = R.id.text_type_str;
      TextView textTypeStr = (TextView) rootView.findViewById(id);
      if (textTypeStr == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // The container is found as a plain View because only its presence is checked at this level.
      // The typed lookups inside it belong to AssetsTitleBarBankBinding.bind.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that happens before
      // tv_balance_money and the later ids are checked.
      AssetsTitleBarBankBinding binding_titleBarLayout = AssetsTitleBarBankBinding.bind(titleBarLayout);

      id = R.id.tv_balance_money;
      TextView tvBalanceMoney = (TextView) rootView.findViewById(id);
      if (tvBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = (TextView) rootView.findViewById(id);
      if (tvBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_can_balance_money;
      TextView tvCanBalanceMoney = (TextView) rootView.findViewById(id);
      if (tvCanBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_deduction_tips;
      TextView tvDeductionTips = (TextView) rootView.findViewById(id);
      if (tvDeductionTips == null) {
        break missingId;
      }

      id = R.id.tv_zhuanzhang_tips;
      TextView tvZhuanzhangTips = (TextView) rootView.findViewById(id);
      if (tvZhuanzhangTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view message.
      return new AssetsActivityXiaobaTransferBinding((LinearLayout) rootView, cardView, etMoney,
          etPhoneNumber, llChooseAccount, llPersonal, llXiaoba, recyclerView, rlChooseTag,
          textChooseAccount, textTypeStr, binding_titleBarLayout, tvBalanceMoney, tvBtnNext,
          tvCanBalanceMoney, tvDeductionTips, tvZhuanzhangTips);
    }
    // Reached only after a break, when id holds the first missing view's id. getResourceName
    // renders it as a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
