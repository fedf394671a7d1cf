/*
 * Fetches a server-wide configuration object from "app-params/system-notice" and caches each
 * result for three minutes under a cache key built from the requested section. A caller's callback
 * can receive a single section, or, with no callback, handleData applies every section itself.
 * Applying the sections sets the image domain, prompts for updates, shows an announcement, a daily
 * earnings dialog and a red packet, and stores the air-fare query config. Feature switches are
 * parsed from the "switch" section into SwitchBean and turned into on or off callbacks, where off
 * shows a maintenance dialog by default. Several prompts repeat until a preference flag is written
 * when their dialog is dismissed.
 */
package com.garbezo.xiaoba.life.common;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.PrefsKey;
import com.garbezo.xiaoba.life.dialog.AlertDialogV2;
import com.garbezo.xiaoba.life.dialog.AppUpdateDialog;
import com.garbezo.xiaoba.life.dialog.TodayEarnDialog;
import com.garbezo.xiaoba.life.module.redpacket.RedPacketHelper;
import com.garbezo.xiaoba.life.response.basic.JavaBean;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理服务器全局配置信息
 */
public class ServerConfig {

    /**
     * 云机票服务
     */
    private static final String HOTEL = "hotel";
    /**
     * 质押宝服务
     */
    private static final String INVESTMENT = "investment";
    /**
     * 质押宝服务(自主投资)
     */
    private static final String INVESTMENT_MODAL = "investment_modal";
    /**
     * 积分转入微币服务
     */
    private static final String RECHARGE_WEIBI = "rechage_credit2";
    /**
     * 话费充值和加油充值服务
     */
    private static final String RECHARGE_PHONE = "recharge";
    /**
     * 汽车入口
     */
    private static final String CAR = "car";
    /**
     * 淘宝入口
     */
    private static final String TAOBAO = "taobao";
    /**
     * 京东入口
     */
    private static final String JD = "jd";
    /**
     * 普通会员升级为VIP
     */
    private static final String MEMBER_LEVEL = "level";
    /**
     * 扫呗服务
     */
    private static final String SCANPAY = "scanpay";
    /**
     * 微币提现至余额
     */
    private static final String WITHDRAW = "withdraw";
    /**
     * 其他服务
     * 积分转余额：special=0 微币转余额：special=1 余额转微币：special=2
     */
    private static final String SPECIAL_MBH = "special_mbh";
    /**
     * 其他服务
     * 积分转余额：qx=0 微币转余额：qx=1 余额转微币：qx=2
     */
    private static final String SPECIAL_QX = "special_qx";
    /**
     * 开关缓存时长
     */
    private static final int SAVE_SECONDS = 3 * 60;
    /**
     * 油卡
     */
    private static final String OIL = "oil";
    /**
     * Serves both as the requested key and as the JSON field read back in checkAppLogConfig, and
     * is listed in clearCache so a refresh also drops it.
     */
    private static final String APP_LOG = "app_log";

    /**
     * 程序初始化执行
     */
    public static void initData(Context context) {
        // No key and no callback means the full configuration is requested and routed through
        // handleData; an unexpired full-config cache from the last 180 seconds is replayed instead
        // of hitting the network.
        fetchData(context, null, null);
    }

    /**
     * 下拉列表刷新
     */
    public static void refreshData(Context context) {
        // Clearing must come first, otherwise fetchData would find the unexpired cache and replay
        // old data instead of asking the server.
        clearCache(context);
        fetchData(context, null, null);
    }

    /**
     * 删除缓存
     */
    public static void clearCache(Context context, String key) {
        // Builds the same key fetchData uses for one section, e.g. "switch" becomes
        // SERVER_CONFIG_DATA + "_switch".
        CacheUtils.removeCache(context, CacheKey.SERVER_CONFIG_DATA + "_" + key);
    }

    /**
     * 删除缓存
     */
    public static void clearCache(Context context) {
        CacheUtils.removeCache(context, CacheKey.SERVER_CONFIG_DATA);
        // Only these section caches are removed; any other per-key entry stays until its own
        // 180-second lifetime runs out.
        String[] keys = {"images_url", "switch", "version", "notice", "red_packet", "df_air", APP_LOG};
        for (String key : keys) {
            clearCache(context, key);
        }
    }

    /**
     * 检查云机票服务开关是否开启
     */
    public static void checkHotelSwitchState(Context context, final SwitchSateCallback callback) {
        // Each check wrapper like this one passes its module constant to the private
        // checkSwitchState, where only the exact string "1" counts as on.
        checkSwitchState(context, HOTEL, callback);
    }

    /**
     * 检查质押基金(自选基金、量化基金)服务开关是否开启
     */
    public static void checkInvestmentSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, INVESTMENT, callback);
    }

    /**
     * 检查微币转入服务开关是否开启
     */
    public static void checkRechargeWeibiSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, RECHARGE_WEIBI, callback);
    }

    /**
     * 检查淘宝服务开关是否开启
     */
    public static void checkTaobaoSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, TAOBAO, callback);
    }

    /**
     * 检查京东服务开关是否开启
     */
    public static void checkJDSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, JD, callback);
    }

    /**
     * 检查汽车入口服务开关是否开启
     */
    public static void checkCarSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, CAR, callback);
    }

    /**
     * 检查扫呗服务开关是否开启
     */
    public static void checkScanPaySwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, SCANPAY, callback);
    }

    /**
     * 检查微币提现到余额服务开关是否开启
     */
    public static void checkWithdrawSwitchState(Context context, final SwitchSateCallback callback) {
        checkSwitchState(context, WITHDRAW, callback);
    }

    /**
     * The inherited onSwitchReceived is left empty because the private checkSwitchState wraps this
     * object in its own SwitchCallback and calls onSwitchOn or onSwitchOff directly; subclasses
     * may override onSwitchOff to replace the maintenance dialog.
     */
    public static abstract class SwitchSateCallback implements SwitchCallback {

        @Override
        @Deprecated
        public void onSwitchReceived(SwitchBean switchBean) {
        }

        public void onSwitchOff(Context context) {
            showMaintenanceDialog(context);
        }

        public abstract void onSwitchOn(Context context);
    }

    /**
     * Same pattern as SwitchSateCallback, except the on case also carries the numeric oil state so
     * callers can tell the two enabled modes apart.
     */
    public static abstract class SwitchOilCallback implements SwitchCallback {

        @Override
        @Deprecated
        public void onSwitchReceived(SwitchBean switchBean) {
        }

        public void onSwitchOff(Context context) {
            showMaintenanceDialog(context);
        }

        /**
         * 开启状态，2：加油 3：加油+加油卡
         */
        public abstract void onSwitchOn(Context context, int state);
    }

    /**
     * 检查油卡服务是否开启
     */
    public static void checkOilSwitchState(final Context context, final SwitchOilCallback callback) {
        // An empty oil value is treated as "3", so a missing field means on with both options;
        // e.g. "" gives onSwitchOn(context, 3), "2" gives onSwitchOn(context, 2), and "0" gives
        // onSwitchOff.
        checkSwitchState(context, new SwitchCallback() {
            @Override
            public void onSwitchReceived(SwitchBean switchBean) {
                String state = switchBean.getOil();
                if (TextUtils.isEmpty(state)) {
                    state = "3";
                }
                int intState = StringUtils.strToInt(state);
                if (intState == 0) {
                    callback.onSwitchOff(context);
                } else {
                    callback.onSwitchOn(context, intState);
                }
            }
        });
    }

    /**
     * 检查状态
     */
    public static void checkSwitchState(final Context context, final SwitchCallback callback) {
        // With a null callback nothing is fetched at all, since nobody would receive the switch
        // data.
        if (callback != null) {
            // A per-key request with a callback is cached under its own "_switch" key and shows a
            // loading indicator while it runs.
            fetchData(context, "switch", new Callback() {
                @Override
                public void onDataReceived(JSONObject data) {
                    // Relies on the data holding a "switch" object; Gson maps its keys onto
                    // SwitchBean fields of the same names.
                    String switchData = data.optJSONObject("switch").toString();
                    SwitchBean switchBean = new Gson().fromJson(switchData, SwitchBean.class);
                    callback.onSwitchReceived(switchBean);
                }
            });
        }
    }

    /**
     * Maps a module constant to the matching SwitchBean field and reports the result through the
     * SwitchSateCallback; a constant not listed in the switch falls to the default and counts as
     * on.
     */
    private static void checkSwitchState(final Context context, final String moduleType, final SwitchSateCallback callback) {
        if (callback != null) {
            checkSwitchState(context, new SwitchCallback() {
                @Override
                public void onSwitchReceived(SwitchBean switchBean) {
                    // This default only matters for unlisted modules; for listed ones a field the
                    // server omits comes back null, which is not "1", so e.g. a missing "taobao"
                    // key leads to onSwitchOff and the maintenance dialog.
                    String switchState = "1";
                    switch (moduleType) {
                        case OIL:
                            switchState = switchBean.getOil();
                            break;
                        case HOTEL:
                            switchState = switchBean.getHotel();
                            break;
                        case INVESTMENT:
                            switchState = switchBean.getInvestment();
                            break;
                        case INVESTMENT_MODAL:
                            switchState = switchBean.getInvestment_modal();
                            break;
                        case MEMBER_LEVEL:
                            switchState = switchBean.getLevel();
                            break;
                        case RECHARGE_WEIBI:
                            switchState = switchBean.getRechage_credit2();
                            break;
                        case RECHARGE_PHONE:
                            switchState = switchBean.getRecharge();
                            break;
                        case TAOBAO:
                            switchState = switchBean.getTaobao();
                            break;
                        case JD:
                            switchState = switchBean.getJd();
                            break;
                        case CAR:
                            switchState = switchBean.getCar();
                            break;
                        case SCANPAY:
                            switchState = switchBean.getScan_pay();
                            break;
                        case WITHDRAW:
                            switchState = switchBean.getWithdraw();
                            break;
                        case SPECIAL_MBH:
                            switchState = switchBean.getSpecial();
                            break;
                        case SPECIAL_QX:
                            switchState = switchBean.getQx();
                            break;
                        default:
                            switchState = "1";
                            break;
                    }
                    // Exact match on "1": values such as "0", "2", empty or null all go to
                    // onSwitchOff.
                    if ("1".equals(switchState)) {
                        callback.onSwitchOn(context);
                    } else {
                        callback.onSwitchOff(context);
                    }
                }
            });
        }
    }

    /**
     * Returns the dialog so callers can chain further settings; the bell icon and a single confirm
     * button mark it as a notice.
     */
    public static AlertDialogV2 showMaintenanceDialog(Context context) {
        String msg = "非常抱歉！该功能正在升级维护中，您可以继续体验销巴其他功能";
        return DialogUtils.showAlert(context, "维护通知", msg).bellIcon().hideCancel(true);
    }

    /**
     * 检查最新版本
     */
    public static void checkNewestVersion(final Context context, final TextView hintView, final boolean showTips) {
        // Dropping the cached version section first forces a network request, so a manual check
        // never sees a result up to three minutes old.
        CacheUtils.removeCache(context, CacheKey.SERVER_CONFIG_DATA + "_version");
        fetchData(context, "version", new Callback() {
            @Override
            public void onDataReceived(JSONObject data) {
                // opt yields null or an empty value when the server reports no update, which
                // handleAppVersion treats as already up to date.
                handleAppVersion(context, hintView, showTips, data.opt("version"));
            }
        });
    }

    /**
     * Gson target for the "df_air" section, filled either from the JSON kept in Constants or from
     * a fresh fetch.
     */
    public static class DyfooAirBean extends JavaBean {
        // 查询次数类型，1为单次，2为单日
        private int count;
        // 查询频率时间描述，60-查询价格时间间隔为1分钟
        private int time;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    public interface DyfooConfigCallback {
        void onConfigReceived(DyfooAirBean df_air);
    }

    /**
     * Gson target for the "app_log" section; when the server sends none, checkAppLogConfig
     * supplies minute 20 and interval_minute 1.
     */
    public static class AppLogBean extends JavaBean {
        private int minute;
        private int interval_minute;

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getInterval_minute() {
            return interval_minute;
        }

        public void setInterval_minute(int interval_minute) {
            this.interval_minute = interval_minute;
        }
    }

    /**
     * Prefers the JSON already stored in Constants by handleData or an earlier call, and only
     * fetches "df_air" when that is empty; if the fetched section is also empty, the callback is
     * never called.
     */
    public static void checkDyfooConfig(final Context context, @NonNull final DyfooConfigCallback callback) {
        String json = Constants.getDyfooConfig();
        if (!TextUtils.isEmpty(json)) {
            callback.onConfigReceived(new Gson().fromJson(json, DyfooAirBean.class));
        } else {
            fetchData(context, "df_air", new Callback() {
                @Override
                public void onDataReceived(JSONObject data) {
                    Object df_air = data.opt("df_air");
                    if (!StringUtils.objectIsEmpty(df_air)) {
                        JSONObject dfAir = (JSONObject) df_air;
                        String json = dfAir.toString();
                        Constants.setDyfooConfig(json);
                        callback.onConfigReceived(new Gson().fromJson(json, DyfooAirBean.class));
                    }
                }
            });
        }
    }

    public interface AppLogConfigCallback {
        void onConfigReceived(AppLogBean config);
    }

    /**
     * Unlike checkDyfooConfig, an empty section still produces a callback, using logged default
     * values, so callers can rely on always receiving a config once the request or cache succeeds.
     */
    public static void checkAppLogConfig(final Context context, @NonNull final AppLogConfigCallback callback) {
        fetchData(context, APP_LOG, new Callback() {
            @Override
            public void onDataReceived(JSONObject data) {
                Object appLog = data.opt(APP_LOG);
                if (StringUtils.objectIsEmpty(appLog)) {
                    LogUtils.insertRecord("config of " + APP_LOG + " is empty");
                    AppLogBean config = new AppLogBean();
                    config.setMinute(20);
                    config.setInterval_minute(1);
                    callback.onConfigReceived(config);
                } else {
                    JSONObject appLogConfig = (JSONObject) appLog;
                    callback.onConfigReceived(new Gson().fromJson(appLogConfig.toString(), AppLogBean.class));
                }
            }
        });
    }

    /**
     * Its presence in fetchData decides both where the data goes, caller or handleData, and
     * whether the request shows a loading indicator.
     */
    private interface Callback {
        void onDataReceived(JSONObject data);
    }

    /**
     * 请求服务器请求全局开关和微币相关APP域名地址
     */
    private static void fetchData(final Context context, final String key, final Callback callback) {
        // 判断所有参数
        boolean needAllConfig = TextUtils.isEmpty(key);
        // 全局缓存key值
        final String cacheKey = needAllConfig ? CacheKey.SERVER_CONFIG_DATA :
                CacheKey.SERVER_CONFIG_DATA + "_" + key;
        // 获取缓存数据(首先判断缓存)
        String cache = CacheUtils.getCache(context, cacheKey);
        // A hit means a successful fetch for this key stored data within the last SAVE_SECONDS
        // (180 s); the try also covers the callback or handleData, so an exception in either is
        // printed and falls through to a network request.
        if (!TextUtils.isEmpty(cache)) {
            // 解析缓存
            try {
                LogUtils.d("服务器全局配置信息缓存未过期，不从网络获取: key=" + key + ", cache=" + cache);
                JSONObject dataObject = new JSONObject(cache);
                if (callback != null) {
                    callback.onDataReceived(dataObject);
                } else {
                    handleData(context, dataObject);
                }
                // Returning here skips the network request once the cached data has been
                // delivered.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 请求服务器
        VolleyUtils.Callback volleyCallback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Only the "data" object is cached, the same shape the cache path hands out, so
                // callers get identical input from either path.
                JSONObject dataObject = jsonObject.optJSONObject("data");
                CacheUtils.setCache(context, cacheKey, dataObject.toString(), SAVE_SECONDS);
                if (callback != null) {
                    callback.onDataReceived(dataObject);
                } else {
                    handleData(context, dataObject);
                }
            }
        };
        // The app version name and device are always sent; "key" is added only for single-section
        // requests, and leaving it out asks for the whole config.
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getInstance().getVersionName());
        params.put("device", "android");
        if (!needAllConfig) {
            params.put("key", key);
        }
        // Callback-less requests come from initData and refreshData and run silently;
        // caller-driven checks use postShowLoading so the user sees progress.
        if (callback == null) {
            VolleyUtils.post("app-params/system-notice", params, volleyCallback);
        } else {
            VolleyUtils.with(context).postShowLoading("app-params/system-notice", params, volleyCallback);
        }
    }

    /**
     * Each section is applied only when present, so a per-key response that reached here would
     * touch just its own section.
     */
    private static void handleData(Context context, JSONObject dataObject) throws JSONException {
        if (dataObject.has("images_url")) {
            Constants.setImageDomain(dataObject.optString("images_url"));
        }
        if (dataObject.has("version")) {
            Object version = dataObject.opt("version");
            handleAppVersion(context, null, false, version);
        }
        if (dataObject.has("notice")) {
            Object notice = dataObject.opt("notice");
            handleAnnouncement(context, notice);
        }
        // When the switch section is present, the earnings dialog's withdraw option follows the
        // withdraw switch, e.g. withdraw "0" gives setVisible(false); without it, withdrawal is
        // assumed enabled.
        if (dataObject.has("switch") && dataObject.has("daycredit2")) {
            SwitchBean switchBean = new Gson().fromJson(dataObject.optJSONObject("switch").toString(), SwitchBean.class);
            boolean withdrawEnable = "1".equals(switchBean.getWithdraw());
            handleTodayEarn(context, withdrawEnable, dataObject.optString("daycredit2"));
        } else if (dataObject.has("daycredit2")) {
            handleTodayEarn(context, true, dataObject.optString("daycredit2"));
        }
        // The switch JSON is parsed again here and applied the same way for the red packet.
        if (dataObject.has("switch") && dataObject.has("red_packet")) {
            SwitchBean switchBean = new Gson().fromJson(dataObject.optJSONObject("switch").toString(), SwitchBean.class);
            boolean withdrawEnable = "1".equals(switchBean.getWithdraw());
            Object redPacket = dataObject.opt("red_packet");
            handleRedPacket(context, withdrawEnable, redPacket);
        } else if (dataObject.has("red_packet")) {
            Object redPacket = dataObject.opt("red_packet");
            handleRedPacket(context, true, redPacket);
        }
        // Storing df_air in Constants lets later checkDyfooConfig calls skip the network entirely.
        if (dataObject.has("df_air")) {
            Object df_air = dataObject.opt("df_air");
            handleDyfooAir(df_air);
        }
    }

    /**
     * A true redPacketHandled preference suppresses the packet; otherwise a non-empty red_packet
     * object is passed as JSON text, with the withdraw flag, to RedPacketHelper.
     */
    private static void handleRedPacket(Context context, boolean withdrawEnable, Object object) {
        boolean isHandled = PrefUtils.getBoolean(context, PrefsKey.redPacketHandled(), false);
        if (isHandled) {
            LogUtils.d("已领过红包，非启动进入主界面不再领取");
        } else {
            if (StringUtils.objectIsEmpty(object)) {
                LogUtils.d("没有红包，不可以领取");
            } else {
                RedPacketHelper redPacketHelper = new RedPacketHelper(context);
                JSONObject redObject = (JSONObject) object;
                redPacketHelper.handleRedPacket(withdrawEnable, redObject.toString());
            }
        }
    }

    /**
     * An empty section leaves the previously stored config in Constants untouched.
     */
    private static void handleDyfooAir(Object object) {
        if (!StringUtils.objectIsEmpty(object)) {
            JSONObject dfAir = (JSONObject) object;
            Constants.setDyfooConfig(dfAir.toString());
        }
    }

    /**
     * 处理APP版本
     */
    private static void handleAppVersion(Context context, final TextView hintView, final boolean showTips, Object appVersionObject) {
        // No version object means no update: the label shows the installed version and a toast
        // appears only for a manual check.
        if (StringUtils.objectIsEmpty(appVersionObject)) {
            if (hintView != null) {
                hintView.setText(String.format("版本号: V%s", AppUtils.getInstance().getVersionName()));
            }
            if (showTips) {
                ToastUtils.showToast("已是最新版本");
            }
        } else {
            JSONObject versionObject = (JSONObject) appVersionObject;
            // Android-specific fields win, with the shared fields as fallback; e.g.
            // {"version":"2.1","isforce":"1"} with no android fields gives version 2.1 and a
            // forced update.
            String newVersion = versionObject.optString("android_version");
            if (TextUtils.isEmpty(newVersion)) {
                newVersion = versionObject.optString("version");
            }
            if (hintView != null) {
                hintView.setText(String.format("发现新版本V%s，点击更新", newVersion));
            }
            String isForced = versionObject.optString("android_isforce");
            if (TextUtils.isEmpty(isForced)) {
                isForced = versionObject.optString("isforce");
            }
            boolean mustUpdate = "1".equals(isForced);
            String messageString = versionObject.optString("android_message");
            if (TextUtils.isEmpty(messageString)) {
                messageString = versionObject.optString("message");
            }
            String url = versionObject.optString("url");
            showAppUpdateDialog(context, newVersion, mustUpdate, showTips, messageString, url);
        }
    }

    /**
     * For optional updates a preference keyed by the version string records that the prompt was
     * seen: the first time it is written and the dialog shows, later automatic checks return
     * quietly, and a manual check still shows it; forced updates always show.
     */
    private static void showAppUpdateDialog(Context context, String newVersion, boolean mustUpdate, boolean showTips, String messageString, String url) {
        if (!mustUpdate) {
            String cacheData = PrefUtils.getString(context, newVersion, "");
            if (!TextUtils.isEmpty(cacheData)) {
                if (!showTips) {
                    LogUtils.d("非强制更新，在主页忽略该版本的自动弹窗提示: " + newVersion);
                    return;
                }
            } else {
                PrefUtils.putString(context, newVersion, "found newest version");
            }
        }
        String title = "发现新版本 V" + newVersion;
        String msg = "";
        if (TextUtils.isEmpty(messageString)) {
            // Without a server message the text is the title plus a must-update or suggest-update
            // suffix chosen by mustUpdate.
            msg = mustUpdate ? title + "，必须更新才能使用" : title + "，建议更新";
        } else {
            // The server text carries literal backslash-n pairs; replacing them gives real line
            // breaks in the dialog.
            msg = messageString.replace("\\n", "\n");
        }
        AppUpdateDialog dialog = new AppUpdateDialog(context, title, msg, mustUpdate);
        dialog.setUrl(url);
        dialog.show();
    }

    /**
     * 检查通知公告更新
     */
    private static void handleAnnouncement(final Context context, Object object) {
        // 处理通知公告(每次启动程序检查一次)
        boolean handled = PrefUtils.getBoolean(context, PrefsKey.announceHandled(), false);
        // The flag is written only when the notice dialog is dismissed, so the notice reappears on
        // every full-config apply until the user closes it once.
        if (handled) {
            LogUtils.d("已检查过通知公告，非启动进入主界面不再检查通知公告");
        } else {
            if (StringUtils.objectIsEmpty(object)) {
                // 无通知公告
            } else {
                JSONObject noticeObject = (JSONObject) object;
                String status = noticeObject.optString("status");
                String title = noticeObject.optString("title");
                String body = noticeObject.optString("body");
                String close = noticeObject.optString("close");
                // Status "0" hides the notice; any other value, including a missing one, shows it.
                if (!"0".equals(status)) {
                    // With close "0" the cancel button stays visible and confirming exits the app;
                    // otherwise the cancel button is hidden and confirming only closes the dialog.
                    final boolean isExitWhenDismiss = "0".equals(close);
                    AlertDialogV2 dialog = DialogUtils.showAlert(context, title, body, new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            if (isExitWhenDismiss) {
                                AppManager.getInstance().exitApp();
                            }
                        }
                    }).hideCancel(!isExitWhenDismiss).soundIcon();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PrefUtils.putBoolean(context, PrefsKey.announceHandled(), true);
                        }
                    });
                }
            }
        }
    }

    /**
     * 处理今日微币收益
     */
    private static void handleTodayEarn(final Context context, boolean withdrawEnable, String price) {
        // Earnings are per user, so nothing is shown or recorded before login.
        if (!MyApplication.isLogin()) {
            LogUtils.d("未登录，不弹窗显示今日微币收益");
        } else {
            // Two guards apply: this flag, set when the dialog is dismissed, and the same-day
            // timestamp check below.
            boolean toadyEarnHandled = PrefUtils.getBoolean(context, PrefsKey.toadyEarnHandled(), false);
            if (toadyEarnHandled) {
                LogUtils.d("已弹窗显示过今日微币收益，非启动进入主界面不再显示");
            } else {
                // 同一天不再显示
                long todayEarnTimestamp = PrefUtils.getLong(context, PrefsKey.todayEarnTimestamp(), 0);
                // Zero is the stored default, meaning the dialog was never shown, so the date
                // comparison is skipped.
                if (todayEarnTimestamp != 0) {
                    // 用户登录之后，判断时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(todayEarnTimestamp);
                    // Compares year, month and day of month in the default time zone; e.g. a
                    // record at 23:50 and a check at 00:10 the next day differ in day, so the
                    // dialog shows again.
                    boolean sameDay = (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                            && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                            && calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    if (sameDay) {
                        LogUtils.d("已经弹窗显示今日微币收益，同一天不再显示");
                        return;
                    }
                }
                // 记录显示的时间
                PrefUtils.putLong(context, PrefsKey.todayEarnTimestamp(), System.currentTimeMillis());
                // The timestamp is written before this test, so a zero or non-numeric earning
                // still uses up the day's chance; only a positive amount shows the dialog.
                if (com.garbezo.xiaoba.life.toolkit.StringUtils.strToDouble(price) > 0) {
                    TodayEarnDialog dialog = TodayEarnDialog.create(context).setPrice(price).setVisible(withdrawEnable);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PrefUtils.putBoolean(context, PrefsKey.toadyEarnHandled(), true);
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * Gson target for the "switch" section; every value is a string, "1" means on for the generic
     * module checks, while oil carries a numeric mode.
     */
    public static class SwitchBean extends JavaBean {
        /**
         * 微币服务(USC-直购商城)
         */
        private String air;
        /**
         * 超值服务
         */
        private String hotel;
        /**
         * 质押宝服务
         */
        private String investment;
        /**
         * 质押宝服务(自主投资)
         */
        private String investment_modal;
        /**
         * 积分转入微币服务
         */
        private String rechage_credit2;
        /**
         * 话费充值和加油充值服务
         */
        private String recharge;
        /**
         * 汽车入口
         */
        private String car;
        /**
         * 扫呗服务
         */
        private String scan_pay;
        /**
         * 淘宝入口
         */
        private String taobao;
        /**
         * 京东入口
         */
        private String jd;

        public String getShuang11() {
            return shuang11;
        }

        public void setShuang11(String shuang11) {
            this.shuang11 = shuang11;
        }

        private String shuang11;

        public String getAir() {
            return air;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getTaobao() {
            return taobao;
        }

        public void setTaobao(String taobao) {
            this.taobao = taobao;
        }

        public String getJd() {
            return jd;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public String getHotel() {
            return hotel;
        }

        public void setHotel(String hotel) {
            this.hotel = hotel;
        }

        public String getInvestment() {
            return investment;
        }

        public void setInvestment(String investment) {
            this.investment = investment;
        }

        public String getInvestment_modal() {
            return investment_modal;
        }

        public void setInvestment_modal(String investment_modal) {
            this.investment_modal = investment_modal;
        }

        public String getRechage_credit2() {
            return rechage_credit2;
        }

        public void setRechage_credit2(String rechage_credit2) {
            this.rechage_credit2 = rechage_credit2;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * 普通会员升级为VIP
         * 默认为关闭
         */
        private String level;

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getScan_pay() {
            return scan_pay;
        }

        public void setScan_pay(String scan_pay) {
            this.scan_pay = scan_pay;
        }

        private String withdraw;

        public String getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        private String special;

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        private String qx;

        public String getOil() {
            return oil;
        }

        public void setOil(String oil) {
            this.oil = oil;
        }

        private String oil;
    }

    /**
     * Receives the whole parsed SwitchBean; the public checkSwitchState drives it, and the
     * SwitchSateCallback and SwitchOilCallback wrappers implement it only as an empty deprecated
     * method.
     */
    public interface SwitchCallback {
        void onSwitchReceived(SwitchBean switchBean);
    }
}
