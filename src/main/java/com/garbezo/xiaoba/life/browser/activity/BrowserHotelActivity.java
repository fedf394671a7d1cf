/*
 * Hosts a web page supplied by the router's browser service, which attaches into the
 * fl_browser_content container and reports back through the Callback and share-listener interfaces
 * implemented here. onViewCreated builds the title bar from the autowired flags, adds a token or
 * timestamp to the url where needed, starts loading, and requests storage and camera permissions.
 * Bus events can close the page or pass a payment result to page script. File chooser results come
 * back in onActivityResult and go to upload callbacks held in static fields of
 * CustomWebChromeClient, which are nulled once answered.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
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
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONObject;

@Deprecated
public class BrowserHotelActivity extends AbstractTitleBarActivity implements IBrowserService.Callback,
        IBrowserService.ShareCallBackListener, EventListener<CommonEvent> {
    /**
     * A page with this title is ignored by onReceivedTitle, so the bar keeps its previous text.
     */
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";
    /**
     * Used both as the storage permission request code and as the request code expected for file
     * chooser results.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Autowired from the Intent, then rewritten in onViewCreated before loading.
     */
    String url;
    boolean showTitle = false;
    boolean changeTitle = true;
    boolean showClose = false;

    String titleText;
    int progressColor = 0;

    String shareTitle;
    String shareContent;
    String shareIcon;
    String shareUrl;

    /**
     * Null when the browser service is not registered; onBackPressed checks for that.
     */
    private IBrowserService.Business business;


    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before onViewCreated so url and the flags hold Intent values when they are read.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        KeyboardUtils.fixAndroidBug5497(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
            // The share text appears only together with the title bar.
            showRightText("分享");
        } else {
            hideTitleBar();
        }
        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            ViewGroup container = contentView.findViewById(R.id.fl_browser_content);
            business = ((IBrowserService) service).attachWebPage(activity, container);
            business.setCallback(this);
            business.setShareBackListener(this);
            // An empty url loads a blank page.
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else {
                // A url that already has token= gets a time parameter such as &time=14:05:09
                // added. Urls outside the app's hosts stay unchanged. App-host urls gain the
                // authorization token, joined with & when a query exists and ? otherwise, so
                // page?id=1 becomes page?id=1&token=T.
                if(url.contains("token=")){
                    url = url+"&time="+ MyDateUtils.stampToDate(System.currentTimeMillis(),"HH:mm:ss");
                }else if (!ServerUrl.isAppHost(url)){
                    // 其他域名的页面原样加载，不带token
                }else if (url.contains("?")){
                    url = url+"&token="+ TokenUtils.obtainAuthorization();
                }else {
                    url = url+"?token="+ TokenUtils.obtainAuthorization();
                }
                MyLogUtils.i("H5链接--"+url);
            }

            // The callbacks are registered before readyGo passes the url and progress colour to
            // the business object.
            business.readyGo(url, progressColor, true);
        } else {
            LogUtils.w("browser service not exists");
        }
        // The permission prompts run whether or not the service was found.
        verifyStoragePermissions(activity);

        // Camera permission is requested separately, under code 100.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    /**
     * Asks for read and write storage together when write access is missing; any exception from
     * the check is printed and ignored.
     */
    public static void verifyStoragePermissions(Activity activity) {

        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }


    /**
     * The finish type closes the page, and a payment success calls the page's setPay function with
     * the message. JSONObject.quote turns the message into a quoted, escaped string, so quotes or
     * backslashes in it stay inside one string argument. The setPay && guard skips the call when
     * the page has no such function.
     */
    @Override
    public void onEvent(CommonEvent commonEvent) {
        if (commonEvent == null) {
            return;
        }
        if (EventType.COMMON_BROWSER_FINISH == commonEvent.getType()) {
            finish();
        } else if (EventType.PAY_SUCCESS == commonEvent.getType()) {
            String url = "javascript:(setPay && setPay(" + JSONObject.quote(String.valueOf(commonEvent.getMessage())) + "))";
            business.getWebView().loadUrl(url);
        }
    }

    @Override
    public void onShare() {
        // The dialog needs both a title and content; if either is missing, a toast appears
        // instead.
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent)) {
            ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null, null);
        } else {
            showToast("分享内容找不到了");
        }
    }

    @Override
    public void onBackPressed() {
        // Page history is walked back first; default back handling runs only when there is no
        // service or goBack reports no history.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {

        // Unlike onShare, this opens the dialog even when the share fields are null.
        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        ShareStatisticsUtils.release(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        boolean isHandleRouter = false;
        if (url.startsWith("xblife://")) {
            isHandleRouter = UIRouterUtils.openRouterUri(this, url);
        }
        return isHandleRouter;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (showTitle && changeTitle) {
            if (title.equals(BROWSER_TITLE_DEFAULT)) {
                return;
            }
            changeTitleText(title);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // Errors are only logged; no error view is shown.
        Log.e("onReceivedError", description);
    }


    /**
     * 选取file,导入相册
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File chooser results arrive with this same code; results for any other request code are
        // ignored here.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            Uri result;
            // No callback is waiting for a file, so the result is dropped.
            if (CustomWebChromeClient.mUploadMessage == null && CustomWebChromeClient.mUploadCallbackAboveL == null) {
                return;
            }
            if (data == null || resultCode != Activity.RESULT_OK) {
                result = null;
            } else {
                result = data.getData();
            }
            // The multi-file callback takes precedence; the single-Uri callback is used only when
            // it is the one pending.
            if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (CustomWebChromeClient.mUploadMessage != null) {
                Log.e("result", result + "");
                // A successful result with no data Uri means the picture was saved to imageUri,
                // which is delivered instead.
                if (result == null && resultCode == Activity.RESULT_OK) {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(CustomWebChromeClient.imageUri);
                    CustomWebChromeClient.mUploadMessage = null;
                    Log.e("imageUri", CustomWebChromeClient.imageUri + "");
                } else {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(result);
                    CustomWebChromeClient.mUploadMessage = null;
                }
            }
        }
    }

    /**
     * 选择相册
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_EXTERNAL_STORAGE || CustomWebChromeClient.mUploadCallbackAboveL == null) {
            return;
        }
        // A successful result without data means a capture saved to imageUri; clip data gives one
        // Uri per selected item.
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
                // A non-null data string replaces the clip data list, so the callback then
                // receives a single Uri.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Each branch calls the callback once and nulls it, so the clearUploadMessage call below
        // only answers a single-Uri callback that is still pending.
        if (results != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        } else {
            // A cancelled pick delivers null.
            results = resultCode == Activity.RESULT_OK ? new Uri[]{CustomWebChromeClient.imageUri} : null;
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        clearUploadMessage();
    }

    /**
     * Answers any pending callback with null and clears it, so the page is not left waiting for a
     * file.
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
}
