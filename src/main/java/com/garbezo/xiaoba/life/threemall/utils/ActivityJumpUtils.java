/*
 * Opens a mall platform's activity page after asking the server for the link.
 * getHolidayActivityData and getGoodsActivityData share one dispatch: they parse the response into
 * ThreeMallJumpUrlBean and branch on its short_name and is_auth. Depending on those values they
 * jump straight to the link, start the authorization flow in AccreditUtils, or, for "PDD", confirm
 * with a dialog and open an authorization URL from ThreeMallImpl in the router web view. The goods
 * variant also sends promotionSceneId and can launch a WeChat mini program when is_wx is 1.
 * Neither method keeps state, and a short_name other than "TaoBao", "JD" or "PDD" does nothing.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.api.GetHolidayActivityApi;
import com.garbezo.xiaoba.life.threemall.api.HomeActivityListLinkApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallJumpUrlBean;
import com.garbezo.xiaoba.life.threemall.serviceimpl.ThreeMallImpl;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class ActivityJumpUtils {
    /**
     * 获取活动数据并跳转到相应平台界面
     */
    public static void getHolidayActivityData(final BaseActivity mActivity, String shortName) {

        // The request carries only short_name; the server's reply, not this argument, decides
        // which branch runs below.
        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", shortName);
        GetHolidayActivityApi getHolidayActivityApi = new GetHolidayActivityApi(map);
        // A wrapped progress indicator is shown while the request runs, as in getTaoBaoUrlAndAuth.
        getHolidayActivityApi.setShowProgress(true);
        getHolidayActivityApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, getHolidayActivityApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null bean from JsonUtils.fromJson ends the callback with no message.
                ThreeMallJumpUrlBean activityListLinkBean = JsonUtils.fromJson(bean.getData(), ThreeMallJumpUrlBean.class);
                if (activityListLinkBean != null) {
                    String short_name = activityListLinkBean.getShort_name();
                    int is_auth = activityListLinkBean.getIs_auth();
                    if ("TaoBao".equals(short_name)) {
                        // is_auth is compared only with 1; every other value takes the
                        // authorization path.
                        if (is_auth == 1) {
                            //已授权 跳转淘宝
                            ThreeMallJumpUtils.goTaoBaoDetailPage(mActivity, activityListLinkBean.getUrl());
                        }else {
                            //去授权页面
                           AccreditUtils.getTaoBaoUrlAndAuth(mActivity);

                        }
                    }else if ("JD".equals(short_name)) {
                        // In the "JD" branch both is_auth cases open the same link.
                        if (is_auth == 1) {
                            //已授权 跳转京东
                            ShoppingServiceUtils.jdOpenUrlPage(mActivity, activityListLinkBean.getUrl());
                        }else {
                            ShoppingServiceUtils.jdOpenUrlPage(mActivity, activityListLinkBean.getUrl());

                        }
                    }else if ("PDD".equals(short_name)){
                        // The "PDD" link is opened only when url is non-empty; an empty url does
                        // nothing.
                        if (is_auth == 1) {
                            //已授权 跳转拼多多
                            if (!TextUtils.isEmpty(activityListLinkBean.getUrl())) {
                                ThreeMallJumpUtils.jumpToPddDetail(mActivity, activityListLinkBean.getUrl());
                            }
                        }else {
                            //去授权页面
                            mActivity.showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单", new CommonTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    ThreeMallImpl threeMall = new ThreeMallImpl();
                                    threeMall.getAuthUrl(mActivity, authUrl ->  {
                                        if (!TextUtils.isEmpty(authUrl)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", authUrl);
                                            bundle.putString("title_text", "授权");
                                            bundle.putBoolean("show_title", true);
                                            bundle.putBoolean("change_title", true);
                                            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                        }
                                    });
                                }

                                // Cancel does nothing, so the user stays on the current page
                                // without authorizing.
                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取商品活动链接并跳转
     */
    public static void getGoodsActivityData(final BaseActivity mActivity, String shortName, String promotionSceneId){
        // Unlike getHolidayActivityData, this request also carries promotionSceneId and sets no
        // progress flags.
        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", shortName);
        map.put("promotionSceneId", promotionSceneId);
        HomeActivityListLinkApi getHomeActivityListLinkApi = new HomeActivityListLinkApi(map);
        HttpUtils.doHttp(mActivity, getHomeActivityListLinkApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallJumpUrlBean activityListLinkBean = JsonUtils.fromJson(bean.getData(), ThreeMallJumpUrlBean.class);
                if (activityListLinkBean != null) {
                    String short_name = activityListLinkBean.getShort_name();
                    int is_auth = activityListLinkBean.getIs_auth();
                    // is_wx is read only in the authorized "PDD" branch, where 1 selects the
                    // mini-program launch over the url.
                    int is_wx = activityListLinkBean.getIs_wx();
                    if ("TaoBao".equals(short_name)) {
                        if (is_auth == 1) {
                            //已授权 跳转淘宝
                            ThreeMallJumpUtils.goTaoBaoDetailPage(mActivity, activityListLinkBean.getUrl());
                        }else {
                            //去授权页面
                            AccreditUtils.getTaoBaoUrlAndAuth(mActivity);

                        }
                    }else if ("JD".equals(short_name)) {
                        if (is_auth == 1) {
                            //已授权 跳转京东
                            ShoppingServiceUtils.jdOpenUrlPage(mActivity, activityListLinkBean.getUrl());
                        }else {
                            ShoppingServiceUtils.jdOpenUrlPage(mActivity, activityListLinkBean.getUrl());

                        }
                    }else if ("PDD".equals(short_name)){
                        if (is_auth == 1) {
                            //已授权 跳转拼多多
                            //是否跳转外部小程授权
                            if (is_wx == 1) {
                                //外部小程序拼单
                                if (TextUtils.isEmpty(activityListLinkBean.getPage_path())) {
                                    // This return ends onSuccess: without page_path no mini
                                    // program is launched, and the url fallback is not tried
                                    // either.
                                    return;
                                }
                                // The launch needs WeChat installed; otherwise a toast asks the
                                // user to install it. The mini program's original id and page path
                                // both come from the response.
                                if (JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(mActivity)) {
                                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity,"YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = activityListLinkBean.getUser_name(); // 填小程序原始id
                                    req.path = activityListLinkBean.getPage_path();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                                    // The request is sent without checking the boolean that
                                    // sendReq returns.
                                    iwxapi.sendReq(req);
                                }else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                            }else {
                                // The non-mini-program path matches the "PDD" branch of
                                // getHolidayActivityData.
                                if (!TextUtils.isEmpty(activityListLinkBean.getUrl())) {
                                    ThreeMallJumpUtils.jumpToPddDetail(mActivity, activityListLinkBean.getUrl());
                                }
                            }
                        }else {
                            //去授权页面
                            mActivity.showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单", new CommonTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // Same confirm-then-fetch authorization flow as in
                                    // getHolidayActivityData.
                                    ThreeMallImpl threeMall = new ThreeMallImpl();
                                    threeMall.getAuthUrl(mActivity, authUrl ->  {
                                        if (!TextUtils.isEmpty(authUrl)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", authUrl);
                                            bundle.putString("title_text", "授权");
                                            bundle.putBoolean("show_title", true);
                                            bundle.putBoolean("change_title", true);
                                            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/pay/webView", bundle);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }
}
