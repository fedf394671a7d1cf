/*
 * Shows one of two server-configured rich-text pages, exchange rules or an investment guide, in a
 * WebView, switched by two tab labels. key holds the selected tab's config key. Each tab click
 * recolours the labels, moves the underline view, sets key and requests that page again. A reply
 * is dropped unless key still matches the key it was requested with, so a late reply cannot
 * overwrite the tab now selected.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.CommonConfigsDetailApi;
import com.garbezo.xiaoba.life.home.bean.InvestmentGuideBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class RuleActivity extends BaseActivity {


    private WebView mwebView;

    private TextView exchange_rules;
    private View exchange_rules_view;

    private TextView investment_guide;
    private View investment_guide_view;


    private InvestmentGuideBean.DataBean mInvestmentGuideBean;
    /**
     * Config key of the selected tab. It starts at "exchange_rules", so the first load shows that
     * tab, which matches its initial highlight.
     */
    private String key = "exchange_rules";

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_rule;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mwebView = (WebView) findViewById(R.id.mWebView);
        exchange_rules = (TextView) findViewById(R.id.exchange_rules);
        exchange_rules_view = (View) findViewById(R.id.exchange_rules_view);

        investment_guide = (TextView) findViewById(R.id.investment_guide);
        investment_guide_view = findViewById(R.id.investment_guide_view);
        // The page is built as a string and loaded with a null base URL, so its text encoding is
        // fixed to UTF-8 here and again in each load call.
        mwebView.getSettings().setDefaultTextEncodingName("utf-8");
        mwebView.setVerticalScrollBarEnabled(false);//取消滚动条
        WebSettings settings = mwebView.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //支持缩放，默认为true
        settings.setSupportZoom(false);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setSaveFormData(false);//禁用保存表单数据
        addClickListener(R.id.iv_back, R.id.exchange_rules, R.id.investment_guide);
        getShareConfig();
    }

    private void getShareConfig(){
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        // Captured at request time so the callbacks can tell whether the user switched tabs while
        // waiting.
        final String requestKey = key;
        CommonConfigsDetailApi api = new CommonConfigsDetailApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Example: the user taps investment_guide before the exchange_rules reply arrives.
                // requestKey "exchange_rules" no longer equals key, so that reply is ignored.
                if (!requestKey.equals(key)) {
                    return;
                }
                mInvestmentGuideBean = bean.getDataAsBean(InvestmentGuideBean.DataBean.class);
                // Wraps the returned HTML fragment in a page with 52px body text, images capped at
                // the view width and no paragraph margins. The large font goes together with the
                // wide-viewport and overview-mode settings above.
                String camCon="<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>"+mInvestmentGuideBean.getResult()+"</body></html>";
                mwebView.loadDataWithBaseURL(null, camCon,"text/html", "utf-8",null);

            }

            @Override
            public void onError(ApiException error) {
                if (!requestKey.equals(key)) {
                    return;
                }
                // Blanks the view on failure so the previous tab's page is not left showing under
                // the new tab's highlight.
                mwebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showToast(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.exchange_rules) {
            // The selected tab gets the #FF3800 colour and its underline view is shown, while the
            // other tab is greyed with its underline hidden.
            key = "exchange_rules";
            exchange_rules.setTextColor(Color.parseColor("#FF3800"));
            investment_guide.setTextColor(Color.parseColor("#666666"));
            exchange_rules_view.setVisibility(View.VISIBLE);
            investment_guide_view.setVisibility(View.GONE);
            getShareConfig();
        } else if (id == R.id.investment_guide) {
            key = "investment_guide";
            exchange_rules.setTextColor(Color.parseColor("#666666"));
            investment_guide.setTextColor(Color.parseColor("#FF3800"));
            exchange_rules_view.setVisibility(View.GONE);
            investment_guide_view.setVisibility(View.VISIBLE);
            getShareConfig();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
