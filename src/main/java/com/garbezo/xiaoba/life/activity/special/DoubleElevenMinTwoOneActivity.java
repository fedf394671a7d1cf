/*
 * Shows a category campaign web page built from a fixed category base address and the "categoryId"
 * extra, with a JavaScript bridge that opens a goods detail screen. Reading the URL posts a
 * DouleElevenEvent carrying "back" on io.rong's EventBus default instance. Both back paths set
 * result code 13 and finish, and detail screens are launched with request 12, which also restores
 * the launch flag.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.response.DouleElevenEvent;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.RepeatUtils;

import io.rong.eventbus.EventBus;

/*
* 双11-分类活动页
* */
public class DoubleElevenMinTwoOneActivity extends BaseWebActivity {
    @Bind(R.id.head_back)
    RelativeLayout headBack;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * True while goRec may open a detail screen; false from launch until request 12 returns.
     */
    private boolean isFirst = true;
    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, -3947581);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_double_eleven_min_two_one;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return mProgressBar;
    }

    @Override
    protected String getUrl() {
        // Posted every time the base class asks for the address, before the page loads.
        EventBus.getDefault().post(new DouleElevenEvent("back"));
        String categoryId = getIntent().getStringExtra("categoryId");
        // Example: categoryId "3" gives the base address followed by "?id=3".
        return Html5Url.DOUBLE_ELEVEN_MIN_11 + "?id=" + categoryId;
    }

    @OnClick({R.id.head_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // No data is returned; the caller gets only result code 13, and DoubleElevenActivity
        // restores its flag on its request code whatever this code is.
        Intent mIntent = new Intent();
        setResult(13, mIntent);
        finish();
    }

    @Override
    protected Object getJsBridge() {
        return new JsBridge(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code passed to startActivityForResult in goRec, or goRec stays
        // blocked after the first detail screen.
        if (requestCode == 12) {
            isFirst = true;
        }
    }
    private class JsBridge extends BaseJsBridge {
        private DoubleElevenMinTwoOneActivity activity;

        private JsBridge(DoubleElevenMinTwoOneActivity activity) {
            super(activity);
            this.activity = activity;
        }

        //商品
        @JavascriptInterface
        public void goRec(final String args) {
            LogUtils.e("查看商品详情: " + args);
            // Bridge calls arrive off the UI thread: a quick repeat is dropped here, and isFirst,
            // tested and cleared on the UI thread, lets only one detail screen open until it
            // returns.
            if (RepeatUtils.isFastDoubleAction()) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFirst) {
                            isFirst = false;
                            Intent mIntent = new Intent(activity, GoodsDetailActivity.class);
                            mIntent.putExtra("product_id", args);
                            activity.startActivityForResult(mIntent, 12);
                        }
                    }
                });
            }
        }
    }

}
