/*
 * Collects the root LinearLayout of a withdrawal dialog layout and thirty-six child views into
 * final fields, including several numbered runs of five. Callers obtain it through inflate, which
 * always ends in bind, or by calling bind on a view they inflated themselves. bind runs one id
 * lookup per field in a fixed order and stops at the first view that cannot be found. It reports
 * only that id, so a layout with several missing views needs repeated runs to reveal all of them.
 * Only when every lookup succeeds is the constructor called with the root cast to LinearLayout.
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
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsDialogBusinessWithdrawalWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCashState1 to ivCashState5 start one of five numbered runs; the others are ivLogo, tvBing,
   * tvHintType and tvWayName. Each view comes from its own id. Nothing in this class links a view
   * in one run to the view with the same number in another, so any pairing by suffix is done by
   * the code that reads these fields.
   */
  @NonNull
  public final ImageView ivCashState1;

  @NonNull
  public final ImageView ivCashState2;

  @NonNull
  public final ImageView ivCashState3;

  @NonNull
  public final ImageView ivCashState4;

  @NonNull
  public final ImageView ivCashState5;

  @NonNull
  public final ImageView ivClose;

  /**
   * These five fields use CircleImageView from the app's widget package. The views under iv_logo1
   * to iv_logo5 must be of that class, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivLogo1;

  @NonNull
  public final CircleImageView ivLogo2;

  @NonNull
  public final CircleImageView ivLogo3;

  @NonNull
  public final CircleImageView ivLogo4;

  @NonNull
  public final CircleImageView ivLogo5;

  /**
   * Two LinearLayout children, ll_choose_channel and ll_popuwindow_content, are bound besides the
   * root. Their ids are distinct from the root, which has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout llChooseChannel;

  @NonNull
  public final LinearLayout llPopuwindowContent;

  /**
   * The five RelativeLayout fields are found by ids whose names run in alphabetical order. That
   * order is also the order in which bind checks them.
   */
  @NonNull
  public final RelativeLayout rlCompanyAlipay;

  @NonNull
  public final RelativeLayout rlCompanyBusiness;

  @NonNull
  public final RelativeLayout rlItemAlipay;

  @NonNull
  public final RelativeLayout rlItemBank;

  @NonNull
  public final RelativeLayout rlItemWx;

  @NonNull
  public final TextView tvBing1;

  @NonNull
  public final TextView tvBing2;

  @NonNull
  public final TextView tvBing3;

  @NonNull
  public final TextView tvBing4;

  @NonNull
  public final TextView tvBing5;

  /**
   * tvHint and tvHintTitle stand apart from the numbered tvHintType run. Each has its own id and
   * its own lookup.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvHintType1;

  @NonNull
  public final TextView tvHintType2;

  @NonNull
  public final TextView tvHintType3;

  @NonNull
  public final TextView tvHintType4;

  @NonNull
  public final TextView tvHintType5;

  @NonNull
  public final TextView tvWayName1;

  @NonNull
  public final TextView tvWayName2;

  @NonNull
  public final TextView tvWayName3;

  @NonNull
  public final TextView tvWayName4;

  @NonNull
  public final TextView tvWayName5;

  /**
   * Typed as plain View, this is the one lookup that accepts any widget class at its id.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * The constructor takes the root plus thirty-six views, and bind must pass them in exactly this
   * order. Many parameters are same-type runs, such as five ImageViews or five TextViews in a row.
   * Swapping two arguments inside a run still compiles, so a wrong order would only show up as the
   * wrong view on screen.
   */
  private AssetsDialogBusinessWithdrawalWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCashState1, @NonNull ImageView ivCashState2,
      @NonNull ImageView ivCashState3, @NonNull ImageView ivCashState4,
      @NonNull ImageView ivCashState5, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivLogo1, @NonNull CircleImageView ivLogo2,
      @NonNull CircleImageView ivLogo3, @NonNull CircleImageView ivLogo4,
      @NonNull CircleImageView ivLogo5, @NonNull LinearLayout llChooseChannel,
      @NonNull LinearLayout llPopuwindowContent, @NonNull RelativeLayout rlCompanyAlipay,
      @NonNull RelativeLayout rlCompanyBusiness, @NonNull RelativeLayout rlItemAlipay,
      @NonNull RelativeLayout rlItemBank, @NonNull RelativeLayout rlItemWx,
      @NonNull TextView tvBing1, @NonNull TextView tvBing2, @NonNull TextView tvBing3,
      @NonNull TextView tvBing4, @NonNull TextView tvBing5, @NonNull TextView tvHint,
      @NonNull TextView tvHintTitle, @NonNull TextView tvHintType1, @NonNull TextView tvHintType2,
      @NonNull TextView tvHintType3, @NonNull TextView tvHintType4, @NonNull TextView tvHintType5,
      @NonNull TextView tvWayName1, @NonNull TextView tvWayName2, @NonNull TextView tvWayName3,
      @NonNull TextView tvWayName4, @NonNull TextView tvWayName5, @NonNull View viewTopBg) {
    // Every assignment stores the reference bind passed in. Nothing here checks for null, because
    // bind only calls the constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.ivCashState1 = ivCashState1;
    this.ivCashState2 = ivCashState2;
    this.ivCashState3 = ivCashState3;
    this.ivCashState4 = ivCashState4;
    this.ivCashState5 = ivCashState5;
    this.ivClose = ivClose;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivLogo3 = ivLogo3;
    this.ivLogo4 = ivLogo4;
    this.ivLogo5 = ivLogo5;
    this.llChooseChannel = llChooseChannel;
    this.llPopuwindowContent = llPopuwindowContent;
    this.rlCompanyAlipay = rlCompanyAlipay;
    this.rlCompanyBusiness = rlCompanyBusiness;
    this.rlItemAlipay = rlItemAlipay;
    this.rlItemBank = rlItemBank;
    this.rlItemWx = rlItemWx;
    this.tvBing1 = tvBing1;
    this.tvBing2 = tvBing2;
    this.tvBing3 = tvBing3;
    this.tvBing4 = tvBing4;
    this.tvBing5 = tvBing5;
    this.tvHint = tvHint;
    this.tvHintTitle = tvHintTitle;
    this.tvHintType1 = tvHintType1;
    this.tvHintType2 = tvHintType2;
    this.tvHintType3 = tvHintType3;
    this.tvHintType4 = tvHintType4;
    this.tvHintType5 = tvHintType5;
    this.tvWayName1 = tvWayName1;
    this.tvWayName2 = tvWayName2;
    this.tvWayName3 = tvWayName3;
    this.tvWayName4 = tvWayName4;
    this.tvWayName5 = tvWayName5;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the same LinearLayout that bind cast and passed in, narrowed from the View type that
   * ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsDialogBusinessWithdrawalWayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsDialogBusinessWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root. addView then
    // attaches it by hand when asked. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.assets_dialog_business_withdrawal_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsDialogBusinessWithdrawalWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // There are thirty-six lookups, each a search of the tree under rootView. The first null jumps
    // past the constructor call. For example, if both iv_logo3 and tv_bing2 are absent, iv_logo3
    // is checked earlier, so the message names iv_logo3 and tv_bing2 is never looked up.
    missingId: {
      id = R.id.iv_cash_state1;
      ImageView ivCashState1 = rootView.findViewById(id);
      if (ivCashState1 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state2;
      ImageView ivCashState2 = rootView.findViewById(id);
      if (ivCashState2 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state3;
      ImageView ivCashState3 = rootView.findViewById(id);
      if (ivCashState3 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state4;
      ImageView ivCashState4 = rootView.findViewById(id);
      if (ivCashState4 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state5;
      ImageView ivCashState5 = rootView.findViewById(id);
      if (ivCashState5 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      // findViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // plain ImageView under iv_logo1 throws ClassCastException here instead of taking the
      // missing-view path.
      CircleImageView ivLogo1 = rootView.findViewById(id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      CircleImageView ivLogo2 = rootView.findViewById(id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_logo3;
      CircleImageView ivLogo3 = rootView.findViewById(id);
      if (ivLogo3 == null) {
        break missingId;
      }

      id = R.id.iv_logo4;
      CircleImageView ivLogo4 = rootView.findViewById(id);
      if (ivLogo4 == null) {
        break missingId;
      }

      id = R.id.iv_logo5;
      CircleImageView ivLogo5 = rootView.findViewById(id);
      if (ivLogo5 == null) {
        break missingId;
      }

      id = R.id.ll_choose_channel;
      LinearLayout llChooseChannel = rootView.findViewById(id);
      if (llChooseChannel == null) {
        break missingId;
      }

      id = R.id.ll_popuwindow_content;
      LinearLayout llPopuwindowContent = rootView.findViewById(id);
      if (llPopuwindowContent == null) {
        break missingId;
      }

      // From here to rl_item_wx, each RelativeLayout is required. Removing one from the layout
      // makes bind throw even when the calling screen never uses that row.
      id = R.id.rl_company_alipay;
      RelativeLayout rlCompanyAlipay = rootView.findViewById(id);
      if (rlCompanyAlipay == null) {
        break missingId;
      }

      id = R.id.rl_company_business;
      RelativeLayout rlCompanyBusiness = rootView.findViewById(id);
      if (rlCompanyBusiness == null) {
        break missingId;
      }

      id = R.id.rl_item_alipay;
      RelativeLayout rlItemAlipay = rootView.findViewById(id);
      if (rlItemAlipay == null) {
        break missingId;
      }

      id = R.id.rl_item_bank;
      RelativeLayout rlItemBank = rootView.findViewById(id);
      if (rlItemBank == null) {
        break missingId;
      }

      id = R.id.rl_item_wx;
      RelativeLayout rlItemWx = rootView.findViewById(id);
      if (rlItemWx == null) {
        break missingId;
      }

      // The tvBing run is checked as a block of five. The first absent id in that run stops the
      // search before tv_hint is reached.
      id = R.id.tv_bing1;
      TextView tvBing1 = rootView.findViewById(id);
      if (tvBing1 == null) {
        break missingId;
      }

      id = R.id.tv_bing2;
      TextView tvBing2 = rootView.findViewById(id);
      if (tvBing2 == null) {
        break missingId;
      }

      id = R.id.tv_bing3;
      TextView tvBing3 = rootView.findViewById(id);
      if (tvBing3 == null) {
        break missingId;
      }

      id = R.id.tv_bing4;
      TextView tvBing4 = rootView.findViewById(id);
      if (tvBing4 == null) {
        break missingId;
      }

      id = R.id.tv_bing5;
      TextView tvBing5 = rootView.findViewById(id);
      if (tvBing5 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // tvHintType1 to tvHintType5 are checked after tvHint and tvHintTitle, in numeric order.
      id = R.id.tv_hint_type1;
      TextView tvHintType1 = rootView.findViewById(id);
      if (tvHintType1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type2;
      TextView tvHintType2 = rootView.findViewById(id);
      if (tvHintType2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type3;
      TextView tvHintType3 = rootView.findViewById(id);
      if (tvHintType3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type4;
      TextView tvHintType4 = rootView.findViewById(id);
      if (tvHintType4 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type5;
      TextView tvHintType5 = rootView.findViewById(id);
      if (tvHintType5 == null) {
        break missingId;
      }

      // The tvWayName run is the last numbered block. Only view_top_bg is checked after it.
      id = R.id.tv_way_name1;
      TextView tvWayName1 = rootView.findViewById(id);
      if (tvWayName1 == null) {
        break missingId;
      }

      id = R.id.tv_way_name2;
      TextView tvWayName2 = rootView.findViewById(id);
      if (tvWayName2 == null) {
        break missingId;
      }

      id = R.id.tv_way_name3;
      TextView tvWayName3 = rootView.findViewById(id);
      if (tvWayName3 == null) {
        break missingId;
      }

      id = R.id.tv_way_name4;
      TextView tvWayName4 = rootView.findViewById(id);
      if (tvWayName4 == null) {
        break missingId;
      }

      id = R.id.tv_way_name5;
      TextView tvWayName5 = rootView.findViewById(id);
      if (tvWayName5 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // This point is reached only when all thirty-six locals are non-null. The cast requires the
      // inflated root to be a LinearLayout, or it throws ClassCastException.
      return new AssetsDialogBusinessWithdrawalWayBinding((LinearLayout) rootView, ivCashState1,
          ivCashState2, ivCashState3, ivCashState4, ivCashState5, ivClose, ivLogo1, ivLogo2,
          ivLogo3, ivLogo4, ivLogo5, llChooseChannel, llPopuwindowContent, rlCompanyAlipay,
          rlCompanyBusiness, rlItemAlipay, rlItemBank, rlItemWx, tvBing1, tvBing2, tvBing3, tvBing4,
          tvBing5, tvHint, tvHintTitle, tvHintType1, tvHintType2, tvHintType3, tvHintType4,
          tvHintType5, tvWayName1, tvWayName2, tvWayName3, tvWayName4, tvWayName5, viewTopBg);
    }
    // id holds whichever lookup failed last, so the resource name identifies exactly one missing
    // view, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
