/*
 * Takes QR decode results and sends the raw text to one handler chosen by its content. Store codes
 * open the payment screen for the parsed store id, when logged in. Payment codes, either Base64 or
 * 19 digits, show a message and then open the store-app screen. Text that looks like a web address
 * opens in the browser, and anything else shows a toast. Decode errors are written to the crash
 * log file.
 */
package com.garbezo.xiaoba.life.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.garbezo.xiaoba.life.activity.shop.LifeStoreAppActivity;
import com.garbezo.xiaoba.life.activity.store.ScanCodeActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.module.qrcode.decode.DecodeCallback;
import com.garbezo.xiaoba.life.utils.Base64Utils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫码处理；
 * 1、支持门店的付款码扫描
 * 2、识别付款码，提示使用商家版APP扫描
 * 3、支持网页链接的，打开网页；
 */
public class QrcodeHandler implements DecodeCallback {

    /**
     * Used to start the next screen, and to finish itself when a store code has no readable id.
     */
    private Activity activity;

    public QrcodeHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 二维码扫描异常，保存异常日志；
     */
    @Override
    public void onError(int type, Throwable error) {
        // The error type is ignored; only the throwable is saved.
        CrashHelper.saveCrashLogToFile(error);
    }

    /**
     * 二维码扫描结果回调；
     */
    @Override
    public void onDecoded(Result result, Bitmap barcode) {
        String rawText = result.getText();
        LogUtils.d("扫一扫-二维码扫描结果: " + rawText);

        // The checks run in order and the first match wins, so a URL containing "storeId=" is
        // handled as a store code, not a web page.
        if (rawText.toLowerCase().contains("storeid=")) {
            //门店二维码
            handleForStorePay(rawText);

        } else if (Base64Utils.isBase64(rawText)) {
            //旧版，软件post二维码
            handleForBossPay(rawText);

        } else if (rawText.length() == 19 && StringUtils.isNumber(rawText)) {
            //新版，软件post二维码
            handleForBossPayV2(rawText);

        } else if (rawText.startsWith("http") || rawText.startsWith("www") || rawText.startsWith("wap")) {
            //打开网页
            handleForWebPage(rawText);

        } else {
            //暂无法识别的二维码
            handleForOther(rawText);

        }

    }

    /**
     * 门店二维码支付
     *
     * @param rawText 二维码内容
     */
    private void handleForStorePay(String rawText) {
        String storeid = "";
        Pattern pattern = Pattern.compile(".*storeid=(\\d+).*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(rawText);
        if (matcher.matches()) {
            storeid = matcher.group(1);
        }

        if (TextUtils.isEmpty(storeid)) {
            ToastUtils.showToast("暂不支持此二维码支付");
            // Only this failure path closes the scanning activity.
            activity.finish();
        } else {
            if (MyApplication.isLogin()) {
                Intent intent = new Intent(activity, ScanCodeActivity.class);
                intent.putExtra("from", "scan");
                intent.putExtra("storeid", storeid);
                activity.startActivity(intent);

            } else {
                // When not logged in, the login screen opens with argument 6 and the scanning
                // activity stays open.
                UIUtils.goToLogin(6);
            }
        }
    }

    /**
     * 旧版支付码，按新版支付码处理
     *
     * @param rawText 二维码内容
     */
    private void handleForBossPay(String rawText) {

        handleForBossPayV2(rawText);

    }

    /**
     * 支付码内容是一个纯数字的字符串
     * 识别出是支付码后，就去跳转到商家版APP界面；
     *
     * @param rawText 二维码内容
     */
    private void handleForBossPayV2(String rawText) {
        ToastUtils.showToastLong("付款码请使用销巴商家版APP进行扫描!");

        //跳转到商家版APP界面
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(new Intent(activity, LifeStoreAppActivity.class));
                    }
                }, 500);

    }

    /**
     * 处理url扫一扫业务：
     *
     * @param rawText 二维码中的url字符串
     */
    private void handleForWebPage(String rawText) {
        BrowserActivity.launchUrl(activity, rawText);
    }

    /**
     * 处理其他类型二维码；
     *
     * @param rawText 二维码内容
     */
    private void handleForOther(String rawText) {
        // Shows a toast only; the activity is not finished, unlike the failed store case.
        ToastUtils.showToastLong("不支持的二维码类型!");

    }

}
