/*
 * Shows a web page or given HTML full-screen, with a native top bar (back, title, close or more),
 * an error overlay, pull-to-refresh, and optional bottom and center slots that subclasses can
 * fill. The static launchers put the url, HTML, title and show flags into intent extras. onCreate
 * and the inherited WebView callbacks read those extras back through getTitleText, enableMoreIcon,
 * enableRefresh, getUrl and getHtml. Page events drive the UI: onPageStarted rebuilds the top bar,
 * onReceivedError raises the error overlay with a retry button, and onPageFinished hides it unless
 * that load reported an error. For some urls, a script injected on each resource load checks
 * whether the page has its own back header and reports back through JsBridge to show or hide the
 * native bar.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.AdBlockUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

public class BrowserActivity extends BaseWebActivity implements OnRefreshListener {

    /**
     * Shows the title and the close icon. No title extra is set, so the bar reads "加载中" until the
     * page's own title replaces it.
     */
    public static void launchUrl(Context context, String url) {
        launchUrl(context, url, true, true);
    }

    /**
     * Hides the close icon. A non-empty title stays fixed, because getTitleText then blocks page
     * titles. An empty or null title hides the whole top bar.
     */
    public static void launchUrl(Context context, String url, String title) {
        launchUrl(context, url, title, false);
    }

    public static void launchUrl(Context context, String url, boolean showTitle, boolean showClose) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("show_title", showTitle);
        intent.putExtra("show_close", showClose);
        intent.putExtra("can_refresh", false);
        // NEW_TASK lets callers start this from a non-Activity context, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchUrl(Context context, String url, String title, boolean showClose) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // show_title follows the title. For example, "News" gives show_title true,
        // shouldChangeTitle false and a bar reading "News", while null gives show_title false and
        // a hidden bar.
        intent.putExtra("show_title", !TextUtils.isEmpty(title));
        intent.putExtra("title", title);
        intent.putExtra("show_close", showClose);
        intent.putExtra("can_refresh", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as launchUrl(context, url), but the activity is started through the
     * fragment.
     */
    public static void launchUrl(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.getActivity(), BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("show_title", true);
        intent.putExtra("show_close", true);
        intent.putExtra("can_refresh", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }

    /**
     * baseUrl travels as the url extra and html as data, and getUrl and getHtml hand both back to
     * the base class.
     */
    public static void launchHtml(Context context, String baseUrl, String html) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", baseUrl);
        intent.putExtra("data", html);
        intent.putExtra("show_title", true);
        intent.putExtra("show_close", true);
        intent.putExtra("can_refresh", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every launcher in this class stores false, so pull-to-refresh is on only when an intent from
     * elsewhere sets can_refresh.
     */
    protected boolean enableRefresh() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra("can_refresh", false);
    }

    /**
     * This reads show_close. It decides whether checkTopBar and showMoreView show the icon from
     * getMoreIcon or the text hint instead.
     */
    protected boolean enableMoreIcon() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra("show_close", false);
    }

    @Bind(R.id.browser_top_bar)
    View mTopBar;
    @Bind(R.id.top_bar_title)
    TextView mTitle;
    @Bind(R.id.top_bar_back)
    ImageView mBack;
    @Bind(R.id.top_bar_back_hint)
    TextView mBackHint;
    @Bind(R.id.top_bar_more)
    ImageView mMore;
    @Bind(R.id.top_bar_more_hint)
    TextView mMoreHint;
    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    WebView mWebView;
    @Bind(R.id.browser_progress)
    ProgressBar mProgressBar;
    @Bind(R.id.browser_error)
    View mErrorView;
    @Bind(R.id.browser_bottom_bar)
    protected FrameLayout mBottomBar;
    @Bind(R.id.browser_center_extra)
    protected FrameLayout mCenterExtra;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Everything after this call dereferences the bound view fields, so they must already be
        // filled when the base onCreate returns.
        super.onCreate(savedInstanceState);
        mErrorView.setVisibility(View.INVISIBLE);
        // This placeholder is overwritten by checkTopBar whenever getTitleText returns a non-empty
        // title.
        mTitle.setText("加载中…");
        mBackHint.setText(getBackText());
        checkTopBar();

        // The slot stays gone unless a subclass returns a view from getBottomView; getCenterView
        // below works the same way.
        View bottomView = getBottomView();
        if (bottomView == null) {
            mBottomBar.setVisibility(View.GONE);
        } else {
            mBottomBar.setVisibility(View.VISIBLE);
            mBottomBar.addView(bottomView);
        }

        View centerView = getCenterView();
        if (centerView == null) {
            mCenterExtra.setVisibility(View.GONE);
        } else {
            mCenterExtra.setVisibility(View.VISIBLE);
            mCenterExtra.addView(centerView);
        }

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(enableRefresh());
        // Load-more stays off, so only pull-down refresh can reach onRefresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Runs from onCreate and again on every onPageStarted, so getTitleText re-reads the intent and
     * resets shouldChangeTitle for each new page. An empty title hides the whole bar, but the hint
     * texts are set either way. They are then ready if changeTitleBar or an error shows the bar
     * later.
     */
    private void checkTopBar() {
        String title = getTitleText();
        if (TextUtils.isEmpty(title)) {
            mTopBar.setVisibility(View.GONE);
        } else {
            mTopBar.setVisibility(View.VISIBLE);
            mTitle.setText(title);
            if (enableMoreIcon()) {
                mMore.setVisibility(View.VISIBLE);
                mMore.setImageResource(getMoreIcon());
            } else {
                mMore.setVisibility(View.GONE);
            }
        }
        mBackHint.setText(getBackText());
        mMoreHint.setText(getMoreText());
    }

    public View getTopBarView() {
        return mTopBar;
    }

    public ImageView getBackIconView() {
        return mBack;
    }

    public TextView getBackHintView() {
        return mBackHint;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public ImageView getMoreIconView() {
        return mMore;
    }

    public TextView getMoreHintView() {
        return mMoreHint;
    }

    /**
     * Covers one load only: set by onReceivedError, then read and cleared in onPageFinished.
     */
    private boolean hasError = false;
    /**
     * Written only by getTitleText. True means page titles may replace the bar title.
     */
    private boolean shouldChangeTitle = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        checkTopBar();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        hasError = true;
        // The overlay survives the matching onPageFinished because hasError was set just above.
        mErrorView.setVisibility(View.VISIBLE);
        ((TextView) mErrorView.findViewById(R.id.errorText)).setText(getString(R.string.tips_web_page_error));
        mErrorView.findViewById(R.id.errorButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the url that failed, captured when the error arrived.
                browser.loadUrl(failingUrl);
            }
        });
        // The bar is forced visible even if the title was empty or a page script hid it, so back
        // stays reachable from the error view.
        mTopBar.setVisibility(View.VISIBLE);
        // Stops the pull spinner in case this load came from onRefresh.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // For each resource of a listed url, the script takes the element with id header, or else
        // the first header tag. It sets needShow false when the header's HTML contains "返回".
        // Otherwise, if the header has a mui-action-back control and no display:none anywhere
        // (whitespace is stripped first, so "display: none" counts too), the page header is
        // removed. With no header at all, needShow stays true. needShow then goes to the
        // changeTitleBar method on the JsBridge.
        if (AdBlockUtils.isInWhiteList(activity, url)) {
            browser.evalJs("var header = document.getElementById('header');" +
                    "if (header == null){" +
                    "     var headers = document.getElementsByTagName('header');" +
                    "    if (headers != undefined){" +
                    " header=headers[0];" +
                    " }" +
                    "}" +
                    "var needShow = true;" +
                    "if (header != null){" +
                        "    needShow = header.innerHTML.indexOf('返回') == -1;" +
                        "    if (needShow){" +
                                "        var html = header.innerHTML.replace(/\\s*/g,'');" +
                                "        if (html.indexOf('mui-action-back') != -1 && html.indexOf('display:none') == -1){" +
                                "            header.remove();" +
                                "        }" +
                                "    }" +
                            "}" +
                    "window.AndroidToast.changeTitleBar(needShow);");
        } else if (!mTopBar.isShown()) {
            // Urls outside the list get the native bar back if an earlier script or an empty title
            // had hidden it.
            mTopBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // After an error, this finish leaves the overlay up and clears the flag, so the next
        // successful load hides it.
        if (!hasError) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
        swipeToLoadLayout.setRefreshing(false);
        hasError = false;
    }

    @Override
    protected void onPageTimeout(WebView view, String url) {
        // A timeout is treated as a finish: the refresh spinner stops, and the overlay hides
        // unless an error was reported.
        onPageFinished(view, url);
    }

    @Override
    protected void onTitleChanged(String title) {
        // With the default shouldChangeTitle, this is gated by the flag from getTitleText, so a
        // caller-supplied title is not replaced by the page's.
        if (shouldChangeTitle()) {
            changeTitleText(title);
        }
    }

    protected void changeTitleText(String title) {
        mTitle.setText(title);
    }

    /**
     * Side effect: this sets shouldChangeTitle. show_title with an empty title gives "加载中", and
     * the page title then overwrites it.
     */
    protected String getTitleText() {
        Intent intent = getIntent();
        String s;
        if (intent == null) {
            shouldChangeTitle = true;
            s = "";
        } else {
            if (intent.getBooleanExtra("show_title", false)) {
                s = intent.getStringExtra("title");
                shouldChangeTitle = TextUtils.isEmpty(s);
                if (TextUtils.isEmpty(s)) {
                    s = "加载中";
                }
            } else {
                shouldChangeTitle = true;
                s = "";
            }
        }
        return s;
    }

    protected boolean shouldChangeTitle() {
        return shouldChangeTitle;
    }

    protected String getBackText() {
        return "返回";
    }

    protected String getMoreText() {
        return "";
    }

    @DrawableRes
    protected int getMoreIcon() {
        return R.drawable.close;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_browser;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return mProgressBar;
    }

    protected View getBottomView() {
        return null;
    }

    protected View getCenterView() {
        return null;
    }

    private String url;

    /**
     * The url field keeps the last value read, and with no intent the earlier one stays. Either
     * way, an empty result is replaced by the blank-page string.
     */
    @Override
    protected String getUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        if (TextUtils.isEmpty(url)) {
            url = "about:blank;";
        }
        return url;
    }

    @Override
    protected String getHtml() {
        Intent intent = getIntent();
        // Gives null when the intent has no data extra, which is the case for every launcher here
        // except launchHtml.
        return intent != null ? intent.getStringExtra("data") : "";
    }

    public static class JsBridge<T extends BrowserActivity> extends BaseJsBridge {

        /**
         * Typed as the concrete activity so subclass bridges reach its fields and protected
         * methods without casts.
         */
        protected T activity;

        public JsBridge(T activity) {
            super(activity);
            this.activity = activity;
        }

        @JavascriptInterface
        public void changeTitleBar(final boolean needShow) {
            // 改变原生标题栏可见性
            LogUtils.d("原生标题栏可见性: needShow=" + needShow);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.mTopBar.setVisibility(needShow ? View.VISIBLE : View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void goHideShare(String args) {
            LogUtils.d("隐藏标题栏分享按钮: " + args);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides both the more icon and its hint, whichever one showMoreView had shown.
                    activity.hideMoreView();
                }
            });
        }

    }

    @Override
    protected Object getJsBridge() {
        // Builds a new bridge on each call, holding this activity instance.
        return new JsBridge<>(this);
    }

    @OnClick({
            R.id.top_bar_back, R.id.top_bar_back_hint, R.id.top_bar_back_container,
            R.id.top_bar_more_container, R.id.top_bar_more, R.id.top_bar_more_hint
    })
    @Override
    public void onClick(View v) {
        // All six back and more views route here from the binder. The three back ids go to
        // onBackPressed and the three more ids to onMorePressed.
        switch (v.getId()) {
            case R.id.top_bar_back_container:
            case R.id.top_bar_back:
            case R.id.top_bar_back_hint:
                onBackPressed();
                break;
            case R.id.top_bar_more_container:
            case R.id.top_bar_more:
            case R.id.top_bar_more_hint:
                onMorePressed();
                break;
        }
    }

    protected void onMorePressed() {
        // The default more action closes the activity; subclasses override onMorePressed for other
        // actions.
        finish();
    }

    @Override
    public void onRefresh() {
        // Hides the page progress bar so only the pull spinner shows during the reload;
        // onPageFinished or onReceivedError later stops that spinner.
        browser.progressView.setVisibility(View.GONE);
        browser.onReload();
    }

    protected void showMoreView() {
        // With show_close, the icon shows and the hint hides; otherwise it is the reverse. The
        // default getMoreText is empty, so the hint shown then has no text.
        if (enableMoreIcon()) {
            getMoreIconView().setVisibility(View.VISIBLE);
            getMoreHintView().setVisibility(View.GONE);
        } else {
            getMoreIconView().setVisibility(View.GONE);
            getMoreHintView().setVisibility(View.VISIBLE);
        }
    }

    protected void hideMoreView() {
        getMoreHintView().setVisibility(View.GONE);
        getMoreIconView().setVisibility(View.GONE);
    }
}
