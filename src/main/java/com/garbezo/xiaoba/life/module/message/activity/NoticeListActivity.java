/*
 * Shows the system notice list as a web page and opens a notice's detail screen when the page
 * calls goDetail through the JavaScript bridge. The activity gives the base web screen its layout,
 * WebView, progress bar, start URL and bridge object. The static isClick flag is shared by every
 * instance and by the bridge, and lets one detail screen open at a time. A bridge call clears it
 * before starting request 10, and building the layout or the detail result reopens it.
 */
package com.garbezo.xiaoba.life.module.message.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.LogUtils;

/**
 * 系统公告列表
 */

public class NoticeListActivity extends BaseWebActivity {

    @Bind(R.id.top_bar_back_container)
    LinearLayout topBarBackContainer;
    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private static boolean isClick;

    @Override
    protected int getLayoutRes() {
        // Opening the gate here means each newly built list screen can open a detail, even if an
        // earlier screen never got a matching result.
        isClick = true;
        return R.layout.activity_notice_list;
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
        // The title is set as a side effect, so topBarTitle must already be bound when the base
        // screen asks for the URL, or this line throws.
        topBarTitle.setText("系统公告");
        return Html5Url.SYSTEM_NOTICE_LIST;
    }

    @Override
    protected Object getJsBridge() {
        return new MyJsBridge(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of running the superclass's back handling.
        finish();
    }

    @OnClick(R.id.top_bar_back_container)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_container:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 coming back with RESULT_DETAIL_CLOSED and non-null data reopens the
        // gate. Any other return leaves later detail taps ignored.
        if (data != null && requestCode == 10 && resultCode == NoticeDetailActivity.RESULT_DETAIL_CLOSED) {
            isClick = true;
        }
    }


    /**
     * Js交互类
     */
    private static class MyJsBridge extends BaseJsBridge {

        MyJsBridge(NoticeListActivity activity) {
            super(activity);
        }

        /**
         * 去详情
         *
         * @param json 参数, detailId, 公告详情id
         */
        @JavascriptInterface
        public void goDetail(String json) {
            LogUtils.d(TAG + "参数: " + json);
            String detailTitle = "";
            String detailId = "";
            // With a comma, all double quotes are stripped, the first piece becomes the id and the
            // second the title; for the text "12","Rent" that gives id 12 and title Rent. For 12,
            // the -1 limit keeps the empty trailing piece, so the title is empty rather than the
            // index failing. Later pieces are dropped, and text with no comma is used whole as the
            // id, quotes included.
            if (json.contains(",")){
                String s = json.replace("\"", "");
                detailId = s.split(",")[0];
                detailTitle = s.split(",", -1)[1];
            }else {
                detailId = json;
            }
            final String finalDetailId = detailId;
            final String finalDetailTitle = detailTitle;
            // JavaScript interface calls arrive off the main thread, so the gate check, the clear
            // and the activity start are posted together to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isClick){
                        isClick=false;
                        Intent mIntent = new Intent(activity, NoticeDetailActivity.class);
                        mIntent.putExtra("id", finalDetailId);
                        mIntent.putExtra("title", finalDetailTitle);
                        // Request code 10 must match the one onActivityResult checks, or the gate
                        // is never reopened by the result.
                        activity.startActivityForResult(mIntent, 10);
                    }
                }
            });
        }
    }
}
