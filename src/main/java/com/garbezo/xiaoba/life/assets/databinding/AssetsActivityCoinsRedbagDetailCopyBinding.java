/*
 * Binds the views of the assets_activity_coins_redbag_detail_copy layout, whose root is a
 * RelativeLayout, into typed final fields. The flow matches the sibling detail binding: inflate
 * inflates the layout without attaching it and passes its root to bind. bind finds each required
 * ID under that root and wraps the title bar in an AssetsTitleBarDefaultBinding, and only a
 * complete set reaches the private constructor. The field sets differ; for example, this one has
 * multipleState and no tvWithdrawMoney, so code written against one binding does not carry over to
 * the other.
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
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

/**
 * All fields are final and fixed when bind succeeds. The object only holds references to views
 * found then.
 */
public final class AssetsActivityCoinsRedbagDetailCopyBinding implements ViewBinding {
  /**
   * Private root. bind casts its argument to RelativeLayout, so a layout rooted in another class
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout, not ImageView. bind looks it up and casts it as LinearLayout, so code must
   * treat it as a layout.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivGoods2;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llBack1;

  @NonNull
  public final LinearLayout llBack3;

  @NonNull
  public final LinearLayout llMicroCoinReplace;

  @NonNull
  public final LinearLayout llOrderCreateTime;

  @NonNull
  public final LinearLayout llOrderCreateTime1;

  @NonNull
  public final LinearLayout llShopReduce;

  /**
   * A MultipleStateLayout from the app's widget package. bind checks it like the others, so it is
   * non-null whenever the binding exists.
   */
  @NonNull
  public final MultipleStateLayout multipleState;

  @NonNull
  public final RelativeLayout rlGoodsItem;

  @NonNull
  public final RelativeLayout rlOrderState;

  /**
   * A nested binding rather than a view. bind builds it from the view under R.id.title_bar_layout.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvGoodsPriceYuanjia;

  @NonNull
  public final TextView tvMicroCoinReplaceMoney;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderInfoOrCountdown;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRequestTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvShopReduceMoney;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private AssetsActivityCoinsRedbagDetailCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ivBack, @NonNull ImageView ivGoods2, @NonNull ImageView ivLine1,
      @NonNull ImageView ivLine2, @NonNull ImageView ivRequest, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llBack1, @NonNull LinearLayout llBack3,
      @NonNull LinearLayout llMicroCoinReplace, @NonNull LinearLayout llOrderCreateTime,
      @NonNull LinearLayout llOrderCreateTime1, @NonNull LinearLayout llShopReduce,
      @NonNull MultipleStateLayout multipleState, @NonNull RelativeLayout rlGoodsItem,
      @NonNull RelativeLayout rlOrderState, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvGoodsPriceYuanjia, @NonNull TextView tvMicroCoinReplaceMoney,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderInfoOrCountdown,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvRequestTitle,
      @NonNull TextView tvReturn, @NonNull TextView tvShopReduceMoney,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGoods2 = ivGoods2;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivRequest = ivRequest;
    this.ivSuccess = ivSuccess;
    this.llBack1 = llBack1;
    this.llBack3 = llBack3;
    this.llMicroCoinReplace = llMicroCoinReplace;
    this.llOrderCreateTime = llOrderCreateTime;
    this.llOrderCreateTime1 = llOrderCreateTime1;
    this.llShopReduce = llShopReduce;
    this.multipleState = multipleState;
    this.rlGoodsItem = rlGoodsItem;
    this.rlOrderState = rlOrderState;
    this.titleBarLayout = titleBarLayout;
    this.tvGoodsPriceYuanjia = tvGoodsPriceYuanjia;
    this.tvMicroCoinReplaceMoney = tvMicroCoinReplaceMoney;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderInfoOrCountdown = tvOrderInfoOrCountdown;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRequestTitle = tvRequestTitle;
    this.tvReturn = tvReturn;
    this.tvShopReduceMoney = tvShopReduceMoney;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the same object on every call.
    return rootView;
  }

  /**
   * Builds a tree with no parent. The root is not attached and, lacking a parent, its XML layout
   * params are not applied.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailCopyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. With true,
    // LayoutInflater would return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.assets_activity_coins_redbag_detail_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every ID below; findViewById also
   * matches rootView itself.
   */
  @NonNull
  public static AssetsActivityCoinsRedbagDetailCopyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // After a break, id still holds the failing ID. Example: if iv_back, iv_goods2 and iv_line1
    // are found but iv_line2 is missing, id = R.id.iv_line2 and the remaining twenty-one lookups
    // are skipped.
    missingId: {
      id = R.id.iv_back;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException instead of taking the missing-ID path.
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goods2;
      ImageView ivGoods2 = rootView.findViewById(id);
      if (ivGoods2 == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_request;
      ImageView ivRequest = rootView.findViewById(id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_back1;
      LinearLayout llBack1 = rootView.findViewById(id);
      if (llBack1 == null) {
        break missingId;
      }

      id = R.id.ll_back3;
      LinearLayout llBack3 = rootView.findViewById(id);
      if (llBack3 == null) {
        break missingId;
      }

      id = R.id.ll_micro_coin_replace;
      LinearLayout llMicroCoinReplace = rootView.findViewById(id);
      if (llMicroCoinReplace == null) {
        break missingId;
      }

      id = R.id.ll_order_create_time;
      LinearLayout llOrderCreateTime = rootView.findViewById(id);
      if (llOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_order_create_time1;
      LinearLayout llOrderCreateTime1 = rootView.findViewById(id);
      if (llOrderCreateTime1 == null) {
        break missingId;
      }

      id = R.id.ll_shop_reduce;
      LinearLayout llShopReduce = rootView.findViewById(id);
      if (llShopReduce == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      id = R.id.rl_goods_item;
      RelativeLayout rlGoodsItem = rootView.findViewById(id);
      if (rlGoodsItem == null) {
        break missingId;
      }

      id = R.id.rl_order_state;
      RelativeLayout rlOrderState = rootView.findViewById(id);
      if (rlOrderState == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Checked for null before wrapping, so AssetsTitleBarDefaultBinding.bind never receives
      // null.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_goods_price_yuanjia;
      TextView tvGoodsPriceYuanjia = rootView.findViewById(id);
      if (tvGoodsPriceYuanjia == null) {
        break missingId;
      }

      id = R.id.tv_micro_coin_replace_money;
      TextView tvMicroCoinReplaceMoney = rootView.findViewById(id);
      if (tvMicroCoinReplaceMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_info_or_countdown;
      TextView tvOrderInfoOrCountdown = rootView.findViewById(id);
      if (tvOrderInfoOrCountdown == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_request_title;
      TextView tvRequestTitle = rootView.findViewById(id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_shop_reduce_money;
      TextView tvShopReduceMoney = rootView.findViewById(id);
      if (tvShopReduceMoney == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. Arguments must stay in constructor
      // order, since same-typed neighbours could be swapped without a compile error.
      return new AssetsActivityCoinsRedbagDetailCopyBinding((RelativeLayout) rootView, ivBack,
          ivGoods2, ivLine1, ivLine2, ivRequest, ivSuccess, llBack1, llBack3, llMicroCoinReplace,
          llOrderCreateTime, llOrderCreateTime1, llShopReduce, multipleState, rlGoodsItem,
          rlOrderState, binding_titleBarLayout, tvGoodsPriceYuanjia, tvMicroCoinReplaceMoney,
          tvOrderCreateTime, tvOrderInfoOrCountdown, tvOrderStatus, tvRequestTitle, tvReturn,
          tvShopReduceMoney, tvSuccessTitle);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
