/*
 * Opens a third-party page inside the browser service's web view and takes over that view's
 * clients to steer navigation and file uploads. Fields come from intent extras. onViewCreated
 * loads the url, then installs a WebViewClient that adds a Referer for one host, hands payment-app
 * schemes to the system and loads everything else in place, and a WebChromeClient that stores the
 * page's upload callback and starts a picker. onActivityResult answers the stored callback and
 * clears it. A wait dialog is closed three seconds later by a weakly referenced handler, and
 * checkPageUrl reveals a back control and a one-time disclaimer on matching pages.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BrowserTakingActivity extends AbstractTitleBarActivity {

    private IBrowserService.Business business;
    /**
     * Request code for the Uri[] chooser started by onShowFileChooser.
     */
    public final static int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the single-Uri image picker started by the openFileChooser overloads.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;

    String url;
    boolean showTitle = false;
    boolean changeTitle = true;
    String titleText;
    boolean showClose = false;

    /**
     * Pending single-Uri upload callback; each new request replaces it, and onActivityResult nulls
     * it after answering.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri[] upload callback; onShowFileChooser cancels any earlier one with null before
     * storing a new one.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Back control that stays hidden until checkPageUrl matches a page, then closes the activity
     * through onClick.
     */
    private LinearLayout browserTakingBack;
    private WebView webView;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills url and the title flags from the intent before onViewCreated reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {

        if (showTitle) {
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
            browserTakingBack = view.findViewById(R.id.browser_taking_back);
            // The click lands in onClick, which finishes the activity for this id.
            browserTakingBack.setOnClickListener(this);
            business = ((IBrowserService) service).attachWebPage(activity, browserContent);
            // Held so the clients below can be replaced on the service's web view.
            webView = business.getWebView();
            if (TextUtils.isEmpty(url)) //如果URL为空，加载一片空白页
            {
                url = "about:blank";
                // Returning here loads nothing and also skips the wait dialog and its timer at the
                // end of this method.
                return;
            } else {
                business.readyGo(url, 0, true);
                // Installed after readyGo, these clients replace whatever the web view had, so
                // later navigation and file choosing run through the code below.
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        try {
                            // For this host the URL is reloaded with an added Referer header, and
                            // returning true stops the web view from also loading it without the
                            // header.
                            if (url.contains("https://wx.tenpay.com")) {
                                Map<String, String> extraHeaders = new HashMap<>();
                                extraHeaders.put("Referer", "http://www.merchant.example");
                                view.loadUrl(url, extraHeaders);
                                return true;
                            } else {
                                // Payment-app scheme links go to the system as ACTION_VIEW; with
                                // no app to take them, startActivity throws, and the catch shows
                                // the exception message.
                                if (url.contains("weixin://wap/pay?") || url.contains("alipays://platformapi")) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                    return true;
                                } else {
                                    // Any other URL is loaded explicitly in the same web view, so
                                    // links stay inside this page.
                                    view.loadUrl(url);
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Reached only after an exception, leaving the decision to the default
                        // WebViewClient behavior.
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The request-based variant forwards the URL string, so both variants
                            // follow one rule.
                            return shouldOverrideUrlLoading(view, request.getUrl().toString());
                        }
                        return false;
                    }

                    @Override
                    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(final WebView view, final String url) {
                        // Every finished page is checked for the disclaimer hosts.
                        checkPageUrl(url);
                    }

                });
                webView.setWebChromeClient(new WebChromeClient() {
                    // 旧版WebView的文件选择回调
                    protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        BrowserTakingActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

                    }

                    protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        BrowserTakingActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        BrowserTakingActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    @Override
                    public boolean onShowFileChooser(
                            WebView mWebView,
                            ValueCallback<Uri[]> filePathCallback,
                            WebChromeClient.FileChooserParams fileChooserParams) {
                        // An older unanswered callback is cancelled with null before the new one
                        // is stored.
                        if (BrowserTakingActivity.this.uploadMessage != null) {
                            BrowserTakingActivity.this.uploadMessage.onReceiveValue(null);
                            BrowserTakingActivity.this.uploadMessage = null;
                        }
                        BrowserTakingActivity.this.uploadMessage = filePathCallback;
                        // The picker intent is built from the page's chooser parameters.
                        Intent intent = fileChooserParams.createIntent();
                        try {
                            BrowserTakingActivity.this.startActivityForResult(intent, REQUEST_SELECT_FILE);
                        } catch (ActivityNotFoundException e) {
                            // With no app to pick files, the callback is dropped, and false tells
                            // the web view that no chooser is shown.
                            BrowserTakingActivity.this.uploadMessage = null;
                            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        return true;
                    }

                });
            }
        } else {
            LogUtils.w("browser service not exists");
        }

        // Shown whenever the early return was not taken, including when the browser service is
        // missing.
        showShadowWait("正在跳转第三方网页...");
        // The handler keeps only a weak reference, so the delayed message does not keep a finished
        // activity alive; message 0 closes the wait dialog after 3000 ms.
        MyHandler myHandler = new MyHandler(this);
        Message message = new Message();
        message.what = 0;
        myHandler.sendMessageDelayed(message, 3000);//3秒后关闭等待框
    }


    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.browser_taking_back) {
            finish();
        }
    }

    /**
     * http and https URLs load in the given view; any other scheme is offered to the system in a
     * new task, and a missing handler is only logged.
     */
    private void handleUrl(WebView view, String url) {
        if (url.startsWith("http")) {
            view.loadUrl(url);
        } else {
            LogUtils.d("处理非http/https协议");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUiUtils.getActivityFromView(view).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.w(e);
                //没有应用程序接受
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through page history; the activity closes only when there is no
        // business or nothing to go back to.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        // This action closes the activity outright, unlike back, which steps through page history
        // first.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set on the first matching page, so the disclaimer appears once per activity instance.
     */
    private boolean showFirstTip = false;

    private void checkPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Matching pages show the back control every time, but the disclaimer alert only the first
        // time.
        if (url.contains("caocaokeji") || url.contains("sandbox-cop.caocaokeji")) {
            browserTakingBack.setVisibility(View.VISIBLE);
            if (showFirstTip) {
                return;
            }
            showFirstTip = true;
            showAlert("免责声明", activity.getString(R.string.tips_disable_apply));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On Lollipop and later, only REQUEST_SELECT_FILE is handled and other codes are ignored.
        // On older versions, only FILECHOOSER_RESULTCODE is handled, and any other code shows a
        // failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult turns the picker result into a Uri array, or null on cancel, which
                // the page treats as no file chosen.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancel or a missing intent sends null; the callback is then nulled so it is
            // answered only once.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    private static class MyHandler extends Handler {
        /**
         * Weak, so a message still queued after the activity is gone finds null and does nothing.
         */
        private final WeakReference<BaseActivity> mActivity;

        public MyHandler(BaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            
            BaseActivity activity = mActivity.get();
            super.handleMessage(msg);
            // Only message 0 closes the wait dialog, and only while the activity still exists.
            if (msg.what == 0 && activity != null) {
                activity.closeWait();
            }

        }
    }
}
