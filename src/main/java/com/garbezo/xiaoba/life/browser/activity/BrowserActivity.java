/*
 * Hosts a web page supplied by a router-provided browser service and bridges it to native app
 * events. onViewCreated lays out the title bar from intent-backed flags, may append an auth token
 * and time to URLs on the app's host, then hands the URL to the service's Business object.
 * CommonEvent and AddressChooseEvent subscriptions turn app events into JavaScript calls on the
 * page's WebView; both are dropped in onDestroy. Back handling combines web history, the
 * isCanGoBack flag and a few title-specific finish rules. File-chooser results are delivered
 * through static callbacks held by CustomWebChromeClient.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomWebChromeClient;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.AddressChooseEvent;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.IFlutterCallBack;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends AbstractTitleBarActivity implements IBrowserService.Callback,
        EventListener<CommonEvent> {

    /**
     * A received page title equal to this string is ignored, so the current title-bar text stays.
     */
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    /**
     * This and the following package-visible fields are written by the companion injector from
     * intent extras. Their initial values are the defaults used when a boolean or int extra is
     * absent.
     */
    String url;

    boolean showTitle = false;

    boolean changeTitle = true;

    String titleText;

    boolean showClose = false;

    int progressColor = 0;

    boolean show_title_new = false;

    boolean showLocalBack = false;

    /**
     * Defaults to true, so app-host URLs get a token appended unless the "need_token" extra is
     * false.
     */
    boolean needAddToken = true;


    boolean titleBarWhite = false;

    /**
     * Set only when the router returns a browser service. It stays null otherwise, and
     * onBackPressed and onKeyDown check for that.
     */
    private IBrowserService.Business business;

    private Button url_btn;
    private EditText url_et;
    private LinearLayout ll_debugTest;
    private ImageView iv_game_back;
    private DownloadListener downloadListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Populates the intent-backed fields; onViewCreated reads them, so this must happen first.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {

        KeyboardUtils.fixAndroidBug5497(this);
        // 订阅事件
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        // A separate listener object, so it has to be unsubscribed on its own in onDestroy.
        EventManager.getInstance().subscribe(AddressChooseEvent.class, addressChooseEventListener);

        LogUtils.e("url=" + url + ",show_title=" + showTitle);

        if (showTitle) {
            // An empty or null titleText shows a fixed placeholder title until onReceivedTitle
            // replaces it.
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightText("关闭");
            }
        } else {
            hideTitleBar();
        }
        if (show_title_new) {
            showLeftIcon(R.mipmap.common_arrow_black_left);
            getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
        }
        // Three specific title texts get a back arrow and a light grey window background. This is
        // independent of show_title_new and is applied after it, so it wins.
        if (!TextUtils.isEmpty(titleText) && (titleText.equals("公告消息") || titleText.equals("系统消息") || titleText.equals("销巴活动"))) {
            showLeftIcon(R.mipmap.common_arrow_black_left);
            getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        }

        View view = findViewById(R.id.local_back_layout);
        if (showLocalBack) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        if (titleBarWhite) {
            changeImmersionDrawable(R.drawable.common_bg_colorwhite);
            changeTitleBarBgColor(Color.parseColor("#FFFFFF"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // Without the browser service no page is attached or loaded; only a warning is logged.
        Object o = Router.getInstance().getService(RouterService.BROWSER);
        if (o != null) {
            ViewGroup fl_browser_content = (ViewGroup) contentView.findViewById(R.id.fl_browser_content);
            business = ((IBrowserService) o).attachWebPage(activity, fl_browser_content);
            business.setCallback(this);
            if (TextUtils.isEmpty(url)) {
                // An empty URL becomes about:blank, which is then loaded by the readyGo call
                // below.
                url = "about:blank";
            } else {
                // Tokens are added only for app-host URLs. For example, "…/page?id=3" becomes
                // "…/page?id=3&token=<auth>&time=14:05:09", while a URL without '?' starts the
                // query with "?token=".
                if (needAddToken && ServerUrl.isAppHost(url)) {
                    if (url.contains("token=")) {
                        // A URL that already carries a token is loaded unchanged. The return also
                        // skips the logging and the unread-count path below.
                        business.readyGo(url, progressColor, true);
                        //url加过token
                        return;
                    }
                    if (url.contains("?")) {
                        url += ("&token=" + TokenUtils.obtainAuthorization() + "&time=" + MyDateUtils
                                .stampToDate(System.currentTimeMillis(), "HH:mm:ss"));
                    } else {
                        url += ("?token=" + TokenUtils.obtainAuthorization() + "&time=" + MyDateUtils
                                .stampToDate(System.currentTimeMillis(), "HH:mm:ss"));
                    }
                }
                // The regex replaces every token value up to the next '&' with "***", so the log
                // never shows the credential.
                MyLogUtils.i("H5链接--" + url.replaceAll("token=[^&]*", "token=***"));
            }

            // For this title the load waits until the unread count arrives. With count 3 the
            // loaded URL is url + "&msgNum=3".
            if (!TextUtils.isEmpty(titleText) && titleText.equals("集采供应方")) {
                FlutterServiceUtils.getTotalUnreadCount(new IFlutterCallBack.UnreadCountChangedCallBack() {
                    @Override
                    public void onUnReadCountChanged(int count) {

                    }

                    @Override
                    public void getTotalUnreadCount(int count) {
                        business.readyGo(url + "&msgNum=" + count, progressColor, true);
                    }
                });
            } else {
                business.readyGo(url, progressColor, true);
            }


        } else {
            LogUtils.w("browser service not exists");
        }
    }


    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {
            finish();
        } else if (event.getType() == EventType.FINISH_BROWSER_RECHARGE_PAGE) {
            finish();
        } else if (event.getType() == EventType.FINISH_BROWSER_THREE_YEAR_SUPPLIER_PAGE) {
            finish();
        } else if (event.getType() == EventType.IS_GOBACK) {
            business.getWebView().goBack();
        } else if (event.getType() == EventType.PAY_SUCCESS) {
            // JSONObject.quote turns the message into a quoted JavaScript string literal, escaping
            // quotes and backslashes inside it.
            String str = "javascript:(setPay && setPay(" + JSONObject.quote(String.valueOf(event.getMessage())) + "))";
            business.getWebView().loadUrl(str);
        } else if (event.getType() == EventType.PAY_BACK) {
            // Builds {"code":-1,"result":"failed"}. It is wrapped in single quotes below, so
            // setPay receives it as a string rather than an object. "{}" is the fallback if
            // building the JSON fails.
            JSONObject obj;
            String str;
            try {
                obj = new JSONObject();
                obj.put("code", -1);
                obj.put("result", "failed");
                str = obj.toString();
            } catch (JSONException e) {
                str = "{}";
                e.printStackTrace();
            }
            String WebUrl = "javascript:(setPay && setPay('" + str + "'))";
            business.getWebView().loadUrl(WebUrl);
        } else if (event.getType() == EventType.CAR_AUTH_CALLBACK) {
            JSONObject obj;
            String str;
            try {
                // Sends {"code":0} as a single-quoted string to the page's authCallBack.
                obj = new JSONObject();
                obj.put("code", 0);
                str = obj.toString();
            } catch (JSONException e) {
                str = "{}";
                e.printStackTrace();
            }
            //调用 H5js中的接口
            String WebUrl = "javascript:(authCallBack && authCallBack('" + str + "'))";
            business.getWebView().loadUrl(WebUrl);
        } else if (event.getType() == EventType.DECORATE_BACK_ON) {
            // These two events switch what onKeyDown does with key presses; see isCanGoBack.
            isCanGoBack = true;
        } else if (event.getType() == EventType.DECORATE_BACK_OFF) {
            isCanGoBack = false;
        } else if (event.getType() == EventType.INVOICE_TITLE_INFO) {
            // The message is passed as a quoted string literal, the same way as for PAY_SUCCESS.
            String url = "javascript:(invoiceTitleInfo && invoiceTitleInfo(" + JSONObject.quote(event.getMessage()) + "))";
            business.getWebView().loadUrl(url);
        } else if (event.getType() == EventType.ADDRESS_INFO) {
            String url = "javascript:(setaddress && setaddress(" + JSONObject.quote(event.getMessage()) + "))";
            business.getWebView().loadUrl(url);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default behaviour when there is no Business object or its goBack
        // returns false. Otherwise two title-specific cases also close the activity after stepping
        // back.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        } else {
            if (!TextUtils.isEmpty(titleText)) {
                // On the purchase-supplier index page, back closes the whole activity rather than
                // staying in the web view.
                if (titleText.equals("集采供应方") && business.getWebView().getUrl().contains("purchaseSupplier/index")) {
                    finish();
                } else if(url != null && url.contains("thirdYear?shopid=8")){
                    finish();
                }
            }
        }
    }

    /**
     * When false, onKeyDown returns false for every key without calling super, so keys get no
     * default activity handling.
     */
    private boolean isCanGoBack = true;

    /**
     * A back press with WebView history is consumed by stepping back, which bypasses the
     * superclass's default back handling. Other keys, or back with no history, go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (business == null) {
            return super.onKeyDown(keyCode, event);
        }

        if (isCanGoBack) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && business.getWebView().canGoBack()) {
                business.getWebView().goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onMorePressed() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消订阅
        EventManager.getInstance().unsubscribe(this);

        EventManager.getInstance().unsubscribe(addressChooseEventListener);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Paired with closeWait in onPageFinished and onReceivedError, so either outcome dismisses
        // the wait indicator.
        showWait();
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {

        if (url.contains("wallet_reset_password")) {
            finish();
            return true;
        }
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }


    @Override
    public void onPageFinished(String url) {
        closeWait();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Page titles replace the bar text only when the bar is shown and changeTitle allows it.
        if (showTitle && changeTitle) {
            if (title.equals(BROWSER_TITLE_DEFAULT)) {
                return;
            }
            changeTitleText(title);
        }

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Log.e("onReceivedError", description);
        closeWait();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    /**
     * Request code 1 is the one checked in onActivityResult for file-chooser results.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (CustomWebChromeClient.mUploadMessage == null && CustomWebChromeClient.mUploadCallbackAboveL == null && data == null)
                return;

            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            // The array-based callback is preferred. The legacy single-Uri callback is used only
            // when the array callback is absent.
            if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (CustomWebChromeClient.mUploadMessage != null) {
                Log.e("result", "" + result);
                // A successful result with no data URI is treated as a camera capture, so the
                // prepared imageUri is delivered instead.
                if (result == null && resultCode == RESULT_OK) {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(CustomWebChromeClient.imageUri);
                    CustomWebChromeClient.mUploadMessage = null;
                    Log.e("imageUri", "" + CustomWebChromeClient.imageUri);
                } else {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(result);
                    CustomWebChromeClient.mUploadMessage = null;
                }
            }
        }


        if (data == null) {
            return;
        }
        if (requestCode == 8 && 80 == resultCode) {
            showToast(String.format("成功申请提现%s元", data.getStringExtra("cash_money")));
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Only acts on the file-chooser request while an array callback is pending.
        if (requestCode != REQUEST_EXTERNAL_STORAGE
                || CustomWebChromeClient.mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        // A successful result with no Intent means a camera capture, so imageUri is returned. A
        // cancelled or failed result leaves results null, and null is sent to the page.
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{CustomWebChromeClient.imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI replaces any ClipData list, so a result carrying both delivers
                // one URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (results != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        } else {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }

        // Also completes any pending legacy callback with null, so no chooser stays waiting.
        clearUploadMessage();
    }

    /**
     * Sends null to each pending callback and clears it. This lets the WebView finish a chooser
     * that got no file.
     */
    private void clearUploadMessage() {
        if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        if (CustomWebChromeClient.mUploadMessage != null) {
            CustomWebChromeClient.mUploadMessage.onReceiveValue(null);
            CustomWebChromeClient.mUploadMessage = null;
        }
    }

    /**
     * Returning to the page refreshes it for the three message titles. On the purchase-supplier
     * index it re-fetches the unread count, then clears history and reloads with
     * "&msgNum=<count>&isRefresh=true".
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (titleText != null) {
            if (titleText.equals("公告消息") || titleText.equals("系统消息") || titleText.equals("销巴活动")) {
                business.getWebView().reload();
            } else if (titleText.equals("集采供应方") && business.getWebView().getUrl().contains("purchaseSupplier/index")) {
                FlutterServiceUtils.getTotalUnreadCount(new IFlutterCallBack.UnreadCountChangedCallBack() {
                    @Override
                    public void onUnReadCountChanged(int count) {

                    }

                    @Override
                    public void getTotalUnreadCount(int count) {
                        business.getWebView().clearHistory();
                        business.getWebView().loadUrl(url + "&msgNum=" + count + "&isRefresh=true");
                    }
                });
            }
        }
    }

    /**
     * Adds the current auth token to the chosen address and passes it to the page's selectedInfo
     * as an inline JSON object, not a quoted string. The JavaScript return value is ignored.
     */
    private EventListener<AddressChooseEvent> addressChooseEventListener = new EventListener<AddressChooseEvent>() {
        @Override
        public void onEvent(AddressChooseEvent event) {
            AddressBean.ListBean bean = event.getAddressBean();
            bean.setToken(TokenUtils.obtainAuthorization());

            String str = JsonUtils.toJson(bean);
            business.getWebView().evaluateJavascript("selectedInfo(" + str + ")",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
        }
    };
}
