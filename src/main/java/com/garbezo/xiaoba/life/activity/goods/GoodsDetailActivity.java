/*
 * Shows one product's detail page in a WebView and surrounds it with native bars, dialogs and
 * network calls. Intent extras or a deep-link URI fill in the store id, product id and source, and
 * getUrl builds the page address from them. A server check of the special-offer flag then loads
 * that address and decides whether add-to-cart is enabled. Page scripts call back through JsBridge
 * to toggle the native title bar, open the share menu, pick a specification, open a store, switch
 * to a recommended product or show a postage dialog. A broadcast sent after a successful share
 * triggers a credit request, and the reward can then be claimed from a dialog.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.feedback.FeedbackMainActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ShareConst;
import com.garbezo.xiaoba.life.dialog.PostageFeeDialog;
import com.garbezo.xiaoba.life.dialog.SpecificationDialog;
import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;
import com.garbezo.xiaoba.life.response.store.GoodsDetailResponse;
import com.garbezo.xiaoba.life.response.task.ShareSuccessCallbackBean;
import com.garbezo.xiaoba.life.rongyun.RyMessageBodyBean;
import com.garbezo.xiaoba.life.utils.AdBlockUtils;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CartBadgeView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 商品详情页面
* */
public class GoodsDetailActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * "0" means no store: getUrl leaves the storeid parameter out for this value, and both the
     * intent handler and goRec fall back to it.
     */
    private String mStoreId = "0";
    private String mProductId = "0";
    /**
     * Source of the product. "jifen" selects the points-product page and "special" sets isSpecial.
     * Through the intent path an empty value becomes "default".
     */
    private String mFrom = "";
    private TextView tvTitle;
    private TextView tvCollect;
    private View mErrorView, mBottomBar, mTopBar, addCartView;
    private ShareSuccessReceiver mReceiver;
    /**
     * Set by onReceivedError so that the onPageFinished of the same failed load keeps the error
     * view. onPageFinished clears it again for the next load.
     */
    private boolean hasError = false;
    private boolean isSpecial = false;    //是否美博汇特惠商品，只可购买
    /**
     * Only the value "shareGoods" is checked. It makes the reward dialog and the award request
     * broadcast a refresh of the share-goods list.
     */
    private String fromPage;   //区分跳转商品详情页的页面
    private CartBadgeView mTvCartNumber;
    private String specialType;   //中秋节相关

    /**
     * The receiver is registered here and unregistered in onDestroy. initFavoriteState and
     * checkSpecial run before initView, but their callbacks use tvCollect and addCartView, which
     * initView assigns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReceiver = new ShareSuccessReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("goods_share_success_notice");
        registerReceiver(mReceiver, mFilter);
        AnalyticsUtils.onEvent(activity, "goods_detail_click");
        initFavoriteState();
        checkSpecial();
        initView();
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, UIUtils.getColor(R.color.title_color));
    }

    @Override
    protected void handleIntentData(Intent intent) {
        // Intent extras and URI query parameters feed the same fields. On the URI path mStoreId is
        // not read, so it keeps its current value, which starts as "0".
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri == null) {
                mStoreId = intent.getStringExtra("store_id");
                mProductId = intent.getStringExtra("product_id");
                mFrom = intent.getStringExtra("product_from");
                fromPage = intent.getStringExtra("fromPage");
                specialType = intent.getStringExtra("specialType");
            } else {
                mFrom = uri.getQueryParameter("from");
                mProductId = uri.getQueryParameter("id");
                specialType = uri.getQueryParameter("specialType");
            }
            // Empty or missing values fall back to "0", "0" and "default", so getUrl and the
            // request parameters never get an empty id from here.
            if (TextUtils.isEmpty(mStoreId)) {
                mStoreId = "0";
            }
            if (TextUtils.isEmpty(mProductId)) {
                mProductId = "0";
            }
            if (TextUtils.isEmpty(mFrom)) {
                mFrom = "default";
            }
        } else {
            // With no intent at all, mFrom stays "" rather than "default". That still leaves
            // isSpecial false.
            mStoreId = "0";
            mProductId = "0";
            mFrom = "";
            specialType = "";
        }
        // Only the "zhongqiu" special type stores the product id under zhongqiu_goods_id. Every
        // other case clears the key, so it never points at an earlier product.
        if ("zhongqiu".equalsIgnoreCase(specialType)) {
            AnalyticsUtils.onEvent(this, "activity_zhongqiu_goods");
            PrefUtils.putString("zhongqiu_goods_id", mProductId);
        } else {
            PrefUtils.putString("zhongqiu_goods_id", "");
        }
        isSpecial = "special".equals(mFrom);
        // This saved id is the fallback that doShareSuccessCallBack reads when mProductId is null.
        PrefUtils.putString(this, "share_goods_id", mProductId);

        LogUtils.d("mStoreId=" + mStoreId + ",mProductId=" + mProductId + ",mFrom=" + mFrom);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected WebView getWebView() {
        return (WebView) findViewById(R.id.browser_webview);
    }

    @Override
    protected ProgressBar getProgressView() {
        return (ProgressBar) findViewById(R.id.browser_progress);
    }

    @Override
    protected String getUrl() {

        // Example: store "8", product "15", source "default" gives
        // PRODUCT_DETAIL?token=…&id=15&storeid=8. Source "jifen" swaps in JIFEN_PRODUCT_DETAIL.
        // When isSpecial is true, "&beautyFair=1" goes before the store part. Ids pass through
        // Uri.encode before they are joined into the address.
        String checkStoreId;
        if ("0".equals(mStoreId)) {
            checkStoreId = "";
        } else {
            checkStoreId = "&storeid=" + Uri.encode(mStoreId);
        }
        String productId = Uri.encode(mProductId);
        return "jifen".equals(mFrom) ?
                Html5Url.JIFEN_PRODUCT_DETAIL + "?token=" + Constants.getToken() + "&id=" + productId + checkStoreId :
                isSpecial ?
                        Html5Url.PRODUCT_DETAIL + "?token=" + Constants.getToken() + "&id=" + productId + "&beautyFair=1" + checkStoreId
                        : Html5Url.PRODUCT_DETAIL + "?token=" + Constants.getToken() + "&id=" + productId + checkStoreId;
    }

    @Override
    protected Object getJsBridge() {
        return new JsBridge(this);
    }

    @Override
    protected boolean onlyRequestUrlInWhiteList() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // Result code 12 is set only for special-offer products, so the caller gets it only in
        // that case.
        if (isSpecial) {
            setResult(12, new Intent());
        }
        super.finish();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Both native bars are hidden at the start of every load. The injected script and
        // onPageFinished decide whether to show them again.
        mTopBar.setVisibility(View.GONE);
        mBottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadResource(WebView view, final String url) {
        super.onLoadResource(view, url);
        // Runs for each resource of a whitelisted URL. The script finds the page header by id
        // "header" or as the first <header> element. If the header text contains "返回", needShow
        // becomes false. Otherwise a header whose whitespace-stripped HTML contains
        // mui-action-back and no display:none is removed. The result is passed to
        // JsBridge.changeTitleBar under the name AndroidToast.
        if (AdBlockUtils.isInWhiteList(activity, url)) {
            String js = "var header = document.getElementById('header');" +
                    "if (header == null){" +
                    "     var headers = document.getElementsByTagName('header');" +
                    "    if (headers != undefined){ header=headers[0]; }" +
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
                    "window.AndroidToast.changeTitleBar(needShow);";
            browser.evalJs(js);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The bottom bar appears only after a load with no reported error. The flag is reset
        // afterwards, so a retry that succeeds shows the bar.
        if (!hasError) {
            mBottomBar.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
        hasError = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        hasError = true;
        mErrorView.setVisibility(View.VISIBLE);
        ((TextView) mErrorView.findViewById(R.id.errorText)).setText(activity.getString(R.string.tips_web_page_error));
        // The retry button reloads the exact URL that failed, not the one from getUrl. Its
        // listener is replaced on each error.
        mErrorView.findViewById(R.id.errorButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browser.loadUrl(failingUrl);
            }
        });
        // The native top bar is forced visible here, so the user can still go back while the page
        // is not shown.
        mTopBar.setVisibility(View.VISIBLE);
        tvTitle.setText("加载失败");
        mBottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void onTitleChanged(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                // Builds the chat message from the current product, store and source, with flag
                // "1" and message type 0, and opens a chat keyed by the product id.
                RyMessageBodyBean bean = new RyMessageBodyBean();
                bean.setFlagValue("1");
                bean.setProductId(mProductId);
                bean.setStoreId(mStoreId);
                bean.setGoodsType(mFrom);
                bean.setMsgType(0);
                RYChatUtils.launchChat(activity, mProductId, bean);
                break;
            case R.id.tv_collect:
                initCollect();
                break;
            case R.id.tv_buy:
                // Buy and add-to-cart both open the specification dialog from the native bar; the
                // first argument picks buy over add. The H5 path goes through goSpec instead.
                chooseSpecification(true, false);
                break;
            case R.id.tv_car:
                // Switches to the tab at index 3 instead of opening a new screen.
                UIUtils.switchTabPager(this, 3);
                break;
            case R.id.tv_add_car:
                chooseSpecification(false, false);
                AnalyticsUtils.onEvent(activity, "goods_add_cart_click");
                break;
            case R.id.top_bar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to ShareAuthUtils, which is also released in onDestroy.
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareAuthUtils.release(this);
        // Unregisters the receiver registered in onCreate. The null check covers the case where
        // onCreate did not reach registration.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    private void initView() {
        mErrorView = findViewById(R.id.browser_error);
        // The error view starts INVISIBLE and the top bar GONE. Only onReceivedError or the page
        // script's changeTitleBar call shows them.
        mErrorView.setVisibility(View.INVISIBLE);
        mTopBar = findViewById(R.id.browser_top_bar);
        mTopBar.setVisibility(View.GONE);
        tvTitle = (TextView) findViewById(R.id.top_bar_title);
        tvTitle.setText("商品详情");
        findViewById(R.id.top_bar_back).setOnClickListener(this);
        mBottomBar = findViewById(R.id.browser_bottom_bar);
        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.tv_car).setOnClickListener(this);
        addCartView = findViewById(R.id.tv_add_car);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);
        mTvCartNumber = (CartBadgeView) findViewById(R.id.tv_car_number);
        // Loads the cart count badge with false. After a successful add-to-cart it is reloaded
        // with true.
        mTvCartNumber.initData(false);
        // Uses the isSpecial value known at this point. checkSpecial calls this again once the
        // server reply arrives.
        checkAddCartButtonState();

    }

    private void checkAddCartButtonState() {
        // Special-offer products get a grey, unclickable add-to-cart button. The listener is
        // removed, not just restyled.
        if (isSpecial) {  //如果是美博汇特惠商品，不可添加购物车
            addCartView.setBackgroundColor(UIUtils.getColor(R.color.LightGray));
            addCartView.setOnClickListener(null);
        } else {
            addCartView.setBackgroundColor(UIUtils.getColor(R.color.Orange));
            addCartView.setOnClickListener(this);
        }
    }

    /**
     * isFromWeb marks calls that come from the page script. canAddCart false is used for
     * special-offer quick buy. After a successful add, the callback reloads the cart badge; a
     * specification pick is only logged.
     */
    private void chooseSpecification(boolean isBuy, final boolean isFromWeb, boolean canAddCart) {
        SpecificationDialog.show(this, mProductId, isBuy, isFromWeb, canAddCart, new SpecificationDialog.AddCartCallback() {
            @Override
            public void onSpecificationClicked(boolean isConfirm, String num, @Nullable GoodsDetailResponse.DataBean.OptionsBean option, String specThumb) {
                LogUtils.d("specification has clicked: isConfirm=" + isConfirm + ",option=" + option);
            }

            @Override
            public void onAddCartSuccess() {
                mTvCartNumber.initData(true);
            }
        });
    }

    //不是来自H5页面里的购物车点击
    private void chooseSpecification(boolean isBuy, boolean isFromWeb) {
        chooseSpecification(isBuy, isFromWeb, true);
    }

    /**
     * Static popup holding its own reference to the activity. It is built fresh by goShare for
     * each share request, and setArgs must be called before the share item is clicked.
     */
    static class MenuPopup extends BasePopup {

        private GoodsDetailActivity activity;
        private String args;

        public MenuPopup(GoodsDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.popup_goods_detail_menu;
        }

        @Override
        protected int getWidth() {
            return UIUtils.dip2Px(142);
        }

        @Override
        protected void findViewAndSetListener(View contentView) {
            contentView.findViewById(R.id.popup_menu_message).setOnClickListener(this);
            contentView.findViewById(R.id.popup_menu_home).setOnClickListener(this);
            contentView.findViewById(R.id.popup_menu_customer).setOnClickListener(this);
            contentView.findViewById(R.id.popup_menu_feedback).setOnClickListener(this);
            contentView.findViewById(R.id.popup_menu_share).setOnClickListener(this);
        }

        public void setArgs(String args) {
            this.args = args;
        }

        @Override
        public void onClick(View v) {
            // The popup is dismissed before any action runs, so each menu item closes the menu
            // first.
            dismiss();
            switch (v.getId()) {
                case R.id.popup_menu_message:
                    RYChatUtils.openConversationListAct(activity);
                    break;
                case R.id.popup_menu_home:
                    UIUtils.switchTabPager(activity, 0);
                    break;
                case R.id.popup_menu_customer:
                    // The application-level isIsKFSDK flag chooses between fetching peers and
                    // starting the customer-service screen directly.
                    if (MyApplication.getInstance().isIsKFSDK()) {
                        QmUtils.getPeers(activity);
                    } else {
                        QmUtils.startKFService(activity, null);
                    }
                    break;
                case R.id.popup_menu_feedback:
                    Intent intent = new Intent(activity, FeedbackMainActivity.class);
                    intent.putExtra("goodsId", activity.mProductId);
                    intent.putExtra("from", activity.mFrom);
                    activity.startActivity(intent);
                    break;
                case R.id.popup_menu_share:
                    activity.doShareCode(args);
                    break;
                default:
                    break;
            }
        }
    }


    //获取分享链接
    protected void doShareCode(final String args) {
        // Not-logged-in users are sent to login and nothing is requested. A share code is only
        // fetched for a logged-in user.
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
            return;
        }
        VolleyUtils.with(activity).postShowLoading("member/share", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String sharecode = jsonObject.optJSONObject("data").optString("sharecode");
                sharecode = sharecode == null ? "" : sharecode;
                // args comes from the page as comma-separated values, quotes stripped. Index 1 is
                // the title, 2 the image and 3 the subtitle; index 0 is not used here. Example:
                // "9,Tea set,img/a.jpg,Sale" gives title "Tea set", image from img/a.jpg and
                // subtitle "Sale".
                String[] shareData = args.replaceAll("\"", "").split(",");
                // The share link combines the product id and the share code returned by
                // member/share.
                final String url = ShareConst.GOODS_SHARE_URL_DEFAULT + mProductId + "&shareCode=" + sharecode;
                String img = "drawable://2130839113";
                // Each field falls back to its default when it is missing, empty, or the literal
                // text "null".
                if (shareData.length > 2 && !TextUtils.isEmpty(shareData[2]) && !shareData[2].equalsIgnoreCase("null")) {
                    img = NetImageUtils.obtainRealUrl(shareData[2]);
                }
                String contentTitle = "线上线下消费用销巴生活，让花掉的钱变收益，让销巴重新定义消费！";
                if (shareData.length > 1 && !TextUtils.isEmpty(shareData[1]) && !shareData[1].equalsIgnoreCase("null")) {
                    contentTitle = shareData[1];
                }
                String littleTitle = "我在销巴生活发现了一个超赞的商品,赶紧去看看吧~";
                if (shareData.length > 3 && !TextUtils.isEmpty(shareData[3]) && !shareData[3].equalsIgnoreCase("null")) {
                    littleTitle = shareData[3];
                }
                DialogUtils.showShare(activity, contentTitle, littleTitle, url, img);
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.showToast("分享出错了！");
            }
        });
    }

    public void initFavoriteState() {
        //init 收藏.
        if (MyApplication.isLogin()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("goodsid", mProductId);
            VolleyUtils.post("shop/goods/favorite", params, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    if (jsonObject.optInt("data", 0) == 1) {
                        UIUtils.setTopDrawable(tvCollect, R.drawable.sort_collected);
                    } else {
                        UIUtils.setTopDrawable(tvCollect, R.drawable.sort_collection);
                    }
                }

                @Override
                public void onUnlogin(boolean isTokenExpire) {
                    LogUtils.d(getClass().getName() + "此接口，在被挤掉线后不应该跳转登录页的");
                }

                // Network and other errors are left empty, so a failed check leaves the icon as it
                // was.
                @Override
                public void onNetworkError(boolean isNoConnection) {
                }

                @Override
                public void onOtherError(Throwable throwable) {
                }
            });
        }
    }

    /**
     * Listens for "goods_share_success_notice" and starts the credit request for the shared
     * product.
     */
    private class ShareSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("goods_share_success_notice")) {
                doShareSuccessCallBack();
            }
        }
    }

    private static class JsBridge extends BaseJsBridge {

        private GoodsDetailActivity activity;

        private JsBridge(GoodsDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @JavascriptInterface
        public void changeTitleBar(final boolean needShow) {
            LogUtils.d("原生标题栏可见性: needShow=" + needShow);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // true shows the native top bar and false hides it. The injected header script
                    // supplies the value.
                    activity.mTopBar.setVisibility(needShow ? View.VISIBLE : View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void goShare(final String args) {//args:逗号分隔，第2项为标题，第3项为图片地址，第4项为活动文案
            LogUtils.d("商品分享: " + args);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MenuPopup popup = new MenuPopup(activity);
                    popup.setArgs(args);
                    // Places the popup at the top end, offset down by the status bar height plus
                    // half the title bar height.
                    int y = StatusBar.obtainHeight(activity) + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 2);
                    popup.showAtLocation(activity.webView, Gravity.END | Gravity.TOP, 0, y);
                }
            });
        }

        @JavascriptInterface
        public void goSpec(final String arg) {
            LogUtils.d(TAG + "选择规格: " + arg);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Special-offer products open the dialog as a direct buy with adding to cart
                    // disabled. All other products open it in add-to-cart mode with adding
                    // allowed.
                    if (activity.isSpecial) {  //如果是美博汇特惠商品，快速购买
                        activity.chooseSpecification(true, true, false);
                    } else {  //否者商品选购
                        activity.chooseSpecification(false, true, true);
                    }

                }
            });
        }

        @JavascriptInterface
        public void goShop(final String storeID) {
            LogUtils.d(TAG + "进入店铺: " + storeID);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty store id only shows a failure toast. Otherwise the store screen
                    // opens with the id under SHOP_ID.
                    if (TextUtils.isEmpty(storeID)) {
                        ToastUtils.showToast(activity, "进入店铺失败");
                    } else {
                        Intent intent = new Intent(activity, OnlineStoreMainActivity.class);
                        intent.putExtra("SHOP_ID", storeID);
                        activity.startActivity(intent);
                    }
                }
            });
        }

        @JavascriptInterface
        public void goRec(String args) {
            LogUtils.d(TAG + "进入推荐产品: " + args);
            // Strips one pair of surrounding quotes. Example: "\"42,7\"" becomes 42,7, giving
            // product "42" and store "7". Plain "42" gives store "0".
            if (args.indexOf("\"") == 0 && args.lastIndexOf("\"") == args.length() - 1) {
                args = args.substring(1, args.length() - 1);
            }
            final String[] tmp = args.split(",");
            // The ids are changed here on the bridge thread, before the UI runnable reloads the
            // page and the favorite state for the new product.
            activity.mProductId = tmp[0];
            activity.mStoreId = tmp.length > 1 ? tmp[1] : "0";
            LogUtils.d(TAG + ": storeId=" + activity.mStoreId + ", productId=" + activity.mProductId);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //加载URL路径
                    activity.browser.loadUrl(activity.getUrl());
                    //加载收藏状态
                    activity.initFavoriteState();
                }
            });
        }

        @JavascriptInterface
        public void openActivity(String args) {
            LogUtils.d(TAG + "满减包邮活动: " + args);
            // Strips quotes and turns each ";" into "、". The text before the first comma and the
            // text after it become the two dialog entries. split with -1 keeps empty parts, and
            // with no comma the second entry is "".
            final String finalArgs = args.replaceAll("\"", "").replaceAll(";", "、");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String[] data = new String[2];
                    if (finalArgs.contains(",")) {
                        data = finalArgs.split(",", -1);
                    } else {
                        data[0] = finalArgs;
                        data[1] = "";
                    }
                    // Cuts each entry at its last "、". Example: "A;B;,C;" becomes ["A、B、", "C、"]
                    // and then ["A、B", "C"], so a trailing separator is dropped.
                    int lastIndex0 = data[0].lastIndexOf("、");
                    if (lastIndex0 != -1)
                        data[0] = data[0].substring(0, lastIndex0);
                    int lastIndex1 = data[1].lastIndexOf("、");
                    if (lastIndex1 != -1)
                        data[1] = data[1].substring(0, lastIndex1);
                    PostageFeeDialog.show(activity, data);
                }
            });
        }
    }

    private void initCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsid", mProductId);
        VolleyUtils.with(this).postShowLoading("member/favorite", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Marks the collected-goods list as needing a refresh. The icon is then re-read
                // from the server instead of being taken from this reply.
                PrefUtils.putBoolean(activity, "pref_key_need_update_collect_goods", true);
                initFavoriteState();
            }
        });
    }


    private void checkSpecial() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mProductId);
        // Reads mProductId, so the intent data must already be handled. On success it sets
        // isSpecial from data.is_special == 1, loads the page with that flag in the address, and
        // restyles the add-to-cart button.
        VolleyUtils.post("shop/mbh/is-special", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                int is_special = jsonObject.optJSONObject("data").optInt("is_special");
                isSpecial = is_special == 1;
                browser.loadUrl(getUrl());
                checkAddCartButtonState();
            }
        });
    }

    /**
     * 分享商品加积分请求成功回调
     */
    private void doShareSuccessCallBack() {
        HashMap<String, String> params = new HashMap<>();
        // If the id is null, it is taken from the share_goods_id preference saved in
        // handleIntentData. notNullStr is applied before it is sent.
        if (mProductId == null) {
            mProductId = PrefUtils.getString("share_goods_id");
        }
        params.put("goodsId", StringUtils.notNullStr(mProductId));
        VolleyUtils.post("credit_task/share-goods/share", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                ShareSuccessCallbackBean shareSuccessCallbackBean = gson.fromJson(jsonObject.toString(), ShareSuccessCallbackBean.class);
                ShareSuccessCallbackBean.DataBean data = shareSuccessCallbackBean.getData();
                String awarded = data.getAwarded();
                // A reward dialog appears only when awarded is "1" and the credit value parses
                // above zero. Example: credit "5" shows the dialog with 5 points; credit "0" or
                // awarded "0" shows only the share-success toast.
                if ("1".equals(awarded)) {
                    if (Double.parseDouble(data.getCredit()) > 0) {
                        showShareSuccessDialog(data.getAward_ticket(), data.getCredit());
                    } else {
                        ToastUtils.showToast("分享成功");
                    }
                } else {
                    ToastUtils.showToast("分享成功");
                }
            }
        });
    }

    /**
     * 分享成功获取奖励积分对话框
     *
     * @param awardId    奖励标识
     * @param creditCount 奖励积分数量
     */
    private void showShareSuccessDialog(final String awardId, final String creditCount) {
        // The "later" button closes the dialog, and also broadcasts the share-goods list update
        // when the page was opened from "shareGoods". The "receive now" button sends the award id
        // to getAward.
        Window dialog = createDialog(R.layout.dialog_show_share_success, this, 0.63, 1.0, false);
        TextView tv_get_points_describe = (TextView) dialog.findViewById(R.id.tv_get_points_describe);
        tv_get_points_describe.setText(String.format("恭喜获得%s个积分", creditCount));
        dialog.findViewById(R.id.tv_say_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shareGoods".equals(fromPage)) {
                    sendBroadcast(new Intent("update_share_goods_list"));
                    closeDialog();
                } else {
                    closeDialog();
                }
            }
        });
        dialog.findViewById(R.id.tv_receive_award_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAward(awardId);
            }
        });
    }

    /**
     * 领取奖励
     *
     * @param shareId 奖励标识
     */
    private void getAward(String shareId) {
        HashMap<String, String> map = new HashMap<>();
        // Sends the award id, or what notNullStr makes of a null. On success it always broadcasts
        // the task-center points update and closes the dialog. It also refreshes the share-goods
        // list when fromPage is "shareGoods".
        map.put("id", StringUtils.notNullStr(shareId));
        VolleyUtils.with(this).postShowLoading("credit_task/share-goods/award", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("已领取成功");
                sendBroadcast(new Intent("update_task_center_points"));
                if ("shareGoods".equals(fromPage)) {
                    sendBroadcast(new Intent("update_share_goods_list"));
                    closeDialog();
                } else {
                    closeDialog();
                }
            }
        });
    }
}
