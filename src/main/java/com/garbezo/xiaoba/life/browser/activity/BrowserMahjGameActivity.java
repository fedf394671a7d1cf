package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

/**
 * 内部跳转浏览器
 */
public class BrowserMahjGameActivity extends BaseActivity implements IBrowserService.Callback  {

    /**
     * Injected from the url extra and rewritten with the token before loading.
     */
    String url;
    /**
     * showTitle, changeTitle, titleText and showClose are filled by autowire; of these, this class
     * reads only showTitle, and only for logging.
     */
    boolean showTitle = false;
    boolean changeTitle = true;
    String titleText;
    boolean showClose = false;
    private LinearLayout llBrowserAll, browserTakingBack;
    private IBrowserService.Business business;

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_activity_taobao_entrance;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        LogUtils.e("url=" + url + ",show_title=" + showTitle);
        IBrowserService service = (IBrowserService)
                Router.getInstance().getService(RouterService.BROWSER);

        if (service != null) {
            ViewGroup fl_browser_content = contentView.findViewById(R.id.fl_browser_content);
            llBrowserAll = contentView.findViewById(R.id.ll_browser_all);
            //拿回
            browserTakingBack = contentView.findViewById(R.id.browser_taking_back);
            // The listener is registered even while the view is hidden, so the view needs only a
            // visibility change to become active.
            browserTakingBack.setVisibility(View.GONE);
            browserTakingBack.setOnClickListener(this);

            business = service.attachWebPage(this.activity, fl_browser_content);
            business.setCallback(this);

            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            }else if (!ServerUrl.isAppHost(url)) {
                // 其他域名的页面原样加载，不带token
            }else if (url.contains("?")) {
                // For example, p?a=1 becomes p?a=1&token=T, while p becomes p?token=T.
                url = url + "&token=" + TokenUtils.obtainAuthorization();
            }else {
                url = url + "?token=" + TokenUtils.obtainAuthorization();
            }
            // Passes 0 as the second argument, where the invest page passes its own constant.
            business.readyGo(url, 0, true);
        } else {
            LogUtils.w("browser service not exists");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if (business == null || !business.goBack()) {

        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then either matching id finishes the activity.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.browser_taking_back) {
            finish();
        }
        if (id == R.id.ll_title_bar_left_container) {
            finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(this, url);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    protected boolean enableFullScreen() {
        return true;
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }
}
