/*
 * Hosts a web page inside a container supplied by the router's browser service, configured by
 * Intent extras that autowire fills before the view is built. onViewCreated subscribes to common
 * events, sets up the title bar, attaches the page, appends a token to app-host URLs and starts
 * loading. Page callbacks then come back through IBrowserService.Callback. The shared business
 * handle drives back navigation. A browser-finish event or onMorePressed closes the screen.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class BrowserTaxiTakeActivity extends AbstractTitleBarActivity
        implements IBrowserService.Callback, EventListener<CommonEvent> {

    /**
     * Page title that onReceivedTitle ignores.
     */
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    // 网页地址
    String url;

    // 是否显示标题
    boolean showTitle = false;

    boolean changeTitle = true;

    // 指定标题内容
    String titleText;

    boolean showClose = false;

    // 设置颜色
    int progressColor = Color.TRANSPARENT;

    /**
     * Handle returned by attachWebPage. It stays null when the browser service is absent, which
     * onBackPressed checks before using it.
     */
    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills url and the title and colour flags from Intent extras. onViewCreated reads these
        // fields, so they must be populated before it runs.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View rootView) {
        // Paired with the unsubscribe call in onDestroy. Without this subscription,
        // COMMON_BROWSER_FINISH events would not close this screen.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        LogUtils.e("url="+url+",show_title="+showTitle);
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {// 不显示标题栏
            hideTitleBar();
        }
        // 1.1 创建Activity时，创建打车Browser实例
        Router router = Router.getInstance();
        IBrowserService browserService = (IBrowserService) router.getService(RouterService.BROWSER);
        // If the service is not registered, nothing loads and business stays null.
        if (browserService != null) {
            // 1.2 打车 WebView 创建动作
            ViewGroup container = rootView.findViewById(R.id.fl_browser_content);
            business = browserService.attachWebPage(activity, container);
            business.setCallback(BrowserTaxiTakeActivity.this);

            // 1.3 绑定容器 + 添加到Activity + 设置设置（必须处理事件） + 加载页面
            if (TextUtils.isEmpty(url)) {
                // An empty or null url loads a blank page instead.
                url = "about:blank";
            } else {
                MyLogUtils.i("H5链接--"+url);
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
            }
            // progressColor comes from the progress_color extra and defaults to transparent.
            business.readyGo(url, progressColor, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if(commonEvent == null) {
            return;
        }
        // Any other event type is ignored.
        if(commonEvent.getType() == EventType.COMMON_BROWSER_FINISH) {
            this.finish();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override // 1.4  onBackPressed
    public void onBackPressed() {
        // The web page gets the first chance to navigate back. The activity closes only when there
        // is no page or goBack returns false.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the event manager from delivering events to this destroyed activity.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override // 1.5 Router 跳转WebView , 页面重定向
    public boolean shouldOverrideUrlLoading(String urlLoading) {
        if (urlLoading.startsWith("xblife://")){
            return UIRouterUtils.openRouterUri(this, urlLoading);
        }
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {

    }
    @Override
    public void onPageFinished(String s) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onReceivedTitle(String title) {
        if (showTitle && changeTitle) {
            // Skipping this title keeps the current title bar text.
            if (title.equals(BROWSER_TITLE_DEFAULT)) return;

            changeTitleText(title);
        }
    }

    @Override
    public void onReceivedError(int i, String s, String s1) {
        Log.e("onReceivedError", s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;
        // Only request code 8 together with result code 80 shows a toast, with the cash_money
        // extra formatted into the message. A null Intent returns earlier without any toast.
        if (requestCode == 8 && 80 == resultCode) {
            showToast(String.format("成功申请提现%s元", data.getStringExtra("cash_money")));
        }
    }
}
