/*
 * Checks copied text against the server as a shopping command and shows the result in a dialog.
 * analysisCommand reads the clipboard after a 500 ms delay and filters out unusable text. It then
 * sends the text to CheckTaoWordApi and shows either showGoodsDetailDialog with the parsed goods
 * or showNoDataDialog with the raw text, clearing the clipboard whenever a request was made. Both
 * dialogs are created through the DialogFactory singleton, and every button closes them with its
 * dismissDialog.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.CheckTaoWordApi;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 淘口令解析
 */
public class AnalysisCommandUtils {

    /**
     * context must be a BaseActivity, because it is cast for the request. new Handler() binds to
     * the calling thread's Looper, so this must be called on a thread that has one, such as the
     * main thread.
     */
    public static void analysisCommand(final Context context){
        new Handler().postDelayed(() -> {
            // Null text, empty text and text for which StringUtils.isTotalNumeric is true are
            // dropped before any request is made.
            CharSequence clipboardText = ClipboardUtils.pasteLatestText(context);
            if (clipboardText == null) {
                return;
            }
            String keyWords = clipboardText.toString();
            if (TextUtils.isEmpty(keyWords)) {
                return;
            }
            if (StringUtils.isTotalNumeric(keyWords)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("key_words", keyWords);
            CheckTaoWordApi api = new CheckTaoWordApi(params);
            HttpUtils.doHttp((BaseActivity) context, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    // A response that parses to null is treated like a miss and shows the no-data
                    // dialog with the original text.
                    ThreeMallGoodsDetailBean goodsDetailBean = JsonUtils.fromJson(bean.getData(), ThreeMallGoodsDetailBean.class);
                    if (goodsDetailBean != null) {
                        showGoodsDetailDialog(context, goodsDetailBean);
                    }else {
                        showNoDataDialog(context, keyWords);
                    }
                    // The clipboard is cleared on success and on error alike; text dropped by the
                    // filters above is left in place.
                    ClipboardUtils.clearClipboard(context);
                }

                @Override
                public void onError(ApiException error) {
                    showNoDataDialog(context, keyWords);
                    ClipboardUtils.clearClipboard(context);
                }
            });
        }, 500);
    }


    public static void showGoodsDetailDialog(Context context, ThreeMallGoodsDetailBean goodsDetailBean){
        // Draws nothing unless context is a BaseActivity that is neither finishing nor destroyed,
        // so no dialog is built on a dead window.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity.isDestroyed() || baseActivity.isFinishing()) {
                return;
            }
            Window dialogWindow = DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_command_success, context, false);
            TextView tvTitle = dialogWindow.findViewById(R.id.tv_goods_name);
            TextView tvSub = dialogWindow.findViewById(R.id.tv_taobao_icon);
            TextView tvCouponAmount = dialogWindow.findViewById(R.id.tv_coupon_amount);
            TextView tvReturnIntegral = dialogWindow.findViewById(R.id.tv_return_integral);
            TextView tvPriceBefore = dialogWindow.findViewById(R.id.tv_price_before);
            TextView tvPriceAfter = dialogWindow.findViewById(R.id.tv_price_after);
            TextView tvPriceSub = dialogWindow.findViewById(R.id.tv_price_original);
            TextView tvSearchSame = dialogWindow.findViewById(R.id.tv_search_same);
            TextView tvLookDetail = dialogWindow.findViewById(R.id.tv_look_detail);
            ImageView imageViewClose = dialogWindow.findViewById(R.id.iv_close);
            ImageView ivPic = dialogWindow.findViewById(R.id.iv_pic);
            // The goods image is loaded with a corner radius of 8.
            GlideImageUtils.getInstance().showRadiusImage(context, ivPic, goodsDetailBean.getGoods_img(), 8);
            tvTitle.setText(goodsDetailBean.getGoods_title());
            String couponAmount = goodsDetailBean.getCoupon_amount();
            // The coupon label is hidden when coupon_amount is empty or parses to zero, e.g.
            // "0.00"; "5" shows as "5元券". Non-numeric text makes Double.parseDouble throw
            // NumberFormatException.
            if (TextUtils.isEmpty(couponAmount) || Double.parseDouble(couponAmount) == 0) {
                tvCouponAmount.setVisibility(View.GONE);

            }else {
                tvCouponAmount.setVisibility(View.VISIBLE);
                tvCouponAmount.setText(couponAmount + "元券");
            }
            tvReturnIntegral.setText(StringUtils.formatBalanceKeep2(goodsDetailBean.getReturn_credits()));
            // goods_money is formatted the same way for both views, and getPriceBeforeDot and
            // getPriceAfterDot each take their part of that one string.
            tvPriceBefore.setText(StringUtils.getPriceBeforeDot(StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_money())));
            tvPriceAfter.setText(StringUtils.getPriceAfterDot(StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_money())));

            // goods_type 1 to 6 picks the platform label and the prefix of the original price; any
            // other value leaves both views with the layout's own text.
            int goodsType = goodsDetailBean.getGoods_type();
            if (goodsType == 1) {
                tvSub.setText("淘宝");
                tvPriceSub.setText("淘宝价" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }else if (goodsType == 2) {
                tvSub.setText("天猫");
                tvPriceSub.setText("天猫价" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }else if (goodsType == 3) {
                tvSub.setText("京东");
                tvPriceSub.setText("京东价" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }else if (goodsType == 4) {
                tvSub.setText("拼多多");
                tvPriceSub.setText("拼多多" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }else if (goodsType == 5) {
                tvSub.setText("唯品会");
                tvPriceSub.setText("唯品会" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }else if (goodsType == 6) {
                tvSub.setText("抖音");
                tvPriceSub.setText("抖音" + StringUtils.formatBalanceKeep2(goodsDetailBean.getGoods_original_money()));
            }

            // Search-same opens the search route with the goods title and the goods' short_name,
            // then dismisses the dialog.
            tvSearchSame.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putString("key_word", goodsDetailBean.getGoods_title());
                bundle.putString("short_name", goodsDetailBean.getShort_name());
                UIRouterUtils.openRouterUri((Activity) context, "xblife://threemall/three/mall/search", bundle);
                DialogFactory.getInstance().dismissDialog();
            });
            tvLookDetail.setOnClickListener(v -> {
                // The detail jump uses goods_id, short_name and search_id from the parsed bean.
                ThreeMallJumpUtils.jumpToGoodsDetail(((Activity) context), goodsDetailBean.getGoods_id(), goodsDetailBean.getShort_name(), goodsDetailBean.getSearch_id());
                DialogFactory.getInstance().dismissDialog();
            });
            imageViewClose.setOnClickListener(v -> DialogFactory.getInstance().dismissDialog());

        }


    }

    /**
     * Shows the unmatched text and offers a search for it; context must be an Activity for the
     * search button's cast.
     */
    public static void showNoDataDialog(Context context, String keyWord){
        Window dialogWindow = DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_command_failed, context, false);
        TextView tvGoodsName = dialogWindow.findViewById(R.id.tv_goods_name);
        TextView tvSearchGoods = dialogWindow.findViewById(R.id.tv_search_goods);
        ImageView imageViewClose = dialogWindow.findViewById(R.id.iv_close);
        tvGoodsName.setText(keyWord);
        tvSearchGoods.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_word", keyWord);
            // Uses the fixed short_name "QuanWang", because no platform came back from the server
            // in this case.
            bundle.putString("short_name", "QuanWang");
            UIRouterUtils.openRouterUri((Activity) context, "xblife://threemall/three/mall/search", bundle);
            DialogFactory.getInstance().dismissDialog();
        });
        imageViewClose.setOnClickListener(v -> DialogFactory.getInstance().dismissDialog());

    }
}
