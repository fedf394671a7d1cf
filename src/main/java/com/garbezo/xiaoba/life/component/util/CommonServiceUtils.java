/*
 * Collects helpers that other components call: getting a component's fragment through the Router,
 * a lucky-draw dialog fed by an ad slot, and merchant-service routing by login and sign-up state.
 * It also launches a WeChat mini program, restarts the app through its index route, and shows the
 * income-tax popup. The network helpers share one pattern: build an API object, send it with
 * HttpUtils.doHttp bound to a BaseActivity, then in onSuccess parse the data into a bean and open
 * a router URI or dialog. Their onError callbacks are empty, so a failure shows nothing.
 * getIncomeTaxState decides when showIncomePopup is shown.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.api.IncomeTaxApi;
import com.garbezo.xiaoba.life.component.api.MerchantFlyTypeApi;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.bean.IncomeTaxStateBean;
import com.garbezo.xiaoba.life.component.bean.MerchantFlyTypeBean;
import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.LuckyWheelDialog;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.api.NetSpeedTestApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.util.SystemUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonServiceUtils {

    /**
     * Returns the component's fragment when a service is registered under serviceKey; the service
     * must implement IFragmentService or the cast throws ClassCastException. When no service is
     * registered, it logs a warning and returns a NoComponentFragment, so the caller still
     * receives a fragment.
     */
    public static Fragment obtainFragmentByService(String serviceKey) {
        Fragment fragment;
        Object service = Router.getInstance().getService(serviceKey);
        if (service != null) {
            fragment = ((IFragmentService) service).getFragment();
        } else {
            LogUtils.w("Fragment for " + serviceKey + " not exists");
            fragment = NoComponentFragment.newInstance("");
        }
        return fragment;
    }

    /**
     * 立即抽奖
     *
     * @param baseActivity
     */
    public static void immediatelyLottery(BaseActivity baseActivity) {
        Map<String, String> params = new HashMap<>();
        // Asks for a single ad slot; the same label is the key read back from the response data.
        params.put("labels[0]", "garbeZo_pay_success_float");
        HttpUtils.doHttp(baseActivity, new AdvertisementSpaceNewApi(params),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        String garbeZo_pay_success_float = JsonUtils.getJsonObject(bean.getData(), "garbeZo_pay_success_float");
                        // An empty or missing slot means no dialog is shown.
                        if (!TextUtils.isEmpty(garbeZo_pay_success_float)) {
                            List<AdSpaceBean.AdSpaceInfo> adAreaBeans = JsonUtils.fromJsons(garbeZo_pay_success_float, AdSpaceBean.AdSpaceInfo.class);
                            if (adAreaBeans.size() > 0) {
                                // Only the first ad entry is used: its img_url becomes the dialog
                                // image and its href the jump target.
                                String url = adAreaBeans.get(0).getHref();
                                String img_url = adAreaBeans.get(0).getImg_url();
                                LuckyWheelDialog dialog = new LuckyWheelDialog();
                                dialog.showCentreDialog(baseActivity, img_url);
                                dialog.setmGetListener(new LuckyWheelDialog.GetListener() {
                                    @Override
                                    public void onGetClick() {
                                        // With an empty href, the tap does nothing and the dialog
                                        // stays open; otherwise the app jumps first and then
                                        // closes the dialog.
                                        if (!TextUtils.isEmpty(url)) {
                                            UIRouterUtils.routerJump(baseActivity, url, "", false, true);
                                            dialog.close();
                                        }
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 商家银飞 判断是否登录以及是否开通服务
     *
     * @param baseActivity
     * @param phone
     */
    public static void jumpMerchantFlyFromScheme(BaseActivity baseActivity, final String phone) {
        if (UserServiceUtils.isLogin()) {
            HttpUtils.doHttp(baseActivity, new MerchantFlyTypeApi(new HashMap<>()),
                    new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            MerchantFlyTypeBean bean1 = bean.getDataAsBean(MerchantFlyTypeBean.class);
                            if (bean1 != null) {
                                // When result is true, the merchant page opens with "{from}"
                                // replaced by "h5". When it is false, the apply page opens with
                                // the phone in the query. String.format inserts phone as-is, so
                                // "123" gives "phone=123" and a null phone gives "phone=null".
                                if (bean1.isResult()) {
                                    Bundle bundle = new Bundle();
                                    String replace = Html5Url.MINE_MERCHANT_FLY.replace("{from}", "h5");
                                    bundle.putString("url", replace);
                                    UIRouterUtils.openRouterUri(baseActivity, "xblife://browser/silverFly/index", bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", ServerUrl.html5(String.format("silverFly/applyEnterprise?phone=%s", phone)));
                                    UIRouterUtils.openRouterUri(baseActivity, "xblife://browser/silverFly/index", bundle);
                                }
                            }

                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        } else {
            // Logged-out users go to login, and the service-state query is not made.
            MyRouterUtils.goToLogin( baseActivity, "");
        }
    }

    /**
     * 打开业务线小程序
     */
    public static void jumpCommonApplet(BaseActivity activity, String appId, String appHrefDest, String appPath) {
        // appId is the app's WeChat open-platform id used to create the API object, while
        // appHrefDest is the mini program's own id.
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始ID
        req.userName = appHrefDest;
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.path = appPath;
        BaseApplication.getServerEnvironment();
        //始终打开正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxAPI.sendReq(req);
    }

    /**
     * 重启整个App
     *
     * @param baseActivity
     */
    public static void jumpRestartApp(BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        // Reopens the app's index route with the "restart" key set to 0 in the Bundle.
        bundle.putInt("restart", 0);
        UIRouterUtils.openRouterUri(baseActivity, "xblife://app/index", bundle);
    }

    /**
     * 个税税负转移状态
     *
     * @param context
     */
    public static void getIncomeTaxState(Context context) {
        IncomeTaxApi api = new IncomeTaxApi();
        // The request is marked cacheable through setCache(true) before it is sent.
        api.setCache(true);
        // context must be a BaseActivity, because it is cast both here and in showIncomePopup's
        // click handler.
        HttpUtils.doHttp((BaseActivity) context, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IncomeTaxStateBean taxStateBean = bean.getDataAsBean(IncomeTaxStateBean.class);
                // The popup opens only when is_show_window is exactly 1. is_show_user_action is
                // passed through to control the second button.
                if (taxStateBean != null && 1 == taxStateBean.getIs_show_window()) {
                    showIncomePopup(context, taxStateBean.getIs_show_user_action());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 服务器测速
     * @param baseActivity
     */
    public static void getNetSpeedTest(BaseActivity baseActivity) {
        NetSpeedTestApi api = new NetSpeedTestApi();
        // The base URL is set to null on the request before sending, and neither callback acts on
        // the outcome.
        api.setBaseUrl(null);
        HttpUtils.doHttp(baseActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 个税弹窗
     *
     * @param context
     * @param self
     */
    public static void showIncomePopup(final Context context, int self) {
        // Builds the popup in DialogFactory's shared dialog window with edge-to-edge padding; no
        // dismiss is wired in this method.
        Window window = DialogFactory.getInstance().createDialog(R.layout.home_view_individual_income_popup, context, false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView toPlatform = window.findViewById(R.id.tv_to_platform);
        TextView to_self = window.findViewById(R.id.tv_to_self);
        // Only self == 1 shows the self-handling button; any other value hides it with GONE, so it
        // takes no layout space.
        if (self == 1) {
            to_self.setVisibility(View.VISIBLE);
        } else {
            to_self.setVisibility(View.GONE);
        }
        toPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The contract URL is the BaseUrlType base joined to the path by plain
                // concatenation, so the base must supply any separating slash.
                bundle.putString("url", BaseUrlType.getIncomeTaxElectronicContract() + "store/personincome/writeinfo");
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "加载中");
                UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
            }
        });

        to_self.setOnClickListener(v -> {
            // Passes the tax app's package name to SystemUtils.openIncomeTaxApp.
            SystemUtils.getInstance().openIncomeTaxApp(context, "cn.gov.tax.its");
        });
    }

}
