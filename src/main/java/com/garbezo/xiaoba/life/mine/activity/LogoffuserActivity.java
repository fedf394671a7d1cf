/*
 * Shows the account-closing notice page. initView requests the content from LogoOffUserApi and
 * puts the returned HTML into a WebView and the returned title into the title bar. The commit
 * button shows an overlay made of a dim backdrop and a confirm panel. Confirm opens the feedback
 * apply route, while cancel or a tap on the backdrop only closes the overlay. Another button opens
 * the customer service center route with a fixed server type and question id.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.LogoOffUserApi;
import com.garbezo.xiaoba.life.mine.bean.LogoOffUserBean;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.HashMap;
import java.util.Map;

public class LogoffuserActivity extends AbstractTitleBarActivity {
    private WebView mwebView;
    private RelativeLayout rl_alpha;
    private LinearLayout ll_popuwindow_content;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_logoff_user;
    }

    @Override
    protected void initView() {
        super.initView();
        mwebView = (WebView) findViewById(R.id.my_webView);
        rl_alpha = (RelativeLayout) findViewById(R.id.rl_alpha);
        ll_popuwindow_content = (LinearLayout) findViewById(R.id.ll_popuwindow_content);
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        addClickListener(R.id.tv_commit,R.id.tv_kefu,R.id.tv_cancel_button,R.id.tv_confirm_button,R.id.rl_alpha);
        // The request starts in initView, and its result fills the page and title later on the
        // callback.
        getHttpData();


    }

    @Override
    protected void initData() {
        super.initData();
        // Sets a white window background behind the page.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_commit) {
            // The backdrop and the panel are always shown and hidden together, so every path that
            // closes the overlay hides both.
            rl_alpha.setVisibility(View.VISIBLE);
            ll_popuwindow_content.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_kefu) {
            Bundle bundleconcat = new Bundle();
            bundleconcat.putInt("server_type", 2);
            bundleconcat.putString("question_id", "163381");
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundleconcat);
        } else if (id == R.id.tv_confirm_button) {
            // The overlay is hidden after routing, so it is already closed when the user comes
            // back.
            UIRouterUtils.openRouterUri(activity,"xblife://mine/feedback/apply");
            rl_alpha.setVisibility(View.GONE);
            ll_popuwindow_content.setVisibility(View.GONE);
        } else if (id == R.id.tv_cancel_button || id == R.id.rl_alpha || id == R.id.tv_cancel_button) {
            rl_alpha.setVisibility(View.GONE);
            ll_popuwindow_content.setVisibility(View.GONE);
        }
    }

    private void getHttpData() {
        Map<String, String> map = new HashMap<>();
        map.put("number", "xbsh_zhzx");
        LogoOffUserApi api = new LogoOffUserApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Any exception while parsing or applying the response is logged and leaves the
                // page without content instead of crashing.
                try {
                    LogoOffUserBean logoOffUserBean = result.getDataAsBean(LogoOffUserBean.class);
                    if (logoOffUserBean != null) {
                        setWevView(logoOffUserBean.getContent());
                        showTitleBar(logoOffUserBean.getTitle());
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取业务客服中心信息...", e.toString());
                }
            }

            // A failed request is ignored, so the page stays empty and the title is never set.
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void setWevView(String mData) {
        new WebChromeClient();
        // Loads the HTML string directly as UTF-8 text/html with no base URL.
        mwebView.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
        //设置编码格式,否则容易出现乱码的情况
        mwebView.getSettings().setDefaultTextEncodingName("utf-8");
        mwebView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = mwebView.getSettings();//获取webView 设置
        webSettings.setJavaScriptEnabled(true);  //支持js代码
        webSettings.setUseWideViewPort(true);//缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSupportZoom(false);//支持缩放,默认true
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件.若为false,则该WebView不可缩放
        webSettings.setAllowFileAccess(false);//禁止访问文件
        webSettings.setSaveFormData(false);
        // Sets text zoom to 250 percent, which makes the text two and a half times its normal
        // size.
        webSettings.setTextZoom(250);

        // setMixedContentMode exists only from Lollipop (API 21), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
