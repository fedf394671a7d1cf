/*
 * Receives calls from page script in the embedded web view and turns each one into a native
 * action. Actions include opening a routed screen with a Bundle of arguments, showing a share
 * dialog, starting payment, asking for permissions, or running the device location flow. Each
 * bridge method takes plain strings, often JSON read with JsonUtils or org.json, and most post
 * their work to the activity's UI thread with runOnUiThread, because bridge calls arrive on a
 * WebView worker thread. Answers to the page, such as location and app version, are sent by
 * loading a javascript: URL into wvContent, so setWvContent must run before those paths. The
 * location path goes getLocation, requestH5Location, showPermissaionTipsDialog, OpenGps, and ends
 * in doLocation or callJsLocationFail, both of which call the page's setLocation.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.just.agentweb.AgentWeb;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.BuyNowCarBean;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.bean.SupplierStatusBean;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.bean.AirInvoiceApplyBean;
import com.garbezo.xiaoba.life.browser.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.browser.bean.HotelTaxiBean;
import com.garbezo.xiaoba.life.browser.bean.OfflineStoreDataBean;
import com.garbezo.xiaoba.life.browser.bean.PayInfoBean;
import com.garbezo.xiaoba.life.browser.bean.TalentPayBean;
import com.garbezo.xiaoba.life.browser.bean.UltraPayBean;
import com.garbezo.xiaoba.life.browser.bean.WebBusinessBean;
import com.garbezo.xiaoba.life.browser.net.NetDealUtil;
import com.garbezo.xiaoba.life.browser.utils.ShowInvoiceTitleUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.AgentSupplierApi;
import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.callback.IWxAuthCallback;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.IPersonalUserInfoService;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.ThreeYearMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.constant.Constants;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RepeatUtils;
import com.garbezo.xiaoba.life.toolkit.SavePictureUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the activity to CustomJsBridgeBase and implements ILocationCityCallback, so this object
 * can itself be the listener given to TakeTaxiServiceUtils.startLocation; the location service
 * then calls doLocation, which writes the result back into the page.
 */
public class CustomJsBridgeAction extends CustomJsBridgeBase implements ILocationCityCallback {

    /**
     * Context for every route, dialog, permission check and finish() in this class that uses the
     * host activity. Many methods cast it to BaseActivity for toasts and helpers, so a host that
     * is not a BaseActivity makes those casts throw ClassCastException.
     */
    protected FragmentActivity activity;
    /**
     * Web view that receives the javascript: callbacks. It stays null until setWvContent is
     * called. doLocation, callJsLocationFail and getVersionName use it without a null check;
     * onLoaded checks it first.
     */
    private CustomWebView wvContent;
    private AgentWeb mAgentWeb;
    /**
     * Set through setShareListener. applyMerchantShare forwards to it and does nothing while it is
     * still null.
     */
    private IBrowserService.ShareCallBackListener mShareListener;
    /**
     * Set through setmHeightListener. onLoaded reports the measured web view height to it, but
     * only when it is non-null.
     */
    private IBrowserService.HeightListener mHeightListener;
    /**
     * Permissions the page location flow checks before it starts locating.
     * AndPermission.hasPermissions passes only when every listed entry is granted; here the list
     * holds fine location alone.
     */
    private String[] COMMON_PERMISSIONS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
    };
    private static final String GO_BACK_HOME = "home";

    /**
     * Keeps its own reference to the activity besides passing it to the base class. Callers still
     * need to supply the web view through setWvContent before any callback writes back to the
     * page.
     */
    public CustomJsBridgeAction(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setmHeightListener(IBrowserService.HeightListener listener) {
        this.mHeightListener = listener;
    }

    public void setWvContent(CustomWebView wvContent) {
        this.wvContent = wvContent;
    }

    public void setShareListener(IBrowserService.ShareCallBackListener listener) {
        this.mShareListener = listener;
    }

    /**
     * Location result from the service. Only status 31 with both coordinates non-empty counts as a
     * fix. On a fix, locating stops and the JSON carries the coordinates, the city name, and the
     * city code and POI name cached in SPUtils; the fix is also reported through positionReport.
     * Any other outcome shows a retry toast, stops locating and sends "0" coordinates with empty
     * names. Both branches end by calling the page's setLocation.
     */
    @Override
    public void doLocation(int status, String cityName, String longitude, String latitude) {

        JSONObject jObj = new JSONObject();
        // Fallback payload, used when building the JSONObject throws before toString runs.
        String jsonStr = "{}";
        // Both coordinates must be non-empty even when the status is 31; an empty longitude or
        // latitude takes the failure branch, with its toast and zero values.
        if (status == 31 && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            TakeTaxiServiceUtils.stopLocation();
            try {
                jObj.put("longitude", longitude);
                jObj.put("latitude", latitude);
                jObj.put("city_name", cityName);
                jObj.put("city_code", SPUtils.getInstance().getString("location_city_code"));
                jObj.put("address_name", SPUtils.getInstance().getString("location_city_poi_name"));
                jsonStr = jObj.toString();
                // Casts the activity to BaseActivity, so this line, like the toasts elsewhere,
                // needs a BaseActivity host.
                BrowserServiceUtils.positionReport((BaseActivity) activity, longitude, latitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast("定位失败请重试");
            TakeTaxiServiceUtils.stopLocation();
            try {
                jObj.put("longitude", "0");
                jObj.put("latitude", "0");
                jObj.put("city_name", "");
                jObj.put("city_code", "");
                jObj.put("address_name", "");
                jsonStr = jObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The JSON is put inside single quotes, so setLocation receives a string that it must
        // parse, not an object; the && calls setLocation only when it is truthy. For example,
        // longitude 116.4 and latitude 39.9 produce a call like
        // setLocation('{"longitude":"116.4","latitude":"39.9",...}').
        String callBack = "javascript:(setLocation && setLocation('" + jsonStr + "'))";
        wvContent.loadUrl(callBack);
    }

    /**
     * 去登录
     *
     * @param arg
     */
    @JavascriptInterface
    public void goLogin(final String arg) {
        // The argument is only logged. On the UI thread, goToIfNotLogin opens the login flow when
        // the user is not signed in, and passes false through unchanged.
        LogUtils.d("登录: " + arg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.goToIfNotLogin(activity, false);
            }
        });
    }

    /**
     * 分享
     *
     * @param icon    分享图标
     * @param url     分享链接
     * @param title   分享title
     * @param content 分享的内容
     */
    @JavascriptInterface
    public void goShare(final String icon, final String url, final String title, final String content) {
        // The four page arguments go to showShareDialog in the order title, content, url, icon,
        // which differs from this method's parameter order. The trailing false, null, null is the
        // tail used by the other link-style shares here; sharePoster passes true and a Bitmap
        // instead.
        LogUtils.d("分享: " + "icon=" + icon + ",url=" + url + ",title=" + title + ",content=" + content);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareStatisticsUtils.showShareDialog(activity, title, content, url, icon, false, null, null);
            }
        });
    }

    /**
     * 跳转去投资
     *
     * @param success
     */
    @JavascriptInterface
    public void toInvest(String success) {
        // The success argument is ignored. A signed-in user with a share code is needed: a null
        // user returns silently and an empty code shows a toast. getInfos() is read without a null
        // check here, unlike toShare(String).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfoBean user = UserServiceUtils.obtainUserInfo();

                if (user == null) {
                    return;
                }
                if (TextUtils.isEmpty(user.getInfos().getShare_code())) {
                    ((BaseActivity) activity).showToast("分享码为空，请联系客服");
                    return;
                }
                Bundle bundle = new Bundle();
                // Fills the {shareCode} placeholder in MEMBER_GO_SHARE and appends &mobile= with
                // the formatted username. Because the & is added directly, the template must
                // already carry a query string. For example, share code AB12 gives the template
                // with AB12 in place of the placeholder, followed by &mobile=<formatted username>.
                String url = Html5Url.MEMBER_GO_SHARE.replace("{shareCode}", user.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(user.getUsername());
                bundle.putString("url", url);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "分享");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }

    /**
     * 升级订单
     *
     * @param level
     */
    @JavascriptInterface
    public void upGrade(final String level) {
        // Passes the level string from the page unchanged to NetDealUtil.confirmOrder, on the UI
        // thread, with the activity as context.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetDealUtil.confirmOrder(activity, level);
            }
        });
    }

    /**
     * Overload with no arguments. It opens the share dialog with empty title, content and link and
     * a fixed remote image as the icon.
     */
    @JavascriptInterface
    public void toShare() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareStatisticsUtils.showShareDialog(activity, "", "", "", "https://ss1.baidu" +
                        ".com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"
                        , false, null, null);
            }
        });
    }

    /**
     * Expects a JSON array of strings: title, content, link and icon at indexes 0 to 3. A user who
     * is not logged in goes to login; missing user info returns; an empty share code shows a
     * toast. The user's share code is then appended to the link before the dialog opens.
     */
    @JavascriptInterface
    public void toShare(final String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!UserServiceUtils.isLogin()) {
                    MyRouterUtils.goToLogin(activity, "");
                    return;
                }
                UserInfoBean user = UserServiceUtils.obtainUserInfo();
                if (user == null || user.getInfos() == null) {
                    return;
                }
                String shareCode = user.getInfos().getShare_code();
                if (TextUtils.isEmpty(shareCode)) {
                    ((BaseActivity) activity).showToast("分享码为空，请联系客服");
                    return;
                }
                List<String> list = JsonUtils.getJsonList(str);
                // size <= 3 rejects lists with fewer than four entries, because index 3 is read
                // for the icon below; any entries past index 3 are ignored.
                if (list == null || list.size() <= 3) {
                    return;
                }
                String url = list.get(2);
                // Chooses the separator from whether the link already has a query. For example, /p
                // becomes /p?shareCode=X and /p?a=1 becomes /p?a=1&shareCode=X.
                if (url.contains("?")) {
                    url = url + "&shareCode=" + shareCode;
                } else {
                    url = url + "?shareCode=" + shareCode;
                }
                ShareStatisticsUtils.showShareDialog(activity, list.get(0), list.get(1), url, list.get(3), false, null, null);
            }
        });
    }

    /**
     * Runs the same login, user, share-code and four-entry checks as toShare(String) and appends
     * shareCode the same way. It differs only in calling the showShareDialog overload that takes
     * an extra trailing true.
     */
    @JavascriptInterface
    public void toShareQQAndWX(final String str) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!UserServiceUtils.isLogin()) {
                    MyRouterUtils.goToLogin(activity, "");
                    return;
                }
                UserInfoBean user = UserServiceUtils.obtainUserInfo();
                if (user == null || user.getInfos() == null) {
                    return;
                }
                String shareCode = user.getInfos().getShare_code();
                if (TextUtils.isEmpty(shareCode)) {
                    ((BaseActivity) activity).showToast("分享码为空，请联系客服");
                    return;
                }
                List<String> list = JsonUtils.getJsonList(str);
                if (list == null || list.size() <= 3) {
                    return;
                }
                String url = list.get(2);
                if (url.contains("?")) {
                    url = url + "&shareCode=" + shareCode;
                } else {
                    url = url + "?shareCode=" + shareCode;
                }
                ShareStatisticsUtils.showShareDialog(activity, list.get(0), list.get(1), url, list.get(3),
                        false, null, null, true);
            }
        });
    }

    /**
     * 跳转商品详情
     *
     * @param arg
     */
    @JavascriptInterface
    public void goRec(final String arg) {
        LogUtils.d("商品详情: " + arg);
        if (RepeatUtils.isFastDoubleAction()) {
            LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 在线客服
     */
    @JavascriptInterface
    public void chat(final String merchantId) {
        // merchantId is not read. Each accepted call opens the call-center route with server_type
        // 2 and a fixed question_id. The fast-repeat check runs on the bridge thread before
        // posting, so a duplicate call is dropped without touching the UI.
        if (RepeatUtils.isFastDoubleAction()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("server_type", 2);
                bundle.putString("question_id", "163381");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }
        });
    }

    /**
     * @param merchantId
     */
    @JavascriptInterface
    @Deprecated
    public void consultation(final String merchantId) {
        if (RepeatUtils.isFastDoubleAction()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(merchantId)) {

                }
            }
        });
    }

    @JavascriptInterface
    public void applyMerchantShare(final String arg) {
        // Forwards to mShareListener.onShare on the UI thread and ignores the argument. Nothing
        // happens when setShareListener was never called or when the repeat check fires.
        if (RepeatUtils.isFastDoubleAction()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mShareListener != null) {
                    mShareListener.onShare();
                }

            }
        });
    }

    /**
     * 跳转店铺
     *
     * @param arg
     */
    @JavascriptInterface
    public void goShop(String arg) {
        LogUtils.d("进入店铺: " + arg);
        if (RepeatUtils.isFastDoubleAction()) {
            LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 车型对比
     */
    @JavascriptInterface
    public void compare() {
        LogUtils.d("车型对比");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 在线客服
     *
     * @param msg
     */
    @JavascriptInterface
    public void onlineService(String msg) {
        // Unlike chat, the repeat check runs inside the posted runnable, on the UI thread. Opens
        // the call-center route with id 5 and mType 2; msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RepeatUtils.isFastDoubleAction()) {
                    LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", 5);
                bundle.putInt("mType", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }
        });
    }

    /**
     * 常见问题
     *
     * @param msg
     */
    @JavascriptInterface
    public void commonProbem(String msg) {
        // Sends exactly the same route and bundle as onlineService, id 5 with mType 2, and has the
        // same in-runnable repeat guard. msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RepeatUtils.isFastDoubleAction()) {
                    LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", 5);
                bundle.putInt("mType", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }
        });
    }

    /**
     * 选择出发城市
     *
     * @param cityInfo
     */
    @JavascriptInterface
    public void selectDeparture(String cityInfo) {
        // Opens the city picker in choose mode with back_code 1001. cityInfo is not read.
        // selectDestination opens the same route and differs only in back_code 1002, so the code
        // is what tells the two picks apart.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("choose_type", true);
                bundle.putInt("back_code", 1001);
                UIRouterUtils.openRouterUri(activity, "xblife://airplane/city/pick", bundle);
            }
        });
    }

    /**
     * Same as selectDeparture but with back_code 1002.
     */
    @JavascriptInterface
    public void selectDestination(String cityInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("choose_type", true);
                bundle.putInt("back_code", 1002);
                UIRouterUtils.openRouterUri(activity, "xblife://airplane/city/pick", bundle);
            }
        });
    }

    /**
     * 支付
     *
     * @param jsonStr 支付信息
     */
    @JavascriptInterface
    public void toPay(final String jsonStr) {
        // Maps the page JSON to PayInfoBean and opens confirm-pay with orderType fixed to air.
        // Empty input shows a toast. A null bean returns without one. String.valueOf turns a null
        // order amount into the text "null", where goPay would pass null itself.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付回调信息为空");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", "air");
                bundle.putString("integral_number", payInfoBean.getDeduct_credits());
                bundle.putString("order_amount", String.valueOf(payInfoBean.getOrder_amount()));
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 申请发票
     *
     * @param parameterJson
     */
    @JavascriptInterface
    public void purchase(final String parameterJson) {
        // Builds an InvoiceApplyBundle from the signed-in member id, the fixed "2" and "1", and
        // the order number, amount, company name and original price from AirInvoiceApplyBean. It
        // then opens the invoice route with request code 1001 inside a Serializable extra. Empty
        // input shows a toast and a missing user returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(parameterJson)) {
                    ((BaseActivity) activity).showToast("申请发票出错了");
                    return;
                }
                UserInfoBean userBean = UserServiceUtils.obtainUserInfo();
                if (userBean == null) {
                    return;
                }
                String memberId = String.valueOf(userBean.getInfos().getMember_id());
                AirInvoiceApplyBean ai = JsonUtils.fromJson(parameterJson, AirInvoiceApplyBean.class);
                InvoiceApplyBundle bundle = new InvoiceApplyBundle(memberId, "2", "1",
                        ai.getOrder_number(), ai.getOrder_amount(), ai.getOrder_company_name(), ai.getOriginal_price());
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("invoice_apply", bundle);
                UIRouterUtils.openRouterUri(activity, "xblife://invoice/apply", bundle1,
                        1001);
            }
        });
    }

    /**
     * 投资项目
     *
     * @param jsonStr
     */
    @JavascriptInterface                    //investment
    public void investPay(final String jsonStr) {
        // Same flow as toPay, with orderType investment and a different toast for empty input.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付信息丢失了");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", "investment");
                bundle.putString("integral_number", payInfoBean.getDeduct_credits());
                bundle.putString("order_amount", String.valueOf(payInfoBean.getOrder_amount()));
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 投资项目转出
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void invest_withdraw(final String jsonStr) {
        // Needs the keys now_coin, coinId and projectId. getString throws JSONException for any
        // missing key, which lands in the catch and shows the parse-failure toast. now_coin
        // therefore acts as a presence check even though its value is thrown away. On success it
        // opens the transfer route with withdraw_type invest.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("请检查网络");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    jsonObject.getString("now_coin");
                    String coinId = jsonObject.getString("coinId");
                    String projectId = jsonObject.getString("projectId");
                    Bundle bundle = new Bundle();
                    bundle.putString("coin_id", coinId);
                    bundle.putString("withdraw_type", "invest");
                    bundle.putString("project_id", projectId);
                    UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer/invest", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((BaseActivity) activity).showToast("数据解析失败");
                }
            }
        });
    }

    @JavascriptInterface
    public void toGame(final String url) {
        // With no user info it opens login with an empty Bundle instead. The title bar is hidden
        // and the title is fixed to GAME.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                if (userInfoBean == null) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                // Appends /?userid= and the member id from member_team without looking at the
                // incoming url. For example, url /g and member 42 give /g/?userid=42.
                bundle.putString("url", url + "/?" + "userid" + "=" + userInfoBean.getMember_team().getMember_id());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "GAME");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/mahjong/game", bundle);
            }
        });
    }

    /**
     * 购物
     *
     * @param type
     */
    public void toShopping(String type) {
        // Has no @JavascriptInterface annotation, so WebView versions that require it do not
        // expose this method to page script. Native callers get main page tab 0, and type is not
        // read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openAppMainPage(activity, 0);
            }
        });
    }

    /**
     * Opens the integral shop route; type is not read.
     */
    @JavascriptInterface
    public void toMore(String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/integral/integral_shop");
            }
        });
    }

    /**
     * Opens goods detail with "1" as the first argument. goDetail, goBuy, goDetailBS and
     * goodsDetail all pass "0" for the same call.
     */
    @JavascriptInterface
    public void toGoods(final String goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openGoodsDetail(activity, "1", goodsId);
            }
        });
    }

    /**
     * 个人中心
     *
     * @param type
     */
    @JavascriptInterface
    public void toUser(String type) {
        // Opens main page tab 3; toShopping uses tab 0 for the same call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openAppMainPage(activity, 3);
            }
        });
    }

    //帮助与反馈
    @JavascriptInterface
    public void toHelp(String msg) {
        // Call-center route with id 8 and mType 2; msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 8);
                bundle.putInt("mType", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
            }
        });
    }

    /**
     * Matching uses a lowercased copy, but the original msg is always what gets forwarded.
     * Anything containing myinvest opens the in-app browser with a timestamp query. If it has both
     * share_img and main_title, it opens the share browser with fields taken from the query.
     * Everything else goes through routerJump.
     */
    @JavascriptInterface
    public void toAd(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                String tempStr = msg.toLowerCase();
                if (tempStr.contains("myinvest")) {
                    //我的投资
                    long timestamp = System.currentTimeMillis() / 1000L;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", String.format("%s?timestamp=%s", msg, timestamp));
                    bundle.putBoolean("show_title", false);
                    // ARGB int for the loading progress bar, with full alpha in the top byte.
                    bundle.putInt("progress_color", 0xffC49E80);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                } else {
                    // These checks are case-insensitive, but Uri.getQueryParameter is
                    // case-sensitive. A URL with MAIN_TITLE passes this test, yet mainTitle comes
                    // back null and the default share title is used.
                    if (tempStr.contains("share_img") && tempStr.contains("main_title")) {
                        Bundle bundle = new Bundle();
                        Uri uri = Uri.parse(msg);
                        String mainTitle = uri.getQueryParameter("main_title");
                        String subTitle = uri.getQueryParameter("sub_title");
                        String shareImg = uri.getQueryParameter("share_img");

                        bundle.putString("url", msg);
                        bundle.putString("title_text", "");
                        bundle.putBoolean("show_title", false);
                        bundle.putBoolean("change_title", true);
                        bundle.putString("share_title", TextUtils.isEmpty(mainTitle) ? "分享标题" : mainTitle);
                        bundle.putString("share_content", TextUtils.isEmpty(subTitle) ? "分享内容" : subTitle);
                        bundle.putString("share_icon", TextUtils.isEmpty(shareImg) ? "http://static.media.example/ic_img_head.png" : shareImg);
                        bundle.putString("share_url", msg);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index/share", bundle);

                    } else {
                        UIRouterUtils.routerJump(activity, msg, "", false, true);
                    }
                }

            }
        });
    }

    /**
     * Routes by substring. home/index opens main tab 0. xb_share builds the same member share page
     * as toInvest, but sends anonymous users to login instead of returning. Any other value is
     * used as a router URI. Null params shows an error toast, while an empty string still reaches
     * openRouterUri.
     */
    @JavascriptInterface
    public void toTask(final String params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    if (params.contains("home/index")) {
                        MyRouterUtils.openAppMainPage(activity, 0);
                    } else if (params.contains("xb_share")) {
                        //获取用户信息
                        UserInfoBean user = UserServiceUtils.obtainUserInfo();
                        if (user == null) {//去登录
                            MyRouterUtils.goToLogin(activity, new Bundle());
                            return;
                        }
                        if (TextUtils.isEmpty(user.getInfos().getShare_code())) {
                            ((BaseActivity) activity).showToast("分享码为空，请联系客服");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        String url = Html5Url.MEMBER_GO_SHARE.replace("{shareCode}", user.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(user.getUsername());
                        bundle.putString("url", url);
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", true);
                        bundle.putString("title_text", "分享");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

                    } else {
                        UIRouterUtils.openRouterUri(activity, params);
                    }
                } else {

                    com.blankj.utilcode.util.ToastUtils.showShort("分享出错了...");
                }
            }
        });
    }

    /**
     * 分享商品
     *
     * @param type
     */
    @JavascriptInterface
    public void toShareGoods(String type) {
        // Ignores type and shares fixed placeholder title, content, link and icon.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareStatisticsUtils.showShareDialog(activity, "星禾优选", "商品内容--", "https://www.baidu" +
                                ".com"
                        , "https://ss1.baidu" +
                                ".com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"
                        , false, null, null);
            }
        });
    }

    /**
     * 分享app
     *
     * @param type
     */
    @JavascriptInterface
    public void toShareApp(String type) {
        // Ignores type and shares a fixed app-store page for this package, with fixed title, text
        // and icon.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareStatisticsUtils.showShareDialog(activity, "星禾优选", "星禾优选，带你开启分享经济的美好生活。下载星禾优选，轻松成为消费商。", "https://sj.qq" +
                                ".com/myapp/detail.htm?apkName=com.garbezo.xiaoba.life"
                        , "https://ss1.baidu" +
                                ".com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"
                        , false, null, null);
            }
        });
    }

    //通用 h5跳转
    @JavascriptInterface
    public void goRouter(final String url) {
        // Generic page-to-native jump. A non-empty url goes to routerJump with an empty title and
        // the false, true flags that most jump methods here use. noticeSM and noticeBS pass true
        // first, and notice keeps false but adds a title.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, url, "", false, true);
            }
        });
    }

    /**
     * 搜索
     *
     * @param msg
     */
    @JavascriptInterface
    public void search(final String msg) {
        // Opens search with search_type 7 and the page text as the hot word. searchSM uses 8, and
        // searchBS uses 10 and adds a numeric self_id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 7);
                bundle.putString("search_hot_word", StringUtils.notNullStr(msg));
                UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
            }
        });
    }

    /**
     * 服务
     *
     * @param msg
     */
    @JavascriptInterface
    public void support(String msg) {
        // Shows the service popup at the top-end corner. Only the "udesk" choice is handled, and
        // it opens the call center with id 10 and mType 2. supportSM and supportBS build the same
        // popup and change only that bundle.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyMenuPopuUtils menuPopuUtils = new MyMenuPopuUtils(activity);
                menuPopuUtils.setUdeskChatListener(new MyMenuPopuUtils.popuUdeskChatListener() {
                    @Override
                    public void doUdeskListener(String str) {
                        if ("udesk".equals(str)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", 10);
                            bundle.putInt("mType", 2);
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
                        }
                    }
                });
                menuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 186));
                menuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
                // x is the vertical offset: status-bar height plus the title-bar dimension divided
                // by 1.5. For example, 24 px + 72 px / 1.5 = 72 px. y is the horizontal 10 dp in
                // pixels. They are passed to showAtLocation as (y, x), so the horizontal value
                // goes first.
                int x = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen
                        .HeightTitleBar) / 1.5);
                int y = ConvertUtils.dp2px(10);
                // Reapplies AutoSize's global density just before the popup is shown, so its
                // layout uses the adapted density rather than whatever another screen left set.
                AutoSize.autoConvertDensityOfGlobal(activity);
                menuPopuUtils.showAtLocation(new View(activity), Gravity.TOP | Gravity.END, y, x);
            }
        });
    }

    /**
     * 分类页面跳转
     *
     * @param categoryId
     */
    @JavascriptInterface
    public void classify(final String categoryId) {
        // Opens the electrical sub page for the given category id; classifySM sends the same key
        // to the supermarket sub page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                UIRouterUtils.openRouterUri(activity, "xblife://electrical/electrical_sub_page", bundle);
            }
        });
    }

    /**
     * Non-empty urls go through routerJump with the notice title and first flag false; noticeSM
     * and noticeBS pass true for that flag.
     */
    @JavascriptInterface
    public void notice(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, url, "公告通知", false, true);
            }
        });
    }

    /**
     * 轮播广告跳转
     *
     * @param url
     */
    @JavascriptInterface
    public void adv_method(final String url) {
        // The exact token XBSpellGroup_home opens the pintuan home with shopId "2". adv_methodSM
        // uses "1" and adv_methodBS uses the id from the page. Any other non-empty value is routed
        // normally.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (url.equals("XBSpellGroup_home")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "2");
                    UIRouterUtils.openRouterUri(activity, "xblife://pintuan/main/home", bundle);
                } else {
                    //走统一路由
                    UIRouterUtils.routerJump(activity, url, "", false, true);
                }
            }
        });
    }

    /**
     * 每日推荐更多
     *
     * @param msg
     */
    @JavascriptInterface
    public void moreDayrec(String msg) {
        // Opens the daily goods list; msg is not read. moreDayrecSM and moreDayrecBS open the same
        // route.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/daily_goods");
            }
        });
    }

    /**
     * 秒杀更多
     *
     * @param msg
     */
    @JavascriptInterface
    public void moreSpike(String msg) {
        // Opens the seconds-kill goods list; msg is not read. moreSpikeSM and moreSpikeBS open the
        // same route.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/goods_seconds_kill");
            }
        });
    }

    /**
     * 秒杀、推荐商品 - 商品详情
     *
     * @param goodsId
     */
    @JavascriptInterface
    public void goDetail(final String goodsId) {
        // Opens goods detail with "0" as the first argument and the page's goods id unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openGoodsDetail(activity, "0", goodsId);
            }
        });
    }

    /**
     * 满包邮
     */
    @JavascriptInterface
    public void fullpackage(String mags) {
        // Full-mail page with self_id "2". fullpackageSM uses "1", and fullpackageBS takes the id
        // from the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", "2");
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_mail", bundle);
            }
        });
    }

    /**
     * 满减
     */
    @JavascriptInterface
    public void reduction(String msg) {
        // Full-reduce page with self_id "2". reductionSM uses "1", and reductionBS takes the id
        // from the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", "2");
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_reduce", bundle);
            }
        });
    }

    /**
     * 生猛跳转
     *
     * @param url
     */
    @JavascriptInterface
    public void goRouterSM(final String url) {
        // Same as goRouter: a non-empty url goes through routerJump with an empty title and flags
        // false, true.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, url, "", false, true);
            }
        });
    }

    /**
     * 生猛搜索
     *
     * @param msg
     */
    @JavascriptInterface
    public void searchSM(final String msg) {
        // Same as search but with search_type 8.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 8);
                bundle.putString("search_hot_word", StringUtils.notNullStr(msg));
                UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
            }
        });
    }

    /**
     * 生猛服务
     *
     * @param msg
     */
    @JavascriptInterface
    public void supportSM(String msg) {
        // Same popup, position and density handling as support; the "udesk" choice opens the call
        // center with id 12 instead of 10.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyMenuPopuUtils menuPopuUtils = new MyMenuPopuUtils(activity);
                menuPopuUtils.setUdeskChatListener(new MyMenuPopuUtils.popuUdeskChatListener() {
                    @Override
                    public void doUdeskListener(String str) {
                        if ("udesk".equals(str)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", 12);
                            bundle.putInt("mType", 2);
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
                        }
                    }
                });
                menuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 186));
                menuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
                int x = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen
                        .HeightTitleBar) / 1.5);
                int y = ConvertUtils.dp2px(10);
                AutoSize.autoConvertDensityOfGlobal(activity);
                menuPopuUtils.showAtLocation(new View(activity), Gravity.TOP | Gravity.END, y, x);
            }
        });
    }

    /**
     * 生猛分类页面跳转
     *
     * @param categoryId
     */
    @JavascriptInterface
    public void classifySM(final String categoryId) {
        // Opens the supermarket sub page with the category id; classify sends the same key to the
        // electrical sub page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                UIRouterUtils.openRouterUri(activity, "xblife://supermarket/supermarket_sub_page", bundle);
            }
        });
    }

    /**
     * 生猛公告
     *
     * @param url
     */
    @JavascriptInterface
    public void noticeSM(final String url) {
        // Like notice, but passes true as the first routerJump flag.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, url, "公告通知", true, true);
            }
        });
    }

    /**
     * 生猛轮播广告跳转
     *
     * @param url
     */
    @JavascriptInterface
    public void adv_methodSM(final String url) {
        // Same as adv_method, except XBSpellGroup_home opens the pintuan home with shopId "1".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (url.equals("XBSpellGroup_home")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "1");
                    UIRouterUtils.openRouterUri(activity, "xblife://pintuan/main/home", bundle);
                } else {
                    //走统一路由
                    UIRouterUtils.routerJump(activity, url, "", false, true);
                }
            }
        });
    }

    /**
     * 生猛每日推荐更多
     *
     * @param msg
     */
    @JavascriptInterface
    public void moreDayrecSM(String msg) {
        // Same route as moreDayrec; msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/daily_goods");
            }
        });
    }

    /**
     * 生猛秒杀更多
     *
     * @param msg
     */
    @JavascriptInterface
    public void moreSpikeSM(String msg) {
        // Same route as moreSpike; msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/goods_seconds_kill");
            }
        });
    }

    /**
     * 生猛秒杀、推荐商品 - 商品详情
     *
     * @param goodsId
     */
    @JavascriptInterface
    public void goDetailSM(final String goodsId) {
        // Same call as goDetail, with first argument "0".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openGoodsDetail(activity, "0", goodsId);
            }
        });
    }

    /**
     * 生猛满包邮
     */
    @JavascriptInterface
    public void fullpackageSM(String msg) {
        // Full-mail page with self_id "1", against "2" in fullpackage.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", "1");
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_mail", bundle);
            }
        });
    }

    /**
     * 生猛满减
     */
    @JavascriptInterface
    public void reductionSM(String msg) {
        // Full-reduce page with self_id "1", against "2" in reduction.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", "1");
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_reduce", bundle);
            }
        });
    }

    /**
     * 搜索/商品/分类
     * 商品详情
     *
     * @param goodsId
     */
    @JavascriptInterface
    public void goBuy(final String goodsId) {
        // Same call as goDetail: goods detail with "0" and the page's goods id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openGoodsDetail(activity, "0", goodsId);

            }
        });
    }

    /**
     * 消息
     * 消息详情
     *
     * @param arg
     */
    @JavascriptInterface
    public void goToSeeMessageDetail(final String arg) {
        // Appends arg directly to SYSTEM_NOTICE_DETAIL_MESSAGE, so the page must pass exactly the
        // tail that the template expects. Empty arg is ignored. Opens the in-app browser with a
        // visible title.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(arg)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.SYSTEM_NOTICE_DETAIL_MESSAGE + arg);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "消息详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }

    /**
     * 消息
     * 活动详情
     * <p>
     * arg参数是 路由
     *
     * @param router_url
     */
    @JavascriptInterface
    public void goToSeeActivityDetail(final String router_url) {
        // The argument is a router URL; a non-empty one goes through routerJump with flags false,
        // true.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(router_url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, router_url, "", false, true);
            }
        });
    }

    /**
     * 消息
     * 公告详情
     *
     * @param arg
     */
    @JavascriptInterface
    public void goToSeeNoticeDetail(final String arg) {
        // Uses MyCommonUtils.isFastDoubleClick rather than RepeatUtils, checked before posting.
        // The URL is SYSTEM_PLATFORM_NOTICE_DETAIL followed by arg, opened in the in-app browser
        // with a notice-detail title.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(arg)) {
                    return;
                }
                Bundle bundle = new Bundle();
                String url = Html5Url.SYSTEM_PLATFORM_NOTICE_DETAIL + arg;
                bundle.putString("url", url);
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "公告详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }


    /**
     * ==================================
     * 分享海报
     *
     * @param poster 格式 前缀,imgBase64编码字符串
     *               ==================================
     */
    @JavascriptInterface
    public void sharePoster(final String poster) {
        // Empty input or input without a comma is ignored. Data that cannot be decoded shows a
        // failure toast. A decoded bitmap is first saved to the album under the fixed name
        // share_buy_vip, then shared in image mode: true plus the bitmap, with empty texts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(poster)) {
                    return;
                }
                if (!poster.contains(",")) {
                    return;
                }
                // Only the piece between the first and second comma is decoded. For example,
                // "data:image/png;base64,AAAA" yields "AAAA".
                String imgBase64 = poster.split(",")[1];
                Bitmap bitmap = NetImageUtils.convertStringToBitmap(imgBase64);
                if (bitmap == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort("分享海报失败了");
                    return;
                }
                // 保存到本地相册
                SavePictureUtils.saveToLocal((BaseActivity) activity, bitmap, "share_buy_vip");

                ShareStatisticsUtils.showShareDialog(activity, "", "", "", "", true, null, bitmap);
            }
        });
    }

    /**
     * ==================================
     * 分享注册链接
     *
     * @param title       分享标题
     * @param thumb       分享图标
     * @param littleTitle 分享文字
     *                    ==================================
     */
    @JavascriptInterface
    public void shareUrl(final String title, final String thumb, final String littleTitle) {
        // Shares the member registration page: MEMBER_SHARE_REGISTER with {shareCode} filled in
        // plus &mobile= and the formatted username. The icon is thumb passed through
        // ServerUrl.attachment. A missing user returns silently and an empty share code shows a
        // toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfoBean userBean = UserServiceUtils.obtainUserInfo();
                if (userBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(userBean.getInfos().getShare_code())) {
                    ((BaseActivity) activity).showToast("分享码为空，请联系客服");
                    return;
                }
                String defaultUrl = Html5Url.MEMBER_SHARE_REGISTER.replace("{shareCode}", userBean.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(userBean.getUsername());
                String attachment = thumb;
                attachment = ServerUrl.attachment(attachment);
                ShareStatisticsUtils.showShareDialog(activity, title, littleTitle, defaultUrl, attachment, false,
                        null, null);
            }
        });
    }

    /**
     * ==================================
     * 广告跳转
     *
     * @param router_url 路由
     *                   ==================================
     */
    @JavascriptInterface
    public void bannerAdv(final String router_url) {
        // A non-empty router URL from an ad banner goes through routerJump with flags false, true.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(router_url)) {
                    return;
                }
                UIRouterUtils.routerJump(activity, router_url, "", false, true);
            }
        });
    }


    /**
     * Waits 2500 ms on the main looper, using a Handler because it needs the delay, then measures
     * the web view and reports the height to mHeightListener. measure(0, 0) passes MeasureSpec
     * UNSPECIFIED for both axes, so getMeasuredHeight gives the content's own height rather than
     * the on-screen size. The result only reflects content laid out by the time the delay ends.
     */
    @JavascriptInterface
    public void onLoaded(final String success) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (wvContent != null) {
                    //测量WebView高度
                    wvContent.measure(0, 0);
                    int height = wvContent.getMeasuredHeight();
                    if (mHeightListener != null) {
                        mHeightListener.onMeasureHeight(height);
                    }
                    Log.e("onPageFinished2:", "measuredHeight=" + height);
                }
            }
        }, 2500);
    }

    /**
     * Maps the JSON to BuyNowCarBean and opens car detail with its id, name and thumb. Any
     * exception is caught and only printed, including the NullPointerException from a null bean.
     */
    @JavascriptInterface
    public void carDetail(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("buyNow", json);
                try {
                    BuyNowCarBean map = JsonUtils.fromJson(json, BuyNowCarBean.class);
                    MyRouterUtils.openCarDetail(activity, String.valueOf(map.getId()),
                            map.getName(), map.getThumb(), "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Launches the separate store package when it is installed, otherwise opens its market page.
     * json is not read.
     */
    @JavascriptInterface
    public void downLoad(String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
                } else {
                    MyRouterUtils.goToMarket(activity, "com.garbezo.lifestore");

                }
            }
        });
    }

    /**
     * 小游戏: 返回
     */
    @JavascriptInterface
    public void exitGame(final String arg) {
        // Logs the argument and finishes the host activity on the UI thread.
        LogUtils.d("返回: " + arg);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void toBook(final String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(type);
                    String s = jsonObject.getString("type");

                    Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
                    if (service != null) {
                        IAdvertiseService advertiseService = (IAdvertiseService) service;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ((BaseActivity) activity).showToast("数据解析失败");
                }
            }
        });
    }

    /**
     * Reads url from the JSON; a missing key shows the parse-failure toast. A missing user returns
     * silently, unlike toGame, which opens login. Appends /?userid= and the member id as toGame
     * does, then opens a separate in-app browser route with an ad title.
     */
    @JavascriptInterface
    public void toInteract(final String type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(type);
                    String url = jsonObject.getString("url");
                    //获取用户信息
                    UserInfoBean user = UserServiceUtils.obtainUserInfo();
                    if (user == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url + "/?" + "userid" + "=" + user.getMember_team().getMember_id());
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text", "广告");
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index/taobao", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((BaseActivity) activity).showToast("数据解析失败");
                }
            }
        });
    }

    //广告
    @JavascriptInterface
    public void toAdvertising(final String type) {
        // Parses type, then asks CommonPermissionUtils for READ_PHONE_STATE. After the grant,
        // categories "3", "4" and "5" need a user, otherwise login opens, and start initQuBian
        // through the advertisement service with the member id. Other categories do nothing after
        // the grant. onCancelSet shows a toast asking the user to enable the phone permission in
        // settings.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(type);
                    // category is captured by the anonymous callback, so it must stay effectively
                    // final.
                    String category = jsonObject.getString("type");
                    CommonPermissionUtils.IPermissionCallback callback = new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            if (category.equals("3") || category.equals("4") || category.equals("5")) {
                                UserInfoBean user = UserServiceUtils.obtainUserInfo();
                                if (user == null) {
                                    MyRouterUtils.goToLogin(activity, new Bundle());
                                    return;
                                }
                                Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
                                if (service != null) {
                                    IAdvertiseService advertiseService = (IAdvertiseService) service;
                                    advertiseService.initQuBian((BaseActivity) activity, category, String.valueOf(user.getMember_team().getMember_id()), new IQuBianAdCallBack() {
                                        @Override
                                        public void success() {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void startToNextActivity() {

                                        }

                                        @Override
                                        public void onLoadingClose() {

                                        }
                                    });
                                }
                            }
                        }


                        @Override
                        public void onSetPermissionBack() {

                        }

                        @Override
                        public void onCancelSet() {
                            ((BaseActivity) activity).showToast("请开启电话权限，前往设置-权限管理设置");

                        }
                    };
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, callback, "android.permission.READ_PHONE_STATE");

                } catch (JSONException e) {
                    e.printStackTrace();
                    ((BaseActivity) activity).showToast("数据解析失败");
                }
            }
        });
    }

    //小游戏跳转
    @JavascriptInterface
    public void toRechargeGame(final String url) {
        // Builds the bundle and opens the game browser route on the thread the bridge call arrives
        // on; it does not post to the UI thread as most methods here do.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("change_title", true);
        bundle.putBoolean("show_title", true);
        bundle.putString("title_text", "小游戏");
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index/game", bundle);
    }


    /**
     * Hands the raw JSON to TakeTaxiServiceUtils.callOn with true, on the bridge thread. packUp
     * makes the same call with false.
     */
    @JavascriptInterface
    public void toCall(final String json) {
        LogUtils.e("---->" + json);
        TakeTaxiServiceUtils.callOn(json, true, (BaseActivity) activity);
    }

    //收车
    @JavascriptInterface
    public void packUp(String json) {
        // Same as toCall but passes false to callOn; it is not posted either.
        LogUtils.e("---->" + json);
        TakeTaxiServiceUtils.callOn(json, false, (BaseActivity) activity);
    }

    /**
     * When Constants.ISHOME is set, parses the order and opens taxi detail by taxis_order_sn.
     * Otherwise it defers to TakeTaxiServiceUtils.goToSeeDetail. Unlike goToSeeDetail and
     * goToLookDetail, it finishes the activity in both branches.
     */
    @JavascriptInterface
    public void toIntegral(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constants.ISHOME) {
                    OrderDetailsBean.DataBean map = JsonUtils.fromJson(json, OrderDetailsBean.DataBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("taxis_order_sn", map.getTaxis_order_sn());
                    UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/detail", bundle);

                } else {
                    TakeTaxiServiceUtils.goToSeeDetail(json, (BaseActivity) activity);
                }
                activity.finish();
            }
        });

    }

    /**
     * Logs the JSON and calls geHome on the bridge thread without posting; json is not passed on.
     */
    @JavascriptInterface
    public void toHome(String json) {
        LogUtils.e("------->" + json);
        TakeTaxiServiceUtils.geHome((BaseActivity) activity);
    }

    /**
     * Same branches as toIntegral, but finishes the activity only in the non-home branch, after
     * goToSeeDetail. goToLookDetail is identical.
     */
    @JavascriptInterface
    public void goToSeeDetail(final String json) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (Constants.ISHOME) {
                    OrderDetailsBean.DataBean map = JsonUtils.fromJson(json, OrderDetailsBean.DataBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("taxis_order_sn", map.getTaxis_order_sn());
                    UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/detail", bundle);

                } else {
                    TakeTaxiServiceUtils.goToSeeDetail(json, (BaseActivity) activity);
                    activity.finish();
                }

            }
        });
    }

    /**
     * Cancels through orderCancel only when isFastDoubleClick reports no recent click, and does so
     * on the bridge thread.
     */
    @JavascriptInterface
    public void taxiToCanelOrder(String json) {
        if (!MyCommonUtils.isFastDoubleClick()) {
            TakeTaxiServiceUtils.orderCancel(json, (BaseActivity) activity);
        }
    }

    /**
     * Same as goToSeeDetail: the home branch opens taxi detail and keeps the activity, and the
     * other branch defers and finishes.
     */
    @JavascriptInterface
    public void goToLookDetail(final String json) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constants.ISHOME) {
                    OrderDetailsBean.DataBean map = JsonUtils.fromJson(json, OrderDetailsBean.DataBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("taxis_order_sn", map.getTaxis_order_sn());
                    UIRouterUtils.openRouterUri(activity, "xblife://taketaxi/detail", bundle);

                } else {
                    TakeTaxiServiceUtils.goToSeeDetail(json, (BaseActivity) activity);
                    activity.finish();
                }
            }
        });

    }


    /**
     * Skips the ISHOME check: it always calls goToSeeDetail and then finishes the activity.
     */
    @JavascriptInterface
    public void cancelSuccess(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TakeTaxiServiceUtils.goToSeeDetail(json, (BaseActivity) activity);
                activity.finish();
            }
        });

    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void preservation(final String picture) {

        // Saves a prefix,base64 image to the album. Without storage permission, it first shows an
        // explanation dialog with business code 10003; only confirming continues to
        // savaLoLocalImage, and cancelling does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(picture)) {
                    return;
                }
                if (!picture.contains(",")) {
                    return;
                }
                // hasPermissions passes only when both write and read storage are held.
                String[] PERMISSIONS = new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                };
                // Captured once, so the saved name share_buy_vip<millis> stays the same whether
                // the save happens now or after the dialog. For example, 1000 ms gives
                // share_buy_vip1000.
                long time = System.currentTimeMillis();
                if (!AndPermission.hasPermissions(activity, PERMISSIONS)) {
                    List<PermissionBusinessBean> businessList = new ArrayList<>();
                    businessList.add(new PermissionBusinessBean(10003,
                            "星禾优选需要申请文件存储系统,已便于您可以正常使用相册功能,拒绝和取消授权不影响使用其他服务"));
                    new CommonPermissionTipsDialog(activity, businessList)
                            .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    savaLoLocalImage(PERMISSIONS, picture, time);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                } else {
                    savaLoLocalImage(PERMISSIONS, picture, time);
                }
            }
        });

    }


    /**
     * Checks again, because the explanation dialog does not grant anything. If the permission is
     * still missing, it requests it at runtime, and decoding and saving happen only in onGranted,
     * so a denial saves nothing and shows nothing. Otherwise it decodes and saves at once. Both
     * paths decode the piece after the first comma, which preservation has already checked for.
     */
    private void savaLoLocalImage(String[] PERMISSIONS, String picture, long time) {
        if (!AndPermission.hasPermissions(activity, PERMISSIONS)) {
            AndPermission.with(activity).runtime().permission(PERMISSIONS).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // 存储权限申请成功。
                    Bitmap bitmap = NetImageUtils.convertStringToBitmap(picture.split(",")[1]);
                    if (bitmap == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("保存相册失败");
                        return;
                    }
                    // 保存到本地相册
                    SavePictureUtils.saveToLocal((BaseActivity) activity, bitmap, "share_buy_vip" + time);
                }
            }).start();

        } else {

            Bitmap bitmap = NetImageUtils.convertStringToBitmap(picture.split(",")[1]);
            if (bitmap == null) {
                com.blankj.utilcode.util.ToastUtils.showShort("保存相册失败");
                return;
            }
            // 保存到本地相册
            SavePictureUtils.saveToLocal((BaseActivity) activity, bitmap,
                    "share_buy_vip" + time);
        }
    }

    /**
     * 达人支付
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void talentPay(final String jsonStr) {
        // Opens confirm-pay with orderType expert_integral and goodsType "2", passing the
        // category, credits and talent id. Empty input or a null bean returns without a toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                TalentPayBean talentPayBean = JsonUtils.fromJson(jsonStr, TalentPayBean.class);
                if (talentPayBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderType", "expert_integral");
                bundle.putString("cate_id", talentPayBean.getCate_id());
                bundle.putString("integral", talentPayBean.getCredits());
                bundle.putString("talent_id", talentPayBean.getTalent_id());
                bundle.putString("goodsType", "2");
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 超级省钱支付
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void ultraPay(final String jsonStr) {
        // Goes to confirm order, not confirm-pay, as a buy-now of quantity one for the given goods
        // and sku, with the manager member id passed through.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                UltraPayBean ultraPayBean = JsonUtils.fromJson(jsonStr, UltraPayBean.class);
                if (ultraPayBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("goodstype", "0");
                bundle.putString("goodsId", ultraPayBean.getGoods_id());
                bundle.putString("isBuyNow", "1");
                bundle.putString("skuId", ultraPayBean.getSku_id());
                bundle.putString("buyNumber", "1");
                bundle.putString("member_manager_id", ultraPayBean.getManager_member_id());
                //跳确认订单
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/confirm_order", bundle);
            }
        });
    }

    /**
     * 物流查询
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void toLogistics(final String jsonStr) {
        // Requires the text post_name anywhere in the string, then reads four fields into a
        // LogisticsBean with empty ordersn and type. The bean is serialised back to JSON and
        // passed as orderData. Any exception while reading shows a data-error toast; strings
        // without post_name get the no-logistics toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("暂无物流信息");
                    return;
                }
                if (jsonStr.contains("post_name")) {

                    try {
                        String post_name = JsonUtils.getJsonObject(jsonStr, "post_name");
                        String post_code = JsonUtils.getJsonObject(jsonStr, "post_code");
                        String post_no = JsonUtils.getJsonObject(jsonStr, "post_no");
                        String prize_image = JsonUtils.getJsonObject(jsonStr, "prize_image");

                        LogisticsListBean.LogisticsData.LogisticsBean logisticsBean = new LogisticsListBean.LogisticsData.LogisticsBean();
                        logisticsBean.setOrdersn("");
                        logisticsBean.setPost_name(post_name);
                        logisticsBean.setPost_code(post_code);
                        logisticsBean.setPost_no(post_no);
                        logisticsBean.setPrize_image(prize_image);
                        logisticsBean.setType("");
                        Bundle bundle = new Bundle();
                        String jsonObj = JsonUtils.toJson(logisticsBean);
                        bundle.putString("orderData", jsonObj);
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) activity).showToast("数据异常，未查到物流信息");
                    }

                } else {
                    ((BaseActivity) activity).showToast("暂无物流信息");
                }
            }
        });
    }

    /**
     * 客服
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void supportBS(final String jsonStr) {
        // Same popup, position and density handling as support, but the "udesk" choice opens the
        // call center with server_type 1 only.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyMenuPopuUtils menuPopuUtils = new MyMenuPopuUtils(activity);
                menuPopuUtils.setUdeskChatListener(new MyMenuPopuUtils.popuUdeskChatListener() {
                    @Override
                    public void doUdeskListener(String str) {
                        if ("udesk".equals(str)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("server_type", 1);
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
                        }
                    }
                });
                menuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 186));
                menuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
                int x = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen
                        .HeightTitleBar) / 1.5);
                int y = ConvertUtils.dp2px(10);

                AutoSize.autoConvertDensityOfGlobal(activity);

                menuPopuUtils.showAtLocation(new View(activity), Gravity.TOP | Gravity.END, y, x);
            }
        });
    }


    /**
     * 客服
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void supportThreeYearBS(final String jsonStr) {
        // Uses ThreeYearMenuPopuUtils anchored at the top with no offsets. It sets no width,
        // animation or density, unlike the other service popups.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThreeYearMenuPopuUtils menuPopuUtils = new ThreeYearMenuPopuUtils(activity);
                menuPopuUtils.setUdeskChatListener(new ThreeYearMenuPopuUtils.popuUdeskChatListener() {
                    @Override
                    public void doUdeskListener(String str) {
                        if ("udesk".equals(str)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("server_type", 1);
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
                        }
                    }
                });
                menuPopuUtils.showAtLocation(new View(activity), Gravity.TOP, 0, 0);
            }
        });
    }

    /**
     * H5通用路由跳转
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void goRouterBS(final String jsonStr) {
        // Expects WebBusinessBean JSON and routes its route_url with flags false, true. A null
        // bean or empty url returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebBusinessBean webBusinessBean = JsonUtils.fromJson(jsonStr, WebBusinessBean.class);
                if (webBusinessBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(webBusinessBean.getRoute_url())) {
                    return;
                }
                UIRouterUtils.routerJump(activity, webBusinessBean.getRoute_url(), "", false, true);
            }
        });
    }

    /**
     * 分类页面跳转
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void classifyBS(final String jsonStr) {
        // Needs classifyID. Shop id "8" opens the three-year sub page; any other value, including
        // null, opens the generic business sub page. shop_id is copied into the bundle either way.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebBusinessBean webBusinessBean = JsonUtils.fromJson(jsonStr, WebBusinessBean.class);
                if (webBusinessBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(webBusinessBean.getClassifyID())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("category_id", webBusinessBean.getClassifyID());
                bundle.putString("shop_id", webBusinessBean.getShopId());
                if ("8".equals(webBusinessBean.getShopId())) {
                    UIRouterUtils.openRouterUri(activity, "xblife://business/business_three_year_sub_page", bundle);
                } else {
                    UIRouterUtils.openRouterUri(activity, "xblife://business/business_sub_page", bundle);
                }
            }
        });
    }

    /**
     * 公告通知
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void noticeBS(final String jsonStr) {
        // Passes jsonStr itself as the route, with the notice title and first flag true. It has no
        // empty check, unlike notice and noticeSM.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.routerJump(activity, jsonStr, "公告通知", true, true);
            }
        });
    }

    /**
     * 轮播广告跳转
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void adv_methodBS(final String jsonStr) {
        // JSON form of adv_method. adv_url must be non-empty. XBSpellGroup_home opens pintuan home
        // with the bean's shop id; anything else is routed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                WebBusinessBean webBusinessBean = JsonUtils.fromJson(jsonStr, WebBusinessBean.class);
                if (webBusinessBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(webBusinessBean.getAdv_url())) {
                    return;
                }
                if (webBusinessBean.getAdv_url().equals("XBSpellGroup_home")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", webBusinessBean.getShopId());
                    UIRouterUtils.openRouterUri(activity, "xblife://pintuan/main/home", bundle);
                } else {
                    //走统一路由
                    UIRouterUtils.routerJump(activity, webBusinessBean.getAdv_url(), "", false, true);
                }
            }
        });
    }

    /**
     * 每日推荐更多
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void moreDayrecBS(final String jsonStr) {
        // Same route as moreDayrec; jsonStr is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/daily_goods");
            }
        });
    }

    /**
     * 秒杀、推荐商品 - 商品详情
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void goDetailBS(final String jsonStr) {
        // Reads goodsId from WebBusinessBean and opens goods detail with "0"; a null bean or empty
        // id returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebBusinessBean webBusinessBean = JsonUtils.fromJson(jsonStr, WebBusinessBean.class);
                if (webBusinessBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(webBusinessBean.getGoodsId())) {
                    return;
                }
                MyRouterUtils.openGoodsDetail(activity, "0", webBusinessBean.getGoodsId());
            }
        });
    }

    /**
     * 秒杀商品 - 更多
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void moreSpikeBS(final String jsonStr) {
        // Same route as moreSpike; jsonStr is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://home/goods_seconds_kill");
            }
        });
    }

    /**
     * 满包邮
     */
    @JavascriptInterface
    public void fullpackageBS(final String shopId) {
        // Uses the raw argument as self_id, where fullpackage fixes it to "2".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", shopId);
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_mail", bundle);
            }
        });
    }

    /**
     * 满减
     */
    @JavascriptInterface
    public void reductionBS(final String shopId) {
        // Uses the raw argument as self_id, where reduction fixes it to "2".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("self_id", shopId);
                UIRouterUtils.openRouterUri(activity, "xblife://home/full_reduce", bundle);
            }
        });
    }

    /**
     * 搜索/商品/分类
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void searchBS(final String jsonStr) {
        // Requires shopId and parses it with Integer.parseInt into self_id, so a non-numeric shop
        // id makes parseInt throw. classifyID is used as the hot word, and search_type is 10.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebBusinessBean webBusinessBean = JsonUtils.fromJson(jsonStr, WebBusinessBean.class);
                if (webBusinessBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(webBusinessBean.getShopId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 10);
                bundle.putInt("self_id", Integer.parseInt(webBusinessBean.getShopId()));
                bundle.putString("search_hot_word", StringUtils.notNullStr(webBusinessBean.getClassifyID()));
                UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
            }
        });
    }

    /**
     * 油卡充值
     */
    @JavascriptInterface
    public void oilCardAdd(final String msg) {
        // Asks doCheckSwitch about the "oil" switch and continues only when isOpen is false. It
        // then opens the oil-card page with has_card true, through the route variant that needs
        // login.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BrowserServiceUtils.doCheckSwitch((BaseActivity) activity, "oil", new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isOpen, int type) {
                        if (isOpen) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("has_card", true);
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://recharge_center/oil/card/main", bundle);
                    }
                });
            }
        });
    }

    /**
     * 油卡
     */
    @JavascriptInterface
    public void oilCardPay(final String msg) {
        // Same switch check and route as oilCardAdd, with has_card false.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BrowserServiceUtils.doCheckSwitch((BaseActivity) activity, "oil", new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean isOpen, int type) {
                        if (isOpen) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("has_card", false);
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://recharge_center/oil/card/main", bundle);
                    }
                });
            }
        });
    }

    /**
     * 充值
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void rechargePay(final String jsonStr) {
        // Same flow as toPay, with orderType thirdrecharge.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付回调信息为空");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", "thirdrecharge");
                bundle.putString("integral_number", payInfoBean.getDeduct_credits());
                bundle.putString("order_amount", String.valueOf(payInfoBean.getOrder_amount()));
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 保理：资金托管
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void debtBindingBankCard(final String jsonStr) {
        // account_id stays 0 when the key is missing or not numeric; getInt also accepts a numeric
        // string such as "12". Opens bank update with is_back true.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                int account_id = 0;
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    account_id = jsonObject.getInt("account_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("account_id", account_id);
                bundle.putBoolean("is_back", true);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/bank/update", bundle);
            }
        });
    }

    /**
     * 保理：代付款
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void debtAgentPay(final String jsonStr) {
        // Same flow as investPay, with orderType debt.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付信息丢失了");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", "debt");
                bundle.putString("integral_number", payInfoBean.getDeduct_credits());
                bundle.putString("order_amount", String.valueOf(payInfoBean.getOrder_amount()));
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 保理：微币详情
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void debtMicroCurrencyInfo(final String jsonStr) {
        // Maps the JSON to AssetsNumberBean and passes its id as a string to the transfer detail
        // route. Empty input returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                AssetsNumberBean assetsNumberBean = JsonUtils.fromJson(jsonStr, AssetsNumberBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(assetsNumberBean.getId()));
                UIRouterUtils.openRouterUri(activity, "xblife://assets/microcoin/transfer/detail", bundle);
            }
        });
    }

    /**
     * 保理：微币首页
     *
     * @param msg
     */
    @JavascriptInterface
    public void debtMicroCurrencyHome(final String msg) {
        // Opens the micro-coin home route; msg is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://assets/mine/microcoin");
            }
        });
    }

    /**
     * 实名认证
     *
     * @param msg
     */
    @JavascriptInterface
    public void personal(final String msg) {
        // Fetches auth info asynchronously. Status 0 opens the ID-auth apply page, and any other
        // value opens the info page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BrowserServiceUtils.getAuthInfo((BaseActivity) activity, new IPersonalUserInfoService() {
                    @Override
                    public void onGetUserInfoSuccess(int mOpenIdStatus) {
                        if (mOpenIdStatus == 0) {    //未验证
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                        } else {
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/info");
                        }
                    }
                });
            }
        });
    }

    /**
     * 打开新页面
     *
     * @param url
     */
    @JavascriptInterface
    public void openNewPage(final String url) {
        // Opens the given url in the in-app browser with a close button, a visible title bar and a
        // fixed title.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", true);
                bundle.putBoolean("show_close", true);
                bundle.putString("title_text", "医药健康");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }

    /**
     * 去门店详情
     */
    @JavascriptInterface
    public void toStoreInfo(final String jsonStr) {
        // Maps the JSON to OfflineStoreDataBean and passes lon, lat and the int store id to the
        // shop detail route. Empty input returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                OfflineStoreDataBean storeDataBean = JsonUtils.fromJson(jsonStr, OfflineStoreDataBean.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("lon", storeDataBean.getLon());
                bundle.putDouble("lat", storeDataBean.getLat());
                bundle.putInt("storeId", storeDataBean.getId());
                UIRouterUtils.openRouterUri(activity, "xblife://offline/shop_detail", bundle);
            }
        });
    }

    /**
     * 导航
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void getMap(final String jsonStr) {
        // Checks the navigation providers coded 10 and 20 and sets up the alert's buttons from the
        // result. With both, both buttons are labelled. With one, a single button is shown and the
        // divider hidden. With none, the left button and divider are hidden and the install
        // message shows. onConfirm starts provider 20 and onCancel provider 10, with the store's
        // coordinates and address.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OfflineStoreDataBean offlineStoreBean = JsonUtils.fromJson(jsonStr, OfflineStoreDataBean.class);
                String shopName = TextUtils.isEmpty("") ? "目的地" : "";
                boolean isGaoDe = TakeTaxiServiceUtils.mapNaviAvailable(10);
                boolean isBaiDu = TakeTaxiServiceUtils.mapNaviAvailable(20);

                CommonTipsDialog tipsDialog = ((BaseActivity) activity).showAlert(
                        (isGaoDe || isBaiDu) ? "将通过外部APP导航到：" + shopName : "需要先安装高德地图或者百度地 图才能进行导航",
                        new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                TakeTaxiServiceUtils.startMapNavi(20, activity, offlineStoreBean.getLon(),
                                        offlineStoreBean.getLat(), offlineStoreBean.getAddress());
                            }

                            @Override
                            public void onCancel() {
                                TakeTaxiServiceUtils.startMapNavi(10, activity, offlineStoreBean.getLon(),
                                        offlineStoreBean.getLat(), offlineStoreBean.getAddress());
                            }
                        });
                tipsDialog.hideTitle().showImgClose();
                if (isGaoDe && isBaiDu) {
                    tipsDialog.setLeftButtonText("打开高德导航");
                    tipsDialog.setRightButtonText("打开百度导航");
                } else if (isGaoDe) {
                    tipsDialog.setLeftButtonText("打开高德导航");
                    tipsDialog.hideRightButton();
                    tipsDialog.hideViewLine();
                } else if (isBaiDu) {
                    tipsDialog.setRightButtonText("打开百度导航");
                    tipsDialog.hideLeftButton();
                    tipsDialog.hideViewLine();
                } else {
                    tipsDialog.hideLeftButton();
                    tipsDialog.hideViewLine();
                }
            }
        });
    }

    /**
     * 客服
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void customerService(final String jsonStr) {
        // The literal takeaway checks identity status through UserCallCenterUtil. Any other value
        // is parsed as the call-center id: "5" gives id 5 with mType 2, and a non-numeric value
        // makes parseInt throw.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                if (jsonStr.equals("takeaway")) {
                    UserCallCenterUtil.getUserIdentifyStatus((BaseActivity) activity);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(jsonStr));
                    bundle.putInt("mType", 2);
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
                }
            }
        });
    }

    /**
     * 客服
     */
    @JavascriptInterface
    public void supportStaff() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("去客服");
            }
        });
    }

    /**
     * 充值记录
     */
    @JavascriptInterface
    public void rechargeRecord(final String jsonStr) {
        // Opens the recharge record route; jsonStr is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/recharge/record");
            }
        });
    }

    /**
     * 前往支付
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void goPay(final String jsonStr) {
        // General payment entry. order_amount is passed as is, unlike toPay, which uses
        // String.valueOf. customPayUrl falls back from the camelCase getter to the snake_case one
        // when the first is null. The order type comes from the page.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("h5传递的参数: " + jsonStr);
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付信息丢失了");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_amount", payInfoBean.getOrder_amount());
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", payInfoBean.getOrder_type());
                bundle.putString("customPayUrl", payInfoBean.getCustomPayUrl() == null ? payInfoBean.getCustom_pay_url() : payInfoBean.getCustomPayUrl());
                bundle.putString("app_id", payInfoBean.getAppid());
                // Added only for card_pay with a non-null given amount. For example, order_type
                // card_pay with given_amount 10 adds given_amount "10" and shop_id, while
                // general_pay with the same amount adds neither.
                if ("card_pay".equals(payInfoBean.getOrder_type()) && payInfoBean.getGiven_amount() != null) {
                    bundle.putString("given_amount", payInfoBean.getGiven_amount());
                    bundle.putString("shop_id", payInfoBean.getShop_id());
                }
                // pay_channel is forwarded only for on_shop_deposit or general_pay, and only when
                // the page sent one.
                if (("on_shop_deposit".equals(payInfoBean.getOrder_type())
                        || "general_pay".equals(payInfoBean.getOrder_type()))
                        && payInfoBean.getPay_channel() != null) {
                    bundle.putString("pay_channel", payInfoBean.getPay_channel());   //默认支付方式
                }

                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }

    /**
     * 微信分享参数
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void goCarShare(final String jsonStr) {
        // JSON form of goShare. All four keys, icon, url, title and content, are required; a
        // missing one aborts in the catch with only a stack trace.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String icon = jsonObject.getString("icon");
                    String url = jsonObject.getString("url");
                    String title = jsonObject.getString("title");
                    String content = jsonObject.getString("content");
                    LogUtils.d("分享: " + "icon=" + icon + ",url=" + url + ",title=" + title + ",content=" + content);

                    ShareStatisticsUtils.showShareDialog(activity, title, content, url, icon, false,
                            null, null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 关闭签约webView
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void closeContractSigned(final String jsonStr) {
        // Stores refresh_contract through setJsEvent, then finishes the activity, so the event is
        // set before the page closes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserServiceUtils.setJsEvent("refresh_contract");
                activity.finish();
            }
        });
    }

    /**
     * 获取经纬度
     *
     * @param str
     */
    @JavascriptInterface
    public void getLocation(final String str) {
        // Starts the page location flow. If show_text is present, it goes through
        // requestH5Location. If not, it checks only that location services are on: when off, it
        // opens the GPS settings and reports failure; when on, it starts locating with this object
        // as callback. Results reach the page through doLocation or callJsLocationFail.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String isInitiative = JsonUtils.getJsonObject(str, "is_initiative");        //0被动触发 1主动触发
                String showText = JsonUtils.getJsonObject(str, "show_text");
                String permission_description = JsonUtils.getJsonObject(str, "permission_description");

                // An empty show_text still counts as present and takes the permission path.
                if (showText != null) {
                    requestH5Location(isInitiative, showText, permission_description);
                } else {
                    if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                        TakeTaxiServiceUtils.openGpsOperation(activity);
                        callJsLocationFail();
                    } else {
                        TakeTaxiServiceUtils.startLocation(activity, null, CustomJsBridgeAction.this);
                    }
                }
            }
        });

    }


    //请求H5位置信息权限
    private void requestH5Location(String isInitiative, final String showText, String permission_description) {
        // Starts locating directly only when fine location is granted and location services are
        // on. Otherwise, a passive request ("0") fails at once with no dialog, and any other value
        // goes to the explanation dialog.
        if (!AndPermission.hasPermissions(activity, COMMON_PERMISSIONS) || TakeTaxiServiceUtils.isLocationDisable(activity)) {
            if ("0".equals(isInitiative)) {//被动触发
                callJsLocationFail();
                return;
            }
            boolean isLocationDisable = TakeTaxiServiceUtils.isLocationDisable(activity);
            showPermissaionTipsDialog(showText, isLocationDisable, permission_description);

        } else {

            TakeTaxiServiceUtils.startLocation(activity, null, this);
        }
    }


    /**
     * This method is reached only when the permission is missing or location is off. With the
     * permission missing, it shows the explanation with code 10002, using the page's
     * permission_description or a default text; confirm continues to OpenGps and cancel reports
     * failure. With the permission held, only the service is off, so it goes straight to OpenGps.
     */
    private void showPermissaionTipsDialog(String showText, boolean isLocationDisable, String permission_description) {

        if (!AndPermission.hasPermissions(activity, COMMON_PERMISSIONS)) {
            List<PermissionBusinessBean> businessList = new ArrayList<>();
            if (TextUtils.isEmpty(permission_description)) {
                businessList.add(new PermissionBusinessBean(10002,
                        "“星禾优选”需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            } else {
                businessList.add(new PermissionBusinessBean(10002,
                        permission_description));

            }
            new CommonPermissionTipsDialog(activity, businessList)
                    .setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            OpenGps(isLocationDisable, showText);
                        }

                        @Override
                        public void onCancel() {
                            callJsLocationFail();
                        }
                    }).show();
        } else {
            OpenGps(isLocationDisable, showText);
        }
    }

    /**
     * isLocationDisable was read before any dialog. If location was off, the GPS settings prompt
     * opens with showText and failure is reported at once, so the page must call getLocation again
     * after the user enables it. Otherwise locating starts with this object as callback.
     */
    private void OpenGps(boolean isLocationDisable, String showText) {
        if (isLocationDisable) {
            TakeTaxiServiceUtils.openCommonGpsOperation(activity, showText);
            callJsLocationFail();
        } else {
            TakeTaxiServiceUtils.startLocation(activity, null, this);
        }
    }


    /**
     * Posts to the UI thread itself, so it works from any caller. It sends only "0" coordinates to
     * setLocation, without the name fields or the toast of doLocation's failure branch.
     */
    private void callJsLocationFail() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jObj = new JSONObject();
                String jsonStr = "{}";

                try {
                    jObj.put("longitude", "0");
                    jObj.put("latitude", "0");
                    jsonStr = jObj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String callBack = "javascript:(setLocation && setLocation('" + jsonStr + "'))";
                wvContent.loadUrl(callBack);
            }
        });

    }

    /**
     * 跳转原生
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void toOriginal(final String jsonStr) {
        // Dispatches on routePath from the JSON, matched by substring. A missing routePath stays
        // empty, matches no branch and reaches openRouterUri as "". Each branch passes routePath
        // itself as the route.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                String routePath = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    routePath = jsonObject.getString("routePath");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Needs HotelTaxiBean with a non-null end model. Its city, name and coordinates
                // become the taxi destination, and isHotel is true.
                if (routePath.contains("taketaxi/home")) {       //打车首页
                    HotelTaxiBean taxiBean = JsonUtils.fromJson(jsonStr, HotelTaxiBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("city", taxiBean.getEndModel().getCity());
                    bundle.putString("address", taxiBean.getEndModel().getName());
                    bundle.putDouble("endLongitude", taxiBean.getEndModel().getLongitude());
                    bundle.putDouble("endLatitude", taxiBean.getEndModel().getLatitude());
                    bundle.putBoolean("isHotel", true);
                    UIRouterUtils.openRouterUri(activity, routePath, bundle);
                } else if (routePath.contains("offline/business_license")) {        //营业执照
                    Bundle bundle = new Bundle();
                    bundle.putString("jsonStr", jsonStr);
                    UIRouterUtils.openRouterUri(activity, routePath, bundle);
                } else if (routePath.contains("qrcode/scan")) {                    //扫码
                    // Copied into a local because routePath is assigned more than once above and
                    // so is not effectively final, which the anonymous callback needs.
                    String finalRoutePath = routePath;
                    CommonPermissionUtils.IPermissionCallback callback = new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            Bundle bundle = new Bundle();
                            bundle.putString("jsonStr", jsonStr);
                            UIRouterUtils.openRouterUri(activity, finalRoutePath, bundle);
                        }


                        @Override
                        public void onSetPermissionBack() {

                        }

                        @Override
                        public void onCancelSet() {

                        }
                    };
                    // The scan route opens only from onHadPermission, after both camera and write
                    // storage are available; the other callbacks do nothing.
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, callback, "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    UIRouterUtils.openRouterUri(activity, routePath);
                }
            }
        });
    }

    /**
     * 图片分享
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void shareByImg(final String jsonStr) {
        // Decodes the base64 piece after the comma in img. Type "1" sends the bitmap through
        // shareToWeiXinFriend and type "2" through shareToWeiXinCircle; other types do nothing. A
        // missing key ends in the catch.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String img = jsonObject.getString("img");
                    String type = jsonObject.getString("type");     //1微信  2朋友圈
                    Bitmap bitmap = NetImageUtils.convertStringToBitmap(img.split(",")[1]);
                    if (type.equals("1")) {         //分享微信
                        ShareStatisticsUtils.shareToWeiXinFriend(activity, "", "", "", "",
                                "", true, bitmap, false);
                    } else if (type.equals("2")) {//分享朋友圈
                        ShareStatisticsUtils.shareToWeiXinCircle(activity, "", "", "", "",
                                "", true, bitmap, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 链接分享
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void shareByUrl(final String jsonStr) {
        // Reads icon, url, title, sub_title and type. Type "1" shares the link through
        // shareToWeiXinFriend and type "2" through shareToWeiXinCircle; other types only log. Any
        // missing key aborts in the catch.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String icon = jsonObject.getString("icon");        //图标路径
                    String url = jsonObject.getString("url");        //分享链接
                    String title = jsonObject.getString("title");        //大标题
                    String subTitle = jsonObject.getString("sub_title");        //小标题
                    String type = jsonObject.getString("type");     //1微信  2朋友圈
                    LogUtils.d("分享链接: " + "icon=" + icon + ",url=" + url + ",title=" + title + ",content=" + subTitle);
                    if (type.equals("1")) {         //分享微信
                        ShareStatisticsUtils.shareToWeiXinFriend(activity, title, subTitle, url, "", icon,
                                false, null, false);

                    } else if (type.equals("2")) {//分享朋友圈
                        ShareStatisticsUtils.shareToWeiXinCircle(activity, title, subTitle, url, "", icon,
                                false, null, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 下载
     *
     * @param json
     */
    @JavascriptInterface
    public void downloadStart(final String json) {
        // Asks for confirmation, then hands the string to the system as an ACTION_VIEW URI in a
        // new task. Any failure, such as ActivityNotFoundException when nothing handles the URI,
        // is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonTipsDialog.show(activity)
                        .setLeftButtonText("取消")
                        .setRightButtonText("确认")
                        .setDialogContent("即将启动浏览器进行下载")
                        .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(json));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } catch (Throwable tr) {
                                    LogUtils.w(tr);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 禁用截屏
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void setWindowSecure(final String jsonStr) {
        // Sets FLAG_SECURE on the activity window from isSecure; while set, the system blocks
        // screenshots of the window. The bit test skips adding when the flag is already set and
        // clearing when it is already clear, logging instead. getBoolean also accepts the strings
        // "true" and "false".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    boolean isSecure = jsonObject.getBoolean("isSecure");
                    if (isSecure) {
                        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                            Log.d("flags", "禁用截屏");
                        } else {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } else {
                        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        } else {
                            Log.d("flags", "清除禁用截屏");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the page's int straight to openAppMainPage as the tab index; elsewhere in this class
     * the fixed tabs are 0 and 3.
     */
    @JavascriptInterface
    public void goHome(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openAppMainPage(activity, type);
            }
        });
    }

    /**
     * 营业执照
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void goBusinessLicense(final String jsonStr) {
        // Opens the business license route with the whole JSON, as toOriginal does for an
        // offline/business_license path.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("jsonStr", jsonStr);
                UIRouterUtils.openRouterUri(activity, "xblife://offline/business_license", bundle);
            }
        });


    }

    /**
     * Opens the address list in choose mode; data is not read. goAddress opens the same route with
     * the H5 flag instead.
     */
    @JavascriptInterface
    public void selectAddress(String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("choose", true);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/address/list", bundle);
            }
        });
    }


    /**
     * Opens the IM conversation list; data is not read.
     */
    @JavascriptInterface
    public void seeMSG(String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IMIntegrateUtils.routeIMConversationList(activity);
            }
        });
    }


    /**
     * Reads id, store_id and supplier_member_id. Each empty value gets a toast, but the
     * conversation still opens with whatever was read. getString throws at the first missing key,
     * so a missing store_id leaves both it and supplier_member_id empty. The message flag is "10"
     * and the shop name is the fixed customer label.
     */
    @JavascriptInterface
    public void contact(final String talkerInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String shop_id = "";
                String shop_member_id = "";
                String supplier_member_id = "";
                try {
                    JSONObject jsonObject = new JSONObject(talkerInfo);
                    shop_id = jsonObject.getString("id");

                    shop_member_id = jsonObject.getString("store_id");
                    supplier_member_id = jsonObject.getString("supplier_member_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(shop_id)) {

                    com.blankj.utilcode.util.ToastUtils.showLong("member_id为空");
                }

                if (TextUtils.isEmpty(shop_member_id)) {

                    com.blankj.utilcode.util.ToastUtils.showLong("store_id为空");
                }

                if (TextUtils.isEmpty(supplier_member_id)) {

                    com.blankj.utilcode.util.ToastUtils.showLong("supplier_member_id为空");
                }
                RyMessageBodyBean messageBean = new RyMessageBodyBean();
                messageBean.setFlagValue("10");
                RcloudStoreGoodsBean goodsInfoBean = new RcloudStoreGoodsBean();
                goodsInfoBean.setShop_name("顾客");
                IMIntegrateUtils.routeThreeYearM2bAfterConversation((BaseActivity) activity, shop_id, shop_member_id,
                        supplier_member_id, goodsInfoBean, messageBean, true);

            }
        });
    }


    /**
     * Queries supplier status through AgentSupplierApi with empty params, then opens the agreement
     * page. is_resign 0 opens type 1; any other value opens type 5 with the base file URL. Errors
     * and a null data bean are ignored.
     */
    @JavascriptInterface
    public void toSign(final String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                AgentSupplierApi api = new AgentSupplierApi(map);
                HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        SupplierStatusBean.DataBean contractBeen = bean.getDataAsBean(SupplierStatusBean.DataBean.class);
                        if (contractBeen == null) {
                            return;
                        }
                        if (contractBeen.getIs_resign() == 0) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 2);
                            bundle.putInt("type", 1);
                            bundle.putString("fromContractId", contractBeen.getContract_id());
                            bundle.putString("tax_type", contractBeen.getTax_type());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 2);
                            bundle.putInt("type", 5);
                            bundle.putString("fromContractId", contractBeen.getContract_id());
                            bundle.putString("tax_type", contractBeen.getTax_type());
                            bundle.putString("base_file_url", contractBeen.getBase_file_url());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        }
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
            }
        });

    }


    /**
     * Opens the agreement page in type 2 with the argument as the contract id and from 2.
     */
    @JavascriptInterface
    public void seeContract(final String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2);
                bundle.putInt("type", 2);
                bundle.putString("fromContractId", s);
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
            }
        });
    }


    /**
     * Opens the change-login-password route; forgetPassWord opens the same route, and neither
     * reads its argument.
     */
    @JavascriptInterface
    public void setPassWord(final String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
    }

    @JavascriptInterface
    public void forgetPassWord(final String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
    }


    /**
     * Gets camera and read-storage permission, then opens the power scan with from 1. retailScan
     * and retailBarcode open the same route without a permission check or bundle.
     */
    @JavascriptInterface
    public void sharedPowerScan(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonPermissionUtils.IPermissionCallback callback = new CommonPermissionUtils.IPermissionCallback() {
                    @Override
                    public void onHadPermission() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 1);
                        UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan", bundle);
                    }


                    @Override
                    public void onSetPermissionBack() {

                    }

                    @Override
                    public void onCancelSet() {

                    }
                };
                CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, callback, "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE");
            }

        });
    }


    /**
     * Opens the map address page by city name only, with zero coordinates, empty type and from 2.
     * Empty input returns.
     */
    @JavascriptInterface
    public void getSharedPowerLocation(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("longitude", 0);
                bundle.putDouble("latitude", 0);
                bundle.putString("city_name", json);
                bundle.putString("type", "");
                bundle.putInt("from", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://house/map/address", bundle);
            }
        });

    }

    /**
     * Uses the two-argument callPhone; phoneCall passes false as a third argument to the other
     * overload.
     */
    @JavascriptInterface
    public void phone(final String phone) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyCommonUtils.callPhone((BaseActivity) activity, phone);
            }
        });

    }

    @JavascriptInterface
    public void phoneCall(final String phone) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyCommonUtils.callPhone((BaseActivity) activity, phone, false);
            }
        });

    }

    /**
     * closeStatus is not read. Reopens the ID-auth apply page with callback true.
     */
    @JavascriptInterface
    public void personalAuthCallBack(final String closeStatus) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("callback", true);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply", mBundle);
            }
        });

    }


    /**
     * The status argument is not read; the decision comes from a fresh supplier-status request.
     * resign_status 0 or 1 opens the result page with payState 4, -1 opens it with payState -1,
     * and 3 opens the agreement in type 5. Any other value, such as 2, opens nothing.
     */
    @JavascriptInterface
    public void contractStatus(final int status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                HashMap<String, Object> map = new HashMap<>();
                AgentSupplierApi api = new AgentSupplierApi(map);
                HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        SupplierStatusBean.DataBean contractBeen = bean.getDataAsBean(SupplierStatusBean.DataBean.class);
                        if (contractBeen == null) {
                            return;
                        }
                        int resign_status = contractBeen.getResign_status();
                        if (resign_status == 0 || resign_status == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("payType", 5);
                            bundle.putInt("payState", 4);
                            bundle.putInt("is_resign", 1);
                            bundle.putString("remark", contractBeen.getResign_remark());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                        } else if (resign_status == -1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("payType", 5);
                            bundle.putInt("payState", -1);
                            bundle.putInt("is_resign", 1);
                            bundle.putString("remark", contractBeen.getResign_remark());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                        } else if (resign_status == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 2);
                            bundle.putInt("type", 5);
                            bundle.putString("fromContractId", contractBeen.getContract_id());
                            bundle.putString("tax_type", contractBeen.getTax_type());
                            bundle.putString("base_file_url", contractBeen.getBase_file_url());
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        }
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
            }
        });


    }


    /**
     * 商品详情
     */
    @JavascriptInterface
    public void goodsDetail(final String goods_id) {
        // Opens goods detail with "0" and the page's goods id.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyRouterUtils.openGoodsDetail(activity, "0", goods_id);
            }
        });
    }

    /**
     * 订单详情
     */
    @JavascriptInterface
    public void orderDetail(final String ordersn) {
        // Opens the mall order detail with the order number as orderId and orderType onorder.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", ordersn);
                bundle.putString("orderType", "onorder");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/order_detail", bundle);
            }
        });
    }

    /**
     * 切换横竖屏
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void setLandscape(final String jsonStr) {
        // Switches orientation rather than forcing landscape: portrait becomes landscape and
        // landscape becomes portrait. The argument is ignored, so two calls return to the starting
        // orientation.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ScreenUtils.isPortrait()) {
                    ScreenUtils.setLandscape(activity);
                } else {
                    ScreenUtils.setPortrait(activity);
                }

            }
        });
    }

    /**
     * 返回小程序容器
     */
    @JavascriptInterface
    public void finishApplets(final String appletsTag) {
        // Passes the tag from the page to AppletsUtils.finishApplets on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppletsUtils.finishApplets(appletsTag);
            }
        });
    }

    /**
     * 联系买家
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void connectBuyer(final String jsonStr) {
        // Parsing and hiding the recent applets container run on the bridge thread. The
        // conversation is started from the recent container when it is a BaseActivity, otherwise
        // from the top of ActivityStack. If that is null or finishing, it falls back to this
        // bridge's activity. Each path posts to its chosen activity's UI thread, and memberId is
        // passed before storeId.
        String storeId = JsonUtils.getJsonObject(jsonStr, "storeid");
        String memberId = JsonUtils.getJsonObject(jsonStr, "memberid");
        AppletsUtils.hideRecentApplets();
        Activity recentAppletsContainer = AppletsUtils.getRecentAppletsContainer();
        BaseActivity baseActivity;
        if (recentAppletsContainer instanceof BaseActivity) {
            baseActivity = (BaseActivity) recentAppletsContainer;
        } else {
            baseActivity = (BaseActivity) ActivityStack.getInstance().getLastActivity();
        }
        if (baseActivity == null || baseActivity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FlutterServiceUtils.startOnlineM2bAfterConversation((BaseActivity) activity, memberId, storeId,
                            null, null, true);
                }
            });
        } else {
            final BaseActivity currentActivity = baseActivity;
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FlutterServiceUtils.startOnlineM2bAfterConversation(currentActivity, memberId, storeId, null, null,
                            true);
                }
            });
        }
    }


    /**
     * Uses the argument itself as the route URI. goAdShopDetails and goAdAppPage do exactly the
     * same.
     */
    @JavascriptInterface
    public void goAdGoodsDetails(final String jsonString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, jsonString);
            }
        });
    }

    /**
     * Same as goAdGoodsDetails: the argument is the route URI.
     */
    @JavascriptInterface
    public void goAdShopDetails(final String jsonString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, jsonString);
            }
        });
    }

    /**
     * Same as goAdGoodsDetails: the argument is the route URI.
     */
    @JavascriptInterface
    public void goAdAppPage(final String jsonString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, jsonString);
            }
        });
    }

    /**
     * Reads shop_id, then isScanCode only as a presence check. A missing shop_id leaves shopid "",
     * while a missing isScanCode keeps the shop id already read. is_old_store_id is fixed to "-1".
     */
    @JavascriptInterface
    public void toPayVC(final String jsonStr) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shopid = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    shopid = jsonObject.getString("shop_id");
                    jsonObject.getString("isScanCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", shopid);
                bundle.putString("is_old_store_id", "-1");
                UIRouterUtils.openRouterUri(activity, "xblife://offline/pay/immediately", bundle);
            }
        });
    }


    /**
     * Reads minitype, url and name on the bridge thread and returns when minitype is null. Four
     * names map to dedicated starters. store_refresh runs whitestatue in the store applet through
     * startJsCall. Any other name opens a generic applet page with url and name.
     */
    @JavascriptInterface
    public void openMiniProgram(final String jsonString) {
        String miniType = JsonUtils.getJsonObject(jsonString, "minitype");
        String url = JsonUtils.getJsonObject(jsonString, "url");
        String name = JsonUtils.getJsonObject(jsonString, "name");
        if (miniType == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (miniType) {
                    case "offshop":
                        AppletsUtils.startOfflineHome(activity);
                        break;
                    case "onshop":
                        AppletsUtils.startOnlineHome(activity);
                        break;
                    case "microshop":
                        AppletsUtils.startMicroShopHome(activity);
                        break;
                    case "store":
                        AppletsUtils.startStoreHome(activity);
                        break;
                    case "store_refresh":
                        AppletsUtils.startJsCall("applets/tag_store", "javascript:whitestatue()");
                        break;
                    default:
                        AppletsUtils.startAppletsPage(activity, miniType, url, name);
                        break;
                }
            }
        });
    }

    /**
     * 打开LifeStore
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void openLifeStoreApp(final String jsonStr) {
        // Launches the separate store package when it is installed. Otherwise it opens
        // MINE_OPEN_MERCHANT in the in-app browser with a download-notice title.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text", "星禾商家下载须知");
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

                }
            }
        });
    }

    /**
     * Same as goPay without customPayUrl and app_id; the raw JSON is logged first, on the bridge
     * thread.
     */
    @JavascriptInterface
    public void decorationPay(final String jsonStr) {
        Log.e("decorationPay", "decorationPay: " + jsonStr);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付信息丢失了");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_amount", payInfoBean.getOrder_amount());
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", payInfoBean.getOrder_type());
                if ("card_pay".equals(payInfoBean.getOrder_type()) && payInfoBean.getGiven_amount() != null) {
                    bundle.putString("given_amount", payInfoBean.getGiven_amount());
                    bundle.putString("shop_id", payInfoBean.getShop_id());
                }
                if (("on_shop_deposit".equals(payInfoBean.getOrder_type())
                        || "general_pay".equals(payInfoBean.getOrder_type()))
                        && payInfoBean.getPay_channel() != null) {
                    bundle.putString("pay_channel", payInfoBean.getPay_channel());   //默认支付方式
                }
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
            }
        });
    }


    /**
     * Posts DECORATE_BACK_ON through EventManager; the argument is not read. decorateBackOff posts
     * DECORATE_BACK_OFF the same way.
     */
    @JavascriptInterface
    public void decorateBackOn(String isRequirement) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.DECORATE_BACK_ON));
            }
        });
    }

    /**
     * Posts DECORATE_BACK_OFF through EventManager; the argument is not read.
     */
    @JavascriptInterface
    public void decorateBackOff(String isRequirement) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.DECORATE_BACK_OFF));
            }
        });
    }

    /**
     * Runs the auth flow from ShareStatisticsUtils without posting to the UI thread; jsonStr is
     * not read. Each outcome brings the recent applets container back. Only success also sends
     * openid, name and iconurl, as account_no, account_name and wx_head, to setevoke in the
     * offline applet.
     */
    @JavascriptInterface
    public void evokeWechat(String jsonStr) {
        final String callBack = "javascript:(setevoke && setevoke('";
        ShareStatisticsUtils.doWxAuthWithCallback(activity, new IWxAuthCallback() {
            @Override
            public void WxAuthCallback(String json) {
                AppletsUtils.startRecent(activity);
                Map<String, String> data = new HashMap<>();
                data.put("account_no", JsonUtils.getJsonObject(json, "openid"));
                data.put("account_name", JsonUtils.getJsonObject(json, "name"));
                data.put("wx_head", JsonUtils.getJsonObject(json, "iconurl"));
                // The JSON is closed inside single quotes, so setevoke receives it as a string.
                AppletsUtils.startJsCall("applets/tag_offline", callBack + JsonUtils.toJson(data) + "'))");
            }

            @Override
            public void WxAuthFail(String msg) {
                AppletsUtils.startRecent(activity);
            }

            @Override
            public void WxAuthCancel() {
                AppletsUtils.startRecent(activity);
            }
        });
    }


    /**
     * Shares a fixed URL, getSharedPowerSubmitUrl() followed by league?channel=2, with the title,
     * content and icon read from the page JSON. Empty input returns.
     */
    @JavascriptInterface
    public void sharedPowerSubmitInfo(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                String title = JsonUtils.getJsonObject(json, "title");        //大标题
                String content = JsonUtils.getJsonObject(json, "content");        //下标题
                String img = JsonUtils.getJsonObject(json, "img");        //图标
                String shareUrl = BaseUrlType.getSharedPowerSubmitUrl() + "league?channel=2";
                ShareStatisticsUtils.showShareDialog(activity, title, content, shareUrl, img, false,
                        null, null);
            }
        });
    }

    /**
     * Opens the QR-code confirm-pay route. app_id goes through StringUtils.isEmptyStr with "" as
     * the second argument.
     */
    @JavascriptInterface
    public void goToNewPayment(final String jsonStr) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(jsonStr)) {
                    ((BaseActivity) activity).showToast("支付信息丢失了");
                    return;
                }
                PayInfoBean payInfoBean = JsonUtils.fromJson(jsonStr, PayInfoBean.class);
                if (payInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_amount", payInfoBean.getOrder_amount());
                bundle.putString("order_sn", payInfoBean.getOrdersn());
                bundle.putString("pay_money", payInfoBean.getActual_amount());
                bundle.putString("orderType", payInfoBean.getOrder_type());
                bundle.putString("app_id", StringUtils.isEmptyStr(payInfoBean.getAppid(), ""));
                UIRouterUtils.openRouterUri(activity, "xblife://shopcart/qr_code_confirm_pay", bundle);
            }
        });
    }

    /**
     * Sends an analytics event whose id is the page string, with a map that carries the same id
     * under key id.
     */
    @JavascriptInterface
    public void invokeStat(final String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                MobclickAgent.onEventObject(activity, id, map);
            }
        });
    }


    /**
     * Loads the agent config through BrowserServiceUtils on the UI thread; the argument is not
     * read.
     */
    @JavascriptInterface
    public void collectBroker(String getBroker) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BrowserServiceUtils.getAgentConfig((BaseActivity) activity);
            }
        });
    }

    //收藏--入驻供应商
    @JavascriptInterface
    public void collectSupplier(String collectSupplier) {
        // Fetches user info first, then checks identity status. Only the identity onSuccess path
        // loads the supplier config. API errors are ignored, and exceptions in the success handler
        // are printed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfoApi api = new UserInfoApi();//Api对象
                HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        try {
                            UserInfoBean user = bean.getDataAsBean(UserInfoBean.class);
                            UserIdentityUtil.getUserIdentifyStatus((BaseActivity) activity, new UserIdentityUtil.IdentifyCallback() {
                                @Override
                                public boolean onSuccess() {
                                    BrowserServiceUtils.getSupplierConfig((BaseActivity) activity);
                                    return true;
                                }

                                @Override
                                public boolean onError() {
                                    return false;
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                    }
                });
            }
        });
    }

    //查询身份认证状态
    public boolean checkInfoCompleteness1(BaseActivity activity, UserInfoBean user, String shop_id) {
        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
            @Override
            public boolean onSuccess() {
                return true;
            }

            @Override
            public boolean onError() {
                return false;
            }
        });
        return true;
    }

    //查询身份认证状态
    @JavascriptInterface
    public void checkInfoCompleteness(String checkInfoCompleteness) {
        // Runs the identity status check on the bridge thread and returns at once; the callbacks
        // only return true or false to UserIdentityUtil.
        UserIdentityUtil.getUserIdentifyStatus((BaseActivity) activity, new UserIdentityUtil.IdentifyCallback() {
            @Override
            public boolean onSuccess() {
                return true;
            }

            @Override
            public boolean onError() {
                return false;
            }
        });

    }

    //三年账单
    @JavascriptInterface
    public void threeYearBill(String s) {

        // Opens the three-year refund bills route; the argument is not read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/refund/bills");
            }
        });

    }


    @JavascriptInterface
    public void retailScan(String s) {

        // Opens the power scan route with no bundle and no permission check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan");
            }
        });
    }

    @JavascriptInterface
    public void retailBarcode(String s) {

        // Same route as retailScan.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan");
            }
        });
    }


    @JavascriptInterface
    public void getVersionName(String name) {
        // Reads the version name on the bridge thread and sends it to the page's setCode as a
        // quoted string; for example, 1.2.3 becomes setCode('{"version":"1.2.3"}'). Only loadUrl
        // is posted, because WebView methods must be called on the UI thread.
        String versionName = AppUtils.getAppVersionName();
        Map<String, String> data = new HashMap<>();
        data.put("version", versionName);
        String json = JsonUtils.toJson(data);
        LogUtils.d("APP版本名: " + versionName);
        final String call = "javascript:(setCode && setCode('" + json + "'))";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvContent.loadUrl(call);
            }
        });
    }

    /**
     * 去选择发票抬头
     */
    @JavascriptInterface
    public void goInvoiceTitle(String data) {
        // Shows the invoice title picker from ShowInvoiceTitleUtils on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowInvoiceTitleUtils.getInstance(activity).show();
            }
        });
    }

    //附近的人个人信息
    @JavascriptInterface
    public void nearByPersonal(final String talkerId) {
        // Opens a Flutter page with talker_id and the fixed entry scr = src_by_near.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("talker_id", talkerId);
                params.put("scr", "src_by_near");
                FlutterServiceUtils.openFlutterPage("xblife://message/personal_information", params);
            }
        });
    }

    /**
     * Opens the address list with H5 true; selectAddress opens it with choose true instead.
     */
    @JavascriptInterface
    public void goAddress(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("H5", true);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/address/list", bundle);
            }
        });
    }


    /**
     * balance becomes maxMoney through Double.parseDouble, so a non-numeric balance throws. Uses
     * type 2 on the business withdrawal route; balanceWithdraw uses type 1 there.
     */
    @JavascriptInterface
    public void balanceRollOut(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String money = JsonUtils.getJsonObject(json, "balance");
                String agent_id = JsonUtils.getJsonObject(json, "agent_id");
                Bundle bundle = new Bundle();
                bundle.putDouble("maxMoney", Double.parseDouble(money));
                bundle.putString("agent_id", agent_id);
                bundle.putInt("type", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://assets/business/withdrawal", bundle);
            }
        });
    }


    /**
     * Same as balanceRollOut with type 1.
     */
    @JavascriptInterface
    public void balanceWithdraw(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String money = JsonUtils.getJsonObject(json, "balance");
                String agent_id = JsonUtils.getJsonObject(json, "agent_id");
                Bundle bundle = new Bundle();
                bundle.putDouble("maxMoney", Double.parseDouble(money));
                bundle.putString("agent_id", agent_id);
                bundle.putInt("type", 1);
                UIRouterUtils.openRouterUri(activity, "xblife://assets/business/withdrawal", bundle);
            }
        });
    }

    /**
     * Same parsing as balanceRollOut, but on the red withdrawal route with type 1.
     */
    @JavascriptInterface
    public void redPacketWithdraw(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String money = JsonUtils.getJsonObject(json, "balance");
                String agent_id = JsonUtils.getJsonObject(json, "agent_id");
                Bundle bundle = new Bundle();
                bundle.putDouble("maxMoney", Double.parseDouble(money));
                bundle.putString("agent_id", agent_id);
                bundle.putInt("type", 1);
                UIRouterUtils.openRouterUri(activity, "xblife://assets/business/red/withdrawal", bundle);
            }
        });
    }


    /**
     * Red withdrawal route with type 2; same balance parsing.
     */
    @JavascriptInterface
    public void redPacketRollOut(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String money = JsonUtils.getJsonObject(json, "balance");
                String agent_id = JsonUtils.getJsonObject(json, "agent_id");
                Bundle bundle = new Bundle();
                bundle.putDouble("maxMoney", Double.parseDouble(money));
                bundle.putString("agent_id", agent_id);
                bundle.putInt("type", 2);
                UIRouterUtils.openRouterUri(activity, "xblife://assets/business/red/withdrawal", bundle);
            }
        });
    }

    /**
     * Red withdrawal route with type 3; same balance parsing.
     */
    @JavascriptInterface
    public void creditsRollOut(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String money = JsonUtils.getJsonObject(json, "balance");
                String agent_id = JsonUtils.getJsonObject(json, "agent_id");
                Bundle bundle = new Bundle();
                bundle.putDouble("maxMoney", Double.parseDouble(money));
                bundle.putString("agent_id", agent_id);
                bundle.putInt("type", 3);
                UIRouterUtils.openRouterUri(activity, "xblife://assets/business/red/withdrawal", bundle);
            }
        });
    }

    /**
     * Same decoding as sharePoster, but it shares the bitmap without saving it to the album first.
     */
    @JavascriptInterface
    public void shareSilverFlyImg(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                if (!json.contains(",")) {
                    return;
                }
                Bitmap bitmap = NetImageUtils.convertStringToBitmap(json.split(",")[1]);
                if (bitmap == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort("分享海报失败了");
                    return;
                }
                ShareStatisticsUtils.showShareDialog(activity, "", "", "", "", true, null, bitmap);
            }
        });
    }

    /**
     * Reads title, sub_title, icon and url by key and opens the link-style share dialog. Empty
     * input returns.
     */
    @JavascriptInterface
    public void shareSilverFlyLink(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                String title = JsonUtils.getJsonObject(json, "title");
                String subTitle = JsonUtils.getJsonObject(json, "sub_title");
                String icon = JsonUtils.getJsonObject(json, "icon");
                String url = JsonUtils.getJsonObject(json, "url");

                ShareStatisticsUtils.showShareDialog(activity, title, subTitle, url, icon, false, null, null);
            }
        });
    }

    /**
     * Posts CONTRACT_FINISH_TO_BACK before finishing the activity, so the event goes out while
     * this screen still exists.
     */
    @JavascriptInterface
    public void contractFinish(String s) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CONTRACT_FINISH_TO_BACK));
                activity.finish();
            }
        });
    }
}
