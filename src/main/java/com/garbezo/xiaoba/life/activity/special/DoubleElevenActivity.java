/*
 * Hosts a campaign web page loaded from the "double11Url" intent extra and exposes a JavaScript
 * bridge through which the page opens a goods detail screen or one of two category screens. Each
 * of the three bridge actions has its own flag, which is cleared when its screen is launched and
 * set again in onActivityResult when that request returns. A page that fires the same call twice
 * therefore opens only one screen. The share button builds its link from the "id" query parameter
 * captured while the URL was read.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.RepeatUtils;

/**
 * 双十一活动Activity
 */

public class DoubleElevenActivity extends BaseWebActivity{


    @Bind(R.id.head_back)
    RelativeLayout headBack;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;


    /**
     * Request codes for the two category screens; goRec uses the literal 10, and onActivityResult
     * checks the same three codes.
     */
    private int REQUEST_DOUBLE_11 = 11;
    private int REQUEST_DOUBLE_111 = 111;
    /**
     * Each flag is true while its screen may be opened, false from launch until that request
     * returns, whatever the result code.
     */
    private boolean isGoodsFirst = true;
    private boolean isdetailOneFirst = true;
    private boolean isDetailTwoFirst = true;
    //分享链接中携带的ID
    private String idStr;
    private String double11Url;

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, -3947581);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_double_eleven;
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
        // Besides returning the address, this stores idStr, so the share link only carries an id
        // once the base class has asked for the URL; getQueryParameter gives the decoded value of
        // "id".
        double11Url = getIntent().getStringExtra("double11Url");
        Uri uri = Uri.parse(double11Url);
        idStr = uri.getQueryParameter("id");
        return double11Url;
    }

    @Override
    protected Object getJsBridge() {
        return new JsBridge(this);
    }

    @OnClick({R.id.head_back, R.id.tv_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.tv_share:
                // Example: with idStr "42" the link is the share base address followed by
                // "?id=42".
                String url = Html5Url.DOUBLE_ELEVEN_SHARE_URL + "?id=" + idStr;
                DialogUtils.showShare(this,"积分狂欢双十一，洪荒之利Big Sale！","11月5-11月11日下单，" +
                        "3个月VIP会员、111积分、1111积分任性送！", url,"drawable://2130838074");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each flag is restored only by its own request code; a result for any other request
        // leaves all three unchanged.
        if (requestCode == 10) {
            isGoodsFirst = true;
        } else if (requestCode == REQUEST_DOUBLE_11){
            isdetailOneFirst = true;
        } else if (requestCode == REQUEST_DOUBLE_111) {
            isDetailTwoFirst = true;
        }
    }

    private class JsBridge extends BaseJsBridge {
        private DoubleElevenActivity activity;

        private JsBridge(DoubleElevenActivity activity) {
            super(activity);
            this.activity = activity;
        }

        //商品
        @JavascriptInterface
        public void goRec(final String args) {
            LogUtils.e("查看商品详情: " + args);
            // Bridge methods run off the UI thread, so the launch is posted with runOnUiThread;
            // this time-based check drops a quick repeat before anything is posted, and
            // isGoodsFirst then blocks later calls until request 10 returns.
            if (RepeatUtils.isFastDoubleAction()) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tested and cleared on the UI thread, so of two posted runnables only the
                        // first starts the detail screen.
                        if (isGoodsFirst) {
                            isGoodsFirst = false;
                            Intent mIntent = new Intent(activity, GoodsDetailActivity.class);
                            mIntent.putExtra("product_id", args);
                            activity.startActivityForResult(mIntent, 10);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void goDetail1(final String arg){
            LogUtils.d(TAG + "返回: " + arg);
            // Unlike goRec, the flag is tested and cleared on the bridge thread before posting,
            // and there is no time-based check.
            if (!isdetailOneFirst) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                isdetailOneFirst = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page's argument is passed on as "categoryId", which the category
                        // screen appends to its own address.
                        Intent intent = new Intent(activity,DoubleElevenMinTwoOneActivity.class);
                        intent.putExtra("categoryId",arg);
                        activity.startActivityForResult(intent, REQUEST_DOUBLE_11);
                    }
                });
            }
        }

        @JavascriptInterface
        public void goDetail2(final String arg) {
            // Same guard as goDetail1, restored by REQUEST_DOUBLE_111 instead of
            // REQUEST_DOUBLE_11.
            if (!isDetailTwoFirst) {
                LogUtils.d("用于解决Android7.0+调用两次需要按两次返回键问题");
            } else {
                isDetailTwoFirst = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity,DoubleElevenMinThreeOneActivity.class);
                        intent.putExtra("categoryId",arg);
                        activity.startActivityForResult(intent, REQUEST_DOUBLE_111);
                    }
                });
            }
        }

    }
}
