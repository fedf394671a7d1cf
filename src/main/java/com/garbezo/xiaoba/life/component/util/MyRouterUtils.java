package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.CheckBankCardBindApi;
import com.garbezo.xiaoba.life.component.bean.CheckBankCardBindBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

/**
 * 路由工具类
 */
public class MyRouterUtils {

    /**
     * 打开商品详情
     * @param goodsType 商品类型
     * @param goodsId 商品id
     */
    public static void openGoodsDetail(final Context mContext, String goodsType, String goodsId) {
        // 防止快速点击
        if (MyCommonUtils.isFastDoubleClick())
            return;
        // Reached only when the fast-click check did not return early. A null type or id is
        // replaced by notNullStr's value under "goods_type" and "goods_id".
        Bundle bundle = new Bundle();
        bundle.putString("goods_type", StringUtils.notNullStr(goodsType));
        bundle.putString("goods_id", StringUtils.notNullStr(goodsId));
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://home/goods_detail", bundle);
    }

    /**
     * Bundle keys differ from the parameter names: isCart is stored under "isBuyNow", goodsType
     * under "goodstype" and buyNum under "buyNumber". The four int flags are stored unchanged. The
     * cast requires a BaseActivity.
     */
    public static void goToConfirmOrder(final Context mContext, String goodsId, String goodsType, String isCart
            , String skuId, String buyNum, int flagValue, int activity_type
            , int group_id, int is_onorder_sp){
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", StringUtils.notNullStr(goodsId));
            bundle.putString("goodstype", StringUtils.notNullStr(goodsType));
            bundle.putString("isBuyNow", StringUtils.notNullStr(isCart));
            bundle.putString("skuId", StringUtils.notNullStr(skuId));
            bundle.putString("buyNumber", StringUtils.notNullStr(buyNum));
            bundle.putInt("flagValue", flagValue);
            bundle.putInt("activity_type",activity_type);
            bundle.putInt("group_id",group_id);
            bundle.putInt("is_onorder_sp", is_onorder_sp);
            UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://shopcart/confirm_order", bundle);
        }


    /**
     * Puts the four car strings under keys that match their parameter names and opens the car
     * detail route. There is no fast-click guard here.
     */
    public static void openCarDetail(final Context mContext, final String car_id, final String short_title, final String image_url, final String long_title) {
        Bundle bundle = new Bundle();
        bundle.putString("car_id", StringUtils.notNullStr(car_id));
        bundle.putString("short_title", StringUtils.notNullStr(short_title));
        bundle.putString("image_url", StringUtils.notNullStr(image_url));
        bundle.putString("long_title", StringUtils.notNullStr(long_title));
        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://car/car_detail", bundle);
    }


    /**
     * Asks the server whether a bank card is bound before it opens the purchase application page.
     * The page is chosen in the callback, so nothing opens until the request finishes.
     */
    public static void openApplyBuyCar(final Context mContext, final String carId, final String car_name) {
        CheckBankCardBindApi api = new CheckBankCardBindApi();
        HttpUtils.doHttp((BaseActivity) mContext,  api,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        CheckBankCardBindBean bindBean = bean.getDataAsBean(CheckBankCardBindBean.class);
                        // A reply with no data bean counts as unbound, and so does any status
                        // other than 1. Either case shows a toast and opens the settings privacy
                        // route instead of the application page.
                        if(bindBean == null || bindBean.getStatus() != 1){
                            ToastUtils.showToast("请先绑定银行卡");
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/setting/privacy/index");
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", StringUtils.notNullStr(carId));
                            bundle.putString("car_name", StringUtils.notNullStr(car_name));
                            UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://car/apply_buy_car", bundle);
                        }

                    }

                    // On a request failure neither page opens, and the user is shown a message.
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showToast("请求失败，请稍后重试");
                    }
                });
    }
    /**
     * The target page reads the tab to select from "select_index"; pageIndex is stored without
     * range checks.
     */
    public static void openAppMainPage(final Context mContext, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("select_index", pageIndex);
        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://app/index", bundle);
    }

    /**
     * Forwards the caller's Bundle, which may be null, to the login route unchanged.
     */
    public static void goToLogin(final Context mContext, Bundle bundle) {
        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://user/account_password/login", bundle);
    }

    /**
     * mUri is stored under "to_uri" without notNullStr, so a null uri stays null in the bundle.
     */
    public static void goToLogin(final Context mContext, String mUri) {
        Bundle bundle = new Bundle();
        bundle.putString("to_uri",mUri);
        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://user/account_password/login", bundle);
    }

    /**
     * Sets both preference flags to true before logging out, so they are already written when
     * UserServiceUtils.loginOut runs with 0.
     */
    public static void goToTokenLoseLogin(final Context mContext) {
        SPUtils.getInstance().put("after_click_sign_in_is_show_remind_pop_again", true);
        SPUtils.getInstance().put("after_click_ad_task_is_show_remind_pop_again", true);
        UserServiceUtils.loginOut((BaseActivity) mContext, 0);
    }

    /**
     * Picks a route from typeStr. Empty, "0" and any unlisted value (e.g. "5") open the normal
     * shop page. "3" does nothing, "4" opens the car main route, and "8" jumps to the
     * Html5Url.THREEYEARHOME page without using the bundle.
     */
    public static void goToShopHome(final Context mContext, String shopId, String shopTitle, String typeStr) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", StringUtils.notNullStr(shopId));
        // shopTitle is stored as given; unlike shopId it does not go through notNullStr.
        bundle.putString("shop_name", shopTitle);
        if(TextUtils.isEmpty(typeStr) || typeStr.equals("0")){
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://home/normal_shop_detail", bundle);
        }else if("3".equals(typeStr)){

        }else if("4".equals(typeStr)){
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://car/main", bundle);
        }else  if("8".equals(typeStr)){
            UIRouterUtils.routerJump((Activity) mContext,
                    Html5Url.THREEYEARHOME, "三年购", false, true);
        }else {
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://home/normal_shop_detail", bundle);
        }
    }


    /**
     * storeId and distance go in as strings under "storeId" and "distance".
     */
    public static void goToOfflineShopHome(final Context mContext, String storeId, String distance) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", StringUtils.notNullStr(storeId));
        bundle.putString("distance", StringUtils.notNullStr(distance));
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://offline/shop_detail", bundle);
    }

    /**
     * "pay_state" is added only when success is true, so the detail page sees no such key
     * otherwise. orderSn is stored without a null check.
     */
    public static void goToHotelOrderDetailsPage(final Context mContext, String orderSn,boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        if (success){
            bundle.putString("pay_state", "success");
        }
        UIRouterUtils.openRouterUri(
                (Activity) mContext, "xblife://hotel/order/detail", bundle);
    }

    /**
     * 去应用市场评分
     */
    public static void goToScore(final Context mContext) {
        try {
            String appPackage = mContext.getApplicationContext().getPackageName();
            String marketUrl = "market://details?id=" + appPackage;
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(marketUrl));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            ((BaseActivity) mContext).showToast("请先安装应用市场后再评分");
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
                bundle.putBoolean("change_title", false);
                bundle.putString("title_text", "评分");
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
        }
    }

    /**
     * Uses the openRouterUri overload that takes requestCode and passes it through. orderType is
     * stored without notNullStr, unlike the other strings.
     */
    public static void goToConfirmPay(Context mContext, String orderId, String orderType, String goodsType, int requestCode, String realPayMoney, String integralNumber, String orderNumber, String orderAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", StringUtils.notNullStr(orderId));
        bundle.putString("goodsType", StringUtils.notNullStr(goodsType));
        bundle.putString("orderType", orderType);
        bundle.putString("pay_money", StringUtils.notNullStr(realPayMoney));
        bundle.putString("integral_number", StringUtils.notNullStr(integralNumber));
        bundle.putString("order_sn", StringUtils.notNullStr(orderNumber));
        bundle.putString("order_amount",StringUtils.notNullStr(orderAmount));
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://shopcart/order_confirm_pay", bundle, requestCode);
    }


    /**
     * Returns early on a fast double click, then on a null context, before any bundle is built.
     */
    public static void goToMallOrderDetails(Context context, String orderSn,String orderType) {
        // 防止快速点击
        if (MyCommonUtils.isFastDoubleClick())
            return;
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", StringUtils.notNullStr(orderSn));
        bundle.putString("orderType", StringUtils.notNullStr(orderType));
        UIRouterUtils.openRouterUri((Activity) context, "xblife://mine/mall/order_detail", bundle);
    }

    /**
     * Opens the investment order list in the in-app browser route with the title bar hidden and
     * "change_title" set to true.
     */
    public static void goToInvestOrderList(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Html5Url.THREE_INVEST_ORDER);
        bundle.putBoolean("show_title", false);
        bundle.putBoolean("change_title", true);
        UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/invest/order/list", bundle);
    }


    /**
     * Adds the query "?from=earnings" to Html5Url.THREE_INVEST_INDEX, so the page gets e.g.
     * "<index>?from=earnings". The title bar is hidden.
     */
    public static void goToInvestEarnings(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Html5Url.THREE_INVEST_INDEX + "?from=earnings");
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri((Activity) context, "xblife://browser/index", bundle);
    }

    /**
     * Opens the market page for any package name. Any exception from startActivity is swallowed,
     * so if no app can handle the intent, the call does nothing.
     */
    public static void goToMarket(Context context,String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    /**
     * Returns without opening anything when the bean is null or its source is empty.
     */
    public static void againBindPhone(Context context, UserInfoBean userInfoBean) {
        if (userInfoBean == null){
            return;
        }
        String source = userInfoBean.getInfos().getSource();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(source)) return;
        // "wechat" maps to bind_type 0 and "alipay" to 1. Any other source leaves bind_type unset,
        // but the binding page still opens with first_binding 0.
        if ("wechat".equals(source)) {
            bundle.putInt("bind_type", 0);
        } else if ("alipay".equals(source)) {
            bundle.putInt("bind_type", 1);
        }
        bundle.putInt("first_binding", 0);
        UIRouterUtils.openRouterUri((Activity) context, "xblife://share/wx_binding/login", bundle);
    }
}
