/*
 * Gives callers one-call access to a set of server checks and navigation steps, and can load a web
 * page into a view through the router's browser component. Each request method builds a parameter
 * map, passes an API object to HttpUtils.doHttp and does all further work in an anonymous
 * callback. That callback decodes the data payload into a bean or JSONObject, then tells a
 * caller-supplied listener the result, shows a maintenance alert on the activity, or opens a route
 * through UIRouterUtils with a Bundle of extras. For the IThreeCheckClickService checks, a first
 * argument of true marks the feature as unavailable and false as usable, and the listener is
 * called before any alert is shown. Several methods make no listener call on some paths, such as
 * request errors, so callers must not wait on one.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AgentStatusBean;
import com.garbezo.xiaoba.life.bean.OrderCreateBean;
import com.garbezo.xiaoba.life.bean.SupplierStatusBean;
import com.garbezo.xiaoba.life.bean.ThreeMallEntranceBean;
import com.garbezo.xiaoba.life.component.api.AgentConfigApi;
import com.garbezo.xiaoba.life.component.api.AgentSupplierApi;
import com.garbezo.xiaoba.life.component.api.AttractionsTicketsSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.api.BuyVegetablesSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.EquipmentClaimApi;
import com.garbezo.xiaoba.life.component.api.ExpertSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.GroupConfigApi;
import com.garbezo.xiaoba.life.component.api.HealthToken;
import com.garbezo.xiaoba.life.component.api.InvestSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.ManagerSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.MedicalUserInfoApi;
import com.garbezo.xiaoba.life.component.api.MicroMerchantStatusApi;
import com.garbezo.xiaoba.life.component.api.PayMentSwitchApi;
import com.garbezo.xiaoba.life.component.api.PositionReportApi;
import com.garbezo.xiaoba.life.component.api.SelfSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.SharedPowerSwitchApi;
import com.garbezo.xiaoba.life.component.api.ShopSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.TakeOutSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.TakeTaxiApi;
import com.garbezo.xiaoba.life.component.api.TakingTaxiApi;
import com.garbezo.xiaoba.life.component.api.ThreeMallSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.ThreeSwitchSettingApi;
import com.garbezo.xiaoba.life.component.api.ThreeYearAgentOrderCreateApi;
import com.garbezo.xiaoba.life.component.api.ToCanteenApi;
import com.garbezo.xiaoba.life.component.api.ToGroupApi;
import com.garbezo.xiaoba.life.component.api.TrainTicketSwitchSettingApi;
import com.garbezo.xiaoba.life.component.bean.ExpertSwitchBean;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.bean.InvestSwitchBean;
import com.garbezo.xiaoba.life.component.bean.ManagerSwitchBean;
import com.garbezo.xiaoba.life.component.bean.MedicalUserInfo;
import com.garbezo.xiaoba.life.component.bean.OnOffBean;
import com.garbezo.xiaoba.life.component.bean.SelfSwitchBean;
import com.garbezo.xiaoba.life.component.bean.SharedPowerSwitchBean;
import com.garbezo.xiaoba.life.component.bean.ThreeShopSwitchBean;
import com.garbezo.xiaoba.life.component.bean.ThreeSwitchBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.GroupService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.IExpertCheckService;
import com.garbezo.xiaoba.life.component.service.IMedicalUserInfoService;
import com.garbezo.xiaoba.life.component.service.IMemberJudgeService;
import com.garbezo.xiaoba.life.component.service.IPersonalUserInfoService;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.service.IThreeInvestCheckService;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class holds no fields. The only values it stores are the agent
 * and supplier ids written through UserServiceUtils. Results never come back as return values;
 * they arrive later through the listener passed in or as a route opened on the given activity.
 */
public class BrowserServiceUtils {
    /**
     * Forwards to the four-argument overload with a null callback, so the page loads with no
     * IBrowserService.Callback attached.
     */
    public static void loadWebPage(BaseActivity activity, ViewGroup wrapper, String path) {
        loadWebPage(activity, wrapper, path, null);
    }

    /**
     * Forwards to the five-argument overload with a null callback and the given fullscreen flag.
     */
    public static void loadWebPage(BaseActivity activity, ViewGroup wrapper, String path, boolean fullscreen) {
        loadWebPage(activity, wrapper, path, null, fullscreen);
    }

    public static void loadWebPage(BaseActivity activity, ViewGroup wrapper, String path,
                                   IBrowserService.Callback callback, boolean fullscreen) {
        // The router returns null when no browser component is registered, which is why the lookup
        // is checked before the cast below.
        Object service = Router.getInstance().getService(RouterService.BROWSER);
        // Both the service and the wrapper must be present; if either is null, nothing is attached
        // and only a warning is logged.
        if (service != null && wrapper != null) {
            IBrowserService browserService = (IBrowserService) service;
            // attachWebPage runs before the URL is built, so a page is attached to the wrapper
            // even when path is empty and ends up at about:blank.
            IBrowserService.Business business = browserService.attachWebPage(activity, wrapper);
            String destUrl;
            // An empty or null path loads about:blank, and no token is appended in that case.
            if (TextUtils.isEmpty(path)) {
                destUrl = "about:blank";
            } else if (path.contains("?")) {
                // A path that already has a query gets the token joined with '&'. For example,
                // "orders?page=2" becomes "orders?page=2&token=T", where T is what
                // TokenUtils.obtainAuthorization returns.
                destUrl = path + "&token=" + TokenUtils.obtainAuthorization();
            } else {
                // Without '?', the token starts the query, so "orders" becomes "orders?token=T".
                // The token is concatenated as is, with no URL encoding.
                destUrl = path + "?token=" + TokenUtils.obtainAuthorization();
            }
            // The callback is set before readyGo so it is in place when loading starts; a null
            // callback is passed through unchanged.
            business.setCallback(callback);
            business.readyGo(destUrl, -1695441, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    /**
     * Same steps as the five-argument overload: router lookup, attach to the wrapper, token
     * appended according to the '?' check, callback set, then readyGo with the same fixed
     * arguments.
     */
    public static void loadWebPage(BaseActivity activity, ViewGroup wrapper, String path,
                                   IBrowserService.Callback callback) {
        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null && wrapper != null) {
            IBrowserService browserService = (IBrowserService) service;
            IBrowserService.Business business = browserService.attachWebPage(activity, wrapper);
            String destUrl;
            if (TextUtils.isEmpty(path)) {
                destUrl = "about:blank";
            } else if (path.contains("?")) {
                destUrl = path + "&token=" + TokenUtils.obtainAuthorization();
            } else {
                destUrl = path + "?token=" + TokenUtils.obtainAuthorization();
            }
            business.setCallback(callback);
            business.readyGo(destUrl, -1695441, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    /**
     * Calls the browser component's tbsBrowserInit when the router can supply the service. When it
     * cannot, nothing happens and, unlike loadWebPage, nothing is logged.
     */
    public static void initTbsSdk() {
        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            IBrowserService browserService = (IBrowserService) service;
            browserService.tbsBrowserInit();
        }
    }

    /**
     * 跳转销巴打车
     *
     * @param activity 当前activity
     */
    public static void goTakingTaxiPage(final BaseActivity activity) {
        // Fetches the taxi entry URL from the server. The page opens only when the response
        // carries a non-empty "url" field; otherwise the activity shows a maintenance toast.
        // Request errors are ignored, so the user sees nothing when the request fails.
        HttpUtils.doHttp(activity, new TakingTaxiApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // getDataAsString yields the raw data payload; an empty payload gets the same
                // maintenance toast as a missing url.
                final String dataJson = bean.getDataAsString();
                if (!TextUtils.isEmpty(dataJson)) {
                    // Reads the "url" key out of the payload JSON through JsonUtils.
                    String taxiUrl = JsonUtils.getJsonObject(dataJson, "url");
                    if (TextUtils.isEmpty(taxiUrl)) {
                        activity.showToast("销巴打车维护中");
                        return;
                    }
                    // Extras for the browser route: the fetched url, a fixed title, show_title
                    // true and change_title false.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", taxiUrl);
                    bundle.putString("title_text", "销巴打车");
                    bundle.putBoolean("show_title", true);
                    bundle.putBoolean("change_title", false);
                    // Uses the login-requiring router variant, whereas the other routes in this
                    // class go through openRouterUri.
                    UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://browser/index/taking_taxi", bundle);
                } else {
                    activity.showToast("销巴打车维护中");
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 检查服务开关
     *
     * @param activity      当前activity
     * @param module        当前服务类型
     * @param clickService
     */
    public static void doCheckSwitch(final BaseActivity activity, String module, IThreeCheckClickService clickService) {
        // The listener is copied into a final local so the anonymous callback can reach it.
        final IThreeCheckClickService checkClickListener = clickService;
        // The request carries only the module key, with the value sent exactly as the caller gave
        // it.
        Map<String, Object> map = new HashMap<>(16);
        map.put("module", module);
        HttpUtils.doHttp(activity, new ThreeSwitchSettingApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Decodes the payload as ThreeSwitchBean; a null bean ends the callback with no
                // listener call and no alert.
                final ThreeSwitchBean switchBean = bean.getDataAsBean(ThreeSwitchBean.class);
                if (switchBean == null) return;
                // Status is a string, and only "1" counts as open. Any other value reports
                // unavailability to the listener first and then posts the alert. Integer.valueOf
                // needs a numeric status, so a value such as "" or null throws
                // NumberFormatException from this callback.
                if (!"1".equals(switchBean.getStatus())) {
                    checkClickListener.doCheckSwitch(true, Integer.valueOf(switchBean.getStatus()));
                    // The alert is posted through runOnUiThread, so the dialog is created on the
                    // UI thread whatever thread the callback runs on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // StringUtils.isEmptyStr falls back to the generic maintenance text
                            // when the server message is empty. Both dialog handlers are empty, so
                            // closing the alert triggers nothing further.
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(switchBean.getMessages(), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } else {
                    // Open path: the listener gets false together with the parsed status, which is
                    // always 1 here.
                    checkClickListener.doCheckSwitch(false, Integer.valueOf(switchBean.getStatus()));
                }
            }

            // Errors are swallowed, so on a failed request the listener is never called.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 检查自营商城服务开关
     *
     * @param activity      当前activity
     * @param clickService
     */
    public static void doSelfOperatedShopCheckSwitch(final BaseActivity activity, int module, IThreeCheckClickService clickService) {
        // Same flow as doCheckSwitch, except the module goes under the "id" key, the response
        // decodes to SelfSwitchBean, and the alert text comes from its maintenance_content field.
        final IThreeCheckClickService checkClickListener = clickService;
        Map<String, Object> map = new HashMap<>(16);
        map.put("id", module);
        HttpUtils.doHttp(activity, new SelfSwitchSettingApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final SelfSwitchBean switchBean = bean.getDataAsBean(SelfSwitchBean.class);
                if (switchBean == null) return;
                // As in doCheckSwitch, only the string "1" is open, and any other value must still
                // parse as an integer for the listener call to happen.
                if (!"1".equals(switchBean.getStatus())) {
                    checkClickListener.doCheckSwitch(true, Integer.valueOf(switchBean.getStatus()));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(switchBean.getMaintenance_content(), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } else {
                    checkClickListener.doCheckSwitch(false, Integer.valueOf(switchBean.getStatus()));
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 检查购物服务开关
     *
     * @param activity      当前activity
     * @param clickService
     */
    public static void doShoppingCheckSwitch(final BaseActivity activity, int module, IThreeCheckClickService clickService) {
        // Shop variant: the module goes under "type" and the bean's status is already an int, so
        // no parsing can fail. Any status other than 1 is reported as unavailable.
        final IThreeCheckClickService checkClickListener = clickService;
        Map<String, Object> map = new HashMap<>(16);
        map.put("type", module);
        HttpUtils.doHttp(activity, new ShopSwitchSettingApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final ThreeShopSwitchBean switchBean = bean.getDataAsBean(ThreeShopSwitchBean.class);
                if (switchBean == null) return;
                if (switchBean.getStatus() != 1) {
                    // Integer.valueOf here only boxes the int status; no string parsing takes
                    // place.
                    checkClickListener.doCheckSwitch(true, Integer.valueOf(switchBean.getStatus()));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The alert text comes from alertContent, with the generic maintenance
                            // text as the fallback.
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(switchBean.getAlertContent(), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } else {
                    checkClickListener.doCheckSwitch(false, switchBean.getStatus());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 查询三方商城维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void threeMallSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Sends name "mall" and sets setCache(true) on the API before the request. Reporting
        // depends on two fields: status must be 1 for any listener call, and is_vindicate then
        // decides between usable and maintenance.
        Map<String, String> map = new HashMap<>(16);
        map.put("name", "mall");
        ThreeMallSwitchSettingApi api = new ThreeMallSwitchSettingApi(map);
        api.setCache(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    // Decision table: status 1 with is_vindicate -1 gives listener(true, 1) plus
                    // an alert, and status 1 with any other is_vindicate gives listener(false, 1).
                    // Any status other than 1, or a null bean, gives no listener call and no
                    // alert.
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            // The listener is told before the alert. Here showAlert is called
                            // directly from the callback rather than through runOnUiThread.
                            clickService.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            clickService.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request is reported as unavailable with status 0, so callers treat an
                // unreachable server like maintenance.
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询门票购维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void attractionsTicketsSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Same status and is_vindicate decision as threeMallSwitch, against the attractions ticket
        // endpoint with no parameters and no cache flag; errors give listener(true, 0).
        HttpUtils.doHttp(activity, new AttractionsTicketsSwitchSettingApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            clickService.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            clickService.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询外卖服务维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void takeOutSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Same decision as threeMallSwitch for the takeout endpoint. It sends no parameters but,
        // like the mall check, sets setCache(true).
        TakeOutSwitchSettingApi api = new TakeOutSwitchSettingApi();
        api.setCache(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            clickService.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            clickService.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询美团买菜维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void buyVegetablesSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Same decision as threeMallSwitch; the request carries one fixed short_name parameter and
        // no cache flag.
        Map<String, String> map = new HashMap<>();
        map.put("short_name", "MeiTuan");
        HttpUtils.doHttp(activity, new BuyVegetablesSwitchSettingApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            clickService.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            clickService.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询火车票服务维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void trainTicketSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Same decision as threeMallSwitch for the train ticket endpoint, with no parameters.
        HttpUtils.doHttp(activity, new TrainTicketSwitchSettingApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            clickService.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            clickService.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询打车服务维护状态
     *
     * @param activity
     * @param clickService
     */
    public static void trainTaxiSwitch(final BaseActivity activity, final IThreeCheckClickService clickService) {
        // Uses the doHttp overload with an extra false argument, and decodes the raw data with
        // JsonUtils.fromJson into OnOffBean instead of using getDataAsBean.
        HttpUtils.doHttp(activity, new TakeTaxiApi(), false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OnOffBean onOffBean = JsonUtils.fromJson(bean.getData(), OnOffBean.class);
                if (onOffBean != null) {
                    // Only is_vindicate is read; there is no status check. A value of -1 gives
                    // listener(true, -1) plus an alert, and any other value gives listener(false,
                    // 1). A null bean gives no call, and a request error gives listener(true, 0).
                    int isVindicate = onOffBean.getIs_vindicate();
                    if (isVindicate == -1) {
                        clickService.doCheckSwitch(true, isVindicate);
                        String vindicate_reason = onOffBean.getVindicate_reason();
                        activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        clickService.doCheckSwitch(false, 1);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(true, 0);
            }
        });
    }

    /**
     * 查询我的投资入口显示状态
     *
     * @param activity
     * @param clickService
     */
    public static void doInvestCheckSwitch(final BaseActivity activity, final IThreeInvestCheckService clickService) {
        // Reports the investment entry state to an IThreeInvestCheckService as status, maintain
        // reason and member level limit. Empty data, a null bean, a parse failure and a request
        // error all end in the fallback call with -1, an empty reason and a null limit.
        HttpUtils.doHttp(activity, new InvestSwitchSettingApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    InvestSwitchBean switchBean = bean.getDataAsBean(InvestSwitchBean.class);
                    if (switchBean != null) {
                        try {
                            // An empty investment_status maps to 0; otherwise it is parsed, so "2"
                            // gives 2, while "abc" throws and lands in the catch below.
                            int status = TextUtils.isEmpty(switchBean.getInvestment_status()) ? 0 : Integer.valueOf(switchBean.getInvestment_status());
                            clickService.doCheckSwitch(status, switchBean.getInvestment_maintain_reason(), switchBean.getInvestment_member_level_limit());
                            // These returns keep the fallback call at the end from running a
                            // second time after a reported result.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            clickService.doCheckSwitch(-1, "", null);
                            return;
                        }
                    }
                }
                // Reached only when the data is empty or decodes to a null bean.
                clickService.doCheckSwitch(-1, "", null);
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(-1, "", null);
            }
        });
    }

    /**
     * 查询是否为达人
     *
     * @param activity
     * @param clickService
     */
    public static void expertCheckSwitch(final BaseActivity activity, final IExpertCheckService clickService) {
        // Resolves to 1 only when the payload decodes and is_talent equals 1. Empty data, a null
        // bean, any other is_talent value and a request error all give -1.
        HttpUtils.doHttp(activity, new ExpertSwitchSettingApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (TextUtils.isEmpty(bean.getData())) {
                    clickService.doCheckSwitch(-1);
                    return;
                }
                ExpertSwitchBean switchBean = bean.getDataAsBean(ExpertSwitchBean.class);
                if (switchBean != null) {
                    if (switchBean.getIs_talent() == 1) {
                        clickService.doCheckSwitch(1);
                    } else {
                        clickService.doCheckSwitch(-1);
                    }
                } else {
                    clickService.doCheckSwitch(-1);
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(-1);
            }
        });
    }

    /**
     * 查询是否为群主
     *
     * @param activity
     * @param clickService
     */
    public static void managerCheckSwitch(final BaseActivity activity, final IExpertCheckService clickService) {
        // Same shape as expertCheckSwitch, keyed on is_manager from the manager endpoint.
        HttpUtils.doHttp(activity, new ManagerSwitchSettingApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (TextUtils.isEmpty(bean.getData())) {
                    clickService.doCheckSwitch(-1);
                    return;
                }
                ManagerSwitchBean switchBean = bean.getDataAsBean(ManagerSwitchBean.class);
                if (switchBean != null) {
                    if (switchBean.getIs_manager() == 1) {
                        clickService.doCheckSwitch(1);
                    } else {
                        clickService.doCheckSwitch(-1);
                    }
                } else {
                    clickService.doCheckSwitch(-1);
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(-1);
            }
        });
    }

    /**
     * 检查医疗服务开关
     *
     * @param activity      当前activity
     * @param clickService
     */
    public static void medicalCheckSwitch(final BaseActivity activity, int module, final IThreeCheckClickService clickService) {
        // Same flow as doShoppingCheckSwitch: the module goes under "type" to the same
        // ShopSwitchSettingApi and the response decodes to ThreeShopSwitchBean. Errors leave the
        // listener uncalled.
        Map<String, Object> map = new HashMap<>();
        map.put("type", module);
        HttpUtils.doHttp(activity, new ShopSwitchSettingApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final ThreeShopSwitchBean switchBean = bean.getDataAsBean(ThreeShopSwitchBean.class);
                if (switchBean == null) return;
                if (switchBean.getStatus() != 1) {
                    clickService.doCheckSwitch(true, Integer.valueOf(switchBean.getStatus()));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(switchBean.getAlertContent(), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } else {
                    clickService.doCheckSwitch(false, switchBean.getStatus());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void medicalUserInfo(final BaseActivity activity, final IMedicalUserInfoService clickService) {
        // Builds the request from the stored user record: username is sent as mobile and nickname
        // is sent as is. The record's getters are called with no null check, so a stored user is
        // required.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", userInfoBean.getUsername());
        map.put("nickname", userInfoBean.getNickname());
        // headPic is added only when non-empty, so the key is absent rather than blank for users
        // without a picture.
        if (!TextUtils.isEmpty(userInfoBean.getHead_pic())) {
            map.put("headPic", userInfoBean.getHead_pic());
        }
        MedicalUserInfoApi medicalUserInfoApi = new MedicalUserInfoApi(map);
        // The request shows a progress indicator in the wrap style while it runs.
        medicalUserInfoApi.setShowProgress(true);
        medicalUserInfoApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, medicalUserInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The listener is called only with a non-empty userinfo string. Empty data, a null
                // bean, an empty userinfo or a request error give no callback.
                if (TextUtils.isEmpty(bean.getData())) {
                    return;
                }
                MedicalUserInfo userInfo = bean.getDataAsBean(MedicalUserInfo.class);
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getUserinfo())) {
                        clickService.onGetUserInfoSuccess(userInfo.getUserinfo());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void getAuthInfo(final BaseActivity activity, final IPersonalUserInfoService clickService) {
        // Passes the status of the decoded auth info to the listener; a null bean and request
        // errors give no callback.
        HttpUtils.doHttp(activity, new AuthInfoApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                IdentifyInfoBean.DataBean userInfo = bean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                if (userInfo != null) {
                    clickService.onGetUserInfoSuccess(userInfo.getStatus());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void getHealthMerchants(final BaseActivity activity) {
        // Opens the health merchant agreement page with a token from the server, or shows a long
        // toast when the returned token is empty.
        HttpUtils.doHttp(activity, new HealthToken(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Bundle mBundle;
                try {
                    // getString throws JSONException when "token" or "token_type" is missing. That
                    // exception is caught below, so in that case nothing is opened and no toast
                    // appears.
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    String token = jsonObject.getString("token");
                    String tokenType = jsonObject.getString("token_type");
                    if (!token.isEmpty()) {
                        mBundle = new Bundle();
                        // The query joins type and token with a space, so token_type "T" and token
                        // "K" give "...healthmerchant/readagreement?token=T K". The value is not
                        // URL-encoded.
                        mBundle.putString("url", BaseUrlType.getHealthUrl() + "healthmerchant/readagreement?token=" + tokenType + " " + token);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", mBundle);
                    } else {
                        ToastUtils.showLong("您还未开通康养商家");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void toCanteen(final BaseActivity activity, int id, final IMemberJudgeService clickService) {
        // 判断用户是否是会员
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", id);
        // Sends member_id and reads a "code" field inside the data payload, which is separate from
        // the envelope's own code: 0 gives 1 and anything else gives -1. A payload that is not a
        // JSON object or lacks "code", and any request error, also give -1.
        HttpUtils.doHttp(activity, new ToCanteenApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        clickService.doCheckSwitch(1);
                    } else {
                        clickService.doCheckSwitch(-1);
                    }
                } catch (JSONException e) {
                    clickService.doCheckSwitch(-1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(-1);
            }
        });
    }

    public static void toGroupApi(final BaseActivity activity, int id, final GroupService clickService) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map and reads is_visible from the payload: 1 gives 1, while any
        // other value, a parse failure or a request error gives -1.
        HttpUtils.doHttp(activity, new ToGroupApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    int code = jsonObject.getInt("is_visible");
                    if (code == 1) {
                        clickService.doCheckSwitch(1);
                    } else {
                        clickService.doCheckSwitch(-1);
                    }
                } catch (JSONException e) {
                    clickService.doCheckSwitch(-1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                clickService.doCheckSwitch(-1);
            }
        });
    }

    public static void getGroupConfig(final BaseActivity activity, final int type) {
        Map<String, Object> map = new HashMap<>();
        // The request always sends type 1; the type argument only picks which page opens below.
        map.put("type", 1);
        HttpUtils.doHttp(activity, new GroupConfigApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Reads the nested function_protect_info object. A status of -1 there opens a
                    // page, and any other status shows the maintenance alert with that object's
                    // content.
                    final JSONObject jsonObject = new JSONObject(bean.getData()).getJSONObject("function_protect_info");
                    if (jsonObject.getInt("status") == -1) {
                        // type 1 opens the group page, and every other value opens the merchant
                        // registration page. Both use the browser route with show_title false and
                        // change_title false.
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Html5Url.XIAOBAGROUP);
                            bundle.putBoolean("change_title", false);
                            bundle.putBoolean("show_title", false);
                            bundle.putString("title_text", "销巴群主");
                            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Html5Url.MERCHANTREGISTER);
                            bundle.putBoolean("change_title", false);
                            bundle.putBoolean("show_title", false);
                            bundle.putString("title_text", "商家推广");
                            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        }

                    } else {
                        // jsonObject is final so the Runnable can read "content" later. A missing
                        // content key throws inside the Runnable and is caught there, so no alert
                        // appears.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    activity.showAlert("维护通知", StringUtils.isEmptyStr(jsonObject.getString("content"), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } catch (JSONException e) {
                    // A missing function_protect_info object or status field stops the callback
                    // silently, with no page and no alert.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void fromH5ToWEEX(final BaseActivity activity, String href) {
        // Turns an href into a router call: the text before the first '?' becomes the lowercased
        // route, and key=value pairs from the query become string extras. Empty hrefs are ignored.
        if (TextUtils.isEmpty(href)) return;
        // split takes the regex "[?]", so the question mark is matched literally.
        String[] split = href.split("[?]");
        if (split != null) {
            Bundle bundle = new Bundle();
            if (split.length > 1) {
                // Only the segment after the first '?' is split into pairs. Pairs without '=' are
                // skipped, and for "k=a=b" only "a" is kept as the value.
                String[] split1 = split[1].split("&");
                if (split1 != null && split1.length > 0) {
                    for (int i = 0; i < split1.length; i++) {
                        String[] split2 = split1[i].split("=");
                        if (split2.length > 1) {
                            bundle.putString(split2[0], split.length > 2 ? split2[1] + "?" + split[2] : split2[1]);
                        }
                    }
                }
            }
            // Lowercasing applies to the route only; extras keep their case. With no '?' the
            // bundle stays empty and the whole href, lowercased, is the route.
            UIRouterUtils.openRouterUri(activity, split[0].toLowerCase(), bundle, 0);
        }

    }

    public static void getAgentConfig(final BaseActivity activity) {
        HashMap<String, Object> map = new HashMap<>();
        // Fetches the agent state, stores the agent id, then routes by is_resign and, for
        // is_resign 0, by status. A null bean stops here before anything is saved.
        HttpUtils.doHttp(activity, new AgentConfigApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Bundle bundle;
                AgentStatusBean.DataBean dataBean = bean.getDataAsBean(AgentStatusBean.DataBean.class);
                if (dataBean == null) return;
                // The agent id is saved before any branching, so it is stored even when the status
                // leads to no page.
                UserServiceUtils.saveAgentId(dataBean.getAgent_id());
                if (dataBean.getIs_resign() == 0) {
                    // Status 0 starts order creation and then falls into the following if-chain.
                    // No branch there matches 0, so only the order request runs.
                    if (dataBean.getStatus() == 0) {
                        agentOrderCreate(activity);
                    }
                    if (dataBean.getStatus() == 1) {
                        bundle = new Bundle();
                        bundle.putString("order_sn", dataBean.getOrder_sn());
                        // The pay amount here is the fixed string "2000", whereas agentOrderCreate
                        // passes the amount from its own response.
                        bundle.putString("pay_money", "2000");
                        bundle.putString("orderType", "addbroker");
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                    } else if (dataBean.getStatus() == 2) {
                        bundle = new Bundle();
                        bundle.putInt("payType", 1);
                        bundle.putInt("payState", 4);
                        bundle.putString("remark", dataBean.getRemark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                    } else if (dataBean.getStatus() == 3) {
                        bundle = new Bundle();
                        bundle.putInt("from", 1);
                        bundle.putInt("type", 4);
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                    } else if (dataBean.getStatus() == 4) {
                        bundle = new Bundle();
                        bundle.putInt("payType", 1);
                        bundle.putInt("payState", 4);
                        bundle.putString("remark", dataBean.getRemark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                    } else if (dataBean.getStatus() == 5) {
                        bundle = new Bundle();
                        bundle.putInt("balance_status", dataBean.getBalance_status());
                        bundle.putString("remark", dataBean.getBalance_content());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                    } else if (dataBean.getStatus() == -1) {
                        bundle = new Bundle();
                        bundle.putInt("payType", 1);
                        bundle.putInt("payState", -1);
                        bundle.putString("remark", dataBean.getRemark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                    } else if (dataBean.getStatus() == -2) {
                        bundle = new Bundle();
                        bundle.putInt("payType", 1);
                        bundle.putInt("payState", -2);
                        bundle.putString("remark", dataBean.getRemark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                    } else if (dataBean.getStatus() == -3) {
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("balance_status", dataBean.getBalance_status());
                        bundle.putString("remark", dataBean.getRemark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                    } else if (dataBean.getStatus() == -4) {
                        bundle = new Bundle();
                        bundle.putInt("from", 1);
                        bundle.putInt("type", 3);
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                    }
                } else if (dataBean.getIs_resign() == 1) {
                    // For re-signing agents, a null resign_status is sent as 4; otherwise the
                    // value is unboxed into the int extra.
                    if (dataBean.getResign_status() != null) {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("balance_status", dataBean.getBalance_status());
                        bundle.putInt("resign_status", dataBean.getResign_status());
                        bundle.putString("remark", dataBean.getPop_content());
                        bundle.putString("resign_remark", dataBean.getResign_remark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("balance_status", dataBean.getBalance_status());
                        bundle.putInt("resign_status", 4);
                        bundle.putString("remark", dataBean.getPop_content());
                        bundle.putString("resign_remark", dataBean.getResign_remark());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                    }
                } else {
                    // Any is_resign other than 0 or 1 only shows an error toast.
                    ToastUtils.showLong("未知状态错误");
                }
            }

            @Override
            public void onError(ApiException error) {
                // The one handled error code opens the agent home page; all other errors are
                // dropped.
                if (error.getCode() == 360022) {
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/home");
                }
            }
        });
    }

    public static void getSupplierConfig(final BaseActivity activity) {
        HashMap<String, Object> map = new HashMap<>();
        // Fetches the supplier state, whose supplier_status is a string. "0" toasts an identity
        // error, "1" stores the supplier id and routes by is_resign and status, "2" opens the
        // supplier page without the resign flag, and any other value or a null bean does nothing.
        HttpUtils.doHttp(activity, new AgentSupplierApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Bundle bundle;
                SupplierStatusBean.DataBean dataBean = bean.getDataAsBean(SupplierStatusBean.DataBean.class);
                if (dataBean == null) return;
                String supplier_status = dataBean.getSupplier_status();
                if ("0".equals(supplier_status)) {//会员错误
                    ToastUtils.showLong("会员身份错误");
                } else if ("1".equals(supplier_status)) {
                    // Saved before branching, and the status 0 branch reads the id back through
                    // getSupplierId, so this order must be kept.
                    UserServiceUtils.saveSupplier(dataBean.getSupplier_id());
                    if (dataBean.getIs_resign() == 0) {
                        // Status 0 opens the supply page with supplier_id appended, then falls
                        // through the if-chain, which has no branch for 0.
                        if (dataBean.getStatus() == 0) {
                            bundle = new Bundle();
                            bundle.putString("url", Html5Url.BROWSER_DUPPLY + "supplier_id=" + UserServiceUtils.getSupplierId());
                            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        }
                        // Pay result page with payType 5: statuses 6 and 1 give payState 4, -1
                        // gives -1, and 2 gives -2.
                        if (dataBean.getStatus() == 6 || dataBean.getStatus() == 1) {
                            bundle = new Bundle();
                            bundle.putInt("payType", 5);
                            bundle.putInt("payState", 4);
                            bundle.putString("remark", dataBean.getRemark());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                        } else if (dataBean.getStatus() == -1) {
                            bundle = new Bundle();
                            bundle.putInt("payType", 5);
                            bundle.putInt("payState", -1);
                            bundle.putString("remark", dataBean.getRemark());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                        } else if (dataBean.getStatus() == 2) {
                            bundle = new Bundle();
                            bundle.putInt("payType", 5);
                            bundle.putInt("payState", -2);
                            bundle.putString("remark", dataBean.getRemark());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                        } else if (dataBean.getStatus() == 5) {
                            // Status 5 opens the agreement page with from 2 and type 4, carrying
                            // the contract id and tax type. Status -2 opens it with type 3 and no
                            // other extras.
                            bundle = new Bundle();
                            bundle.putInt("from", 2);
                            bundle.putInt("type", 4);
                            bundle.putString("fromContractId", dataBean.getContract_id());
                            bundle.putString("tax_type", dataBean.getTax_type());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        } else if (dataBean.getStatus() == -2) {
                            bundle = new Bundle();
                            bundle.putInt("from", 2);
                            bundle.putInt("type", 3);
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        } else if (dataBean.getStatus() == 3 || dataBean.getStatus() == 4) {
                            // Statuses 3 and 4 open the same page, with the same extras, as the
                            // is_resign 1 branch below.
                            bundle = new Bundle();
                            bundle.putBoolean("change_title", true);
                            bundle.putBoolean("show_title", false);
                            bundle.putString("title_text", "集采供应方");
                            bundle.putString("url", Html5Url.BROWSER_SUPPLIER + "&resign=1");
                            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        }
                    } else if (dataBean.getIs_resign() == 1) {
                        bundle = new Bundle();
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", false);
                        bundle.putString("title_text", "集采供应方");
                        bundle.putString("url", Html5Url.BROWSER_SUPPLIER + "&resign=1");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

                    } else {
                        // Any is_resign other than 0 or 1 only shows an error toast.
                        ToastUtils.showLong("未知状态错误");
                    }
                } else if ("2".equals(supplier_status)) {
                    bundle = new Bundle();
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", "集采供应方");
                    bundle.putString("url", Html5Url.BROWSER_SUPPLIER);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 创建经纪人订单并跳转支付
     *
     * @param activity
     */
    private static void agentOrderCreate(final BaseActivity activity) {
        // Reached only from getAgentConfig for status 0. It sends an empty map with a progress
        // indicator; on envelope code 0 it opens payment confirmation with the returned order
        // number and money. A non-zero code opens nothing, and a request error toasts its display
        // message.
        HashMap<String, String> map = new HashMap<>();
        ThreeYearAgentOrderCreateApi api = new ThreeYearAgentOrderCreateApi(map);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    OrderCreateBean.DataBean dataBean = bean.getDataAsBean(OrderCreateBean.DataBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", dataBean.getOrder_sn());
                    // String.valueOf turns the returned amount into a string extra, matching the
                    // string type getAgentConfig uses for pay_money.
                    bundle.putString("pay_money", String.valueOf(dataBean.getMoney()));
                    bundle.putString("orderType", "addbroker");
                    UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(error.getDisplayMessage());
            }
        });
    }

    /**
     * 查询共享电力是否维护中
     *
     * @param activity      当前activity
     * @param clickService
     */
    public static void doSharedPowerSwitch(final BaseActivity activity, IThreeCheckClickService clickService) {
        final IThreeCheckClickService checkClickListener = clickService;
        HttpUtils.doHttp(activity, new SharedPowerSwitchApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Unlike the mall-style checks, is_vindicate 1 means maintenance here: it gives
                // listener(true, 1) and an alert, while any other value gives listener(false,
                // value). A null bean gives no call.
                final SharedPowerSwitchBean switchBean = bean.getDataAsBean(SharedPowerSwitchBean.class);
                if (switchBean == null) return;
                if (switchBean.getIs_vindicate() == 1) {
                    checkClickListener.doCheckSwitch(true, switchBean.getIs_vindicate());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(switchBean.getTip(), "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } else {
                    checkClickListener.doCheckSwitch(false, switchBean.getIs_vindicate());
                }
            }

            @Override
            public void onError(ApiException error) {
                // A request error shows its display message as a toast and does not call the
                // listener.
                activity.showToast(error.getDisplayMessage());
            }
        });
    }

    /**
     * 设备的跳转
     *
     * @param activity
     */
    public static void equipmentClaim(final BaseActivity activity) {
        HashMap<String, String> map = new HashMap<>();
        // Opens the equipment claim page when the integer "list" field is above 0, or the
        // no-equipment page otherwise. A missing or non-numeric field is caught and opens nothing.
        HttpUtils.doHttp(activity, new EquipmentClaimApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    int num = jsonObject.getInt("list");
                    if (num > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.EQUIPMENT_CLAIM);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.EQUIPMENT_CLAIM_NO);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void doPaymentSwitch(final BaseActivity activity, IThreeCheckClickService clickService) {
        final IThreeCheckClickService checkClickListener = clickService;
        // Same status and is_vindicate decision as threeMallSwitch for the payment endpoint,
        // except that request errors are dropped with no listener call.
        HttpUtils.doHttp(activity, new PayMentSwitchApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallEntranceBean threeMallSwitchBean = bean.getDataAsBean(ThreeMallEntranceBean.class);
                if (threeMallSwitchBean != null) {
                    int status = threeMallSwitchBean.getStatus();
                    int isVindicate = threeMallSwitchBean.getIs_vindicate();
                    if (status == 1) {
                        if (isVindicate == -1) {
                            checkClickListener.doCheckSwitch(true, status);
                            String vindicate_reason = threeMallSwitchBean.getVindicate_reason();
                            activity.showAlert("维护通知", StringUtils.isEmptyStr(vindicate_reason, "非常抱歉，该功能正在维护中！"), false, new CommonTipsDialog.IDialogClickListener() {

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            checkClickListener.doCheckSwitch(false, status);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public static void doMicroMerchant(final BaseActivity activity, IThreeCheckClickService clickService) {
        final IThreeCheckClickService checkClickListener = clickService;
        // Reports whether a micro merchant can be opened: a "list" value of 1 gives
        // listener(false, 1), and any other number gives listener(true, value). Empty data and
        // request errors give no call.
        HttpUtils.doHttp(activity, new MicroMerchantStatusApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    // Integer.parseInt needs a numeric "list" value; an empty or non-numeric
                    // string throws NumberFormatException here.
                    int list = Integer.parseInt(JsonUtils.getJsonObject(bean.getData(), "list"));
                    if (list == 1) {
                        // 可以开通
                        checkClickListener.doCheckSwitch(false, list);
                    } else {
                        checkClickListener.doCheckSwitch(true, list);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 上报位置
     *
     * @param activity
     */
    public static void positionReport(final BaseActivity activity, String lng, String lat) {
        // Sends the coordinates as the strings given and only logs the outcome; nothing is
        // returned or shown to the user.
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        HttpUtils.doHttp(activity, new PositionReportApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                LogUtils.i("上报位置成功" + bean.getData());
            }

            @Override
            public void onError(ApiException error) {
                LogUtils.i("上报位置失败", error);
            }
        });
    }
}
