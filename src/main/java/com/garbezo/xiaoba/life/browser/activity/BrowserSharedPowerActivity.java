/*
 * Shows a web page through the browser service that the router supplies, and bridges app events
 * into that page. Fields are filled from intent extras before onViewCreated builds the title bar
 * and the final URL. It adds a token for app-host pages, or a clock time when a token is already
 * present. onEvent turns scan, location and payment events into calls of page JavaScript functions
 * with JSON string arguments. File-chooser results arrive in onActivityResult and go to the static
 * upload callbacks held by CustomWebChromeClient, which are nulled once answered, while the event
 * subscription made in onViewCreated is removed in onDestroy.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomWebChromeClient;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.PowerCommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserSharedPowerActivity extends AbstractTitleBarActivity implements IBrowserService.Callback, IBrowserService.ShareCallBackListener, EventListener<PowerCommonEvent> {
    /**
     * Page title that onReceivedTitle ignores, so the title bar keeps its current text when the
     * page reports this value.
     */
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    /**
     * Page controller returned by the browser service; it stays null when the router has no
     * browser service, a case onBackPressed allows for.
     */
    private IBrowserService.Business business;

    /**
     * Filled from the url extra, then rewritten in onViewCreated before loading.
     */
    String url;

    boolean showTitle = false;
    boolean changeTitle = true;
    String titleText;
    boolean showClose = false;
    /**
     * Handed to readyGo as the loading progress color; it is 0 unless the progress_color extra
     * sets it.
     */
    int progressColor = 0;

    /**
     * Share fields come from extras; onShare needs shareTitle and shareContent, while shareUrl and
     * shareIcon may be null.
     */
    String shareTitle;
    String shareContent;
    String shareIcon;
    String shareUrl;
    /**
     * Request code that onActivityResult matches to route a file-chooser result to the
     * CustomWebChromeClient callbacks.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills url, the title flags and the share fields from the intent; onViewCreated reads
        // them, so without this step they keep their initializers.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {

        KeyboardUtils.fixAndroidBug5497(this);
        // Registers this activity for PowerCommonEvent delivery to onEvent; onDestroy unsubscribes
        // it.
        EventManager.getInstance().subscribe(PowerCommonEvent.class, this);
        if (showTitle) {
            // An empty titleText shows a loading placeholder that onReceivedTitle can later
            // replace.
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {
            hideTitleBar();
        }

        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            ViewGroup browserContent = view.findViewById(R.id.fl_browser_content);
            business = ((IBrowserService) service).attachWebPage(activity, browserContent);
            // Callbacks are set before loading starts, so page events from the first load can
            // reach this activity.
            business.setCallback(this);
            business.setShareBackListener(this);
            if (TextUtils.isEmpty(url)) //如果URL为空，加载一片空白页
            {
                // An empty or null url loads a blank page rather than skipping readyGo.
                url = "about:blank";
            } else {
                // There are three cases. A URL already holding token= gets the clock time, e.g.
                // ?token=abc at 14:05:09 becomes ?token=abc&time=14:05:09. A non-app host is left
                // as is. An app-host URL gets the token with ? or & depending on an existing
                // query, e.g. /p becomes /p?token=T and /p?a=1 becomes /p?a=1&token=T.
                if (url.contains("token=")) {
                    url = url + "&time=" + MyDateUtils.stampToDate(System.currentTimeMillis(), "HH:mm:ss");
                } else if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else {
                    if (url.contains("?")) {
                        url = url + "&token=" + TokenUtils.obtainAuthorization();
                    } else {
                        url = url + "?token=" + TokenUtils.obtainAuthorization();
                    }
                }
                MyLogUtils.i("H5链接--" + url);
            }
            business.readyGo(url, progressColor, true);
        } else {
            // Without the service nothing is loaded and business stays null.
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onEvent(PowerCommonEvent event) {
        // A null event is ignored; unknown event types fall through every branch and do nothing.
        if (event == null) return;
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {//关闭页面
            finish();
        } else if (event.getType() == EventType.SHARED_POWER_ADD_DEVICE_REFRESH) {//扫码结果
            // params1 and params2 carry the scanned cid and bid; if JSON building fails, params
            // stays the empty object {}.
            String cid = event.getParams1();
            String bid = event.getParams2();
            String params = "{}";
            try {
                JSONObject basis = new JSONObject();
                basis.put("cid", cid);
                basis.put("bid", bid);
                params = basis.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 转义后再放入JS单引号字符串
            params = params.replace("\\", "\\\\").replace("'", "\\'");
            // The JSON is passed as one single-quoted JS string argument, so the page receives
            // text to parse. The escaping above doubles backslashes before quoting apostrophes, so
            // the backslashes it adds are not doubled again, e.g. a'b becomes a\'b.
            String js = "javascript:" + "(setScanInfo && setScanInfo('"+params+"'))";
            business.getWebView().loadUrl(js);
        } else if (event.getType() == EventType.SHARED_POWER_CHOOSE_ADDRESS_REFRESH) {//定位信息
            // For this event params1 is latitude, params2 longitude and params3 the address text.
            String latitude = event.getParams1();
            String longitude = event.getParams2();
            String address = event.getParams3();
            String params = "{}";
            try {
                JSONObject basis = new JSONObject();
                basis.put("longitude", longitude);
                basis.put("latitude", latitude);
                basis.put("address", address);
                params = basis.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 转义后再放入JS单引号字符串
            params = params.replace("\\", "\\\\").replace("'", "\\'");
            String js = "javascript:" + "(setLocation && setLocation('"+params+"'))";
            business.getWebView().loadUrl(js);
        } else if (event.getType() == EventType.SHARED_POWER_PARTNER_PAYMENT) {//支付成功
            // Payment success is reported as code 0, giving
            // setPay('{"code":0,"result":"completed"}'); the fixed values hold no apostrophe or
            // backslash, so no escaping is applied.
            String params = "{}";
            try {
                JSONObject basis = new JSONObject();
                basis.put("code", 0);
                basis.put("result", "completed");

                params = basis.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String js = "javascript:" + "(setPay && setPay('"+params+"'))";
            business.getWebView().loadUrl(js);
        } else if (event.getType() == EventType.PAY_BACK) {//支付失败
            // Failure uses the same setPay function with code -1 and result failed, so the page
            // tells the two outcomes apart by code.
            String params = "{}";
            try {
                JSONObject basis = new JSONObject();
                basis.put("code", -1);
                basis.put("result", "failed");

                params = basis.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String js = "javascript:" + "(setPay && setPay('"+params+"'))";
            business.getWebView().loadUrl(js);
        }

    }

    @Override
    public void onShare() {
        // Sharing needs both title and content; if either is empty a toast is shown and no dialog
        // opens.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
            showToast("分享内容找不到了");
            return;
        }

        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null, null);
    }

    @Override
    public void onBackPressed() {
        // Back first steps back in the page history; the activity closes only when there is no
        // business or goBack reports nothing to go back to.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        // Pairs with the share dialog opened in onShare by releasing what ShareStatisticsUtils
        // keeps for this activity.
        ShareStatisticsUtils.release(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    /**
     * 获取h5修改标题
     */
    @Override
    public void onReceivedTitle(String title) {
        // The page title replaces the bar text only when the bar is shown and changeTitle is set,
        // and never when the title equals BROWSER_TITLE_DEFAULT.
        if (showTitle) {
            if (changeTitle) {
                if (title.equals(BROWSER_TITLE_DEFAULT)) {
                    return;
                } else {
                    changeTitleText(title);
                }
            }
        }
    }

    @Override
    public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
        // Load errors are only logged; no error page or retry is shown.
        Log.e("onReceivedError", description);
    }

    /**
     * 处理网页文件选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // The pending callbacks are static fields on CustomWebChromeClient; when both are null
            // no page is waiting, so the result is dropped.
            if (CustomWebChromeClient.mUploadMessage == null && CustomWebChromeClient.mUploadCallbackAboveL == null)
                return;
            // A canceled result or a missing intent yields null, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The Uri[] callback takes precedence; the single-Uri path is used only when it is
            // absent.
            if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (CustomWebChromeClient.mUploadMessage != null) {
                Log.e("result", "" + result);
                // An OK result with no data Uri delivers CustomWebChromeClient.imageUri instead.
                if (result == null && resultCode == RESULT_OK) {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(CustomWebChromeClient.imageUri);
                    // Nulling after delivery stops a later result from answering the same callback
                    // twice.
                    CustomWebChromeClient.mUploadMessage = null;
                    Log.e("imageUri", "" + CustomWebChromeClient.imageUri);
                } else {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(result);
                    CustomWebChromeClient.mUploadMessage = null;
                }
            }
        }
    }

    /**
     * 处理多文件选择的回调
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Re-checks the request code and the callback, so the method does nothing if reached
        // without onActivityResult's guard.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && CustomWebChromeClient.mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{CustomWebChromeClient.imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multiple selections arrive as ClipData, giving one Uri per item.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // A data string, when present, replaces the clip results, so an intent with
                    // three clip items and a data string yields a single-element array.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }

            if (results != null) {
                CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
                CustomWebChromeClient.mUploadCallbackAboveL = null;
            } else {
                // If nothing was collected, an OK result falls back to imageUri and a cancel
                // delivers null, so the callback is answered either way.
                results = resultCode == RESULT_OK ? new Uri[]{CustomWebChromeClient.imageUri} : null;
                CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
                CustomWebChromeClient.mUploadCallbackAboveL = null;
            }

            // Also cancels any single-Uri callback still pending, since the Uri[] one was already
            // answered and nulled.
            clearUploadMessage();
        }
    }

    /**
     * 清除上传的消息
     */
    private void clearUploadMessage() {
        // Sending null reports a cancelled selection to the page before the reference is dropped.
        if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }

        if (CustomWebChromeClient.mUploadMessage != null) {
            CustomWebChromeClient.mUploadMessage.onReceiveValue(null);
            CustomWebChromeClient.mUploadMessage = null;
        }
    }
}
