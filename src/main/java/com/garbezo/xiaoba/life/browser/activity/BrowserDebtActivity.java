/*
 * Shows a web page through the browser service that the Router provides, adds the app token to
 * URLs of the app's own hosts, and offers a share dialog. onViewCreated reads the fields injected
 * in onCreateViewBefore, attaches a page to fl_browser_content and starts loading; the returned
 * business object gets this activity as its page callback and share listener. URLs with the xblife
 * scheme open in-app routes instead of loading. onActivityResult hands files chosen for a web file
 * input back through static callbacks on CustomWebChromeClient and nulls each after use so it is
 * answered once.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomWebChromeClient;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BrowserDebtActivity extends AbstractTitleBarActivity implements IBrowserService.Callback,
        IBrowserService.ShareCallBackListener, EventListener<CommonEvent> {

    /**
     * Page title that onReceivedTitle ignores, so the bar keeps its earlier text for such pages.
     */
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    String url;

    String shareTitle;

    String shareContent;

    String shareIcon;

    String shareUrl;

    boolean showTitle = false;

    boolean changeTitle = true;

    String titleText;

    boolean showClose = false;

    /**
     * Passed to readyGo with the URL; stays 0 unless the progress_color extra sets it.
     */
    int progressColor = 0;

    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {
        // Subscribed here and removed in onDestroy; only COMMON_BROWSER_FINISH closes the page.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
            // The share text is added only when the title bar is shown.
            showRightText("分享");
        } else {
            hideTitleBar();
        }

        // With no browser service registered, nothing is attached or loaded and business stays
        // null, which onBackPressed allows for.
        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            final IBrowserService browserService = (IBrowserService) service;
            ViewGroup mWebPage = (ViewGroup) view.findViewById(R.id.fl_browser_content);
            business = browserService.attachWebPage(activity, mWebPage);
            business.setCallback(this);
            business.setShareBackListener(this);
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else {
//                拼接token
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
                MyLogUtils.i("H5链接--" + url);
            }
            business.readyGo(url, progressColor, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if (null == commonEvent) {
            return;
        }
        switch (commonEvent.getType()) {
            // 关闭页面
            case EventType.COMMON_BROWSER_FINISH:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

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

    @Override
    public void onReceivedTitle(String title) {
        if (showTitle) {
            //更改标题文字
            if (changeTitle) {
                // Pages titled BROWSER_TITLE_DEFAULT leave the bar text unchanged.
                if (title.equals(BROWSER_TITLE_DEFAULT)) return;

                changeTitleText(title);
            }
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Log.e("onReceivedError", description);
    }

    @Override
    public void onShare() {
        // Needs both title and content; otherwise a toast is shown and no dialog opens.
        // onMorePressed opens the same dialog without this check.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
            showToast("分享内容找不到了");
            return;
        }

        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null, null);
    }

    @Override
    public void onBackPressed() {
        // The page is asked to go back first; the activity closes only when there is no business
        // or goBack returns false.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        ShareStatisticsUtils.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file chooser request is handled, and only while one of the upload callbacks
        // waits. The array callback takes precedence; otherwise the single-Uri callback gets the
        // data Uri, or imageUri when the result is OK but no data Uri came back.
        if (requestCode == CustomWebChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            if (null == CustomWebChromeClient.mUploadMessage && null == CustomWebChromeClient.mUploadCallbackAboveL) return;
            // Null when there is no Intent or the result is not OK.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (CustomWebChromeClient.mUploadMessage != null) {
                Log.e("result", "" + result);
                // 根据上传结果回调：mUploadMessage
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
    }

    /**
     * Builds the Uri array for the array callback. OK with null data gives imageUri; a ClipData
     * gives one Uri per item; a data string then replaces that with a single Uri, so three clip
     * items plus a data string yield a one-element array. When nothing was found, OK still gives
     * imageUri and any other result gives null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != CustomWebChromeClient.FILE_CHOOSER_REQUEST_CODE || CustomWebChromeClient.mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{CustomWebChromeClient.imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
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
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        } else {
            results = resultCode == RESULT_OK ? new Uri[]{CustomWebChromeClient.imageUri} : null;
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        // mUploadCallbackAboveL is already null here, so this only answers a pending
        // mUploadMessage with null.
        clearUploadMessage();

    }

    /**
     * Answers any waiting upload callback with null and drops it, so the page's file input is not
     * left waiting.
     */
    private void clearUploadMessage() {

        if(CustomWebChromeClient.mUploadCallbackAboveL != null){
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        if(CustomWebChromeClient.mUploadMessage != null){
            CustomWebChromeClient.mUploadMessage.onReceiveValue(null);
            CustomWebChromeClient.mUploadMessage = null;
        }
    }

}
