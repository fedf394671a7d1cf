/*
 * Hosts a web page inside a title-bar activity. The router's autowiring fills its fields from the
 * intent before the views are built. The view is then set up from those flags, and the URL is
 * loaded through a browser service looked up from the router, after a token and time are appended
 * for app-host URLs. Events from the event manager either close the screen or call JavaScript
 * functions on the page. Activity results hand picked files to the chrome client's static upload
 * callbacks. onViewCreated subscribes to the event manager, and onDestroy drops those
 * subscriptions.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.app.Activity;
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
import android.webkit.ValueCallback;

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

/**
 * Acts as the page's callback target and listens for common events. It relies on business being
 * set in onViewCreated before any web-view call.
 */
public class BrowserMerchantFlyActivity extends AbstractTitleBarActivity implements IBrowserService.Callback, EventListener<CommonEvent> {
    String url;
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    boolean showTitle = false;

    boolean changeTitle = true;

    String titleText;

    boolean showClose = false;

    int progressColor = 0;

    boolean show_title_new = false;

    boolean showLocalBack = false;

    boolean needAddToken = true;

    boolean titleBarWhite = false;

    /**
     * Only REQUEST_EXTERNAL_STORAGE is read elsewhere in this class. It is the request code whose
     * results are routed to the upload callbacks.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private IBrowserService.Business business;
    /**
     * When false, onKeyDown consumes no back navigation. The page switches it through the
     * DECORATE_BACK_ON and DECORATE_BACK_OFF events.
     */
    private boolean isCanGoBack=true;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before the views are built, since onViewCreated reads url and every display
        // flag that this fills in.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {
        // Applies the utility library's workaround so the content resizes when the soft keyboard
        // opens.
        KeyboardUtils.fixAndroidBug5497(this);
        // These two subscriptions are paired with the unsubscribe calls in onDestroy. Without
        // those calls the event manager keeps this activity reachable.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        EventManager.getInstance().subscribe(AddressChooseEvent.class, addressChooseEventListener);
        LogUtils.e("url=" + url + ",show_title=" + showTitle);
        // The close text only appears when the title bar is shown, so showClose has no effect
        // without showTitle.
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if(showClose) {
                showRightText("关闭");
            }
        } else {
            hideTitleBar();
        }

        if (show_title_new) {
            showLeftIcon(R.mipmap.common_arrow_black_left);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // The local back layout is independent of the title bar. Tapping it finishes the activity
        // rather than stepping back in web history.
        View backLayoutView = findViewById(R.id.local_back_layout);
        if (showLocalBack) {
            backLayoutView.setVisibility(View.VISIBLE);
        } else {
            backLayoutView.setVisibility(View.GONE);
        }

        if (titleBarWhite) {
            changeImmersionDrawable(R.drawable.common_bg_colorwhite);
            changeTitleBarBgColor(Color.parseColor("#FFFFFF"));
        }

        backLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // If no browser service is registered, nothing is loaded and the page stays empty.
        Object obj = Router.getInstance().getService(RouterService.BROWSER);
        if (obj != null) {
            ViewGroup browser_content = (ViewGroup) view.findViewById(R.id.fl_browser_content);
            // attachWebPage places the page inside fl_browser_content and returns the handle used
            // for every later web-view call.
            business = ((IBrowserService) obj).attachWebPage(activity, browser_content);
            business.setCallback(this);
            if (TextUtils.isEmpty(url)) {

                // An empty URL becomes a blank page. It skips token handling and goes straight to
                // the title check below.
                url = "about:blank";
            } else {
                // The token is added only for app-host URLs and only when needAddToken is true.
                if (needAddToken && ServerUrl.isAppHost(url)) {
                    if (url.contains("token=")) {
                        //已包含token，无需继续拼接
                        business.readyGo(url, progressColor, true);
                        // Returning here also skips the unread-count branch, so such a URL loads
                        // without msgNum.
                        return;
                    }
                    if (url.contains("?")) {
                        url += "&token=" + TokenUtils.obtainAuthorization()+"&time="+ MyDateUtils.stampToDate(System.currentTimeMillis(),"HH:mm:ss");
                    } else {
                        url += "?token=" + TokenUtils.obtainAuthorization()+"&time="+MyDateUtils.stampToDate(System.currentTimeMillis(),"HH:mm:ss");
                    }
                }
                // token 不写入日志
                MyLogUtils.i("H5链接--"+url.replaceAll("token=[^&]*", "token=***"));
            }
            // For this one title, loading waits for the unread-message count, so the page only
            // loads once getTotalUnreadCount calls back.
            if (!TextUtils.isEmpty(titleText)&&titleText.equals("集采供应方")){
                //获取flutter未读消息
                FlutterServiceUtils.getTotalUnreadCount(new IFlutterCallBack.UnreadCountChangedCallBack() {
                    @Override
                    public void getTotalUnreadCount(int count) {
                        // The count is appended with &, for example msgNum=3.
                        business.readyGo(url+"&msgNum="+count, progressColor, true);
                    }

                    @Override
                    public void onUnReadCountChanged(int chatUnReadCount) {

                    }
                });
            }else {
                business.readyGo(url, progressColor, true);
            }
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onMorePressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both listeners must be removed here because the event manager holds them beyond this
        // activity's life.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(addressChooseEventListener);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The wait indicator opened here is closed by onPageFinished or onReceivedError.
        showWait();
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Any URL containing this marker closes the screen instead of loading. Returning true
        // stops the web view from navigating.
        if(url.contains("wallet_reset_password")){//重置密码后关闭当前页面
            finish();
            return true;
        }else if (url.startsWith("xblife://")) {
            // URLs with the app scheme are handed to the in-app router, and its result decides
            // whether the web view skips loading. Every other URL returns false and loads
            // normally.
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
        // The default title string is ignored so the preset text stays.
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

    /**
     * @Description:获取从相机或相册返回的结果
     */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
       super.onActivityResult(requestCode, resultCode, intent);
       //选择图片、拍照和录像完毕后回调对应的通知给WebView
       if (requestCode == REQUEST_EXTERNAL_STORAGE) {
           // Returns only when no upload callback is waiting and no intent came back. If only the
           // intent is non-null, neither branch below runs.
           if (null == CustomWebChromeClient.mUploadMessage && null == CustomWebChromeClient.mUploadCallbackAboveL && intent==null) {
               return;
           }
           Uri uri = null;
           if (intent!=null && resultCode == RESULT_OK) {
               uri = intent.getData();
           }
           // The multi-URI callback takes priority over the single-URI callback.
           if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
               onActivityResultAboveL(requestCode, resultCode, intent);
           } else if (CustomWebChromeClient.mUploadMessage != null) {
               Log.e("result",""+uri);
               if (uri==null){
                   // With no data URI, a successful result passes the shared imageUri and a failed
                   // one passes null. The callback is cleared so it fires only once.
                   CustomWebChromeClient.mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? CustomWebChromeClient.imageUri : null);
                   CustomWebChromeClient.mUploadMessage = null;
                   Log.e("imageUri",""+CustomWebChromeClient.imageUri);
               }else {
                   CustomWebChromeClient.mUploadMessage.onReceiveValue(uri);
                   CustomWebChromeClient.mUploadMessage = null;

               }
           }
       }
       if (intent == null) {
           return;
       }

       // Only when both codes match is the cash_money extra shown in a toast.
       if (requestCode == 8 && 80 == resultCode) {
           showToast(String.format("成功申请提现%s元", intent.getStringExtra("cash_money")));
       }
   }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_EXTERNAL_STORAGE || CustomWebChromeClient.mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                // A successful result with no intent yields the shared imageUri as the single
                // file.
                results = new Uri[]{CustomWebChromeClient.imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A clip list collects every picked URI. A non-null data string then replaces it
                // with a single URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Both branches deliver a value and clear the field. WebView file choosers expect exactly
        // one onReceiveValue per request, and null tells the page the pick was cancelled.
        if (results != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        } else {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        // The multi-URI field is already null here, so this only answers and clears a pending
        // single-URI callback.
        clearUploadMessage();
    }

    /**
     * @Description:清除通知记录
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

    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) {
            return;
        }

        // Three event types simply close the page. The rest either change back handling or push
        // results into the page through javascript: URLs.
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {
            finish();
        } else if (event.getType() == EventType.FINISH_BROWSER_RECHARGE_PAGE) {
            finish();
        }else if (event.getType() == EventType.FINISH_BROWSER_THREE_YEAR_SUPPLIER_PAGE) {
            finish();
        } else if (event.getType() == EventType.IS_GOBACK) {
            business.getWebView().goBack();
        }else if (event.getType() == EventType.PAY_SUCCESS) {
            // JSONObject.quote escapes the message into a double-quoted JS string, so a message
            // abc becomes setPay("abc"). The setPay && guard skips the call when the page defines
            // no such function.
            String url = "javascript:(setPay && setPay(" + JSONObject.quote(String.valueOf(event.getMessage())) + "))";
            business.getWebView().loadUrl(url);
        }else if (event.getType() == EventType.PAY_BACK) {
            JSONObject jsonObject = new JSONObject();
            String json= "{}";
            try {
                jsonObject.put("code",-1);
                jsonObject.put("result","failed");
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON here is wrapped in single quotes, so the page receives
            // '{"code":-1,"result":"failed"}' as a string.
            String url = "javascript:(setPay && setPay('" + json + "'))";
            business.getWebView().loadUrl(url);
        }else if (event.getType() == EventType.CAR_AUTH_CALLBACK) {
            JSONObject jsonObject = new JSONObject();
            String json= "{}";
            try {
                jsonObject.put("code",0);
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "javascript:(authCallBack && authCallBack('" + json + "'))";
            business.getWebView().loadUrl(url);
        }else if (event.getType() == EventType.DECORATE_BACK_ON) {
            isCanGoBack=true;
        }else if (event.getType() == EventType.DECORATE_BACK_OFF) {//不让h5 回退
            isCanGoBack=false;
        }else if (event.getType() == EventType.INVOICE_TITLE_INFO) {
            String url = "javascript:(invoiceTitleInfo && invoiceTitleInfo(" + JSONObject.quote(event.getMessage()) + "))";
            business.getWebView().loadUrl(url);
        }else if (event.getType() == EventType.ADDRESS_INFO) {//选择地址回调h5
            String url = "javascript:(setaddress && setaddress(" + JSONObject.quote(event.getMessage()) + "))";
            business.getWebView().loadUrl(url);
        }

    }

    @Override
    public void onBackPressed() {
        // business.goBack() returning true means the page handled back. Otherwise the activity
        // falls back to the default behaviour.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(business==null) return super.onKeyDown(keyCode,event);
        // While the page has turned back off, key handling stops here and returns false.
        if(!isCanGoBack) return false;
        // Steps back in web history only while the web view has a previous page. Otherwise the key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && business.getWebView().canGoBack()) {
            //点击返回按钮的时候判断有没有上一页
            business.getWebView().goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private EventListener<AddressChooseEvent> addressChooseEventListener = new EventListener<AddressChooseEvent>() {
        @Override
        public void onEvent(AddressChooseEvent event) {
            // The chosen address is sent with the current token and serialized to JSON.
            AddressBean.ListBean address = event.getAddressBean();
            address.setToken(TokenUtils.obtainAuthorization());
            String json = JsonUtils.toJson(address);
            // The JSON is placed in the call as an object literal, not a quoted string. The empty
            // callback discards selectedInfo's return value.
            business.getWebView().evaluateJavascript("selectedInfo(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };

}
