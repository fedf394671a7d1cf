/*
 * Web browsing contract: the service gives a web page Fragment for a URL, or attaches a web page
 * to a container in a BaseActivity and returns a Business handle that drives it. Callers set up
 * the handle with a Configure, listeners and an error layout before they call readyGo. Activity
 * results come back through setOnActivityResult, and OnUploadFileListener receives the upload
 * callbacks. The nested types are plain carriers: Configure holds settings values with defaults,
 * and Callback mirrors page events.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.activity.BaseActivity;

/**
 * 网页浏览
 */
public interface IBrowserService {

    /**
     * Takes the same three arguments as Activity.onActivityResult.
     */
    void setOnActivityResult(int requestCode, int resultCode, Intent data);

    void tbsBrowserInit();

    /* 将Fragment通过URL交给外部宿主
     */

    public Fragment getWebPageFragment(String url);


    /*
     * 将网页视图附加到容器中
     */
    public Business attachWebPage(BaseActivity activity, ViewGroup container);


    /*
     * 清理WebView的Cookies
     */
    public void clearWebViewCookie(Context context);

    /**
       * 浏览器业务
     */
    public static interface Business {

        /**
         * The listener receives the upload callbacks described by OnUploadFileListener.
         */
        public void setOnUploadFileListener(OnUploadFileListener onUploadFileListener);

        public void setCallback(Callback callback);

        /* 设置浏览器的配置，必须再前readyGo()前
         */
        public void setConfigure(Configure configure);

        /**
         * Takes two resource ids: an error layout and a clickable view within it.
         */
        public void setErrorLayoutRes(int errorLayoutRes, int clickViewRes);

        public void setShareBackListener(ShareCallBackListener listener);

        /**
         * 浏览器跳转:链接或者本地路径都支持
         *
         * @param url           网址
         */
        public void readyGo(String url, int defaultValue, boolean defaultValue2);

        /**
         * 返回前一张网页
         *
         * @return true表示有网页可返回；false表示要关闭Acitivity
         */
        public boolean goBack();

        /**
         * 清除WebView的缓存
         */
        public void clearWebCache();

        public String getCurrentUrl();

        public void setHeightListener(HeightListener listener);

        /**
         * Returns android.webkit.WebView, not the Tencent WebView type used by the ad service.
         */
        public WebView getWebView();
    }

    /**
     * Receives upload callbacks in both single-Uri and Uri-array forms, plus a separate image Uri.
     */
    public static interface OnUploadFileListener {
        public void setUploadMessage(ValueCallback<Uri> uploadMessage);

        public void setUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL);

        public void setImageUri(Uri imageUri);
    }


    /**
     * WebView配置
     */
    public static class Configure {
        /**
         * The only one of the three access flags that defaults to false.
         */
        private boolean allowContentAccess = false;// 是否允许在WebView中访问内容URL（Content Url）
        private boolean allowFileAccess = true;// 是否允许在WebView中访问文件
        private boolean allowFileAccessFromFileUrl = true;// 是否允许从File使用脚本
        private String textEncodingName = "UTF-8";// 文本编码
        /**
         * The setters do not check that the minimum stays at or below the default size (10 and 16
         * by default).
         */
        private int minimumFontSize = 10;// 最小字体
        private int defaultFontSize = 16;// 默认字体大小。
        private boolean blockNetworkImage = false;// 禁止显示网络图像。
        private boolean loadImageAutomatically = true;// 加载图片。
        private String userAgentString = "";// 用户代理
        private boolean useWideViewPort = true;// 使用宽视角

        /**
         * Both clients default to null, meaning no custom client was supplied.
         */
        private WebViewClient webViewClient = null;// 自定义WebViewClient
        private WebChromeClient webChromeClient = null;// 自定义WebChromeClient

        public boolean isAllowContentAccess() {
            return allowContentAccess;
        }

        public void setAllowContentAccess(boolean allowContentAccess) {
            this.allowContentAccess = allowContentAccess;
        }

        public boolean isAllowFileAccess() {
            return allowFileAccess;
        }

        public void setAllowFileAccess(boolean allowFileAccess) {
            this.allowFileAccess = allowFileAccess;
        }

        public boolean isAllowFileAccessFromFileUrl() {
            return allowFileAccessFromFileUrl;
        }

        public void setAllowFileAccessFromFileUrl(boolean allowFileAccessFromFileUrl) {
            this.allowFileAccessFromFileUrl = allowFileAccessFromFileUrl;
        }

        public String getTextEncodingName() {
            return textEncodingName;
        }

        public void setTextEncodingName(String textEncodingName) {
            this.textEncodingName = textEncodingName;
        }

        public int getDefaultFontSize() {
            return defaultFontSize;
        }

        public void setDefaultFontSize(int defaultFontSize) {
            this.defaultFontSize = defaultFontSize;
        }

        public int getMinimumFontSize() {
            return minimumFontSize;
        }

        public void setMinimumFontSize(int minimumFontSize) {
            this.minimumFontSize = minimumFontSize;
        }

        public boolean isBlockNetworkImage() {
            return blockNetworkImage;
        }

        public void setBlockNetworkImage(boolean blockNetworkImage) {
            this.blockNetworkImage = blockNetworkImage;
        }

        public boolean isLoadImageAutomatically() {
            return loadImageAutomatically;
        }

        public void setLoadImageAutomatically(boolean loadImageAutomatically) {
            this.loadImageAutomatically = loadImageAutomatically;
        }

        public String getUserAgentString() {
            return userAgentString;
        }

        public void setUserAgentString(String userAgentString) {
            this.userAgentString = userAgentString;
        }

        public boolean isUseWideViewPort() {
            return useWideViewPort;
        }

        public void setUseWideViewPort(boolean useWideViewPort) {
            this.useWideViewPort = useWideViewPort;
        }

        public WebViewClient getWebViewClient() {
            return webViewClient;
        }

        public void setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
        }

        public WebChromeClient getWebChromeClient() {
            return webChromeClient;
        }

        public void setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
        }

    }

    /**
     * 浏览器监听
     */
    public static interface Callback {

        public void onPageStarted(String url, Bitmap favicon);

        /**
         * Returns a boolean, the only Callback method that does, so the implementer decides
         * whether a URL load is taken over.
         */
        public boolean shouldOverrideUrlLoading(String url);

        public void onReceivedError(int errorCode, String description, String failingUrl);

        public void onPageFinished(String url);

        /**
         * New and old scroll offsets, in the same order as View.onScrollChanged.
         */
        public void onScrollChanged(int l, int t, int oldl, int oldt);

        public void onReceivedTitle(String title);

    }

    /**
     * Reports the measured WebView height in a single int.
     */
    public static interface HeightListener {
        /**
         * @param webViewHeight WebView当前高度
         */
        public void onMeasureHeight(int webViewHeight);
    }

    /**
     * No-argument notification with no share result attached.
     */
    public interface ShareCallBackListener {
         void onShare();
    }

}
