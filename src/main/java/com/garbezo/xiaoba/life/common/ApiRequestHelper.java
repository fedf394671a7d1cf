/*
 * Groups static helpers that call the server through VolleyUtils and apply the results to views or
 * listeners: payment-option visibility, banner images with a ten-minute cache, the splash ad, and
 * crash and diagnostic log uploads. The network calls are asynchronous, so each method returns
 * before its views or listeners are updated. Banner responses are cached under a key built from
 * the environment prefix and an MD5 of the URL, and that cache is checked before any request.
 * Diagnostic uploads are rate-limited by a timestamp kept in preferences, which is written only
 * after a successful upload.
 */
package com.garbezo.xiaoba.life.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.SplashAdBean;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.FileUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.LogcatRecordUtils;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.FlyBanner;
import com.garbezo.xiaoba.life.widget.ImageBanner;
import com.garbezo.xiaoba.life.widget.SplashAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper {

    // 轮播图缓存保存的时间，单位秒
    private static final int BANNER_SAVE_SECONDS = 10 * 60;


    public static void checkPayEnable(View alipay, View wxpay, View upacp, View vuDividerLine1, View vuDividerLine2) {
        // Delegates with no scan-pay hint view.
        checkPayEnable(alipay, wxpay, upacp, vuDividerLine1, vuDividerLine2, null);
    }

    /**
     * 检测微信、支付宝、银联支付开关
     */

        public static void checkPayEnable(final View alipay, final View wxpay, final View upacp,
                                      final View vuDividerLine1, final View vuDividerLine2,
                                      final View scanPayHint) {

        // Every payment view starts hidden. Only onSuccess below makes any visible, so without a
        // success response they all stay hidden.
        alipay.setVisibility(View.GONE);
        wxpay.setVisibility(View.GONE);
        upacp.setVisibility(View.GONE);
        if (scanPayHint != null) {
            scanPayHint.setVisibility(View.GONE);
        }
        vuDividerLine1.setVisibility(View.GONE);
        vuDividerLine2.setVisibility(View.GONE);

        VolleyUtils.post("app-params/pay-type", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject object = response.optJSONObject("data");
                // Only a flag equal to 1 shows its option; any other value, including a missing
                // key read as 0, hides it.
                int isWxPayEnabled = object.optInt("wxpay");
                int isAliPayEnabled = object.optInt("alipay");
                int isUpacpEnabled = object.optInt("upacp");
                if (isWxPayEnabled == 1) {
                    wxpay.setVisibility(View.VISIBLE);
                } else {
                    wxpay.setVisibility(View.GONE);
                }
                if (isAliPayEnabled == 1) {
                    alipay.setVisibility(View.VISIBLE);
                } else {
                    alipay.setVisibility(View.GONE);
                }

                if (isUpacpEnabled == 1) {
                    upacp.setVisibility(View.VISIBLE);
                    if (scanPayHint != null)
                        scanPayHint.setVisibility(View.VISIBLE);
                } else {
                    upacp.setVisibility(View.GONE);
                    if (scanPayHint != null)
                        scanPayHint.setVisibility(View.GONE);
                }

                // The first divider shows only when both wxpay and alipay are shown; for example,
                // wxpay=1 and alipay=0 hides it.
                if (isWxPayEnabled == 1 && isAliPayEnabled == 1) {
                    vuDividerLine1.setVisibility(View.VISIBLE);
                } else {
                    vuDividerLine1.setVisibility(View.GONE);
                }

                // The second divider follows the upacp flag alone.
                if (isUpacpEnabled == 1) {
                    vuDividerLine2.setVisibility(View.VISIBLE);
                } else {
                    vuDividerLine2.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void requestBanner(final ImageBanner imageBanner, final String url) {
        final Context context = imageBanner.getContext();
        // The environment prefix keeps banners cached for one server environment from being served
        // in another.
        final String cacheKey = Constants.getEnvPrefix() + Md5Utils.toHashString(url); // 缓存的key

        String data = CacheUtils.getCache(context, cacheKey);
        // A non-empty cache hit is rendered and no request is sent.
        if (!TextUtils.isEmpty(data)) {
            handleBanner(imageBanner, data);
            LogUtils.d(url + "轮播图数据缓存未过期，不从网络获取");
            return;
        }
        VolleyUtils.post(url, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String result = response.toString();
                // The whole response text is cached for BANNER_SAVE_SECONDS (600 s), and
                // handleBanner parses it again on each later cache hit.
                CacheUtils.setCache(context, cacheKey, result, BANNER_SAVE_SECONDS);
                handleBanner(imageBanner, result);
            }
        });
    }

    /**
     * Expects {"data":[{"thumb":...,"link":...},...]}. Images and links are built in the same
     * order, so a click position indexes links directly. A missing field throws JSONException,
     * which is logged, and the banner is left as it was.
     */
    private static void handleBanner(final ImageBanner imageBanner, String result) {
        try {
            List<String> imgses = new ArrayList<>();
            JSONObject obj = new JSONObject(result);
            JSONArray jsonArray = obj.getJSONArray("data");
            final List<String> links = new ArrayList<>();
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                imgses.add(NetImageUtils.obtainRealUrl(jsonArray.getJSONObject(i).getString("thumb")));
                links.add(jsonArray.getJSONObject(i).getString("link"));
            }

            // An empty data array leaves the banner untouched, including any earlier click
            // listener.
            if (imgses.size() != 0) {
                imageBanner.setImagesUrl(imgses);
                imageBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String url = links.get(position);
                        LogUtils.d("clicked position=" + position + ",link=" + url);
                        // Empty links are skipped, so a slide without a link does nothing when
                        // tapped.
                        if (!TextUtils.isEmpty(url)) {
                            BrowserActivity.launchUrl(imageBanner.getContext(), url);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            LogUtils.w(e);
        }
    }


    /**
     * Returns the UUID given by VolleyUtils.post for this request. Every path here ends in either
     * SplashAdView.show or listener.onDismiss(true): a null bean, a failure code, a network error,
     * a disabled ad or an ad without an image.
     */
    public static UUID requestSplashAd(final Activity activity,
                                       final int selectDax,
                                       final SplashAdView.OnSplashActionListener listener) {
        return VolleyUtils.post("shop/bd", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                SplashAdBean bean = StringUtils.objectToJavaBean(response.optJSONObject("data"), SplashAdBean.class);
                if (bean == null) {
                    LogUtils.w("SplashAdBean is null");
                    listener.onDismiss(true);
                } else {
                    handleSplashAd(activity, bean, selectDax, listener);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.w("code=" + code + ", msg=" + msg);
                listener.onDismiss(true);
            }

            @Override
            public void onError(VolleyError error) {
                LogUtils.w("error=" + error);
                listener.onDismiss(true);
            }
        });
    }

    private static void handleSplashAd(Activity activity,
                                       SplashAdBean bean,
                                       int selectDax,
                                       SplashAdView.OnSplashActionListener listener) {
        // Only the exact string "1" counts as enabled, so null or "0" dismisses.
        final String IS_ENABLED = "1";
        if (!IS_ENABLED.equals(bean.getIs_enabled())) {
            LogUtils.d("闪屏广告未启用");
            listener.onDismiss(true);
        } else if (TextUtils.isEmpty(bean.getPhoto())) {
            LogUtils.d("闪屏广告图片不存在");
            listener.onDismiss(true);
        } else {
            SplashAdView.show(activity, selectDax, bean, listener);
        }
    }


    /**
     * Uploads the file at CrashHelper's crash-log path to utility/file-log and reports the result
     * to the caller's callback. It differs from the diagnostic upload only in the first and fourth
     * arguments.
     */
    public static void uploadCrashLog(Context context, VolleyUtils.BaseUploadCallback callback) {
        File file = new File(CrashHelper.getCrashLogPath());
        VolleyUtils
                .with(context)
                .upload(false, 2, "utility/file-log", 1, file, callback);
    }

    public static void uploadDebugLog(final Context context) {
        // Fetches the log config first. It uploads only if no earlier upload is recorded (stored
        // timestamp 0) or if interval_minute minutes have passed since the last successful upload.
        ServerConfig.checkAppLogConfig(context, new ServerConfig.AppLogConfigCallback() {
            @Override
            public void onConfigReceived(ServerConfig.AppLogBean appLogBean) {
                int reportLimitMinute = appLogBean.getInterval_minute(); // 上传间隔（分钟）
                long reportLimitTimestamp = PrefUtils.getLong(context, "pref_key_applog_report_timestamp", 0L);
                if (reportLimitTimestamp == 0L) {
                    // 第一次上传
                    uploadDebugLog(context, appLogBean.getMinute());
                } else {
                    // 不是第一次上传
                    long lastReportMilllis = System.currentTimeMillis() - reportLimitTimestamp;
                    // The 1000L makes the product a long; for example, 30 minutes gives 1,800,000
                    // ms.
                    long reportLimitMilllis = reportLimitMinute * 60 * 1000L;
                    if (lastReportMilllis < reportLimitMilllis) {
                        // 小于限制时间
                        long millis = reportLimitMilllis - lastReportMilllis;
                        // With a 30-minute limit and 25 minutes elapsed, 300,000 ms remain and the
                        // toast says 5 minutes. Integer division truncates, so 90,000 ms shows as
                        // 1 minute. At one minute or less the wait is shown in seconds, for
                        // example 45,000 ms as 45.
                        if (millis > 1 * 60 * 1000L) {
                            ToastUtils.showToast("需" + millis / 60 / 1000 + "分钟后才可以再次上传");
                        } else {
                            ToastUtils.showToast("需" + millis / 1000 + "秒后才可以再次上传");
                        }
                    } else {
                        // 大于限制时间
                        uploadDebugLog(context, appLogBean.getMinute());
                    }
                }
            }
        });
    }

    /**
     * minuteLimit comes from the config's getMinute and is passed to LogcatRecordUtils.loadAll.
     */
    private static void uploadDebugLog(final Context context, final int minuteLimit) {
        ToastUtils.showToast("诊断日志导出中");
        // File work runs off the main thread. onPostExecute then shows toasts and starts the
        // upload on the main thread.
        new AsyncTask<Void, Void, File>() {

            @Override
            protected File doInBackground(Void... params) {
                try {
                    File file = new File(Constants.CACHE_PATH, "logcat.txt");
                    String filePath = file.getAbsolutePath();
                    if (!file.exists()) {
                        boolean ret = file.createNewFile();
                        if (!ret) {
                            LogUtils.insertRecord("create failed: " + filePath);
                            return null;
                        }
                    }
                    // Device info is written first, then each record in the order loadAll returns
                    // them.
                    FileUtils.writeText(filePath, CrashHelper.getDeviceInfo(false) + "\r\n");

                    List<String> records = LogcatRecordUtils.loadAll(minuteLimit);
                    if (records == null || records.size() == 0) {
                        FileUtils.appendText(filePath, "log is empty from local storage");
                    } else {
                        for (String record : records) {
                            FileUtils.appendText(filePath, record);
                        }
                    }

                    return file;
                } catch (Throwable e) {
                    LogUtils.insertRecord("log export error", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File file) {
                if (file == null || !file.exists()) {
                    ToastUtils.showToast("诊断日志导出失败");
                    return;
                }
                VolleyUtils
                        .with(context)
                        .upload(true, 2, "utility/file-log", 2, file, new VolleyUtils.BaseUploadCallback<Object>() {
                            @Override
                            public void onSuccess(Object response) {
                                // The timestamp is stored only on success, so a failed upload does
                                // not start the waiting interval. Local records are cleared only
                                // after the server has accepted them.
                                PrefUtils.putLong(context, "pref_key_applog_report_timestamp", System.currentTimeMillis());
                                ToastUtils.showToast("诊断日志上传成功");
                                LogcatRecordUtils.clearAll();
                            }
                        });
            }
        }.execute();
    }
}
