/*
 * Static helpers that take the user from a goods entry to a detail page, either inside the app
 * through a router URI or in an external shopping client. Some paths first run an asynchronous
 * login (getJDStatus, goJDDetailPage) or a server request for a short URL (gotoJDAppPage), so the
 * page opens later from a callback, and login failures show as toasts on the BaseActivity. Other
 * paths (jumpToPddDetail, jumpToWeiPinHuiDetail, jumpToDYDetail) ask checkHasInstalledApp whether
 * a package is present, then either launch it or ask the user to install the client. The class
 * holds no state, so each call stands alone.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallGetTaoBaoPwdApi;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.HashMap;
import java.util.Map;

//放在一个util方面公用
public class ThreeMallJumpUtils {

    /**
     * Package names passed to checkHasInstalledApp, one for each of the three jumpTo...Detail
     * methods that check before launching.
     */
    public static final String PACKAGENAME_PDD = "com.xunmeng.pinduoduo";
    public static final String PACKAGENAME_WEIPINHUI = "com.achievo.vipshop";
    public static final String PACKAGENAME_DY = "com.ss.android.ugc.aweme";

    /**
     * 公用跳转-跳转商品详情页
     * @param activity
     * @param goodsId
     * @param shortName
     * @param searchId
     */
    public static void jumpToGoodsDetail(Activity activity, String goodsId, String shortName, String searchId) {
        // Bundle.putString accepts null, so a null argument is stored as a null entry under its
        // key rather than dropped.
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("short_name", shortName);

        bundle.putString("search_id", searchId);
        UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/goods/detail", bundle);
    }

    //京东授权登录，获取京东登录状态
    public static void getJDStatus(final Activity mActivity, final String goodsId, final String shortName, final String searchId) {
        // The cast means mActivity must be a BaseActivity, otherwise a ClassCastException is
        // thrown before login starts; only a successful login continues to gotoJDAppPage with the
        // same arguments.
        ShoppingServiceUtils.jdAuthLogin((BaseActivity) mActivity, new IJdLoginCallback() {
            @Override
            public void success() {
                gotoJDAppPage(mActivity, goodsId, shortName, searchId);
            }

            @Override
            public void failed(int errorCode, String msg) {
                ((BaseActivity) mActivity).showToast(msg);
            }
        });
    }

    /**
     * The cast requires a BaseActivity; the request carries goods_id and short_name, and the
     * opened page comes from the response rather than from a URL built here.
     */
    public static void gotoJDAppPage(Activity activity, String goodsId, String shortName, String searchId) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("short_name", shortName);
        //支持传入优惠券地址
        params.put("coupon_url", "");
        ThreeMallGetTaoBaoPwdApi api = new ThreeMallGetTaoBaoPwdApi(params);
        // A progress indicator in wrap style stays up while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean model) {
                // model.getData() is parsed into TaoBaoPwdBean, and its short URL is what
                // jdOpenUrlPage receives.
                final TaoBaoPwdBean bean = JsonUtils.fromJson(model.getData(), TaoBaoPwdBean.class);
                ShoppingServiceUtils.jdOpenUrlPage(activity, bean.getShortUrl());
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }


    //淘宝授权登录，打开商品详情
    public static void goTaoBaoDetailPage(final BaseActivity activity, final String url){
        // OpenType.Auto leaves the choice between native client and web page to AlibcTrade, and
        // the fail mode set below decides what happens when the native open fails.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("https://baidu.com");
        alibcShowParams.setTitle("返回APP");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        // Taoke params start with three empty values and only the pid is set afterwards; exParams
        // is passed empty.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        HashMap<String, String> exParams = new HashMap<>();
        // The result arrives later in the callback: success does nothing here, while failure shows
        // its message s as a toast.
        AlibcTrade.openByUrl(activity, "", url, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams,
                alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        activity.showToast(s);
                    }
                });
    }

    //京东授权登录，打开商品详情
    public static void goJDDetailPage(final BaseActivity activity, final String url) {
        // An existing login state lets the user go straight to jdOpenUrlPage; a failed check
        // starts the login flow, the page opens only after the nested login callbacks both report
        // success, and any login failure shows its msg as a toast.
        ShoppingServiceUtils.jdAuthLoginState(activity, new IJdLoginCallback() {
            @Override
            public void success() {
                ShoppingServiceUtils.jdOpenUrlPage(activity, url);
            }

            @Override
            public void failed(int errorCode, String msg) {
                ShoppingServiceUtils.jdAuthLogin(activity, new IJdLoginCallback() {
                    @Override
                    public void success() {
                        ShoppingServiceUtils.jdAuthLogin(activity, new IJdLoginCallback() {
                            @Override
                            public void success() {
                                ShoppingServiceUtils.jdOpenUrlPage(activity, url);
                            }

                            @Override
                            public void failed(int errorCode, String msg) {
                                activity.showToast(msg);
                            }
                        });
                    }

                    @Override
                    public void failed(int errorCode, String msg) {
                        activity.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * url goes to JinbaoUtil.openPdd only when PACKAGENAME_PDD is installed; otherwise a toast
     * asks the user to install the client and nothing opens.
     */
    public static void jumpToPddDetail(BaseActivity activity, String url) {
        boolean hasInstallPdd = checkHasInstalledApp(activity, PACKAGENAME_PDD);
        if (hasInstallPdd) {
            JinbaoUtil.openPdd(url);
        } else {
            activity.showToast("请先安装拼多多客户端");
        }
    }

    public static void jumpToWeiPinHuiDetail(BaseActivity activity, String url) {
        boolean hasInstallWPH = checkHasInstalledApp(activity, PACKAGENAME_WEIPINHUI);
        if (hasInstallWPH) {
            // Uri.parse does not validate the string, and the system resolves the ACTION_VIEW
            // intent; if no activity handles the URI, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            Uri uri = Uri.parse(url);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            activity.showToast("请先安装唯品会客户端");
        }
    }

    /**
     * Same check-then-launch steps as jumpToWeiPinHuiDetail, but keyed on PACKAGENAME_DY.
     */
    public static void jumpToDYDetail(BaseActivity activity, String url) {
        boolean hasInstallDY = checkHasInstalledApp(activity, PACKAGENAME_DY);
        if (hasInstallDY) {
            Uri uri = Uri.parse(url);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            activity.showToast("请先安装抖音客户端");
        }
    }

    /**
     * The returned PackageInfo is ignored and only whether the lookup throws matters: an unknown
     * package raises NameNotFoundException, so the result is false. Any RuntimeException also maps
     * to false, so this method returns a boolean and does not let lookup errors escape.
     */
    public static boolean checkHasInstalledApp(Context context, String packName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean hasInstallPdd;
        try {
            packageManager.getPackageInfo(packName, PackageManager.GET_GIDS);
            hasInstallPdd = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            hasInstallPdd = false;
        }
        return hasInstallPdd;
    }
}
