/*
 * Sends navigation requests to screens through the component library's UIRouter, and logs any URI
 * that fails to open. Helpers that require login check UserServiceUtils and, for a guest, open the
 * account login route instead, passing the intended target along as extras. routerJump sorts a
 * route string by its lowercase prefix and substrings. App-scheme routes go to special handlers,
 * to login checks, or to jumpXBLifeScheme, which turns the query string into Bundle extras; any
 * other URL opens in the in-app browser route. The ad, push and laboratory entry points reuse
 * these helpers, and earningTaskJump drives the advertisement service behind a loading dialog.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.util.LogUtil;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.component.componentlib.service.AutowiredService;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.activity.CommonImagePreviewActivity;
import com.garbezo.xiaoba.life.activity.PreviewPictureActivity;
import com.garbezo.xiaoba.life.component.bean.CommonBannerBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.callback.IThreeMallCallback;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.service.IThreeMallService;
import com.garbezo.xiaoba.life.dialog.CommonLoadingDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UIRouterUtils {

    /**
     * Injects router-supplied values into the activity's fields through the shared
     * AutowiredService singleton.
     */
    public static void autowire(Activity activity){
        AutowiredService inter = AutowiredService.Factory.getSingletonImpl();
        inter.autowire(activity);
    }

    public static void autowireOnNewIntent(Activity activity, Intent intent){
        // setIntent must run before autowire, so that injection reads the new intent's extras
        // instead of the ones the activity was first started with.
        activity.setIntent(intent);
        AutowiredService inter = AutowiredService.Factory.getSingletonImpl();
        inter.autowire(activity);
    }

    public static boolean openRouterUriRequireLogin(Activity activity, String uri) {
        return openRouterUriRequireLogin(activity, uri, null);
    }

    /**
     * For a guest, the login route receives the original target under "to_uri" and its bundle,
     * which may be null, under "to_bundle". The return value then reports whether the login screen
     * opened, not the target.
     */
    public static boolean openRouterUriRequireLogin(Activity activity, String uri, Bundle bundle) {
        if (UserServiceUtils.isLogin()) {
            return openRouterUri(activity, uri, bundle);
        } else {
            Bundle loginBundle = new Bundle();
            loginBundle.putString("to_uri", uri);
            loginBundle.putBundle("to_bundle", bundle);
            return (openRouterUri(activity, "xblife://user/account_password/login", loginBundle));
        }
    }

    public static boolean openRouterUri(Activity activity, String uri) {
        return openRouterUri(activity, uri, null);
    }

    public static boolean openRouterUri(Activity activity, String uri, Bundle bundle) {
        // A requestCode of 0 is the default for every overload that takes no request code.
        return openRouterUri(activity, uri, bundle, 0);
    }

    /**
     * 打开指定路由地址
     */
    public static boolean openRouterUri(Activity activity, String uri, Bundle bundle, Integer requestCode) {
        UIRouter router = UIRouter.getInstance();
        // Returns UIRouter's own result. A failure is only logged through LogCatUtils, with the
        // uri, bundle and requestCode, and is never thrown, so each caller decides whether to
        // react.
        boolean isSuccess = router.openUri(activity, uri, bundle, requestCode);

        if (!isSuccess) {
            LogCatUtils.insert("打开路由地址失败：uri=" + uri + ",bundle=" + bundle + ",requestCode=" + requestCode);
        }

        return isSuccess;
    }

    /**
     * 未登录状态跳转到登录页面
     * @param activity 上下文
     * @param finishOriginal 是否销毁原页面
     * @return 未登录时返回登录页是否打开成功;false = 用户已登录
     */
    public static boolean goToIfNotLogin(Activity activity, boolean finishOriginal) {
        if (!UserServiceUtils.isLogin()) {
            boolean isSuccess = openRouterUri(activity, "xblife://user/account_password/login", null);
            // The original page is finished whether or not the login route opened.
            if (finishOriginal) {
                activity.finish();
            }
            return isSuccess;
        } else {
            // A failed attempt to open login also returns false, so false alone does not prove the
            // user is logged in.
            return false;
        }
    }

    /**
     * 跳转到图片预览页面
     * @param activity 上下文
     * @param urls 图片地址集合
     * @param postion 当前显示下标
     */
    public static void goToPreviewPic(Activity activity, ArrayList<String> urls, int postion) {
        // The two preview overloads target different activities with different extra keys. This
        // one sends "urls" and "position" to PreviewPictureActivity.
        Intent intent = new Intent(activity, PreviewPictureActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", postion);
        activity.startActivity(intent);
    }

    /**
     * 跳转到图片预览页面
     *
     * @param activity 上下文
     * @param imageList 图片地址集合
     * @param imageIndex 当前显示下标
     * @param titleLabel 页面title
     */
    public static void goToPreviewPic(Activity activity, ArrayList<String> imageList, int imageIndex, String titleLabel) {
        // This overload uses "title_label", "image_index" and "image_list" for
        // CommonImagePreviewActivity, so its keys must not be swapped with those of the other
        // overload.
        Intent intent = new Intent(activity, CommonImagePreviewActivity.class);
        intent.putExtra("title_label", titleLabel);
        intent.putExtra("image_index", imageIndex);
        intent.putStringArrayListExtra("image_list", imageList);
        activity.startActivity(intent);
    }

    /**
     * 广告跳转
     */
    public static void adJump(final Activity activity, String url, CommonBannerBean.AdDataBean adDataBean) {
        // Null ad data does nothing, and no fallback jump is made.
        if (adDataBean == null) {
            return;
        }
        int type = adDataBean.getRoute_type();
        CommonBannerBean.AdDataBean.Params params = adDataBean.getParams();
        // Only route type 3 with non-null params opens the share-enabled browser, with url reused
        // as share_url and the share texts and icon taken from params. Any other type, or type 3
        // without params, falls back to routerJump with an empty title, the title hidden and
        // changeTitle true.
        if (type == 3 && params != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title_text", "");
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            bundle.putString("share_title", params.getMain_title());
            bundle.putString("share_content", params.getSub_title());
            bundle.putString("share_url", url);
            bundle.putString("share_icon", params.getShare_img());
            openRouterUri(activity, "xblife://browser/index/share", bundle);
        } else {
            routerJump(activity, url, "", false, true);
        }
    }

    /**
     * Dispatches a route string to the matching page, checking the branches below in order.
     */
    public static void routerJump(final Activity activity, final String route_url, String url_title, boolean showTitle, boolean changeTitle) {
        if (TextUtils.isEmpty(route_url)) {
            return;
        }

        String url = route_url.toLowerCase();
        if (url.startsWith("xblife")) {
            // The first matching branch wins. For example, a route containing "pdd" anywhere, even
            // inside a parameter value, is taken by the third-party mall branch before
            // "house/index" is checked. Each BaseActivity cast requires the caller to pass a
            // BaseActivity.
            if (url.contains("taking_taxi")) {
                BrowserServiceUtils.goTakingTaxiPage((BaseActivity) activity);
            } else if (url.contains("advertisement/sdk")) {
                String[] split1 = route_url.split("[?]");
                if (split1 != null) {
                    Map<String, String> params = new HashMap<>();
                    if (split1.length > 1) {
                        String[] strings = split1[1].split("&");
                        if (strings != null && strings.length > 0) {
                            for (int i = 0; i < strings.length; i++) {
                                String[] keyValue = strings[i].split("=");
                                if (keyValue.length > 1) {
                                    params.put(keyValue[0], keyValue[1]);
                                }
                            }
                        }
                    }
                    // A route without a type parameter passes null, and earningTaskJump's catch
                    // turns that into its parse-failure toast.
                    earningTaskJump(activity, params.get("type"));
                }

            } else if (url.contains("ol/shopping")) {
                //京赚模块
                BrowserServiceUtils.doShoppingCheckSwitch((BaseActivity) activity, 2, new IThreeCheckClickService() {
                    @Override
                    public void doCheckSwitch(boolean off, int authIsLink) {
                        // The explanation page opens only when the switch is not off, and it still
                        // goes through the login check. authIsLink is not consulted.
                        if (!off) {
                            UIRouterUtils.openRouterUriRequireLogin(activity,"xblife://ol/jingdong/explain");
                        }
                    }
                });
            } else if (url.contains("weex") && (url.contains("businesshousedetails") || url.contains("newhousedetail"))) {
                //查看新房详情，判断是否登录，未登录调转登录页面
                if (!UserServiceUtils.isLogin()) {
                    // An empty bundle is passed to login here, so the route is not resumed after
                    // the user signs in.
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                BrowserServiceUtils.fromH5ToWEEX((BaseActivity) activity, route_url);
            }else if (url.contains("threemall/three/mall/pinduoduo")|| url.contains("pdd")) {
                //三方购物跳转时的拼多多逻辑
                if (!UserServiceUtils.isLogin()) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                Object service = Router.getInstance().getService(RouterService.THREE_MALL_SERVICE);
                // If no mall service is registered, nothing happens. Auth code 1 continues to the
                // route itself. Any other code shows an alert whose confirm fetches an
                // authorization URL and opens it in the pay web view with its title shown. An
                // empty URL and a cancel both do nothing.
                if (service !=null) {
                    IThreeMallService invoiceService = (IThreeMallService) service;
                    invoiceService.getPlatformAuth(activity, "PDD", new IThreeMallCallback.IsAuthCallback() {
                        @Override
                        public void isAuthCallback(int code) {
                            if (code == 1) {
                                jumpXBLifeScheme(activity, route_url);
                            } else {
                                ((BaseActivity)activity).showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单", new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        invoiceService.getAuthUrl(activity, new IThreeMallCallback.GetAuthUrlCallback() {
                                            @Override
                                            public void getAuthUrlCallback(String dataBean) {
                                                if (!TextUtils.isEmpty(dataBean)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", dataBean);
                                                    bundle.putString("title_text", "授权");
                                                    bundle.putBoolean("show_title", true);
                                                    bundle.putBoolean("change_title", true);
                                                    openRouterUri(activity, "xblife://browser/pay/webView", bundle);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    });
                }
            } else if (url.contains("house/index")) {
                //查房功能，判断是否登录，未登录调转登录页面
                if (!UserServiceUtils.isLogin()) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                jumpXBLifeScheme(activity, route_url);
            } else if (url.contains("backfromalipay")) {
                // The error code is the value of the first query pair, so
                // "...backfromalipay?code=X&y=1" yields "X". The route must therefore have a query
                // whose first pair carries a value.
                String errCode = route_url.split("[?]")[1].split("&")[0].split("=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("errCode", errCode);
                openRouterUri(activity, "xblife://pay/back_from_alipay", bundle);
            } else {
                jumpXBLifeScheme(activity, route_url);
            }
        } else {
            Bundle bundle = new Bundle();
            // Game URLs need stored user info, and "?userid=" plus the member id is appended as
            // is. For example, ".../xiaobagame" with member id 42 becomes
            // ".../xiaobagame?userid=42".
            if (url.contains("xiaobagame")) {
                UserInfoBean info = UserServiceUtils.obtainUserInfo();
                if (info == null) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                bundle.putString("url", route_url + "?userid=" + info.getMember_team().getMember_id());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "GAME");
                openRouterUri(activity, "xblife://browser/mahjong/game", bundle);
            } else {
                // Every other non-app-scheme URL opens in the plain browser route with the
                // caller's title settings.
                bundle.putString("url", route_url);
                bundle.putString("title_text", url_title);
                bundle.putBoolean("show_title", showTitle);
                bundle.putBoolean("change_title", changeTitle);
                openRouterUri(activity, "xblife://browser/index", bundle);
            }
        }
    }

    private static void jumpXBLifeScheme(Activity activity, String route_url) {
        String[] split1 = route_url.split("[?]");
        if (split1 != null) {
            Bundle bundle = new Bundle();
            if (split1.length > 1) {
                String[] strings = split1[1].split("&");
                if (strings != null && strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        String[] keyValue = strings[i].split("=");
                        if (keyValue.length > 1) {
                            bundle.putString(keyValue[0], keyValue[1]);
                        }
                    }
                }
            }
            openRouterUri(activity, split1[0].toLowerCase(), bundle, 0);
        }
    }

    /**
     * Starts the advertisement flow for a string type code. Any exception, including a null type
     * or a failed cast, ends in the catch's toast.
     */
    private static void earningTaskJump(final Activity activity, final String type) {
        try {
            // The dialog is built before any type check. The FragmentActivity cast means a plain
            // Activity throws here and reaches the catch.
            final CommonLoadingDialog dialog = CommonLoadingDialog.with((FragmentActivity) activity);
            dialog.setUseWrapStyle(true);
            dialog.setCancelable(false);
            // Types are compared as exact strings, so "03" or " 3" match no branch, and unknown
            // types do nothing.
            if (type.equals("3") || type.equals("4") || type.equals("5")) {
                Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
                if (service != null) {
                    UserInfoBean info = UserServiceUtils.obtainUserInfo();
                    if (info == null) {
                        MyRouterUtils.goToLogin(activity, new Bundle());
                        return;
                    }
                    // For "3", "4" and "5" the dialog appears only after the service and login
                    // checks pass, and only onLoadingClose dismisses it.
                    dialog.show();
                    IAdvertiseService advertiseService = (IAdvertiseService) service;
                    advertiseService.initQuBian((BaseActivity) activity, type, String.valueOf(info.getMember_team().getMember_id()), new IQuBianAdCallBack() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void startToNextActivity() {

                        }

                        @Override
                        public void onLoadingClose() {
                            dialog.dismiss();
                        }
                    });
                }
            } else if (type.equals("7") || type.equals("6")) {
                // For "6" and "7" the service is looked up but no further action is taken.
                Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
            } else if (type.equals("8")) {
                Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
                UserInfoBean info = UserServiceUtils.obtainUserInfo();
                if (info == null) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                // For "8" the login check comes before the service check, and any of the three
                // callbacks closes the dialog.
                dialog.show();
                if (service != null) {
                    IAdvertiseService advertiseService = (IAdvertiseService) service;
                    advertiseService.initQuBian((BaseActivity) activity, type, String.valueOf(info.getMember_team().getMember_id()),new IQuBianAdCallBack() {
                        @Override
                        public void success() {
                            dialog.dismiss();
                        }

                        @Override
                        public void startToNextActivity() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onLoadingClose() {
                            dialog.dismiss();
                        }
                    });
                }
            }else if (type.equals("23")){
                Object service = Router.getInstance().getService(RouterService.ADVERTISEMENT);
                if (service != null) {
                    UserInfoBean info = UserServiceUtils.obtainUserInfo();
                    if (info == null) {
                        MyRouterUtils.goToLogin(activity, new Bundle());
                        return;
                    }
                    IAdvertiseService advertiseService = (IAdvertiseService) service;
                    // Type "23" uses the interactive video call with an empty extra argument and
                    // never calls dialog.show().
                    advertiseService.initInteractionZhongJianVideo((BaseActivity) activity, type, String.valueOf(info.getMember_team().getMember_id()), "",new IQuBianAdCallBack() {
                        @Override
                        public void success() {
                            //奖励发放
                            LogUtil.i("发放激励");
                            dialog.dismiss();
                        }

                        @Override
                        public void startToNextActivity() {

                        }

                        @Override
                        public void onLoadingClose() {
                            dialog.dismiss();
                        }
                    });
                }

            }
        } catch (Exception e) {
            // The stack trace is printed and a toast is shown through a BaseActivity cast, so the
            // caller's activity must be a BaseActivity.
            e.printStackTrace();
            ((BaseActivity) activity).showToast("数据解析失败");
        }
    }

    /**
     * PUSH消息跳转
     */
    public static void messagePushJump(final Activity activity, Intent intent) {
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        String params = intent.getStringExtra("params");
        // For http URLs, params has its braces removed, is split on commas, and each piece is
        // appended followed by "&". For example, a URL without "?" and params "{id=5,t=2}" becomes
        // url + "?id=5&t=2&". The pieces are not trimmed, so "{a=1, b=2}" yields " b=2".
        if (url.startsWith("http")) {
            StringBuilder builder = new StringBuilder(url);
            if (!TextUtils.isEmpty(params)) {
                String[] split = params.replace("{", "").replace("}", "").split(",");
                if (split != null && split.length > 0) {
                    if (!url.contains("?")) {
                        builder.append("?");
                    }
                    for (int i = 0; i < split.length; i++) {
                        builder.append(split[i]).append("&");
                    }
                }
            }
            bundle.putString("url", builder.toString());
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            openRouterUri(activity, "xblife://browser/index", bundle);
        } else {
            // For any other scheme, url is used directly as the router URI, and each "key=value"
            // piece becomes a string extra. Pieces without a value are skipped.
            if (!TextUtils.isEmpty(params)) {
                String[] split = params.replace("{", "").replace("}", "").split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String[] strings = split[i].split("=");
                        if (strings.length > 1) {
                            bundle.putString(strings[0], strings[1]);
                        }
                    }
                }
            }
            openRouterUri(activity, url, bundle);
        }
    }

    /**
     * Unlike routerJump, every app-scheme route goes straight to jumpXBLifeScheme, with no special
     * cases or login checks. Other URLs open in the browser with the title "加载中", the title hidden
     * and changeTitle true.
     */
    public static void laboratoryJumpScheme(Activity activity, String route_url) {
        if (TextUtils.isEmpty(route_url)) {
            return;
        }

        String url = route_url.toLowerCase();
        if (url.startsWith("xblife")) {
            jumpXBLifeScheme(activity, route_url);
        } else {
            Bundle bundle = new Bundle();
            if (url.contains("xiaobagame")) {
                UserInfoBean info = UserServiceUtils.obtainUserInfo();
                if (info == null) {
                    MyRouterUtils.goToLogin(activity, new Bundle());
                    return;
                }
                bundle.putString("url", route_url + "?userid=" + info.getMember_team().getMember_id());
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "GAME");
                openRouterUri(activity, "xblife://browser/mahjong/game", bundle);
            } else {
                bundle.putString("url", route_url);
                bundle.putString("title_text", "加载中");
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", true);
                openRouterUri(activity, "xblife://browser/index", bundle);
            }
        }

    }

}
