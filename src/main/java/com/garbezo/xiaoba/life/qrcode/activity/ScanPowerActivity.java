/*
 * Reads a QR or bar code from the camera or from a picked image and routes its text. onResume
 * installs a fresh CaptureFragment wired to analyzeCallback; images picked through toChoosePicture
 * come back in onActivityResult and go through the same callback. The callback sorts results by
 * substrings. Vending codes and bar codes are posted as events. Shared-power codes either open the
 * authorization route after a location prompt or, when from is 1, post a refresh event. Everything
 * else toasts and finishes. The torch state lives in the static isOpen.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.PowerCommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.qrcode.R;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class ScanPowerActivity extends BaseActivity {

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Keywords are matched on the lowercased text, and the checks run in order, so the
            // first match wins. Non-empty text without "shall-buy" goes on to the "69" check
            // below.
            if (!TextUtils.isEmpty(result) && result.toLowerCase().contains("shall-buy")) {
                if (result.toLowerCase().contains("retail-h5")) {
                    EventManager.getInstance().postEvent(new PowerCommonEvent(EventType.SMART_RETAIL_VENDING, result));
                    finish();
                } else if (result.toLowerCase().contains("shared-power") && from != 1) {
                    // For text ending in "shared-power?cid=A1&bid=2" this gives mid "A1" and bid
                    // "2"; the location prompt then leads to openScanAuth.
                    String mid = getValueByName(result, "cid");
                    String bid = getValueByName(result, "bid");
                    checkLocationPermission(mid, bid);
                } else if (result.toLowerCase().contains("cid") && from == 1) {
                    String mid = getValueByName(result, "cid");
                    String bid = getValueByName(result, "bid");
                    EventManager.getInstance().postEvent(new PowerCommonEvent(EventType.SHARED_POWER_ADD_DEVICE_REFRESH, mid, bid, ""));
                    finish();
                } else {
                    handleForOther();
                }
            }else if (!TextUtils.isEmpty(result) && result.contains("69")){
                EventManager.getInstance().postEvent(new PowerCommonEvent(EventType.SMART_RETAIL_BAR_CODE,result));
                finish();
            } else {
                showToast("请扫描正确的二维码");
                activity.finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only toasts and leaves the scanner open; this also applies to images
            // picked from the gallery.
            showToast("解析二维码失败");
        }
    };
    /**
     * Set by the router extra; it changes which branch a shared-power code takes.
     */
    int from;//0标准二维码，1仅bid,cid

    public static final int REQUEST_IMAGE = 112;//相册
    private CaptureFragment captureFragment;
    /**
     * Static, so the torch flag outlives this activity and is shared by every instance. If a new
     * screen starts with it true, the first tap turns the light off.
     */
    public static boolean isOpen = false;


    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.qrcode_activity_scan;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        addClickListener(R.id.ll_back
                , R.id.fl_album
                , R.id.ll_light
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fragment on each resume replaces the old one in fl_my_container, so returning from
        // the gallery or a permission screen restarts the camera with the same callback.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qrcode_my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.fl_album) {
            //打开相册
            checkPermission();
        } else if (i == R.id.ll_light) {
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
     * Splits the text after the first "?" on "&" (the whole text is split if there is no "?"). It
     * returns the first pair that contains name, with "name=" removed, or "" if no pair matches.
     * Matching is by substring, so "?xcid=5&cid=7" with "cid" returns "x5".
     */
    public static String getValueByName(String url, String name) {
        String[] arr = url.substring(url.indexOf("?") + 1).split("&");
        for (String string : arr) {
            if (string.contains(name)) {
                return string.replace(name + "=", "");
            }
        }

        return "";
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // resultCode is not checked; a cancelled pick has null data and is skipped. Any
            // exception while resolving the path or decoding gets the wrong-code toast and
            // finishes the screen.
            if (requestCode == REQUEST_IMAGE && null != data) {
                Uri selectedImage = data.getData();
                CodeUtils.analyzeBitmap(MyCommonUtils.getImageAbsolutePath(this, selectedImage), analyzeCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleForOther();
        }
    }

    /**
     * 相册权限
     */
    private void checkPermission() {
        // Without permission to read storage, a tips dialog first explains why. Picking starts
        // only after the permission helper reports the permission granted; every cancel path does
        // nothing.
        if (!AndPermission.hasPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            List<PermissionBusinessBean> businessBeanList = new ArrayList<>();
            businessBeanList.add(new PermissionBusinessBean(10003, "“销巴生活”需要您允许开启存储权限，用于操作图片、文件和视频"));
            new CommonPermissionTipsDialog(activity, businessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            toChoosePicture();
                        }

                        @Override
                        public void onSetPermissionBack() {

                        }

                        @Override
                        public void onCancelSet() {

                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE");

                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            toChoosePicture();
        }
    }

    private void toChoosePicture() {
        showToast("请选择含二维码的图片");
        //打开相册（非库函数）
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        // The picked image comes back in onActivityResult under REQUEST_IMAGE.
        startActivityForResult(innerIntent, REQUEST_IMAGE);

    }

    /**
     * 定位权限
     */
    private void checkLocationPermission(String mid, String bid) {
        // Location is optional here: confirming, cancelling the dialog or cancelling the settings
        // step all still reach openScanAuth. Only onSetPermissionBack does nothing.
        if (!AndPermission.hasPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
            List<PermissionBusinessBean> businessBeanList = new ArrayList<>();
            businessBeanList.add(new PermissionBusinessBean(10002, "“销巴生活”需要您允许开启定位权限，向您展示附近门店信息及获取位置导航"));
            new CommonPermissionTipsDialog(activity, businessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            openScanAuth(mid, bid);
                        }

                        @Override
                        public void onSetPermissionBack() {
                        }

                        @Override
                        public void onCancelSet() {
                            openScanAuth(mid, bid);
                        }
                    }, "android.permission.ACCESS_FINE_LOCATION");
                }

                @Override
                public void onCancel() {
                    openScanAuth(mid, bid);
                }
            }).show();
        } else {
            openScanAuth(mid, bid);
        }
    }

    private void openScanAuth(String mid, String bid) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", mid);
        // bid must be decimal digits. "" or non-numeric text, for example when the code has no
        // bid, is answered as a wrong code.
        try {
            bundle.putInt("device_type", Integer.valueOf(bid));
        } catch (NumberFormatException e) {
            handleForOther();
            return;
        }
        bundle.putInt("from", 0);
        // The authorization route receives from 0, and this screen finishes after opening it.
        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/scan/authorization", bundle);
        finish();
    }

    /**
     * Shared exit for unknown codes, bad bid values and failures to read the picked image.
     */
    private void handleForOther() {
        showToast("请扫描正确的二维码");
        activity.finish();
    }
}
