/*
 * Shows a web page in a title-bar activity configured by injected intent extras, and adds a share
 * text on the title bar. onViewCreated builds the bar, attaches a page from the router's browser
 * service, and loads the url, adding an authorization token only for app hosts. Page events come
 * back through the Callback and share listener methods. A finish event on the bus closes the
 * activity, and onActivityResult shows a toast for one specific result.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 通用webview
 */
public class BrowserShareActivity extends AbstractTitleBarActivity implements IBrowserService.Callback,
        IBrowserService.ShareCallBackListener, EventListener<CommonEvent> {
    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";

    String url;               //网页地址
    boolean showTitle = false;              //显示标题
    boolean changeTitle = true;             //设置标题
    String titleText;       //标题文字
    boolean showClose = false;              //显示关闭按钮
    int progressColor = 0;                  //进度条颜色

    String shareTitle;
    String shareContent;
    String shareIcon;
    String shareUrl;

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
    public void onViewCreated(View container) {
        // Delivers CommonEvent instances to onEvent until onDestroy unsubscribes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        if (showTitle) {
            String title = "加载中";
            if (!TextUtils.isEmpty(titleText)) {
                title = titleText;
            }
            showTitleBar(title);
            if (showClose) {
                showRightIcon(R.mipmap.common_close_icon);
            }
            // The share text is only added when the title bar is shown.
            showRightText("分享");
        } else {
            hideTitleBar();
        }

        Object service = Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            ViewGroup group = container.findViewById(R.id.fl_browser_content);
            IBrowserService browser = (IBrowserService) service;
            business = browser.attachWebPage(activity, group);
            // 监听
            business.setCallback(this);
            business.setShareBackListener(this);
            // 防止连接为空
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else {
                MyLogUtils.i("H5链接--" + url);
                if (!ServerUrl.isAppHost(url)) {
                    // 其他域名的页面原样加载，不带token
                } else if (url.contains("?")) {
                    url = url + "&token=" + TokenUtils.obtainAuthorization();
                } else {
                    url = url + "?token=" + TokenUtils.obtainAuthorization();
                }
            }
            business.readyGo(url, progressColor, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) return;

        // Only the browser-finish type is acted on; any other event type is ignored.
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {
            finish();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onShare() {
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) {
            showToast("分享内容找不到了");
            return;
        }
        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null,null);
    }

    @Override
    public void onBackPressed() {
        boolean handle = false;
        if (business != null) {
            handle = business.goBack();
        }
        if (!handle) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMorePressed() {
        // Unlike onShare, this opens the dialog without checking that a title and content were
        // supplied.
        ShareStatisticsUtils.showShareDialog(activity, shareTitle, shareContent, shareUrl, shareIcon, false, null,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        ShareStatisticsUtils.release(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Log.e("onReceivedError", description);
    }

    @Override
    public void onReceivedTitle(String title) {
        if (showTitle && changeTitle) {
            // The default title is skipped so the bar keeps its earlier text.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an intent is ignored, even for the pair checked below.
        if (data == null) return;

        //提现成功
        if (requestCode == 8 && 80 == resultCode) {
            // Shown only for request code 8 together with result code 80; a cash_money extra of
            // 100 gives 成功申请提现100元, and a missing extra is formatted as null.
            showToast(String.format("成功申请提现%s元", data.getStringExtra("cash_money")));
        }
    }
}
