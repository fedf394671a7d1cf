/*
 * Wraps HttpManager so that each screen sends a BaseApi request and gets its result through one
 * Callback, with the server's status codes handled in a single place. Each entry point builds a
 * listener. Its onNext parses the body into CommonBean, maps codeStr "SUCCESS" to code 0, and
 * sends special codes to toasts, login redirects, identity checks or router navigation before it
 * calls onSuccess or onError. Its onError searches the transport error text for 401, 400 and 422,
 * and may replay a 400 body through onNext. The static strings list of method names is shared by
 * all entry points and decides which requests get their errors only through the callback, with no
 * toast.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.http.HttpManager;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.CommonErrorBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.listener.HttpOnNextListener;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.Arrays;
import java.util.Map;

/**
 * 项目基础网络请求工具类，统一处理接口返回码
 */
public class HttpUtils {
    private static final long INTERVAL = 1500;
    /**
     * Compared by exact string equality with the method name passed to onNext. In the first doHttp
     * and the lifecycle variant, a listed name skips the toast and sends field errors straight to
     * the callback. Only in the first doHttp do codes 1 and 200 also count as success for listed
     * names.
     */
    private static String[] strings = {"退还账单", "油卡绑定", "油卡确认订单", "查询存管用户", "开通存管用户", "绑定个人存管银行卡", "京东商品列表", "京东订单列表", "京东搜索列表", "酒店询价", "三方订单列表", "申请发票", "找回登录密码", "酒店领取积分", "三方管控", "查询转账会员信息", "通用广告轮播", "分享免费领商品","获取司机位置","支付密码校验","用户行为上报","呼叫车型","获取车型列表","人脸认证","解析口令","三方商品详情","经纪人状态"};//错误交给回调处理、code=1或200也视为成功的接口集合
    private static String lastUrl = "";
    private static long lastTime = 0l;

    public HttpUtils() {
    }


    /**
     * 十六进制字符串转普通字符串
     *
     * @param hexStr
     * @return
     */
    public static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        // Two hex digits make one byte, so the array holds length/2 bytes and a trailing odd digit
        // is dropped. For example, "4A" gives 4*16+10 = 74.
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            // Only uppercase digits are in the lookup table. Any other character gives indexOf -1,
            // which goes into the sum without an exception.
            n = str.indexOf(hexs[2 * i]) * 16 + str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        // Builds the string with the platform's default charset.
        return new String(bytes);
    }

    /**
     * 发起网络请求
     *
     * @param activity 网络请求的界面
     * @param api      请求数据的管理接口
     * @param callback 接口回调
     */
    public static void doHttp(final BaseActivity activity, final BaseApi api, final Callback callback) {
        // Taken before the request is sent, so both listener callbacks can log the elapsed
        // milliseconds up to the response.
        final long startTime = System.currentTimeMillis();
        new HttpManager(new HttpOnNextListener() {
            @Override
            public void onNext(String str, String mothed) {
                long endTime = System.currentTimeMillis();
                long spaceTime = endTime - startTime;
                MyLogUtils.e("..." + '\n' + "\n" + "接口.." + api.getClass().getSimpleName() + "(" + mothed + ")请求时间.." + spaceTime + "毫秒" + '\n' + "位数.." + String.valueOf(spaceTime).length() + '\n' + "界面.." + activity.toString() + '\n' + "获取的数据.." + str);
                CommonBean commonBean;
                try {
                    commonBean = CommonBean.fromJson(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the body cannot be parsed, the callback receives a parse error.
                    if (callback != null) {
                        callback.onError(new ApiException(null, 3, "JSON解析出错"));
                    }
                    return;
                }
                int code = commonBean.getCode();
                String codeStr = commonBean.getCodeStr();
                String message = commonBean.getMessage();
                //身份证图片核验接口直接把原始json交给回调
                if (api.getMethod().contains("apis.juhe.cn/idimage/verify") && callback != null) {
                    CommonBean jsonBean = new CommonBean();
                    jsonBean.setJson(str);
                    callback.onSuccess(jsonBean);
                    return;
                }
                if ("SUCCESS".equals(codeStr)) {
                    // The bean is updated as well, so a callback that reads bean.getCode() sees 0.
                    // The other two listeners change only their local code.
                    commonBean.setCode(0);
                    code = 0;
                }
                // Code -1 is reported as an ApiException with code 3. It carries the server
                // message, or a fixed parse-error text when the message is empty.
                if (code == -1) {
                    if (callback != null) {
                        if (!TextUtils.isEmpty(message)) {
                            callback.onError(new ApiException(null, 3, message));
                        } else {
                            callback.onError(new ApiException(null, 3, "JSON解析出错"));
                        }
                    }
                    return;
                }
                //统一处理code=400的信息显示
                if (code != 400 && code != 422 && code != 200050) {
                    // Code 400012 starts an identity status check and returns without telling the
                    // callback. When isFastDoubleClick reports a repeat, the response is dropped,
                    // so bursts of these responses start only one check.
                    if (code == 400012) {
                        //查询用户认证状态
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                            @Override
                            public boolean onError() {
                                return false;
                            }

                            @Override
                            public boolean onSuccess() {
                                return false;
                            }
                        });
                        return;
                    }
                } else {
                    try {
                        // The body is read a second time as CommonErrorBean, whose data maps a key
                        // to an array of messages. Only the first message of the first entry with
                        // a non-null key is used.
                        CommonErrorBean commonErrorBean = JsonUtils.fromJson(str, CommonErrorBean.class);
                        if (commonErrorBean != null) {
                            Map<String, String[]> mapErrorData = commonErrorBean.getData();
                            // If every key is null, the loop ends without returning and the
                            // response goes on to the url_type checks.
                            if (mapErrorData.size() > 0) {
                                for (Map.Entry<String, String[]> entry : mapErrorData.entrySet()) {
                                    if (entry.getKey() != null) {
                                        // For listed method names the message goes only to the
                                        // callback. Code 200050 starts the identity check instead.
                                        // All other cases both show a toast and report to the
                                        // callback.
                                        if (Arrays.asList(strings).contains(mothed)) {
                                            if (callback != null) {
                                                callback.onError(new ApiPromptException(code, entry.getValue()[0]));
                                            }
                                        } else if (code == 200050) {
                                            if (MyCommonUtils.isFastDoubleClick()) {
                                                return;
                                            }
                                            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                                                @Override
                                                public boolean onError() {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onSuccess() {
                                                    return false;
                                                }
                                            });
                                        } else {
                                            activity.showToast(entry.getValue()[0]);
                                            if (callback != null) {
                                                callback.onError(new ApiPromptException(code, entry.getValue()[0]));
                                            }
                                        }
                                        return;
                                    }
                                }
                            } else if (callback != null) {
                                // This branch returns after reporting. When the map is empty and
                                // there is no callback, or when parsing throws, execution continues
                                // into the url_type and code handling below.
                                if (Arrays.asList(strings).contains(mothed)) {
                                    callback.onError(new ApiPromptException(code, commonErrorBean.getMessage()));
                                } else {
                                    if (code == 200050) {
                                        if (MyCommonUtils.isFastDoubleClick()) {
                                            return;
                                        }
                                        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                                            @Override
                                            public boolean onError() {
                                                return false;
                                            }

                                            @Override
                                            public boolean onSuccess() {
                                                return false;
                                            }
                                        });
                                        return;
                                    }
                                    callback.onError(new ApiPromptException(code, commonErrorBean.getMessage()));
                                    // After the error is reported, a message that contains the
                                    // real-name marker text starts the identity check in place of
                                    // a toast.
                                    if (commonErrorBean.getMessage().contains("未实名")) {
                                        if (MyCommonUtils.isFastDoubleClick()) {
                                            return;
                                        }
                                        UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                                            @Override
                                            public boolean onError() {
                                                return false;
                                            }

                                            @Override
                                            public boolean onSuccess() {
                                                return false;
                                            }
                                        });
                                    } else {
                                        activity.showToast(commonErrorBean.getMessage());
                                    }
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //部分界面需要Url进行跳转界面，回去路由界面参数会在进行处理
                String url_type = commonBean.getUrl_type();
                if (!TextUtils.isEmpty(url_type)) {
                    if (url_type.toUpperCase().equals("APP")) {//小包地址
                        UIRouterUtils.openRouterUri(activity, commonBean.getUrl());
                        return;
                    } else if (url_type.toUpperCase().equals("HTML")) {//H5地址
                        Bundle bundle = new Bundle();
                        bundle.putString("url", commonBean.getUrl());
                        // The browser route gets the target as the "url" extra in the bundle, not
                        // in the route path.
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        return;
                    }
                }
                // This does not return. With prompt 1 and code 0, the callback gets onError with
                // the message and then onSuccess.
                if (commonBean.getPrompt() == 1) {
                    //如果返回的数据对象中含有该配置则通过回调弹框
                    if (callback != null) {
                        callback.onError(new ApiPromptException(code, commonBean.getMessage()));

                    }
                }
                // With no callback, code 0 does not return here and goes on through the later
                // checks.
                if (code == 0) {
                    //请求数据成功
                    if (callback != null) {
                        callback.onSuccess(commonBean);
                        return;
                    }
                }
                if (code == 25011||code == 247609||code == 10060) {
                    //这些返回码不做处理
                    return;
                }
                // Code 151111 is reported to the callback without a toast, whether or not the
                // method name is listed.
                if (code == 151111) {
                    if (callback != null) {
                        callback.onError(new ApiPromptException(code, message));
                    }
                    return;
                }
                // For listed names, code 200 succeeds only when a callback exists, and code 1
                // succeeds. Every other code reaches onError through a switch that has only a
                // default case.
                if (Arrays.asList(strings).contains(mothed)) {
                    if (code == 200) {
                        if (callback != null) {
                            callback.onSuccess(commonBean);
                            return;
                        }
                    }

                    if (code == 1) {
                        if (callback != null) {
                            callback.onSuccess(commonBean);
                        }
                    } else {
                        if (callback != null) {
                            String codeString = code + "";
                            switch (codeString) {
                                default:
                                    callback.onError(new ApiPromptException(code, message));
                                    break;
                            }
                        }
                    }
                } else if (code == 12) {
                    //token失效,跳转到登录界面
                    MyRouterUtils.goToTokenLoseLogin(activity);
                    if (callback != null) {
                        callback.onError(new ApiPromptException(code, message));
                    }
                } else {
                    // Listed names never reach this branch. Here only codes 100002, 200091 and
                    // 200092 skip the toast, and the callback is told in every case.
                    if (100002 != code && 200091 != code && 200092 != code && !Arrays.asList(strings).contains(mothed)) {
                        activity.showToast(message);
                    }
                    if (callback != null) {
                        callback.onError(new ApiPromptException(code, message));

                    }
                }
            }

            @Override
            public void onError(ApiException e, String mothed) {
                long endTime = System.currentTimeMillis();
                long spaceTime = endTime - startTime;
                MyLogUtils.e("..." + '\n' + '\n' + "接口.." + api.getClass().getSimpleName() + "(" + mothed + ")请求时间.." + spaceTime + "毫秒" + '\n' + "位数.." + String.valueOf(spaceTime).length() + '\n' + "界面.." + activity.toString() + '\n' + "获取的数据.." + e.toString());
                // The wait indicator is closed before any branch runs, including the 401 redirect.
                activity.closeWait();
                try {
                    // The status is found by substring search in the display message, so order
                    // matters: "401" is tested before "400", and a text such as "4001" would also
                    // match "400". The 401 redirect does not call the callback.
                    if (e.getDisplayMessage().contains(String.valueOf(401))) {
                        //token失效,跳转到登录界面
                        MyRouterUtils.goToTokenLoseLogin(activity);
                    } else if (e.getDisplayMessage().contains(String.valueOf(400))) {
                        String errorStr = e.getBadBody();
                        // The body is parsed only when it looks like a JSON object with both
                        // "message" and "code". A 400 without such a body goes to the callback.
                        if (!TextUtils.isEmpty(errorStr) && errorStr.startsWith("{") && errorStr.contains("message") && errorStr.contains("code")) {
                            CommonBean commonBean = CommonBean.fromJson(errorStr);
                            // Any codeStr other than SUCCESS ends handling here.
                            if (!"SUCCESS".equals(commonBean.getCodeStr())) {
                                // The PERSONAL_TO_SZGQ_WITHDRAW code skips the toast but still
                                // reaches the callback.
                                if (commonBean != null && !("PERSONAL_TO_SZGQ_WITHDRAW".equals(commonBean.getCodeStr()))) {
                                    activity.showToast(commonBean.getMessage());

                                    // The callback is skipped once the activity is finishing, so a
                                    // closing screen gets no error callback.
                                    if (callback != null && !activity.isFinishing()) {
                                        callback.onError(e);
                                    }
                                    return;
                                } else if (callback != null && !activity.isFinishing()) {
                                    callback.onError(e);
                                }
                                return;
                            } else {
                                // Replaying runs the whole onNext chain. A SUCCESS 400 body is
                                // then handled like a normal response with code 0 and reaches
                                // onSuccess.
                                onNext(errorStr, mothed);
                            }
                        } else if (callback != null && !activity.isFinishing()) {
                            callback.onError(e);
                        }
                    } else if (e.getDisplayMessage().contains("422")) {
                        String errorStr = e.getBadBody();
                        // A 422 without a JSON-like body gets neither a toast nor a callback.
                        if (!TextUtils.isEmpty(errorStr) && errorStr.startsWith("{") && errorStr.contains("message") && errorStr.contains("code")) {
                            CommonBean commonBean = CommonBean.fromJson(errorStr);
                            activity.showToast(commonBean.getMessage());
                            if (callback != null && !activity.isFinishing()) {
                                callback.onError(e);
                            }
                        }

                    }
                    else {
                        // Any other failure goes to the callback unchanged while the activity is
                        // still active.
                        if (callback != null && !activity.isFinishing()) {
                            callback.onError(e);
                        }
                    }
                } catch (Exception e1) {
                    // Exceptions from reading the bad body or showing the toast are caught and
                    // printed here. The error path then ends without any callback.
                    e1.printStackTrace();
                }
            }
        }, activity).doHttpDeal(api);
    }

    /**
     * 发起网络请求  json参数方式
     *
     * @param activity 网络请求的界面
     * @param api      请求数据的管理接口
     * @param callback 接口回调
     */
    public static void doJsonBodyHttp(final BaseActivity activity, final BaseApi api, final Callback callback,final int head_content_type) {
        // Sends the api with a JSON body and passes head_content_type through to the request. Code
        // 0 (or "SUCCESS") reaches onSuccess. Any other code goes to onError without a toast.
        new HttpManager(new HttpOnNextListener() {
            @Override
            public void onNext(String str, String mothed) {
                MyLogUtils.e("..." + '\n' + "\n" + "接口.." + api.getClass().getSimpleName() + "(" + mothed + ")" + '\n' + "界面.." + activity.toString() + '\n' + "获取的数据.." + str);
                CommonBean commonBean;
                try {
                    // Here, unlike doHttp, a body that cannot be parsed is only printed, and the
                    // callback is not told.
                    commonBean = CommonBean.fromJson(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                int code = commonBean.getCode();
                String codeStr = commonBean.getCodeStr();
                String message = commonBean.getMessage();
                // Only the local code becomes 0. The bean keeps its server code for the callback
                // to read.
                if ("SUCCESS".equals(codeStr)) {
                    code = 0;
                }
                if (code == -1) {
                    if (callback != null) {
                        if (!TextUtils.isEmpty(message)) {
                            callback.onError(new ApiException(null, 3, message));
                        } else {
                            callback.onError(new ApiException(null, 3, "JSON解析出错"));
                        }
                    }
                    return;
                }
                // No toast, router, prompt or identity handling happens here: the code alone picks
                // onSuccess or onError.
                if (code == 0) {
                    //请求数据成功
                    if (callback != null) {
                        callback.onSuccess(commonBean);
                    }
                } else if (callback != null) {
                    callback.onError(new ApiPromptException(code, message));
                }
            }

            @Override
            public void onError(ApiException e, String mothed) {
                // Same status routing as the onError of the first doHttp, but without the timing
                // log and without the withdraw-code exception, so every non-SUCCESS 400 JSON body
                // is shown as a toast.
                activity.closeWait();
                try {
                    if (e.getDisplayMessage().contains(String.valueOf(401))) {
                        MyRouterUtils.goToTokenLoseLogin(activity);//token已过期或已经登出
                    } else if (e.getDisplayMessage().contains(String.valueOf(400))) {
                        String errorStr = e.getBadBody();
                        if (!TextUtils.isEmpty(errorStr) && errorStr.startsWith("{") && errorStr.contains("message") && errorStr.contains("code")) {
                            CommonBean commonBean = CommonBean.fromJson(errorStr);
                            if (!"SUCCESS".equals(commonBean.getCodeStr())) {
                                activity.showToast(commonBean.getMessage());
                                if (callback != null && !activity.isFinishing()) {
                                    callback.onError(e);
                                }
                                return;
                            } else {
                                // Replaying into this listener's onNext gives the SUCCESS 400 body
                                // onSuccess, because its local code becomes 0.
                                onNext(errorStr, mothed);
                            }
                        } else if (callback != null && !activity.isFinishing()) {
                            callback.onError(e);
                        }
                    } else if (e.getDisplayMessage().contains("422")) {
                        String errorStr = e.getBadBody();
                        if (!TextUtils.isEmpty(errorStr) && errorStr.startsWith("{") && errorStr.contains("message") && errorStr.contains("code")) {
                            CommonBean commonBean = CommonBean.fromJson(errorStr);
                            activity.showToast(commonBean.getMessage());
                            if (callback != null && !activity.isFinishing()) {
                                callback.onError(e);
                            }
                        }

                    } else {
                        if (callback != null && !activity.isFinishing()) {
                            callback.onError(e);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, activity).doHttpBodyJsonDeal(api,head_content_type);
    }

    /**
     * 发起网络请求 自定义是否绑定生命周期
     *
     * @param activity 网络请求的界面
     * @param api      请求数据的管理接口
     * @param callback 接口回调
     */
    public static void doHttp(final BaseActivity activity, final BaseApi api, Boolean bindLifeCycle, final Callback callback) {
        final long startTime = System.currentTimeMillis();
        // HttpManager also receives bindLifeCycle here. This listener has no special handling for
        // the identity endpoint or for codes 400012, 200050, 151111, 25011, 247609 and 10060, and
        // it does not treat codes 1 or 200 as success.
        new HttpManager(new HttpOnNextListener() {
            @Override
            public void onNext(String str, String mothed) {
                long endTime = System.currentTimeMillis();
                long spaceTime = endTime - startTime;
                MyLogUtils.e("..." + '\n' + "接口.." + api.getClass().getSimpleName() + "(" + mothed + ")请求时间.." + spaceTime + "毫秒" + '\n' + "位数.." + String.valueOf(spaceTime).length() + '\n' + "界面.." + activity.toString() + '\n' + "获取的数据.." + str);
                CommonBean commonBean = CommonBean.fromJson(str);
                int code = commonBean.getCode();
                String codeStr = commonBean.getCodeStr();
                String message = commonBean.getMessage();
                if ("SUCCESS".equals(codeStr)) {
                    code = 0;
                }
                // This reports an error and returns.
                if ("CONVERSATION_IS_CONNECT".equals(codeStr)) {
                    // This is decided by codeStr alone, after the SUCCESS check, so the response
                    // ends as an error with that text whatever the numeric code is.
                    if (callback != null) {
                        callback.onError(new ApiException(null, 3, "CONVERSATION_IS_CONNECT"));
                    }
                    return;
                }
                if (code == -1) {
                    if (callback != null) {
                        if (!TextUtils.isEmpty(message)) {
                            callback.onError(new ApiException(null, 3, message));
                        } else {
                            callback.onError(new ApiException(null, 3, "JSON解析出错"));
                        }
                    }
                    return;
                }
                //统一处理code=400的信息显示
                if (code == 400 || code == 422) {
                    CommonErrorBean commonErrorBean = JsonUtils.fromJson(str, CommonErrorBean.class);
                    // A null CommonErrorBean, or a data map whose keys are all null, falls through
                    // to the url_type checks.
                    if (commonErrorBean != null) {
                        Map<String, String[]> mapErrorData = commonErrorBean.getData();
                        if (mapErrorData.size() > 0) {
                            for (Map.Entry<String, String[]> entry : mapErrorData.entrySet()) {
                                if (entry.getKey() != null) {
                                    // Listed names reach only the callback. Other names get only a
                                    // toast, and the callback is not called.
                                    if (Arrays.asList(strings).contains(mothed)) {
                                        if (callback != null) {
                                            callback.onError(new ApiPromptException(code, entry.getValue()[0]));
                                        }
                                    } else {
                                        activity.showToast(entry.getValue()[0]);
                                    }
                                    return;
                                }
                            }
                        } else {
                            // An empty data map reports the message and returns.
                            if (!Arrays.asList(strings).contains(mothed)) {
                                activity.showToast(commonErrorBean.getMessage());
                            }
                            if (callback != null) {
                                callback.onError(new ApiPromptException(code, commonErrorBean.getMessage()));
                            }
                            return;

                        }
                    }

                }
                //部分界面需要Url进行跳转界面，回去路由界面参数会在进行处理
                String url_type = commonBean.getUrl_type();
                if (!TextUtils.isEmpty(url_type)) {
                    if (url_type.toUpperCase().equals("APP")) {//小包地址
                        UIRouterUtils.openRouterUri(activity, commonBean.getUrl());
                        return;
                    } else if (url_type.toUpperCase().equals("HTML")) {//H5地址
                        Bundle bundle = new Bundle();
                        bundle.putString("url", commonBean.getUrl());
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        return;
                    }
                }
                if (commonBean.getPrompt() == 1) {
                    if (callback != null) {
                        //弹框请求结果message
                        callback.onError(new ApiPromptException(code, commonBean.getMessage()));
                    }
                }
                // As in the first doHttp, prompt 1 with code 0 gives onError and then onSuccess.
                // Code 0 with no callback does nothing more here.
                if (code == 0) {
                    if (callback != null) {

                        callback.onSuccess(commonBean);
                    }
                } else {
                    if (code == 12) {
                        //token失效,跳转到登录界面
                        MyRouterUtils.goToTokenLoseLogin(activity);//token已过期或已经登出
                        if (callback != null) {
                            callback.onError(new ApiPromptException(code, message));
                        }
                    } else {
                        // Only code 100002 and listed names skip the toast in this variant. Codes
                        // 200091 and 200092 are shown as toasts.
                        if (100002 != code && !Arrays.asList(strings).contains(mothed)) {
                            activity.showToast(message);
                        }
                        if (callback != null) {
                            callback.onError(new ApiPromptException(code, message));
                        }
                    }

                }

            }

            @Override
            public void onError(ApiException e, String mothed) {
                long endTime = System.currentTimeMillis();
                long spaceTime = endTime - startTime;
                MyLogUtils.e("..." + '\n' + '\n' + "接口.." + api.getClass().getSimpleName() + "(" + mothed + ")请求时间.." + spaceTime + "毫秒" + '\n' + "位数.." + String.valueOf(spaceTime).length() + '\n' + "界面.." + activity.toString() + '\n' + "获取的数据.." + e.toString());
                // Each check guards against a null exception and a null display message. This
                // listener does not close the wait indicator.
                if (e != null && e.getDisplayMessage() != null && e.getDisplayMessage().contains(String.valueOf(401))) {
                    //token失效,跳转到登录界面
                    MyRouterUtils.goToTokenLoseLogin(activity);//token已过期或已经登出
                } else if (e != null && e.getDisplayMessage() != null && e.getDisplayMessage().contains(String.valueOf(400))) {
                    String errorStr = e.getBadBody();
                    if (!TextUtils.isEmpty(errorStr) && errorStr.startsWith("{") && errorStr.contains("message") && errorStr.contains("code")) {
                        // Every well-formed 400 body is replayed through onNext whatever its
                        // codeStr. A 400 without such a body goes to the callback.
                        onNext(errorStr, mothed);
                    } else if (callback != null && !activity.isFinishing()) {
                        callback.onError(e);
                    }
                } else {
                    // A 422 and every other failure go to the callback unchanged while the
                    // activity is still active.
                    if (callback != null && !activity.isFinishing()) {
                        callback.onError(e);
                    }
                }
            }
        }, activity, bindLifeCycle).doHttpDeal(api);
    }


    /**
     * Marks errors that carry a server business code and message. A Callback receiver can tell
     * them apart by type from transport ApiExceptions and from the code-3 parse errors. The
     * constructor is package-private, so only classes in this package create these.
     */
    public static class ApiPromptException extends ApiException {

        ApiPromptException(int code, String displayMessage) {
            super(null, code, displayMessage);
        }
    }


    /**
     * One response can reach onError and then onSuccess (prompt 1 with code 0). It can also reach
     * neither, as with router navigation, identity checks, silent codes or the 401 redirect.
     */
    public interface Callback {
        void onSuccess(CommonBean bean);

        /**
         * e is an ApiPromptException for server codes, an ApiException with code 3 for parse
         * failures, code -1 or CONVERSATION_IS_CONNECT, or else the transport exception itself.
         */
        void onError(ApiException e);
    }


}
