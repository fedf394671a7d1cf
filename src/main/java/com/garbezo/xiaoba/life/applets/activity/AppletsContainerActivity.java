/*
 * Hosts an applet web page inside a browser component fetched from the router, adding the auth
 * token to its URL and passing page events back to the activity. onViewCreated reads the url, tag
 * and name extras, registers the activity with AppletsActManager under its tag, attaches the page
 * to the container and loads it. onResume can later swap in a re_url, and onPageFinished then
 * clears the history once. File chooser callbacks handed over by the browser are held until
 * onActivityResult delivers picked or captured URIs, and CommonEvent messages trigger back
 * navigation or pass payment outcomes to the page's setPay script.
 */
package com.garbezo.xiaoba.life.applets.activity;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.applets.AppletsActManager;
import com.garbezo.xiaoba.life.applets.R;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class AppletsContainerActivity extends BaseActivity implements View.OnClickListener
        , IBrowserService.Callback, IBrowserService.OnUploadFileListener, EventListener<CommonEvent> {

    private LinearLayout ll_debugTest;
    private EditText url_et;
    private Button url_btn;

    private String url = "";
    /**
     * Key under which AppletsActManager tracks this activity, also passed to the page's
     * hideApplets; onViewCreated overwrites it with the "tag" extra, which is null when that extra
     * is absent.
     */
    private String tag = "defualt";
    private FrameLayout flMore, flClose;

    private String appletsName = "小程序";
    private Bitmap appletsIcon = null;

    /**
     * Set when onResume loads a replacement URL; onPageFinished then clears the WebView history
     * once, so back cannot return to the previous applet page.
     */
    private boolean isNeedClearHistory = false;

    /**
     * Passed to readyGo; stays 0 unless the applet name matches the one checked below.
     */
    private int statusbarColor = 0;

    /**
     * Stays null when the URL extra is empty or the router has no browser service, which is why
     * every later use checks it first.
     */
    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.applets_activity_container;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Only restores url when the key was written by onSaveInstanceState.
        if (savedInstanceState.containsKey("url")) {
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        KeyboardUtils.fixAndroidBug5497(this);
        isNeedClearHistory = false;

        // Subscribes before the empty-URL early return, so onDestroy's unsubscribe always has a
        // matching subscription.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        url = getIntent().getStringExtra("url");
        // On an empty URL the method stops here: business stays null and the activity is never
        // added to AppletsActManager, so back, resume and events only fall through their null
        // checks.
        if (TextUtils.isEmpty(url)) {
            showToast("url地址为空");
            return;
        }

        tag = getIntent().getStringExtra("tag");
        if (getIntent().hasExtra("applets_name")) {
            appletsName = getIntent().getStringExtra("applets_name");
        }

        // 微超小店白色状态栏
        if (!TextUtils.isEmpty(appletsName) && "微超小店".equals(appletsName)) {
            statusbarColor = 0xffffff;
        }

        // Labels this task in the recents screen; onPageStarted adds the page favicon later.
        setTaskDescription(new ActivityManager.TaskDescription(appletsName));

        AppletsActManager.getInstance().add(tag, this);

        flMore = (FrameLayout) findViewById(R.id.fl_more);
        flClose = (FrameLayout) findViewById(R.id.fl_close);

        flMore.setOnClickListener(this);
        flClose.setOnClickListener(this);

        Object object = Router.getInstance().getService(RouterService.BROWSER);

        if (object != null) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.applets_container);
            business = ((IBrowserService)object).attachWebPage(activity, frameLayout);
            business.setCallback(this);
            business.setOnUploadFileListener(this);
            // Loads the token-bearing URL; the statusbarColor chosen above is applied by the
            // browser.
            business.readyGo(buildRealUrl(), statusbarColor, true);
        }

    }

    private String buildRealUrl() {
        if (url.contains("token=")) {
            return url;
        }
        if (url.contains("?")) {
            url += "&token=" + TokenUtils.obtainAuthorization();
        } else {
            url += "?token=" + TokenUtils.obtainAuthorization();
        }
        return url;
    }

    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Single-URI callback (older WebView API) and URI-array callback, supplied by the browser
     * through the setters below; imageUri is the camera capture target used when no data comes
     * back.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing is waiting and no data arrived, so there is nothing to deliver.
            if (null == mUploadMessage && null == mUploadCallbackAboveL && null == intent) return;
            Uri result;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            } else {
                result = null;
            }
            // The array callback takes priority; the single-URI path only runs when it is absent.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {// 5.0以下
                Log.e("result", "" + result);
                // RESULT_OK without a data URI means a photo was captured, so the prepared
                // imageUri is delivered instead.
                if (result == null && resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("imageUri", "" + imageUri);
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }

        // The checks below read extras, so a null intent ends handling here.
        if (intent == null) {
            return;
        }

        // Request code 8 with result code 80 shows a toast built from the cash_money extra.
        if (requestCode==8 && 80==resultCode) {
            showToast(String.format("成功申请提现%s元", intent.getStringExtra("cash_money")));

        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                // 拍照
                results = new Uri[]{imageUri};
            } else {
                // 选择文件
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData items; a non-null dataString below
                // replaces them with that single URI.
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

        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // No URIs collected: on RESULT_OK the captured imageUri is sent, otherwise null is
            // delivered.
            results = resultCode == RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }

        // The array callback is already null here, so this only answers a leftover single-URI
        // callback with null.
        clearUploadMessage();
    }

    /**
     * Answers any pending chooser callback with null and drops it, so neither stays waiting.
     */
    private void clearUploadMessage() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A re_url extra asks to replace the loaded page when the activity comes back to the
        // front.
        if (!getIntent().hasExtra("re_url")) {
            return;
        }
        if (business == null) {
            return;
        }
        String reUrl = getIntent().getStringExtra("re_url");
        if (getIntent().hasExtra("is_new") && getIntent().getBooleanExtra("is_new", false)
                || (reUrl != null && !url.contains(reUrl))) {
            url = reUrl;
            isNeedClearHistory = true;
            business.getWebView().loadUrl(buildRealUrl());

            // 移除已处理的参数
            getIntent().removeExtra("re_url");
            // Both extras are removed only after a reload, so the next onResume does not load the
            // same page again.
            getIntent().removeExtra("is_new");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fl_more) {
            // 更多
        } else if (v.getId() == R.id.fl_close) {
            // Close hides the applet through the manager instead of finishing, then tells the page
            // which tag was hidden.
            AppletsActManager.getInstance().hide(tag);

            String jsCallString = "javascript:(hideApplets && hideApplets('"+tag+"'))";
            runJsCallString(jsCallString);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Uses the page favicon as the recents icon; a null favicon leaves the name-only
        // description.
        appletsIcon = favicon;
        if (appletsIcon != null) {
            setTaskDescription(new ActivityManager.TaskDescription(appletsName, appletsIcon));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if(url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    public void onPageFinished(String url) {
        // Runs once after a re_url reload, then resets the flag so later page loads keep their
        // history.
        if (isNeedClearHistory && business != null && business.getWebView() != null) {
            business.getWebView().clearHistory();
            isNeedClearHistory = false;
        }
    }

    /**
     * Runs script through a javascript: URL; without a web view the call does nothing.
     */
    public void runJsCallString(String jsCallString) {
        if (business != null && business.getWebView() != null) {
            business.getWebView().loadUrl(jsCallString);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onReceivedTitle(String title) {
        if (title.equals(BROWSER_TITLE_DEFAULT)) {
            // do nothing
        }
    }

    private static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    @Override
    public void onBackPressed() {
        // Web history is consumed first; only when goBack reports nothing to go back to is the
        // applet hidden, and the activity is not finished.
        if (business != null && business.goBack()) {
            return;
        }
        AppletsActManager.getInstance().hide(tag);

        String jsCallString = "javascript:(hideApplets && hideApplets('"+tag+"'))";
        runJsCallString(jsCallString);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the page-down animation whenever the activity leaves the foreground.
        overridePendingTransition(R.anim.applets_anim_pagedown_enter, R.anim.applets_anim_pagedown_exit);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved url already carries the appended token, so buildRealUrl leaves it as it is
        // after a restore.
        outState.putString("url", url);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUploadCallbackAboveL(ValueCallback<Uri[]> valueCallback) {
        // Stored until onActivityResult delivers the chosen URIs or clearUploadMessage answers
        // with null.
        mUploadCallbackAboveL = valueCallback;
    }

    @Override
    public void setUploadMessage(ValueCallback<Uri> valueCallback) {
        mUploadMessage = valueCallback;
    }

    @Override
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe and add calls in onViewCreated.
        EventManager.getInstance().unsubscribe(this);
        AppletsActManager.getInstance().remove(tag);
    }

    @Override
    public void onEvent(CommonEvent msg) {
        // Events are ignored while no page is attached.
        if (msg == null || business == null) {
            return;
        }

        if (msg.getType() == EventType.IS_GOBACK) {
            // back
            business.getWebView().goBack();
        } else if (msg.getType() == EventType.PAY_SUCCESS) {
            // pay succeeded
            String script = "javascript:(setPay && setPay(" + JSONObject.quote(String.valueOf(msg.getMessage())) + "))";
            business.getWebView().loadUrl(script);
        } else if (msg.getType() == EventType.PAY_BACK) {
            String failedJson;
            try {
                // Builds {"code":-1,"result":"failed"}, which is wrapped in single quotes below so
                // the page receives it as a string; "{}" is the fallback if building fails.
                JSONObject failed = new JSONObject();
                failed.put("code", -1);
                failed.put("result", "failed");
                failedJson = failed.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                failedJson = "{}";
            }
            // pay failed
            String script = "javascript:(setPay && setPay('"+failedJson+"'))";
            business.getWebView().loadUrl(script);
        }
    }
}
