/*
 * Weex component that renders an HTML fragment in a WebView. initComponentHostView builds and
 * configures the WebView. The "html" property wraps the fragment in a full page with fixed CSS and
 * loads it. When loading finishes, the client waits 500 ms, measures the content height and sends
 * it to the page as a "setLayout" global event. The webView and wxsdkInstance fields are shared by
 * these steps, so setHtml relies on the host view having been created first.
 */
package com.garbezo.xiaoba.life.house.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class RichText extends WXComponent<WebView> {

    /**
     * Kept so the delayed page-finished callback can reach the context and fire global events.
     */
    private WXSDKInstance wxsdkInstance;

    private WebView webView;

    public RichText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

        this.wxsdkInstance = instance;

    }

    @Override
    protected WebView initComponentHostView(Context context) {

        // Stored in a field because setHtml and the delayed height measurement both use it.
        webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings db = webView.getSettings();
        db.setUseWideViewPort(true);
        db.setLoadWithOverviewMode(true);
        db.setJavaScriptCanOpenWindowsAutomatically(true);
        db.setJavaScriptEnabled(true);
        db.setSupportZoom(true);
        // Pins text scaling at 100%, so the system font-size setting changes neither the rendered
        // text nor the measured height.
        db.setTextZoom(100);

        db.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        db.setLoadWithOverviewMode(true); //让网页自适应屏幕宽度
        webView.setWebViewClient(new MyWebViewClient());
        return webView;
    }

    @WXComponentProp(name = "html")
    public void setHtml(String html) {

        // The 54px body font and the full-width image cap apply to every fragment. Paragraph
        // margins are removed so paragraphs stack without gaps.
        String cssText = "body {font-size: 54px;}" +
                "img {max-width: 100%}" +
                "p {margin: 0}";

        String htmlCode = "<html><head>" +
                "<style>" + cssText + "</style>" +
                "</head><body>" +
                html +
                "</body></html>";
        // The wrapped page is loaded from the string itself as UTF-8 text/html rather than fetched
        // from a URL.
        webView.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);

    }

    /**
     * Rebuilt on each measurement and passed to fireGlobalEventCallback.
     */
    private Map<String, Object> params;

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // The height is read 500 ms later on the main looper rather than at once, so that
            // layout has time to settle before getContentHeight is called.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    int height = webView.getContentHeight();
                    // Converts the height to a 750-unit-wide layout. On a 1080 px wide screen
                    // device_width is 1.44, so a content height of 720 is sent as 720 / 1.44 + 100
                    // = 600.
                    float device_width = AppUiUtils.getScreenWidth(wxsdkInstance.getContext()) / 750F;

                    if (wxsdkInstance != null) {

                        params = new HashMap<>();
                        params.put("height", height / device_width + 100);
                        // Sent as a global event, so any listener in the Weex page receives the
                        // height in params.height.
                        wxsdkInstance.fireGlobalEventCallback("setLayout", params);
                    }
                }
            }, 500);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returns the default result, leaving the WebView to load tapped links itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

    }
}
