/*
 * Fills in the hooks of the base car web page: the layout, the web view and progress bar inside
 * it, the address taken from the intent, the title shown in the bar and the back button.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.BaseCarWebActivity;

/**
 * 汽车双11: the campaign page whose address comes in the "car_eleven_url" extra.
 */
public class CarDoubleEvlevenActivity extends BaseCarWebActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_car_spection_area;
    }

    @Override
    protected WebView getWebView() {
        return (WebView) findViewById(R.id.mWebView);
    }

    @Override
    protected ProgressBar getProgressView() {
        return (ProgressBar) findViewById(R.id.car_progress);
    }

    @Override
    protected String getUrl() {
        // The back button's listener is set here, so it is wired only once the base class asks for
        // the address.
        findViewById(R.id.rl_back).setOnClickListener(this);
        return getIntent().getStringExtra("car_eleven_url");
    }

    @Override
    protected void onTitleChanged(String title) {
        super.onTitleChanged(title);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // Guards against a layout without the title view and against a page that reports no title.
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
