package com.garbezo.xiaoba.life.threemall.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.threemall.R;

import java.util.HashMap;

import org.github.jimu.msg.EventManager;

/**
 * Shows the Taobao authorisation page (intent extra "url") after the Alibaba login. The page is
 * opened through the trade SDK in this screen's web view, so it runs in the logged-in session.
 * Leaving the screen posts CommonEvent 65, so the authorisation state is read again.
 */
public class ThreeMallTaoBaoWebViewActivity extends AbstractTitleBarActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutRes() {
        return R.layout.three_mall_activity_taobao_web_view;
    }

    @Override
    protected void initView() {
        showTitleBar("授权");
        mWebView = (WebView) findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.H5);
        AlibcTrade.openByUrl(activity, "", url, mWebView, new WebViewClient(), new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    changeTitleText(title);
                }
            }
        }, showParams, new AlibcTaokeParams("", "", ""), new HashMap<String, String>(), new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The authorisation may have changed on the page: the lists that show it reload on 65.
        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_AUTH_LIST));
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
