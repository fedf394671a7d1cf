/*
 * Holds direct references to the views of the assets_dialog_withdrawal_way layout, whose root is a
 * LinearLayout. A caller can inflate the layout through either inflate overload, and both end in
 * bind, or it can pass an already inflated root straight to bind. bind looks up every child view
 * by ID in a fixed order and constructs the holder only once all forty-three lookups succeed, so
 * each public field is non-null once an instance exists. The first ID that is not found aborts
 * binding with a NullPointerException that names that resource. The object keeps no other state,
 * and its final fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public final class AssetsDialogWithdrawalWayBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts whatever view it
   * receives to LinearLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six ImageViews numbered 1 to 6; the ivLogo, tvBing, tvHintType and tvWayName fields
   * repeat the same numbering, but each is looked up by its own ID, so nothing in this class ties
   * entry n of one set to entry n of another.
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
  public final ImageView ivCashState6;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CircleImageView rather than plain ImageView, so the view under this ID in the layout
   * must be a CircleImageView or a subclass, or the cast in bind throws.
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

  @NonNull
  public final CircleImageView ivLogo6;

  @NonNull
  public final LinearLayout llChooseChannel;

  @NonNull
  public final LinearLayout llPopuwindowContent;

  /**
   * Bound from the ID mRecyclerView exactly as written, unlike the snake_case IDs of the other
   * fields; the binding only holds the list view, and any adapter or layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlCompanyAlipay;

  @NonNull
  public final RelativeLayout rlCompanyBusiness;

  @NonNull
  public final RelativeLayout rlItemAlipay;

  @NonNull
  public final RelativeLayout rlItemBank;

  @NonNull
  public final RelativeLayout rlItemBindbank;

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

  @NonNull
  public final TextView tvBing6;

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
  public final TextView tvHintType6;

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

  @NonNull
  public final TextView tvWayName6;

  /**
   * Held as a plain View, so bind assigns the lookup result without a cast and accepts a view of
   * any type under this ID.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check. The forty-four parameters are positional and many share a type, so this order must
   * match the call in bind exactly; swapping two TextView arguments would still compile but would
   * point the fields at the wrong views.
   */
  private AssetsDialogWithdrawalWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCashState1, @NonNull ImageView ivCashState2,
      @NonNull ImageView ivCashState3, @NonNull ImageView ivCashState4,
      @NonNull ImageView ivCashState5, @NonNull ImageView ivCashState6, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivLogo1, @NonNull CircleImageView ivLogo2,
      @NonNull CircleImageView ivLogo3, @NonNull CircleImageView ivLogo4,
      @NonNull CircleImageView ivLogo5, @NonNull CircleImageView ivLogo6,
      @NonNull LinearLayout llChooseChannel, @NonNull LinearLayout llPopuwindowContent,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlCompanyAlipay,
      @NonNull RelativeLayout rlCompanyBusiness, @NonNull RelativeLayout rlItemAlipay,
      @NonNull RelativeLayout rlItemBank, @NonNull RelativeLayout rlItemBindbank,
      @NonNull RelativeLayout rlItemWx, @NonNull TextView tvBing1, @NonNull TextView tvBing2,
      @NonNull TextView tvBing3, @NonNull TextView tvBing4, @NonNull TextView tvBing5,
      @NonNull TextView tvBing6, @NonNull TextView tvHint, @NonNull TextView tvHintTitle,
      @NonNull TextView tvHintType1, @NonNull TextView tvHintType2, @NonNull TextView tvHintType3,
      @NonNull TextView tvHintType4, @NonNull TextView tvHintType5, @NonNull TextView tvHintType6,
      @NonNull TextView tvWayName1, @NonNull TextView tvWayName2, @NonNull TextView tvWayName3,
      @NonNull TextView tvWayName4, @NonNull TextView tvWayName5, @NonNull TextView tvWayName6,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivCashState1 = ivCashState1;
    this.ivCashState2 = ivCashState2;
    this.ivCashState3 = ivCashState3;
    this.ivCashState4 = ivCashState4;
    this.ivCashState5 = ivCashState5;
    this.ivCashState6 = ivCashState6;
    this.ivClose = ivClose;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivLogo3 = ivLogo3;
    this.ivLogo4 = ivLogo4;
    this.ivLogo5 = ivLogo5;
    this.ivLogo6 = ivLogo6;
    this.llChooseChannel = llChooseChannel;
    this.llPopuwindowContent = llPopuwindowContent;
    this.mRecyclerView = mRecyclerView;
    this.rlCompanyAlipay = rlCompanyAlipay;
    this.rlCompanyBusiness = rlCompanyBusiness;
    this.rlItemAlipay = rlItemAlipay;
    this.rlItemBank = rlItemBank;
    this.rlItemBindbank = rlItemBindbank;
    this.rlItemWx = rlItemWx;
    this.tvBing1 = tvBing1;
    this.tvBing2 = tvBing2;
    this.tvBing3 = tvBing3;
    this.tvBing4 = tvBing4;
    this.tvBing5 = tvBing5;
    this.tvBing6 = tvBing6;
    this.tvHint = tvHint;
    this.tvHintTitle = tvHintTitle;
    this.tvHintType1 = tvHintType1;
    this.tvHintType2 = tvHintType2;
    this.tvHintType3 = tvHintType3;
    this.tvHintType4 = tvHintType4;
    this.tvHintType5 = tvHintType5;
    this.tvHintType6 = tvHintType6;
    this.tvWayName1 = tvWayName1;
    this.tvWayName2 = tvWayName2;
    this.tvWayName3 = tvWayName3;
    this.tvWayName4 = tvWayName4;
    this.tvWayName5 = tvWayName5;
    this.tvWayName6 = tvWayName6;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast; every call returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no parent to
   * build layout params from, so the root's layout attributes in the XML are not turned into
   * layout params until the view is added somewhere.
   */
  @NonNull
  public static AssetsDialogWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsDialogWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater still uses parent to
    // build the root's layout params but returns the layout root rather than parent. bind needs
    // that root, and addView then does the attaching; attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.assets_dialog_withdrawal_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsDialogWithdrawalWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the ID
    // that failed; lookups run in field order, so when several views are missing only the first
    // one in that order is reported.
    missingId: {
      id = R.id.iv_cash_state1;
      // findViewById searches the root and its descendants and returns the first match or null; if
      // a view with this ID exists but has another type, the cast throws a ClassCastException
      // instead of the NullPointerException below.
      ImageView ivCashState1 = (ImageView) rootView.findViewById(id);
      if (ivCashState1 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state2;
      ImageView ivCashState2 = (ImageView) rootView.findViewById(id);
      if (ivCashState2 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state3;
      ImageView ivCashState3 = (ImageView) rootView.findViewById(id);
      if (ivCashState3 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state4;
      ImageView ivCashState4 = (ImageView) rootView.findViewById(id);
      if (ivCashState4 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state5;
      ImageView ivCashState5 = (ImageView) rootView.findViewById(id);
      if (ivCashState5 == null) {
        break missingId;
      }

      id = R.id.iv_cash_state6;
      ImageView ivCashState6 = (ImageView) rootView.findViewById(id);
      if (ivCashState6 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      CircleImageView ivLogo1 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      CircleImageView ivLogo2 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_logo3;
      CircleImageView ivLogo3 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo3 == null) {
        break missingId;
      }

      id = R.id.iv_logo4;
      CircleImageView ivLogo4 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo4 == null) {
        break missingId;
      }

      id = R.id.iv_logo5;
      CircleImageView ivLogo5 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo5 == null) {
        break missingId;
      }

      id = R.id.iv_logo6;
      CircleImageView ivLogo6 = (CircleImageView) rootView.findViewById(id);
      if (ivLogo6 == null) {
        break missingId;
      }

      id = R.id.ll_choose_channel;
      LinearLayout llChooseChannel = (LinearLayout) rootView.findViewById(id);
      if (llChooseChannel == null) {
        break missingId;
      }

      id = R.id.ll_popuwindow_content;
      LinearLayout llPopuwindowContent = (LinearLayout) rootView.findViewById(id);
      if (llPopuwindowContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_company_alipay;
      RelativeLayout rlCompanyAlipay = (RelativeLayout) rootView.findViewById(id);
      if (rlCompanyAlipay == null) {
        break missingId;
      }

      id = R.id.rl_company_business;
      RelativeLayout rlCompanyBusiness = (RelativeLayout) rootView.findViewById(id);
      if (rlCompanyBusiness == null) {
        break missingId;
      }

      id = R.id.rl_item_alipay;
      RelativeLayout rlItemAlipay = (RelativeLayout) rootView.findViewById(id);
      if (rlItemAlipay == null) {
        break missingId;
      }

      id = R.id.rl_item_bank;
      RelativeLayout rlItemBank = (RelativeLayout) rootView.findViewById(id);
      if (rlItemBank == null) {
        break missingId;
      }

      id = R.id.rl_item_bindbank;
      RelativeLayout rlItemBindbank = (RelativeLayout) rootView.findViewById(id);
      if (rlItemBindbank == null) {
        break missingId;
      }

      id = R.id.rl_item_wx;
      RelativeLayout rlItemWx = (RelativeLayout) rootView.findViewById(id);
      if (rlItemWx == null) {
        break missingId;
      }

      id = R.id.tv_bing1;
      TextView tvBing1 = (TextView) rootView.findViewById(id);
      if (tvBing1 == null) {
        break missingId;
      }

      id = R.id.tv_bing2;
      TextView tvBing2 = (TextView) rootView.findViewById(id);
      if (tvBing2 == null) {
        break missingId;
      }

      id = R.id.tv_bing3;
      TextView tvBing3 = (TextView) rootView.findViewById(id);
      if (tvBing3 == null) {
        break missingId;
      }

      id = R.id.tv_bing4;
      TextView tvBing4 = (TextView) rootView.findViewById(id);
      if (tvBing4 == null) {
        break missingId;
      }

      id = R.id.tv_bing5;
      TextView tvBing5 = (TextView) rootView.findViewById(id);
      if (tvBing5 == null) {
        break missingId;
      }

      id = R.id.tv_bing6;
      TextView tvBing6 = (TextView) rootView.findViewById(id);
      if (tvBing6 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = (TextView) rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_type1;
      TextView tvHintType1 = (TextView) rootView.findViewById(id);
      if (tvHintType1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type2;
      TextView tvHintType2 = (TextView) rootView.findViewById(id);
      if (tvHintType2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type3;
      TextView tvHintType3 = (TextView) rootView.findViewById(id);
      if (tvHintType3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type4;
      TextView tvHintType4 = (TextView) rootView.findViewById(id);
      if (tvHintType4 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type5;
      TextView tvHintType5 = (TextView) rootView.findViewById(id);
      if (tvHintType5 == null) {
        break missingId;
      }

      id = R.id.tv_hint_type6;
      TextView tvHintType6 = (TextView) rootView.findViewById(id);
      if (tvHintType6 == null) {
        break missingId;
      }

      id = R.id.tv_way_name1;
      TextView tvWayName1 = (TextView) rootView.findViewById(id);
      if (tvWayName1 == null) {
        break missingId;
      }

      id = R.id.tv_way_name2;
      TextView tvWayName2 = (TextView) rootView.findViewById(id);
      if (tvWayName2 == null) {
        break missingId;
      }

      id = R.id.tv_way_name3;
      TextView tvWayName3 = (TextView) rootView.findViewById(id);
      if (tvWayName3 == null) {
        break missingId;
      }

      id = R.id.tv_way_name4;
      TextView tvWayName4 = (TextView) rootView.findViewById(id);
      if (tvWayName4 == null) {
        break missingId;
      }

      id = R.id.tv_way_name5;
      TextView tvWayName5 = (TextView) rootView.findViewById(id);
      if (tvWayName5 == null) {
        break missingId;
      }

      id = R.id.tv_way_name6;
      TextView tvWayName6 = (TextView) rootView.findViewById(id);
      if (tvWayName6 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null; the root is cast to LinearLayout only
      // here, so a wrong root type surfaces only after every child was found.
      return new AssetsDialogWithdrawalWayBinding((LinearLayout) rootView, ivCashState1,
          ivCashState2, ivCashState3, ivCashState4, ivCashState5, ivCashState6, ivClose, ivLogo1,
          ivLogo2, ivLogo3, ivLogo4, ivLogo5, ivLogo6, llChooseChannel, llPopuwindowContent,
          mRecyclerView, rlCompanyAlipay, rlCompanyBusiness, rlItemAlipay, rlItemBank,
          rlItemBindbank, rlItemWx, tvBing1, tvBing2, tvBing3, tvBing4, tvBing5, tvBing6, tvHint,
          tvHintTitle, tvHintType1, tvHintType2, tvHintType3, tvHintType4, tvHintType5, tvHintType6,
          tvWayName1, tvWayName2, tvWayName3, tvWayName4, tvWayName5, tvWayName6, viewTopBg);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // message; this call can itself throw Resources.NotFoundException if the ID has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time keeps the @NonNull contract of the fields, so callers see a missing
    // view here rather than on its first later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
