/*
 * Scans a QR code and routes the decoded text to an in-app page, a web page, a network call or a
 * toast. onCreate asks for permissions; once the camera is granted the scanner starts. Its result
 * returns through onActivityResult to dealWithScanData, which image decoding through
 * analyzeCallback also feeds. dealWithScanData checks the injected jsonStr for an offshop module
 * first, then tests keywords in a fixed order where the first match wins. Most paths finish the
 * activity, some only after a network or permission callback.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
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

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity
    implements ActivityCompat.OnRequestPermissionsResultCallback {
  /**
   * Modes for requestPermission: DECODE asks for camera and read access, GENERATE asks for write
   * access. onCreate always passes DECODE.
   */
  public static final int DECODE = 1;
  public static final int GENERATE = 2;
  /**
   * Request code for the permission dialog, checked in onRequestPermissionsResult;
   * onActivityResult treats REQUEST_IMAGE as a picked image.
   */
  public static final int CAMERA_REQ_CODE = 111;
  public static final int REQUEST_IMAGE = 112;
  public static boolean isOpen = false;
  private CaptureFragment captureFragment;
  /**
   * Request code for the scanner, checked in onActivityResult; it shares the value 1 with DECODE
   * but is used only as a request code.
   */
  private static final int REQUEST_CODE_SCAN_ONE = 1;

  /**
   * Not private so that the generated injector can set it from the launch intent; when present it
   * is parsed as JSON to read module_type.
   */
  String jsonStr;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int mRequestCode = CAMERA_REQ_CODE;
    int mode = DECODE;
    requestPermission(mRequestCode, mode);
  }

  private void requestPermission(int mRequestCode, int mode) {
    if (mode == DECODE) {
      decodePermission(mRequestCode);
    } else if (mode == GENERATE) {
      generatePermission(mRequestCode);
    }
  }

  private void decodePermission(int mRequestCode) {
    ActivityCompat.requestPermissions(this,
        new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE },
        mRequestCode);
  }

  private void generatePermission(int mRequestCode) {
    ActivityCompat.requestPermissions(this,
        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, mRequestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    // Only results[0] decides, and that is the camera entry because CAMERA comes first in
    // decodePermission, so a denied storage permission does not stop the scan. An empty results
    // array finishes the activity just as a denial does.
    if (permissions != null && results != null) {
      switch (requestCode) {
        case CAMERA_REQ_CODE:
          if (results.length == 0 || results[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
            break;
          }
          // Starts the scanner with default options; the result arrives in onActivityResult under
          // REQUEST_CODE_SCAN_ONE.
          ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE,
              new HmsScanAnalyzerOptions.Creator().create());
          break;
        default:
          break;
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      // The picked image's Uri is turned into a file path and decoded by CodeUtils, which reports
      // through analyzeCallback; any exception shows the unsupported toast and finishes.
      if (requestCode == REQUEST_IMAGE) {
        Uri uri = data.getData();
        try {
          CodeUtils.analyzeBitmap(MyCommonUtils.getImageAbsolutePath(this, uri), analyzeCallback);
        } catch (Exception e) {
          e.printStackTrace();
          handleForOther();
        }
      } else if (requestCode == REQUEST_CODE_SCAN_ONE) {
        // A missing scan result shows a toast but leaves the activity open.
        HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
        if (obj != null) {
          dealWithScanData(obj.getShowResult());
        } else {
          showToast("解析二维码失败");
        }
      }
    } else {
      // Without data, only RESULT_CANCELED closes the activity; any other result code leaves it
      // open.
      if (resultCode == RESULT_CANCELED && data == null) {
        finish();
      }
    }
  }

  /**
   * Image decoding ends here: a success goes through the same routing as a camera scan, and a
   * failure only shows a toast.
   */
  CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
    @Override public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
      dealWithScanData(result);
    }

    @Override public void onAnalyzeFailed() {
      showToast("解析二维码失败");
    }
  };

  /**
   * Shared exit for unsupported codes, also used when image or bid parsing fails.
   */
  private void handleForOther() {
    showToast("暂不支持此二维码识别");
    activity.finish();
  }

  /**
   * Every branch inside the offshop block finishes and returns, so the general handling below runs
   * only when jsonStr is null or its module_type is not offshop.
   */
  void dealWithScanData(String result) {
    if (jsonStr != null) {
      // Stays empty when jsonStr is not valid JSON or lacks module_type, because getString throws
      // and the exception is caught.
      String moduleType = "";
      try {
        moduleType = new JSONObject(jsonStr).getString("module_type");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if ("offshop".equals(moduleType)) {
        if (result.toLowerCase().contains("baidu") && result.toLowerCase().contains("order_id") && result.contains("?")) {
          // The parameters are the text between the first and second '?', so a?order_id=9&s=1
          // gives order_id=9&s=1.
          String params = result.split("\\?")[1];
          AppletsUtils.startOfflineVerification(activity, params);
        } else if (result.toLowerCase().contains("broker=")) {
          AppletsUtils.startOfflineSupermarket(activity, result);
        } else if (result.toLowerCase().contains("link_id=")) {
          // linkId is all the text after the first link_id=, so a?link_id=42&x=1 yields 42&x=1.
          String linkId = result.split("link_id=")[1];
          Map<String, String> map = new HashMap<>();
          map.put("link_id", linkId);
          // The JSON goes inside single quotes in a JavaScript call guarded by a truthiness check
          // on scanCall.
          AppletsUtils.startJsCall("applets/tag_offline",
              "javascript:(scanCall && scanCall('" + JsonUtils.toJson(map) + "'))");
        } else if (result.toLowerCase().contains("type=") && result.contains("device_id=") && result.contains("device_type=")) {
          // Requires type, device_type and device_id in that order, with device_id last. For
          // a?type=1&device_type=2&device_id=3: device_id is 3, temp1 is a?type=1&device_type=2,
          // device_type is 2, temp2 is a?type=1 and type is 1.
          String device_id = result.split("device_id=")[1];
          String temp1 = result.split("&device_id=")[0];
          String device_type = temp1.split("device_type=")[1];
          String temp2 = temp1.split("&device_type=")[0];
          String type = temp2.split("type=")[1];
          Map<String, String> map = new HashMap<>();
          map.put("device_id", device_id);
          map.put("device_type", device_type);
          map.put("type", type);
          AppletsUtils.startJsCall("applets/tag_offline",
              "javascript:(scanCall && scanCall('" + JsonUtils.toJson(map) + "'))");
        } else {
          showToast("暂不支持此二维码");
        }
        finish();
        return;
      }
    }
    // The first keyword found wins, so a link holding both storeid= and microshop_id= goes to
    // store payment.
    if (!TextUtils.isEmpty(result) && result.toLowerCase().contains("shall-buy")) {
      if (result.contains("xiaobaGroup/joinGroup") || result.contains("xiaobaGroup/registerMerchant")) {
        Bundle bundle = new Bundle();
        // &isApp=1 is appended as one more query parameter, so the link is expected to already
        // carry a query.
        bundle.putString("url", result + "&isApp=1");
        bundle.putBoolean("change_title", false);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
      } else if (result.toLowerCase().contains("storeid=")) {
        handleForStorePay(result);
      } else if (result.toLowerCase().contains("talentgoods")) {
        Bundle bundle = new Bundle();
        bundle.putString("url", result);
        bundle.putBoolean("change_title", false);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
      } else if (result.toLowerCase().contains("ultragoods")) {
        Bundle bundle = new Bundle();
        bundle.putString("url", result);
        bundle.putBoolean("change_title", false);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
      } else if (result.toLowerCase().contains("share") && result.toLowerCase().contains("debt")) {
        Bundle bundle = new Bundle();
        // Rewrites a share link into its business page, so .../share?id=5 becomes
        // .../debtRelief/businessDesc?id=5; String.replace rewrites every occurrence.
        bundle.putString("url", result.replace("share?", "debtRelief/businessDesc?"));
        bundle.putBoolean("change_title", false);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
      } else if (result.toLowerCase().contains("microshop_id=")) {
        handleForMachinePay(result);
      } else if (result.toLowerCase().contains("sharecode") && result.toLowerCase().contains("micro_shop")) {
        showToast("您已下载销巴生活APP");
        finish();
      } else if (result.toLowerCase().contains("shared-power")) {
        // cid becomes the device id and bid the device type; bid must parse as an integer later.
        String cid = getValueByName(result, "cid");
        String bid = getValueByName(result, "bid");
        checkLocationPermission(cid, bid);
      } else if (result.toLowerCase().contains("auth_url")) {
        // Expects token, auth_url and update_status_url in that order. For
        // a?token=t1&auth_url=U&update_status_url=V: token is t1, auth_url is U and
        // update_status_url is V. The activity stays open until updateStatus gets its reply.
        String temp1 = result.split("&auth_url=")[0];
        String token = temp1.split("token=")[1];
        String temp2 = result.split("&auth_url=")[1];
        String auth_url = temp2.split("&update_status_url=")[0];
        String update_status_url = temp2.split("&update_status_url=")[1];
        updateStatus(auth_url, update_status_url, token, UserServiceUtils.obtainUserInfo().getId());
      } else if (result.toLowerCase().contains("hotel/merchantcenter")) {
        Bundle bundle = new Bundle();
        bundle.putString("url", result);
        bundle.putBoolean("change_title", false);
        bundle.putBoolean("show_title", false);
        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        finish();
      }else if(result.toLowerCase().contains("retail-h5")){
        // Without WeChat installed, the method returns after the toast and the activity stays
        // open.
        if (!JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(activity)) {
          ToastUtils.showToast("请先安装微信客户端");
          return;
        }
        showToast("正在跳转微信小程序...");
        // The applet jump and finish run 800 ms later on this thread's looper, after the toast is
        // shown.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
          @Override public void run() {
            CommonServiceUtils.jumpCommonApplet(activity,"YOUR_WECHAT_APP_ID","YOUR_MINI_PROGRAM_ID","pages/index/index");
            finish();
          }
        }, 800);
      } else {
        handleForOther();
      }
    } else {
      showToast("暂不支持此二维码支付");
      activity.finish();
    }
  }

  /**
   * Reports the scan to update_status_url with status 1 and the current user's id. Reply code 0
   * opens the login confirmation page with type 0, and codes 190009 to 190011 open it with the
   * code as the type; any other code opens nothing. The activity finishes on every outcome,
   * including unreadable JSON and request errors.
   */
  private void updateStatus(String auth_url, String update_status_url, String token,
      int member_id) {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("member_id", member_id);
    map.put("status", 1);
    UpdateQrcodeStatusApi offlineDetailApi = new UpdateQrcodeStatusApi(update_status_url, map);
    HttpUtils.doHttp(this, offlineDetailApi, new HttpUtils.Callback() {
      @Override public void onSuccess(CommonBean bean) {
        try {
          // bean.getData() must be a JSON object holding code and message; if either is missing,
          // getInt or getString throws and the activity simply finishes.
          JSONObject jsonObject = new JSONObject(bean.getData());
          int code = jsonObject.getInt("code");
          String message = jsonObject.getString("message");
          if (code == 0) {
            //扫描成功
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 0);
            mBundle.putString("token", token);
            mBundle.putString("auth_url", auth_url);
            mBundle.putString("update_status_url", update_status_url);
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://qrcode/login/scan",
                mBundle);
          } else if (code == 190009 || code == 190010 || code == 190011) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", code);
            mBundle.putString("token", token);
            mBundle.putString("auth_url", auth_url);
            mBundle.putString("update_status_url", update_status_url);
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://qrcode/login/scan",
                mBundle);
          }
          finish();
        } catch (JSONException e) {
          e.printStackTrace();
          finish();
        }
      }

      @Override public void onError(ApiException error) {
        finish();
      }
    });
  }

  //title: 商家二维码支付
  private void handleForStorePay(String link) {
    // matches() must cover the whole string, so the outer .* lets the id sit anywhere; the greedy
    // prefix picks the last storeid= and \\d+ takes all the digits after it. For
    // ?storeId=123&order_type=6, storeid is 123 and order_type is 6.
    Pattern pattern = Pattern.compile(".*storeid=(\\d+).*", Pattern.CASE_INSENSITIVE);
    Pattern paramsPattern = Pattern.compile(".*order_type=(\\d+).*", Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(link);
    Matcher paramsMatcher = paramsPattern.matcher(link);
    String storeid = "";
    String order_type = "";
    if (matcher.matches()) {
      storeid = matcher.group(1);
    }
    if (paramsMatcher.matches()) {
      order_type = paramsMatcher.group(1);
    }
    // With no digits after storeid=, the id stays empty and the code shows the unsupported toast
    // and finishes.
    if (TextUtils.isEmpty(storeid)) {
      showToast("暂不支持此二维码支付");
      activity.finish();
      return;
    }

    // A lowercased substring test sends integral exchange orders straight to their H5 pay page,
    // with no network call.
    if (link.toLowerCase().contains("order_type=6")) {
      //积分兑换订单
      Bundle bundle = new Bundle();
      bundle.putString("url", Html5Url.IMMEDIATELYPAY_INTEGRAL + "?shop_id=" + storeid + "&from=scan");
      UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
      activity.finish();
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("shop_id", storeid);
      bundle.putString("from", "scan");
      // The value is 1 by default and -1 when the link mentions version; it is sent with the
      // detail request.
      String is_old_store_id = "1";
      if (link.toLowerCase().contains("version")) {
        is_old_store_id = "-1";
      }
      bundle.putString("is_old_store_id", is_old_store_id);
      Map<String, Object> map = new HashMap<>();

      map.put("id", storeid);
      map.put("is_old_store_id", is_old_store_id);
      //根据id 判断是否是共享餐厅
      OfflineDetailApi offlineDetailApi = new OfflineDetailApi(map);
      // Copy made for capture by the callback, because storeid is reassigned above and so is not
      // effectively final.
      String finalStoreid = storeid;
      HttpUtils.doHttp(this, offlineDetailApi, new HttpUtils.Callback() {
        @Override public void onSuccess(CommonBean bean) {
          // Stays 0 when the reply lacks shop or is_shared_canteen, so parse failures open the
          // regular pay page.
          int is_shared_canteen = 0;
          try {
            JSONObject jsonObject = new JSONObject(bean.getData());
            JSONObject shopObject = jsonObject.getJSONObject("shop");
            is_shared_canteen = shopObject.getInt("is_shared_canteen");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          if (is_shared_canteen == 1) {
            //共享餐厅跳转餐厅页
            String long_itude = SPUtils.getInstance().getString("city_longitude");
            String lati_tude = SPUtils.getInstance().getString("city_latitude");
            Bundle bundle = new Bundle();
            bundle.putString("url",
                Html5Url.SCANSTOREDETAIL + "?id=" + finalStoreid + "&lng=" + long_itude + "&lat=" + lati_tude);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();
          } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.IMMEDIATELYPAY + "?shop_id=" + finalStoreid + "&from=scan");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            finish();
          }
        }

        @Override public void onError(ApiException error) {
          error.printStackTrace();
          finish();
        }
      });
    }
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_mwcmain;
  }

  private void handleForMachinePay(String link) {
    // The case-insensitive regex only gates entry; the values themselves come from
    // Uri.getQueryParameter, which returns null for an absent key. TextUtils.isEmpty counts null
    // as empty, so a missing microshop_id shows the unsupported toast.
    Pattern pattern = Pattern.compile(".*microshop_id=(\\d+).*", Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(link);
    Uri uri = Uri.parse(link);
    String microshop_id = "";
    String aisleNumber = "";
    String serialNumber = "";
    String randNum = "";
    if (matcher.matches()) {
      microshop_id = uri.getQueryParameter("microshop_id");
      aisleNumber = uri.getQueryParameter("aisle_number");
      serialNumber = uri.getQueryParameter("serial_number");
      randNum = uri.getQueryParameter("rand_num");
    }
    if (TextUtils.isEmpty(microshop_id)) {
      showToast("暂不支持此二维码支付");
      activity.finish();
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("aisle_number", aisleNumber);
      bundle.putString("serial_number", serialNumber);
      bundle.putString("rand_num", randNum);
      UIRouterUtils.openRouterUri(activity, "xblife://offline/machine_scan_detail", bundle,
          Integer.valueOf(6));
      finish();
    }
  }

  /**
   * Asks for fine location. Once it is granted, the work runs on the UI thread. With location off,
   * it opens the GPS prompt and leaves the activity open. Otherwise it parses bid as the device
   * type and opens shared-power authorization with mid as the device id. A non-numeric bid ends in
   * the unsupported toast.
   */
  private void checkLocationPermission(final String mid, final String bid) {
    CommonPermissionUtils.getInstance()
        .setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
          @Override public void onHadPermission() {
            activity.runOnUiThread(new Runnable() {
              @Override public void run() {
                if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
                  TakeTaxiServiceUtils.openGpsOperation(activity);
                } else {
                  int deviceType;
                  try {
                    deviceType = Integer.valueOf(bid);
                  } catch (NumberFormatException e) {
                    handleForOther();
                    return;
                  }
                  Bundle tBundle = new Bundle();
                  tBundle.putString("device_id", mid);
                  tBundle.putInt("device_type", deviceType);
                  tBundle.putInt("from", 1);
                  UIRouterUtils.openRouterUri(activity, "xblife://shared_power/scan/authorization",
                      tBundle);
                  finish();
                }
              }
            });
          }

          // Declining only prompts for GPS when location is off; the activity is not finished.
          @Override public void onCancelSet() {
            if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
              TakeTaxiServiceUtils.openGpsOperation(activity);
            }
          }

          @Override public void onSetPermissionBack() {

          }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /**
   * Takes the text after the first '?' (the whole string when there is none, because indexOf gives
   * -1) and splits it on &. The first segment that contains name anywhere has name= removed and is
   * returned. For a?cid=3&bid=9 with bid, the result is 9; no match gives an empty string.
   */
  public static String getValueByName(String url, String name) {
    String theRequest = url.substring(url.indexOf("?") + 1);
    String[] strs = theRequest.split("&");
    for (String s : strs) {
      if (s.contains(name)) {
        return s.replace(name + "=", "");
      }
    }
    return "";
  }

  @Override public void onPointerCaptureChanged(boolean hasCapture) {
    super.onPointerCaptureChanged(hasCapture);
  }
}
