/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A WebView set up by a builder chain ({@link #with(Activity)} ... {@code createAgentWeb().ready().go(url)}): put
 * into a parent view with an optional loading bar, given settings, a page client ({@link DefaultWebClient}), an
 * error page and JavaScript objects.
 */
public class AgentWeb {

    /** How strictly JavaScript objects are checked before they are added. */
    public enum SecurityType {
        /** every object is added */
        DEFAULT_CHECK,
        /** only objects with @JavascriptInterface methods are added */
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final IAgentWebSettings mAgentWebSettings;
    private final WebCreator mWebCreator;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebLifeCycle mWebLifeCycle;
    private final CommonBuilder mBuilder;
    private final AgentWebUIControllerImplBase mUIController;
    private boolean mReady;

    private AgentWeb(CommonBuilder builder) {
        mBuilder = builder;
        mActivity = builder.activity;
        mWebView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        mAgentWebSettings = builder.agentWebSettings;
        mWebCreator = new WebCreator(mWebView);
        mJsInterfaceHolder = new JsInterfaceHolder(mWebView, builder.securityType);
        mWebLifeCycle = new WebLifeCycle(mWebView);
        mUIController = builder.uiController != null ? builder.uiController : new AgentWebUIControllerImplBase();

        FrameLayout container = new FrameLayout(mActivity);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        container.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        WebIndicator indicator = null;
        if (builder.showIndicator) {
            float density = mActivity.getResources().getDisplayMetrics().density;
            int height = (int) ((builder.indicatorHeightDp > 0 ? builder.indicatorHeightDp : 2) * density);
            indicator = new WebIndicator(mActivity, builder.indicatorColor);
            container.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        }
        // With no error layout set, errorLayoutRes stays 0 and this stub's controller then shows
        // nothing over a failed page, while the library falls back to its own built-in error page.
        mUIController.bind(container, mWebView, indicator, builder.errorLayoutRes, builder.errorClickViewId);
        if (builder.parent != null) {
            builder.parent.addView(container, builder.layoutParams != null ? builder.layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    /** Applies the settings and the clients; done once. */
    AgentWeb ready() {
        if (mReady) {
            return this;
        }
        mReady = true;
        IAgentWebSettings settings = mAgentWebSettings;
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWeb(this);
        }
        if (settings != null) {
            settings.toSetting(mWebView);
        }
        DefaultWebClient webClient = new DefaultWebClient(mActivity, mBuilder.openOtherPageWays,
                mBuilder.interceptUnknownUrl, mUIController);
        // This chrome client handles only progress and location prompts; the library's own chrome
        // client also serves file choosers for upload fields, so in this stub a page's file input
        // opens no chooser.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mUIController.onProgress(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                PermissionInterceptor interceptor = mBuilder.permissionInterceptor;
                boolean refused = interceptor != null && interceptor.intercept(mWebView.getUrl(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        "Location");
                callback.invoke(origin, !refused, false);
            }
        };
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).setWebViewClient(mWebView, webClient);
            ((AbsAgentWebSettings) settings).setWebChromeClient(mWebView, chromeClient);
        } else {
            mWebView.setWebViewClient(webClient);
            mWebView.setWebChromeClient(chromeClient);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /** Goes back a page if the WebView can. */
    public boolean back() {
        // Going back here only walks the WebView history; the library's back first leaves
        // fullscreen video, which this stub never enters.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** Drops the WebView's cache, history and form data. */
    public void clearWebCache() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
    }

    public void destroy() {
        mWebLifeCycle.onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** A loading bar of the given color and height in dp (-1 for the default). */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.showIndicator = true;
            builder.indicatorColor = color;
            builder.indicatorHeightDp = heightDp;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.showIndicator = false;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean showIndicator;
        private int indicatorColor;
        private int indicatorHeightDp = -1;
        private WebView webView;
        private IAgentWebSettings agentWebSettings;
        private PermissionInterceptor permissionInterceptor;
        private boolean interceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayoutRes;
        private int errorClickViewId = -1;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        /** Links of schemes other than the web's are opened outside the WebView. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The layout shown when the page fails to load, and the view in it that reloads (-1: the whole layout). */
        public CommonBuilder setMainFrameErrorView(int errorLayoutRes, int clickViewId) {
            this.errorLayoutRes = errorLayoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
