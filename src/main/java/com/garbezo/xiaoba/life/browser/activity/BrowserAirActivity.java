/*
 * Hosts an H5 page in a web view that the router's browser service attaches to the
 * fl_browser_content container. onViewCreated subscribes to city and close events, sets up the
 * title bar from the autowired fields, registers this activity as the page callback, and loads the
 * url. A token is added to the url only for app-host addresses. A CityChooseEvent rewrites the
 * current page URL's city and character parameters and reloads it. onDestroy removes both
 * subscriptions that onViewCreated adds.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CityChooseEvent;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 主要用于H5页面
 */
@Deprecated
public class BrowserAirActivity extends AbstractTitleBarActivity implements IBrowserService.Callback, EventListener<CityChooseEvent> {
    String url;

    boolean showTitle = false;

    String titleText;

    boolean changeTitle = true;

    boolean showClose = false;

    private WebView webView;
    private IBrowserService.Business business;

    /**
     * Holds the URL rebuilt for the latest city event. It is reset to "" on every event, so an
     * event with a back code other than 1001 or 1002 loads nothing.
     */
    private String suffix_url = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    public void onEvent(CityChooseEvent event) {
        suffix_url = "";
        // business stays null when the browser service was not found, and then city events are
        // ignored.
        if (business == null) return;
        String url = business.getCurrentUrl();
        if (TextUtils.isEmpty(event.getBean().getName())) return;
        if (event.getBean().getBack_code() == 1001) {
            // Example: url "h?a=1&city1=X&character1=Y" with name "Z" and code "C" becomes
            // "h?a=1&city1=Z&character1=C". Without city1, the pair is appended with "&", which
            // assumes the URL already has a query.
            if (url.contains("city1")) {
                suffix_url = replaceAccessToken(url, "city1", event.getBean().getName());
                suffix_url = replaceAccessToken(suffix_url, "character1", event.getBean().getCode());
            } else {
                suffix_url = url + "&city1=" + event.getBean().getName() + "&character1=" + event.getBean().getCode();
            }
        }
        if (event.getBean().getBack_code() == 1002) {
            if (url.contains("city2")) {
                suffix_url = replaceAccessToken(url, "city2", event.getBean().getName());
                suffix_url = replaceAccessToken(suffix_url, "character2", event.getBean().getCode());
            } else {
                suffix_url = url + "&city2=" + event.getBean().getName() + "&character2=" + event.getBean().getCode();
            }
        }
        if (TextUtils.isEmpty(suffix_url)) return;
        // History is cleared before the rewritten URL loads.
        webView.clearHistory();
        webView.loadUrl(suffix_url);
    }

    @Override
    public void onViewCreated(View contentView) {
        EventManager.getInstance().subscribe(CityChooseEvent.class, this);
        EventManager.getInstance().subscribe(CommonEvent.class, commonEventEventListener);
        if (showTitle) {
            // "加载中" is shown until onReceivedTitle can replace it.
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose)
                showRightIcon(R.mipmap.common_close_icon);
        } else
            hideTitleBar();

        Object browserService = Router.getInstance().getService(RouterService.BROWSER);
        if (browserService != null) {
            IBrowserService service = (IBrowserService) browserService;
            ViewGroup group = contentView.findViewById(R.id.fl_browser_content);
            business = service.attachWebPage(activity, group);
            business.setCallback(this);
            webView = business.getWebView();
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else {
                // Example: app-host "h/p" becomes "h/p?token=T", and "h/p?id=3" becomes
                // "h/p?id=3&token=T". URLs on other hosts are left unchanged.
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
                MyLogUtils.i("H5链接--" + url);
                business.readyGo(url, 0, true);
            }
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    /**
     * 替换链接中指定参数（name=）的值
     *
     * @param href   链接地址
     * @param name   参数名
     * @param target 新的参数值
     * @return String
     */
    public static String replaceAccessToken(String href, String name, String target) {
        // A blank href or target returns href unchanged, as does a name that does not occur.
        if (StringUtils.isNotBlank(href) && StringUtils.isNotBlank(target)) {
            // Finds the first occurrence of the text name= anywhere in href, not only at a
            // parameter boundary.
            int first = href.indexOf(name + "=");
            if (first != -1) {
                StringBuilder sb = new StringBuilder();
                sb.append(href.substring(0, first)).append(name + "=").append(target);
                // Example: "a?city1=X&k=2" with city1 and Z gives first=2 and after=9, which
                // yields "a?city1=Z&k=2". With no later "&", everything after the old value's
                // start is dropped.
                int after = href.indexOf("&", first);
                if (after != -1) {
                    sb.append(href.substring(after));
                }
                href = sb.toString();
            }
        }
        return href;
    }

    /**
     * Applies the same replacement as replaceAccessToken for each name, paired by index with
     * value. value therefore needs at least as many entries as name. Names not found are skipped.
     * An empty url gives "", and a null or empty name list returns url unchanged.
     */
    public static String replaceMoreValue(String url, List<String> name, List<String> value) {
        if (TextUtils.isEmpty(url)) return "";
        StringBuilder sb = null;
        if (name != null && name.size() > 0) {
            for (int i = 0; i < name.size(); i++) {
                int first = url.indexOf(name.get(i) + "=");
                if (first == -1) continue;
                sb = new StringBuilder();
                sb.append(url.substring(0, first)).append(name.get(i) + "=").append(value.get(i));
                int after = url.indexOf("&", first);
                if (after != -1) {
                    sb.append(url.substring(after));
                }
                url = sb.toString();
            }
            return url;

        }
        return url;
    }

    /**
     * 监听关闭网页事件
     */
    private EventListener<CommonEvent> commonEventEventListener = new EventListener<CommonEvent>() {
        @Override
        public void onEvent(CommonEvent commonEvent) {
            if (commonEvent == null) return;
            if (EventType.THREE_AIR_WEBVIEW == commonEvent.getType()) {
                finish();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(commonEventEventListener);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back first goes through the business. The activity closes only when there is no business
        // or goBack returns false.
        if (business == null || !business.goBack())
            super.onBackPressed();
    }

    @Override
    public void onMorePressed() {
        finish();
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        //拦截处理自定义URI格式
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
        // Clears back history after every finished page that has a non-empty URL.
        if (!TextUtils.isEmpty(url))
            webView.clearHistory();
    }

    @Override
    public void onReceivedTitle(String title) {
        // The page title replaces the bar text only when the bar is shown and changeTitle (true by
        // default) is set.
        if (showTitle && changeTitle) {
            changeTitleText(title);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    protected void onCreateViewBefore() {
    }
}
