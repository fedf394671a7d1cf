package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 内部跳转浏览器
 * 投资理财
 */
public class BrowserInvestActivity extends AbstractTitleBarActivity implements IBrowserService.Callback,
        EventListener<CommonEvent> {

    /**
     * Set by autowire from the extra, then rewritten in onViewCreated before loading.
     */
    String url;
    boolean showTitle = false;
    boolean changeTitle = true;
    String titleText;
    boolean showClose = false;
    String payState;

    /**
     * Stays null when the browser service is absent, which onBackPressed allows for.
     */
    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills url and the flags from intent extras; onViewCreated reads them, so it depends on
        // this hook running first.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            // 关闭浏览器页面
            case EventType.COMMON_BROWSER_FINISH:
                finish();
                break;
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        // A non-empty pay_state extra schedules immediatelyLottery on the main thread 200 ms
        // later, independent of the page load.
        if (!TextUtils.isEmpty(payState)) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> CommonServiceUtils.immediatelyLottery(BrowserInvestActivity.this.activity),200);
        }

        // Paired with the unsubscribe in onDestroy, so the event manager does not keep a finished
        // activity registered.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        LogUtils.e("url=" + url + ",show_title=" + showTitle);
        if (showTitle) {
            showTitleBar(TextUtils.isEmpty(titleText) ? "加载中" : titleText);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
        } else {
            hideTitleBar();
        }
        IBrowserService service = (IBrowserService)
                Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            ViewGroup fl_browser_content = contentView.findViewById(R.id.fl_browser_content);
            business = service.attachWebPage(this.activity, fl_browser_content);
            business.setCallback(this);
            // Seconds since the epoch, sent along with the token.
            long timestamp = System.currentTimeMillis() / 1000;
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else if (!ServerUrl.isAppHost(url)) {
                // 其他域名的页面原样加载，不带token
            } else if (url.contains("?")) {
                // For example, p?a=1 becomes p?a=1&token=T&timestamp=S, while a url with no query
                // starts one with ? in the else branch.
                url = url + "&token=" + TokenUtils.obtainAuthorization() + "&timestamp=" + timestamp;
            } else {
                url = url + "?token=" + TokenUtils.obtainAuthorization() + "&timestamp=" + timestamp;
            }
            business.readyGo(url, -3891584, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // goBack is tried first; only when it returns false, or when no page was attached, does
        // the default back action run.
        if (business == null || !business.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMorePressed() {
        finish();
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
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedTitle(String title) {
        // Page titles replace the title text only when the bar is shown and change_title was not
        // set to false.
        if (showTitle && changeTitle) {
            changeTitleText(title);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }
}
