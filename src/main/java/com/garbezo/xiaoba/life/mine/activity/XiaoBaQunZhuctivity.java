/*
 * Shows either an H5 rules page or a maintenance notice, depending on a server switch. initView
 * sets up the WebView, and initData then requests the group configuration for type 1. The callback
 * reads function_protect_info.status: at -1 it hides the notice and loads the rules page, and for
 * any other value it hides the WebView and shows the server's notice text. The WebView is
 * destroyed in onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.GroupConfigApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 销巴群主: the group-owner page (route mine/xiaoba/groupowner). It asks whether the group-owner
 * function is open (status -1) and then shows the group rules page; while the function is under
 * maintenance it shows the maintenance notice instead.
 */
public class XiaoBaQunZhuctivity extends AbstractTitleBarActivity {

    private WebView mWebView;
    private TextView tv_maintain_notice;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_xiaoba_qunzhu;
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = findViewById(R.id.my_webView);
        tv_maintain_notice = findViewById(R.id.tv_maintain_notice);
        WebSettings webSettings = mWebView.getSettings();
        // The rules page is loaded as H5, so JavaScript and DOM storage are switched on for it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links of the rules page open inside this page.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("销巴群主");
        getGroupConfig();
    }

    /**
     * Type 1 is the group-owner function (2 is merchant promotion).
     */
    private void getGroupConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        HttpUtils.doHttp(activity, new GroupConfigApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    // Throws JSONException if data is not a JSON object or lacks
                    // function_protect_info or status. The catch below then leaves both views as
                    // the layout declared them.
                    JSONObject protectInfo = new JSONObject(bean.getData()).getJSONObject("function_protect_info");
                    if (protectInfo.getInt("status") == -1) {
                        tv_maintain_notice.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        mWebView.loadUrl(Html5Url.XIAOBAGROUP);
                    } else {
                        mWebView.setVisibility(View.GONE);
                        tv_maintain_notice.setVisibility(View.VISIBLE);
                        // optString gives "" when content is absent, and StringUtils.isEmptyStr
                        // receives the fixed maintenance sentence as its second argument.
                        tv_maintain_notice.setText(StringUtils.isEmptyStr(protectInfo.optString("content"),
                                "非常抱歉，该功能正在维护中！"));
                    }
                } catch (JSONException e) {
                    MyLogUtils.e("获取群主配置...", e.toString());
                }
            }

            // A failed request changes neither view, so the page stays as the layout inflated it.
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs before initView found the view. The WebView
        // is destroyed before the activity's own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
