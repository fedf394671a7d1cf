/*
 * Runs a QR scanner screen that decodes codes from the camera or from a picked image and routes
 * each result by substring checks on its text. Both sources feed the same analyzeCallback. When an
 * injected jsonStr carries module_type "offshop", only the store-visit rules apply. Otherwise,
 * codes containing "shall-buy" are sent to in-app browser pages, router destinations, store and
 * vending payment lookups, a scan-login status update or a location-gated authorization flow. Most
 * branches end by finishing the activity, and the network branches usually finish it from their
 * callbacks. The torch state lives in the static isOpen flag, which onResume resets as it rebuilds
 * the capture fragment.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.qrcode.R;
import com.garbezo.xiaoba.life.qrcode.api.OfflineDetailApi;
import com.garbezo.xiaoba.life.qrcode.api.UpdateQrcodeStatusApi;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivityOld extends BaseActivity {

    /**
     * Recreated on every onResume and swapped into fl_my_container, so the camera preview is
     * rebuilt each time the screen comes back to the foreground.
     */
    private CaptureFragment captureFragment;

    /**
     * Request code for the image picker; onActivityResult only decodes results that carry this
     * code.
     */
    public static final int REQUEST_IMAGE = 112;
    /**
     * Torch state toggled by the ll_light click; it is static, so every instance of this activity
     * shares it, and onResume sets it back to false.
     */
    public static boolean isOpen = false;

    /**
     * Optional JSON text filled by the router injector from the "jsonStr" extra; when it is null
     * the module-type handling in analyzeCallback is skipped.
     */
    String jsonStr;

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills jsonStr from the intent through the generated router injector.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.qrcode_activity_scan;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The three ids registered here are dispatched in onClick.
        addClickListener(R.id.ll_back, R.id.fl_album, R.id.ll_light);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh fragment each time; the replace transaction drops whatever fragment the
        // container held before.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qrcode_my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        // Resets the torch flag so the next ll_light click turns the light on.
        isOpen = false;
    }

    // 扫码回调
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // 带入了模块参数时按模块类型处理
            if (jsonStr != null) {
                // Stays empty if jsonStr cannot be parsed or lacks module_type, so no case matches
                // and the general handling below runs instead.
                String moduleType = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    moduleType = jsonObject.getString("module_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (moduleType) {
                    case "offshop": // 线下店铺
                        // Lower-casing makes the keyword checks case-insensitive; the query is the
                        // text between the first and second '?', e.g. "h/p?order_id=5" gives
                        // "order_id=5".
                        if (result.toLowerCase().contains("baidu") && result.toLowerCase().contains("order_id") && result.contains("?")) {
                            String queryString = result.split("\\?")[1];
                            AppletsUtils.startOfflineVerification(activity, queryString);
                        } else if (result.toLowerCase().contains("broker=")) {
                            AppletsUtils.startOfflineSupermarket(activity, result);
                        } else if (result.toLowerCase().contains("link_id=")) {
                            // Takes the text after the first "link_id=", including any later
                            // parameters, e.g. "?link_id=42&s=1" gives "42&s=1".
                            String linkId = result.split("link_id=")[1];
                            Map<String, String> jsParam = new HashMap<>();
                            jsParam.put("link_id", linkId);
                            // The parameters reach the page's scanCall function as a JSON string
                            // inside single quotes, and scanCall is only called when it is truthy.
                            AppletsUtils.startJsCall("applets/tag_offline", "javascript:(scanCall && scanCall('" + JsonUtils.toJson(jsParam) + "'))");
                        } else if (result.toLowerCase().contains("type=") && result.contains("device_id=") && result.contains("device_type=")) { // 带 type、device_type、device_id 参数的设备码
                            // Parsing expects type, device_type and device_id in that order with
                            // device_id last, e.g. "?type=2&device_type=5&device_id=ab" yields
                            // device_id "ab", device_type "5" and type "2".
                            String deviceId = result.split("device_id=")[1];
                            String typeAndDeviceType = result.split("&device_id=")[0];
                            String deviceType = typeAndDeviceType.split("device_type=")[1];
                            String type = typeAndDeviceType.split("&device_type=")[0].split("type=")[1];
                            Map<String, String> jsParam = new HashMap<>();
                            jsParam.put("device_id", deviceId);
                            jsParam.put("device_type", deviceType);
                            jsParam.put("type", type);
                            AppletsUtils.startJsCall("applets/tag_offline", "javascript:(scanCall && scanCall('" + JsonUtils.toJson(jsParam) + "'))");
                        } else {
                            showToast("暂不支持此二维码");
                        }
                        // Every offshop result, supported or not, closes the scanner and skips the
                        // general handling below.
                        finish();
                        return;
                }
            }
            // 消巴二维码才处理
            if (!TextUtils.isEmpty(result) && result.toLowerCase().contains("shall-buy")) { // 消巴（扫自己二维码）
                if (result.contains("xiaobaGroup/joinGroup") || result.contains("xiaobaGroup/registerMerchant")) { // 扫建群或注册团长二维码
                    Bundle bundle = new Bundle();
                    // Appends "&isApp=1" directly, so the scanned URL must already have a query
                    // string for the result to remain a well-formed query.
                    bundle.putString("url", result + "&isApp=1");
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    // Browser pages opened from this method get the scanned URL with the title bar
                    // hidden and its text left unchanged.
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    finish();
                } else if (result.toLowerCase().contains("storeid=")) { // 扫店铺付款码
                    handleForStorePay(result);
                } else if (result.toLowerCase().contains("talentgoods")) { // 扫达人商品页
                    Bundle bundle = new Bundle();
                    bundle.putString("url", result);
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    finish();
                } else if (result.toLowerCase().contains("ultragoods")) { // 扫尖货商品页
                    Bundle bundle = new Bundle();
                    bundle.putString("url", result);
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    finish();
                } else if (result.toLowerCase().contains("debt") && result.toLowerCase().contains("share")) { // 债务减免分享页
                    Bundle bundle = new Bundle();
                    // Rewrites the path, e.g. ".../share?id=3" becomes
                    // ".../debtRelief/businessDesc?id=3"; every "share?" in the text is replaced.
                    bundle.putString("url", result.replace("share?", "debtRelief/businessDesc?"));
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    finish();
                } else if (result.toLowerCase().contains("microshop_id=")) { // 扫微店（货柜出货二维码）
                    handleForMachinePay(result);
                } else if (result.toLowerCase().contains("sharecode") && result.toLowerCase().contains("micro_shop")) { // 扫自己分享码
                    showToast("您已下载销巴生活APP");
                    finish();
                } else if (result.toLowerCase().contains("shared-power")) { // 扫共享充电二维码
                    // cid is passed on as mid and bid as the device type; getValueByName returns
                    // empty strings when either is absent.
                    String mid = getValueByName(result, "cid");
                    String bid = getValueByName(result, "bid");
                    // Navigation waits for the location permission and location services; see
                    // checkLocationPermission.
                    checkLocationPermission(mid, bid);
                } else if (result.toLowerCase().contains("auth_url")) {
                    // Expects token, auth_url and update_status_url in that order, e.g.
                    // "?token=T&auth_url=A&update_status_url=U" gives T, A and U; auth_url ends at
                    // "&update_status_url=" and the update URL takes the rest.
                    String token = result.split("&auth_url=")[0].split("token=")[1];
                    String auth_url = result.split("&auth_url=")[1].split("&update_status_url=")[0];
                    String update_status_url = result.split("&auth_url=")[1].split("&update_status_url=")[1];

                    // 更新二维码状态为已扫描
                    int member_id = UserServiceUtils.obtainUserInfo().getId();
                    // The scanner stays open until the status request returns; updateStatus
                    // finishes it from its callbacks.
                    updateStatus(auth_url, update_status_url, token, member_id);
                } else if (result.toLowerCase().contains("hotel/merchantcenter")) { // 扫酒店商家中心二维码
                    Bundle bundle = new Bundle();
                    bundle.putString("url", result);
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    finish();
                } else if (result.toLowerCase().contains("retail-h5")) { // 扫零售H5二维码
                    // 这里直接跳转零售微信小程序
                    if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(activity)) {
                        // Without the client the activity is not finished, so the scanner stays on
                        // screen.
                        ToastUtils.showToast("请先安装微信客户端");
                    } else {
                        showToast("正在跳转微信小程序...");
                        // The jump and the finish run 800 ms later on the current thread's looper,
                        // after the toast has been shown.
                        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CommonServiceUtils.jumpCommonApplet(activity, "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ORIGINAL_ID", "pages/index/index");
                                finish();
                            }
                        }, 800);
                    }
                } else {
                    // Any other code with the marker is rejected and the activity closes.
                    handleForOther();
                }
            } else {
                // Empty results and codes without the marker end here.
                showToast("暂不支持此二维码支付");
                activity.finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Only a toast; the activity stays open and the camera keeps running.
            showToast("解析二维码失败");
        }
    };

    /**
     * 选择图片
     */
    private void checkPermission() {
        // With read access already granted the picker opens at once; otherwise an explanation
        // dialog comes first, and the system request only starts after the user confirms.
        if (AndPermission.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            toChoosePicture();
        } else {
            List<PermissionBusinessBean> mPermissionBusinessBeanList = new ArrayList<>();
            mPermissionBusinessBeanList.add(new PermissionBusinessBean(10007, "销巴生活需要申请访问相册权限，便于扫描您上传的二维码图片"));
            CommonPermissionTipsDialog commonPermissionTipsDialog = new CommonPermissionTipsDialog(activity, mPermissionBusinessBeanList);
            commonPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // Only onHadPermission acts; cancelling or returning from settings leaves the
                    // scanner as it was.
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            toChoosePicture();
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    private void toChoosePicture() {
        showToast("请选择含二维码的图片");
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        // The picked image comes back to onActivityResult under REQUEST_IMAGE.
        startActivityForResult(innerIntent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-null data intent is decoded.
        if (requestCode == REQUEST_IMAGE && data != null) {
            Uri uri = data.getData();
            try {
                // The file path is decoded through the same analyzeCallback as camera scans, so
                // picked images follow the same routing; failing to resolve or read the path ends
                // in handleForOther, which closes the screen.
                CodeUtils.analyzeBitmap(MyCommonUtils.getImageAbsolutePath(this, uri), analyzeCallback);
            } catch (Exception e) {
                e.printStackTrace();
                handleForOther();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.fl_album) {
            checkPermission();
        } else if (id == R.id.ll_light) { // 开启灯光
            // Flips the torch and the static flag together so the next click does the opposite.
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        }
    }

    /**
     * 更新主机的状态并且解析回传的url
     */
    private void updateStatus(final String auth_url, final String update_status_url, final String token, final int member_id) {
        // Reports status 1 for this token and member to the URL taken from the scanned code.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("member_id", member_id);
        params.put("status", 1);
        HttpUtils.doHttp(ScanActivityOld.this, new UpdateQrcodeStatusApi(update_status_url, params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // The response body is JSON inside bean.getData(); a missing "code" or
                    // "message" key throws into the catch below, where nothing is opened and the
                    // activity is not finished.
                    JSONObject response = new JSONObject(bean.getData());
                    int code = response.getInt("code");
                    response.getString("message");
                    // Code 0 opens the scan-login page with type 0; the three listed codes open
                    // the same page with type set to that code; any other code only closes the
                    // scanner.
                    if (code == 0) {
                        // 扫码成功
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("token", token);
                        bundle.putString("auth_url", auth_url);
                        bundle.putString("update_status_url", update_status_url);
                        UIRouterUtils.openRouterUriRequireLogin(ScanActivityOld.this.activity, "xblife://qrcode/login/scan", bundle);
                    } else if (code == 190009 || code == 190010 || code == 190011) {
                        // 二维码失效
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", code);
                        bundle.putString("token", token);
                        bundle.putString("auth_url", auth_url);
                        bundle.putString("update_status_url", update_status_url);
                        UIRouterUtils.openRouterUriRequireLogin(ScanActivityOld.this.activity, "xblife://qrcode/login/scan", bundle);
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {
                // A network failure closes the scanner without any message from this class.
                finish();
            }
        });
    }

    /**
     * 扫店铺付款码
     */
    private void handleForStorePay(String content) {
        // storeid和order_type的获取
        String storeId = "";
        // matches() requires the whole text to fit the case-insensitive pattern, e.g.
        // "...?storeId=12&order_type=6" gives "12"; without digits after "storeid=", storeId stays
        // empty.
        Pattern patternStore = Pattern.compile(".*storeid=(\\d+).*", Pattern.CASE_INSENSITIVE);
        Matcher matcherStore = patternStore.matcher(content);
        if (matcherStore.matches()) {
            storeId = matcherStore.group(1);
        }
        Pattern patternOrderType = Pattern.compile(".*order_type=(\\d+).*", Pattern.CASE_INSENSITIVE);
        Matcher matcherOrderType = patternOrderType.matcher(content);
        if (matcherOrderType.matches()) {
            matcherOrderType.group(1);
        }
        // An empty id means the code cannot be paid here, so the screen closes without any
        // request.
        if (TextUtils.isEmpty(storeId)) {
            showToast("暂不支持此二维码支付");
            activity.finish();
            return;
        }
        // order_type=6 进入积分付款页
        if (content.toLowerCase().contains("order_type=6")) {
            // This path opens the points payment page directly, with no store lookup.
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.IMMEDIATELYPAY_INTEGRAL + "?shop_id=" + storeId + "&from=scan");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            activity.finish();
        } else { // 其他类型先查询线下店铺详情
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", storeId);
            bundle.putString("from", "scan");

            // 旧版店铺ID字段（1：旧版，-1：新版）
            String is_old_store_id = "1";
            // "version" appearing anywhere in the code marks the id as new style and sends -1;
            // otherwise 1 is sent.
            if (content.toLowerCase().contains("version")) {
                is_old_store_id = "-1";
            }
            bundle.putString("is_old_store_id", is_old_store_id);

            // The detail request sends the same id and old-id flag as its parameters.
            Map<String, Object> params = new HashMap<>();
            params.put("id", storeId);
            params.put("is_old_store_id", is_old_store_id);

            // Copied into a final local so the anonymous callback can read it.
            String finalStoreid = storeId;
            HttpUtils.doHttp(ScanActivityOld.this, new OfflineDetailApi(params), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    // 判断是否共享饭堂店铺
                    int is_shared_canteen = 0;
                    // is_shared_canteen stays 0 when the response or its shop object cannot be
                    // parsed, which sends the user to the normal payment page.
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getData());
                        JSONObject shopObject = jsonObject.getJSONObject("shop");
                        is_shared_canteen = shopObject.getInt("is_shared_canteen");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 共享饭堂店铺
                    if (is_shared_canteen == 1) {
                        // Coordinates come from saved city values in SharedPreferences and are
                        // appended to the detail URL without encoding.
                        String currentLongitude = SPUtils.getInstance().getString("city_longitude");
                        String currentLatitude = SPUtils.getInstance().getString("city_latitude");
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.SCANSTOREDETAIL + "?id=" + finalStoreid + "&lng=" + currentLongitude + "&lat=" + currentLatitude);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        activity.finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.IMMEDIATELYPAY + "?shop_id=" + finalStoreid + "&from=scan");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                        activity.finish();
                    }
                }

                @Override
                public void onError(ApiException error) {
                    // A failed lookup closes the scanner without navigating.
                    activity.finish();
                }
            });
        }
    }

    /**
     * 扫微店（货柜出货二维码）
     */
    private void handleForMachinePay(String content) {
        // 匹配规则，形如：http://www.shop.example/h5/mshop/index.html?rand_num=&microshop_id=9&serial_number=B0100&aisle_number=A1
        Pattern patternStore = Pattern.compile(".*microshop_id=(\\d+).*", Pattern.CASE_INSENSITIVE);
        // The pattern only checks for a numeric microshop_id; the values are then read as decoded
        // query parameters, e.g. the sample above gives microshop_id "9", aisle_number "A1",
        // serial_number "B0100" and an empty rand_num.
        Uri uriContent = Uri.parse(content);
        String microshopId = "";
        String aisle_number = "";
        String serial_number = "";
        String rand_num = "";
        Matcher matcherStore = patternStore.matcher(content);
        if (matcherStore.matches()) {
            microshopId = uriContent.getQueryParameter("microshop_id"); // 微店ID
            aisle_number = uriContent.getQueryParameter("aisle_number");
            serial_number = uriContent.getQueryParameter("serial_number");
            rand_num = uriContent.getQueryParameter("rand_num");
        }

        // A missing or empty id means nothing is opened.
        if (TextUtils.isEmpty(microshopId)) {
            showToast("暂不支持此二维码支付");
            activity.finish();
        } else { // 进入货柜扫码详情
            // microshopId only decides whether to continue; the bundle carries the aisle, serial
            // and random values, and the destination is opened with request code 6.
            Bundle bundle = new Bundle();
            bundle.putString("aisle_number", aisle_number);
            bundle.putString("serial_number", serial_number);
            bundle.putString("rand_num", rand_num);
            UIRouterUtils.openRouterUri(activity, "xblife://offline/machine_scan_detail", bundle, 6);
            finish();
        }
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission(final String mid, final String bid) {
        // The granted path does its checks and navigation on the UI thread through runOnUiThread.
        CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
            @Override
            public void onHadPermission() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With location services off, the user is sent to turn them on and this
                        // activity stays open.
                        if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                            TakeTaxiServiceUtils.openGpsOperation(activity);
                        } else {
                            // 开始授权流程
                            int deviceType;
                            try {
                                // bid must parse as an integer, e.g. "2" gives 2; an empty or
                                // non-numeric value rejects the code and closes the screen.
                                deviceType = Integer.valueOf(bid);
                            } catch (NumberFormatException e) {
                                handleForOther();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("device_id", mid);
                            bundle.putInt("device_type", deviceType);
                            bundle.putInt("from", 1);
                            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/scan/authorization", bundle);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onCancelSet() {
                // 取消授权  去打开定位开启
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                    TakeTaxiServiceUtils.openGpsOperation(activity);
                }
            }

            // Returning from the settings screen does nothing here.
            @Override
            public void onSetPermissionBack() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 获取url里指定参数的值
     */
    public static String getValueByName(String url, String name) {
        // Stays empty when no segment matches the name.
        String result = "";
        int index = url.indexOf("?");
        // With no '?', indexOf gives -1 and substring(0) keeps the whole string, so it is split as
        // is.
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            // Matches by substring rather than exact key, and the first hit wins, e.g.
            // ("a?cid=7&bid=2", "bid") gives "2"; the value is not URL-decoded.
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * 暂不支持的二维码
     */
    private void handleForOther() {
        // Shared exit for unreadable or unsupported codes: shows the toast, then closes the
        // screen.
        showToast("暂不支持此二维码识别");
        activity.finish();
    }
}
