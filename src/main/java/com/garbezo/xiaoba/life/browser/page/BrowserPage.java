/*
 * Hosts an AgentWeb-backed web view as a page. initView creates the custom web view, saves the
 * parent container and registers a local broadcast receiver. readyGo then builds the AgentWeb
 * around that view in the saved parent, applies web settings and registers four JavaScript bridge
 * objects. Configure, callback, upload listener and error layout are read when readyGo builds the
 * AgentWeb, so set them first. The height and share listeners are also pushed to an existing
 * bridge. Before readyGo the getters fall back to the bare view or empty results. A stop_web
 * broadcast or the host's ON_DESTROY event tears down the web lifecycle.
 */
package com.garbezo.xiaoba.life.browser.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.garbezo.xiaoba.life.browser.web.CustomAndroidInterface;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAction;
import com.garbezo.xiaoba.life.browser.web.CustomJsBridgeAppSystem;
import com.garbezo.xiaoba.life.browser.web.CustomNplusappInterface;
import com.garbezo.xiaoba.life.browser.web.CustomWebSettings;
import com.garbezo.xiaoba.life.browser.web.CustomWebView;
import com.garbezo.xiaoba.life.component.page.AbstractPage;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class BrowserPage extends AbstractPage implements IBrowserService.Business, CustomWebView.OnScrollChangeListener {

    private FragmentActivity activity;
    /**
     * Created in the constructor from the activity, then configured and used by readyGo.
     */
    private AgentWeb.AgentBuilder agentBuilder;
    /**
     * Stays null until readyGo. Most methods check it and do nothing or return a default while it
     * is null.
     */
    private AgentWeb agentWeb;
    /**
     * Replaced by setConfigure. readyGo creates a default again if it was set to null.
     */
    private IBrowserService.Configure configure = new IBrowserService.Configure();
    private IBrowserService.Callback callback;
    private IBrowserService.OnUploadFileListener onUploadFileListener;
    /**
     * errorLayoutRes and errorClickViewId go to setMainFrameErrorView in readyGo, so changing them
     * after that has no effect.
     */
    private int errorLayoutRes = R.layout.agentweb_error_page;
    private int errorClickViewId = -1;
    /**
     * Created anew by each readyGo and null before then, which is why the listener setters check
     * it.
     */
    private CustomJsBridgeAction mCustomJsBridgeAction;
    private IBrowserService.HeightListener mHeightListener;//高度回调
    private IBrowserService.ShareCallBackListener mShareListener;//分享回调
    private CustomWebView wvContent;
    private MyReceiver stopReceiver;

    /**
     * The parent saved by initView. readyGo attaches the AgentWeb to it, so initView must run
     * first.
     */
    private ViewGroup viewGroup;

    public BrowserPage(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        agentBuilder = AgentWeb.with(activity);
    }

    @Override
    protected WebView initView(ViewGroup parent) {
        viewGroup = parent;
        wvContent = new CustomWebView(activity);
        wvContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        wvContent.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        wvContent.setVerticalScrollBarEnabled(false);
        // Scroll events reach onScrollChanged, which passes them to the callback.
        wvContent.setOnScrollChangeListener(this);

        stopReceiver = new MyReceiver();
        // Registered here and unregistered only when onAny sees the ON_DESTROY event.
        LocalBroadcastManager.getInstance(activity).registerReceiver(stopReceiver,new IntentFilter("stop_web"));

        return null;
    }

    @Override
    public void setConfigure(IBrowserService.Configure configure) {
        this.configure = configure;
    }

    @Override
    public void setCallback(IBrowserService.Callback callback) {
        this.callback = callback;
    }

    @Override/*高度回调*/
    public void setHeightListener(IBrowserService.HeightListener heightListener) {
        this.mHeightListener = heightListener;
        // Also applied to an existing bridge, so a listener set after readyGo still works. Before
        // readyGo it is stored and applied when the bridge is built.
        if (mCustomJsBridgeAction != null) {
            mCustomJsBridgeAction.setmHeightListener(heightListener);
        }
    }

    @Override/*分享回调*/
    public void setShareBackListener(IBrowserService.ShareCallBackListener shareBackListener) {
        this.mShareListener = shareBackListener;
        // Same as the height listener: stored, and pushed to the bridge if one already exists.
        if (mCustomJsBridgeAction != null) {
            mCustomJsBridgeAction.setShareListener(shareBackListener);
        }
    }

    @Override
    public void setOnUploadFileListener(IBrowserService.OnUploadFileListener onUploadFileListener) {
        this.onUploadFileListener = onUploadFileListener;
    }

    @Override
    public void setErrorLayoutRes(@LayoutRes int layoutId, int clickViewId) {
        this.errorLayoutRes = layoutId;
        this.errorClickViewId = clickViewId;
    }

    @Override
    public WebView getWebView() {
        // Before readyGo this returns the bare custom view. Afterwards it returns the view held by
        // AgentWeb's creator.
        return agentWeb == null ? wvContent : agentWeb.getWebCreator().getWebView();
    }

    @Override
    public String getCurrentUrl() {
        // Returns an empty string before readyGo and while the view has no URL, and never returns
        // null.
        if (agentWeb == null) {
            return "";
        }
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            return "";
        }
    }

    @Override
    public boolean goBack() {
        // Returns false before readyGo. Otherwise it returns whether AgentWeb handled the back
        // navigation.
        return agentWeb == null ? false : agentWeb.back();
    }

    @Override
    public void clearWebCache() {
        if (agentWeb == null) {
            return;
        }
        // Clears the cache while the view is still alive, then destroys the view and the AgentWeb.
        agentWeb.clearWebCache();
        agentWeb.getWebCreator().getWebView().destroy();
        agentWeb.destroy();
    }

    @Override
    public void readyGo(String url, int progressColor, boolean showIndicator) {
        LogUtils.e("will load url " + url);
        // A null or empty url loads about:blank instead.
        if (TextUtils.isEmpty(url)) {
            url = "about:blank";
        }
        if (configure == null) {
            configure = new IBrowserService.Configure();
        }
        // A color of 0 is replaced by a fixed default indicator color, so 0 itself cannot be
        // requested.
        if (progressColor == 0) {
            progressColor = -8740134;
        }
        // Both branches attach to the saved parent at match-parent size. They differ only in the
        // indicator: the default one in progressColor, or none. The custom view, the settings
        // built from configure, callback and upload listener, and the error page are fixed into
        // this AgentWeb, so later setter calls for those do not change it.
        agentWeb = (showIndicator
                ? agentBuilder.setAgentWebParent(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(progressColor, -1) : agentBuilder.setAgentWebParent(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).closeIndicator())
                .setWebView(wvContent)
                .setAgentWebWebSettings(new CustomWebSettings(activity, configure, callback, onUploadFileListener))
                .setPermissionInterceptor(null)
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setAgentWebUIController(new AgentWebUIControllerImplBase()) // 设置代理UI控制器
                .setMainFrameErrorView(errorLayoutRes, errorClickViewId)
                .createAgentWeb()
                .ready()
                .go(url);
        wvContent.setLayerType(View.LAYER_TYPE_NONE, null);
        // These WebSettings are changed after go(url) has already been called on the built
        // AgentWeb.
        WebSettings mSettings = agentWeb.getAgentWebSettings().getWebSettings();

        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(true);
        // Fixing text zoom at 100 percent keeps the system font size from scaling page text.
        mSettings.setTextZoom(100);
        mSettings.setBuiltInZoomControls(true); // 启用内置缩放
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true); // setUseWideViewport方法设置webview推荐使用的窗口。
        // setLoadWithOverviewMode方法是设置webview加载的页面的模式
        mSettings.setDomStorageEnabled(true);// 启用Dom本地存储

        //根据网络情况设置缓存模式
        if (NetworkUtils.isNetworkOk(activity)) {
            //不使用缓存
            mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        } else {
            //默认缓存模式
            mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // On API 21 and above, compatibility mode lets some insecure resources load on secure
        // pages.
        if (Build.VERSION.SDK_INT >= 21) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mSettings.setLoadsImagesAutomatically(true);

        // A fresh set of bridge objects is made for each readyGo. The map keys are the names
        // JavaScript uses to reach them.
        Map<String, Object> interfaces = new HashMap<>();
        // The new action bridge has no listeners yet, so the stored height and share listeners and
        // the web view are handed to it here.
        mCustomJsBridgeAction = new CustomJsBridgeAction(activity);
        if (mHeightListener != null) {
            mCustomJsBridgeAction.setmHeightListener(mHeightListener);
        }
        if (mShareListener != null) {
            mCustomJsBridgeAction.setShareListener(mShareListener);
        }

        mCustomJsBridgeAction.setWvContent(wvContent);
        interfaces.put("AndroidToast", mCustomJsBridgeAction);
        interfaces.put("AndroidSystem", new CustomJsBridgeAppSystem(activity));
        interfaces.put("android", new CustomAndroidInterface(activity));
        interfaces.put("nplusapp", new CustomNplusappInterface(activity));
        agentWeb.getJsInterfaceHolder().addJavaObjects(interfaces);
    }


    /**
     * Returns a new, separate bridge instance, not the one registered with the page.
     */
    public Object getJsBridge() {
        return new CustomJsBridgeAction(activity);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scroll events are dropped when no callback is set.
        if (callback != null) {
            callback.onScrollChanged(l, t, oldl, oldt);
        }
    }
    /**
     * Handles the local stop_web broadcast by tearing down the web lifecycle, but only if readyGo
     * has created the AgentWeb.
     */
    private class MyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("stop_web")) {
                if (null != agentWeb) {
                    agentWeb.getWebLifeCycle().onDestroy();
                }
            }
        }
    }

    /**
     * Passes every lifecycle event to the parent first. On ON_DESTROY it unregisters the receiver
     * and, if readyGo has run, destroys the web lifecycle. Other events need no handling here.
     */
    @Override
    public void onAny(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        super.onAny(source, event);
        // Unregistering does not depend on agentWeb, so it happens even if readyGo never ran.
        if (event == Lifecycle.Event.ON_DESTROY && stopReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(stopReceiver);
        }
        if (null == agentWeb) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
