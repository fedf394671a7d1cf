/*
 * Shows a shopping home page that switches between a Taobao mode and a JD mode. In Taobao mode it
 * shows favorite categories and a paged goods list fetched from the app's server. initView wires
 * the adapters, the refresh listeners and a LoadingPager around the goods list. initData then
 * calls switchTradeType, which picks showTaoBao or showJingDong from the "type" argument; on first
 * entry in Taobao mode it calls fetchTaobaoCategory, which selects the first category and chains
 * to fetchTaobaoGoods. The fields favoritesId, pageIndex and hasMoreData carry paging state
 * between the refresh, load-more and network callbacks, and tile clicks, searches and mode changes
 * first check app login and then platform authorization or a server-side switch.
 */
package com.garbezo.xiaoba.life.module.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.trade.activity.TBKSearchActivity;
import com.garbezo.xiaoba.life.module.trade.activity.TBKWebActivity;
import com.garbezo.xiaoba.life.module.trade.activity.TradeMainActivity;
import com.garbezo.xiaoba.life.module.trade.adapter.TaobaoCategoryAdapter;
import com.garbezo.xiaoba.life.module.trade.adapter.TaobaoGoodsAdapter;
import com.garbezo.xiaoba.life.module.trade.bean.TaobaoCategoryBean;
import com.garbezo.xiaoba.life.module.trade.bean.TaobaoGoodsBean;
import com.garbezo.xiaoba.life.module.trade.popup.TradeSwitcher;
import com.garbezo.xiaoba.life.module.trade.util.JDAuthHelper;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.ImageBanner;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝／京东首页展示
 */

public class TradeHomeFragment extends BaseFragment implements TextView.OnEditorActionListener, TradeSwitcher.OnTradeChangedListener, OnRefreshListener, OnLoadMoreListener {

    private static final boolean ENABLE_TAOBAO_HOME = false;

    @Bind(R.id.top_bar_title)
    TextView titleView;
    @Bind(R.id.top_bar_back_hint)
    TextView titleLeftView;

    @Bind(R.id.trade_refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.trade_scroll)
    NestedScrollView nestedScrollView;

    // 淘宝相关
    // 广告轮播图
    @Bind(R.id.tbk_taobao_banner)
    ImageBanner imageBanner;
    // 搜索指定关键字
    @Bind(R.id.trade_search_keyword)
    TextView tvSearchKeyword;
    // 淘宝
    @Bind(R.id.tbk_taobao_container)
    View taobaoContainer;
    // 京东
    @Bind(R.id.tbk_jingdong_container)
    View jingdongContainer;
    // 搜索类型（淘宝／京东）
    @Bind(R.id.trade_search_type)
    ImageView tvSearchType;

    /**
     * Its image is swapped between a down and an up arrow by the switcher popup's dismiss and show
     * callbacks in onClick.
     */
    @Bind(R.id.trade_search_type_arrow)
    ImageView ivSearchTypeArrow;
    // 我的淘宝／我的京东
    @Bind(R.id.tv_trade_type_name)
    TextView tvTradeType;
    /**
     * Shown in JD mode and hidden in Taobao mode, the reverse of the category list and goods
     * pager.
     */
    @Bind(R.id.ll_content)
    View llContent;

    @Bind(R.id.trade_taobao_category)
    RecyclerView taobaoCategoryRecyclerView;
    @Bind(R.id.trade_taobao_goods)
    RecyclerView taobaoGoodsRecyclerView;

    /**
     * Both adapters are created once per fragment instance, not per view; initView only attaches
     * them to the lists.
     */
    private TaobaoCategoryAdapter categoryAdapter = new TaobaoCategoryAdapter();
    private TaobaoGoodsAdapter goodsAdapter = new TaobaoGoodsAdapter();

    /**
     * Wraps the goods list and switches it between wait, empty, error and content states. It is
     * created in initView, so it is null before the view exists.
     */
    private LoadingPager loadingPager;
    /**
     * Id of the selected category. While it is empty, onRefresh fetches the categories first, and
     * that request fills this field from the first category.
     */
    private String favoritesId;
    /**
     * One-based page sent to the server. Page 1 means a refresh, which replaces the list and ends
     * the refresh indicator; any higher page means load-more, which appends and ends the load-more
     * indicator.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a later page comes back empty. onLoadMore checks it before requesting, and
     * onRefresh sets it again.
     */
    private boolean hasMoreData = true;

    /**
     * Holds the raw "type" argument, possibly null, until switchTradeType runs. After that,
     * showTaoBao or showJingDong has replaced it with one of the TradeSwitcher type constants.
     */
    private String tradeType;

    @Override
    protected void handleArguments(Bundle bundle) {
        // getString gives null when the key is absent. switchTradeType then takes the Taobao
        // branch, because it only matches TYPE_JINGDONG. initData reads this value, so this must
        // run before initData.
        tradeType = bundle.getString("type");
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_trade_home, null);
        // Binding must come right after inflation, because every later line reads bound fields.
        ButterKnife.bind(this, view);
        tvSearchKeyword.setOnEditorActionListener(this);
        StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root));

        // Nested scrolling is turned off on both lists so that the outer NestedScrollView moves
        // them together with the rest of the page.
        taobaoCategoryRecyclerView.setNestedScrollingEnabled(false);
        taobaoCategoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter returns null for a position outside its data, which the guard
                // covers.
                TaobaoCategoryBean categoryBean = categoryAdapter.getItem(position);
                if (categoryBean == null) {
                    return;
                }
                // The tapped tab is highlighted and scrolled into place before the reload, so the
                // selection is visible while the goods load.
                categoryAdapter.selectItem(position);
                UIUtils.clickToAdjustItemLocation(taobaoCategoryRecyclerView, view, position);
                // 切换分类
                switchCategory(categoryBean.getFavorites_id());
            }
        });

        taobaoGoodsRecyclerView.setNestedScrollingEnabled(false);
        taobaoGoodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaobaoGoodsBean goodsBean = goodsAdapter.getItem(position);
                if (goodsBean == null) {
                    return;
                }
                // Status "0" gets a long toast instead of a page. Any other status, including
                // null, opens the item URL in TBKWebActivity.
                if ("0".equals(goodsBean.getStatus())) {
                    ToastUtils.showToastLong("该宝贝已经下线");
                } else {
                    Intent intent = new Intent(activity, TBKWebActivity.class);
                    intent.putExtra(TBKWebActivity.PAGE_FROM, "favorite");
                    intent.putExtra(TBKWebActivity.PAGE_TYPE, "");
                    intent.putExtra(TBKWebActivity.PAGE_URL, goodsBean.getItem_url());
                    activity.startActivity(intent);
                }
            }
        });

        // The fragment handles both gestures itself; they lead to onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // showTaoBao and showJingDong show or hide this pager's layout, so it must exist before
        // initData runs.
        loadingPager = new LoadingPager(taobaoGoodsRecyclerView);
        loadingPager.setEmptyIcon(R.mipmap.taobao_default_icon);
        loadingPager.setEmptyText("上淘宝，轻松购物");
        loadingPager.setOnReloadListener(new LoadingPager.OnReloadListener() {

            @Override
            public void onReload() {
                // Reload after an error reruns onRefresh, which restarts at page 1 and fetches the
                // categories first if none is selected.
                onRefresh(refreshLayout);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        titleLeftView.setText("返回");
        // firstEnter is true only here, so the categories load once. Later mode changes from the
        // popup pass false and keep the lists already loaded.
        switchTradeType(true, tradeType);
        // The banner is requested once, whichever mode is shown.
        ApiRequestHelper.requestBanner(imageBanner, "shop/index/tao-bao-adv");
    }

    private void switchTradeType(boolean firstEnter, String type) {
        // Stored before branching. Both show methods then overwrite it with a constant, so any
        // value other than TYPE_JINGDONG ends in Taobao mode.
        tradeType = type;
        if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
            showJingDong(firstEnter);
        } else {
            showTaoBao(firstEnter);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Reacts to the keyboard's search action or to an Enter key event; event can be null for
        // editor actions, hence the null check. Returning true consumes the action. The search
        // methods return false on an empty keyword or missing login, which leaves the action to
        // the editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Here only TYPE_TAOBAO picks the Taobao search, and every other value goes to the JD
            // search. This path does not consult the server switch that the search button checks.
            return (TradeSwitcher.TYPE_TAOBAO.equals(tradeType)) ? doSearchForTaobao() : doSearchForJingDong();
        }
        return false;
    }


    @OnClick({R.id.top_bar_back, R.id.top_bar_back_hint, R.id.top_bar_back_container, R.id.tbk_mytb, R.id.trade_type_container, R.id.trade_search,
            R.id.tbk_tmall_layout, R.id.tbk_tmall_market_layout, R.id.tbk_taobao_layout, R.id.tbk_juhuasuan_layout,
            R.id.tbk_shopcar, R.id.tbk_colloge, R.id.tbk_colloge_shop, R.id.tbk_step, R.id.tbk_order,
            R.id.jd_mine, R.id.jd_index_layout, R.id.jd_market_layout, R.id.jd_shengxian_layout, R.id.jd_miaosha_layout})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.top_bar_back:
            case R.id.top_bar_back_hint:
            case R.id.top_bar_back_container:
                // All three back-bar views finish the hosting activity.
                getActivity().finish();
                break;
            // 切换淘宝／京东入口
            case R.id.trade_type_container:
                // A new popup is built on each tap from the current type. This fragment receives
                // the choice in onTradeChanged.
                TradeSwitcher tradeSwitcher = new TradeSwitcher(activity, tradeType);
                tradeSwitcher.setOnTradeChangedListener(this);
                tradeSwitcher.setOnStateListener(new BasePopup.OnStateListener() {
                    @Override
                    public void onDismiss() {
                        ivSearchTypeArrow.setImageResource(R.drawable.xb_arrow_down_gray);
                    }

                    @Override
                    public void onShow() {
                        ivSearchTypeArrow.setImageResource(R.drawable.xb_arrow_up_red);
                    }
                });
                // Both offsets are negated before being passed to showAtLocation, with the tapped
                // view as anchor.
                int offsetX = UIUtils.dip2Px(10) * (-1);
                int offsetY = UIUtils.dip2Px(8) * (-1);
                tradeSwitcher.showAtLocation(v, offsetX, offsetY);
                break;
            case R.id.trade_search:
                // The search button first asks ServerConfig whether the current platform is
                // switched on. Only then does it search; otherwise it shows a maintenance alert
                // with a bell icon and no cancel button.
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    ServerConfig.checkJDSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                        @Override
                        public void onSwitchOn(Context context) {
                            TradeHomeFragment.this.doSearchForJingDong();
                        }

                        @Override
                        public void onSwitchOff(Context context) {
                            DialogUtils.showAlert(context, "维护通知", getString(R.string.tips_disable_jingdong)).bellIcon().hideCancel(true);
                        }
                    });
                } else {
                    ServerConfig.checkTaobaoSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                        @Override
                        public void onSwitchOn(Context context) {
                            TradeHomeFragment.this.doSearchForTaobao();
                        }

                        @Override
                        public void onSwitchOff(Context context) {
                            DialogUtils.showAlert(context, "维护通知", getString(R.string.tips_disable_taobao)).bellIcon().hideCancel(true);
                        }
                    });
                }
                break;
            // -----------------------------------------------------------------------------
            // 淘宝
            case R.id.tbk_tmall_layout:
                // Every Taobao tile goes through goToPageForTaobao, which requires app login and
                // Taobao authorization before the page opens in TBKWebActivity.
                goToPageForTaobao("https://www.tmall.com");
                break;
            case R.id.tbk_tmall_market_layout:
                goToPageForTaobao("https://chaoshi.m.tmall.com");
                break;
            case R.id.tbk_taobao_layout:
                goToPageForTaobao("https://h5.m.taobao.com");
                break;
            case R.id.tbk_juhuasuan_layout:
                goToPageForTaobao("https://jhs.m.taobao.com");
                break;
            case R.id.tbk_mytb:
                goToPageForTaobao("https://h5.m.taobao.com/mlapp/mytaobao.html");
                break;
            // -----------------------------------------------------------------------------
            // 京东
            case R.id.jd_index_layout:
                // Every JD tile goes through goToPageForJingdong, which requires app login and
                // then lets JDAuthHelper authorize and open the page.
                goToPageForJingdong("https://m.jd.com");
                break;
            case R.id.jd_market_layout:
                goToPageForJingdong("https://pro.m.jd.com/mall/active/2hqsQcyM5bEUVSStkN3BwrBHqVLd/index.html");
                break;
            case R.id.jd_shengxian_layout:
                goToPageForJingdong("https://pro.m.jd.com/mall/active/4P9a2T9osR9JvtzHVaYTPvsecRtg/index.html");
                break;
            case R.id.jd_miaosha_layout:
                goToPageForJingdong("https://ms.m.jd.com/seckill/seckillList");
                break;
            case R.id.jd_mine:
                goToPageForJingdong("https://home.m.jd.com/myJd/home.action");
                break;
            // -----------------------------------------------------------------------------
            // 我的购物车
            case R.id.tbk_shopcar:
                // These shared tiles choose their page from the current mode. Any type other than
                // TYPE_JINGDONG opens the Taobao page.
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    goToPageForJingdong("https://p.m.jd.com/cart/cart.action");
                } else {
                    goToPageForTaobao("https://h5.m.taobao.com/mlapp/cart.html");
                }
                break;
            // 我的收藏
            case R.id.tbk_colloge:
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    goToPageForJingdong("https://home.m.jd.com/myJd/myFocus/newFocusWare.actionv2");
                } else {
                    goToPageForTaobao("https://h5.m.taobao.com/fav/index.htm?#!goods/queryColGood-1");
                }
                break;
            // 收藏店铺
            case R.id.tbk_colloge_shop:
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    goToPageForJingdong("https://wqs.jd.com/my/fav/shop_fav.shtml");
                } else {
                    goToPageForTaobao("https://h5.m.taobao.com/fav/index.htm?#!shop/queryColShop-1");
                }
                break;
            // 我的足迹
            case R.id.tbk_step:
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    goToPageForJingdong("https://home.m.jd.com/myJd/history/wareHistory.action");
                } else {
                    goToPageForTaobao("https://h5.m.taobao.com/footprint/waphome.html");
                }
                break;
            // 全部订单
            case R.id.tbk_order:
                if (TradeSwitcher.TYPE_JINGDONG.equals(tradeType)) {
                    goToPageForJingdong("https://home.m.jd.com/newAllOrders/newAllOrders.action");
                } else {
                    goToPageForTaobao("https://h5.m.taobao.com/mlapp/olist.html");
                }
                break;
            // -----------------------------------------------------------------------------
            default:
                break;
        }
    }

    @Override
    public void onTradeChanged(final String type) {
        // The match ignores case. Every other value, including null, is checked against the JD
        // switch, and the mode changes only if the target platform's switch is on.
        if (TradeSwitcher.TYPE_TAOBAO.equalsIgnoreCase(type)) {
            ServerConfig.checkTaobaoSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                @Override
                public void onSwitchOn(Context context) {
                    // firstEnter is false, so the categories are not fetched again and returning
                    // to Taobao mode shows the lists already loaded.
                    switchTradeType(false, type);
                }

                @Override
                public void onSwitchOff(Context context) {
                    DialogUtils.showAlert(context, "维护通知", getString(R.string.tips_disable_taobao)).bellIcon().hideCancel(true);
                }
            });
        } else {
            ServerConfig.checkJDSwitchState(activity, new ServerConfig.SwitchSateCallback() {
                @Override
                public void onSwitchOn(Context context) {
                    switchTradeType(false, type);
                }

                @Override
                public void onSwitchOff(Context context) {
                    DialogUtils.showAlert(context, "维护通知", getString(R.string.tips_disable_jingdong)).bellIcon().hideCancel(true);
                }
            });
        }
    }

    private void showTaoBao(boolean firstEnter) {
        // Each entry into Taobao mode logs an analytics event and reports the new type to the
        // host. The cast requires the fragment to sit in a TradeMainActivity.
        AnalyticsUtils.onEvent(activity, "taobao");
        tradeType = TradeSwitcher.TYPE_TAOBAO;
        // 更新主界面类型
        ((TradeMainActivity) getActivity()).changeTradeType(tradeType);

        titleView.setText("淘宝");
        tvTradeType.setText("我的淘宝");
        tvSearchType.setImageResource(R.drawable.xb_trade_type_taobao);
        jingdongContainer.setVisibility(View.GONE);

        // With the flag at "0", the category list and goods pager are shown and the shortcut
        // container and other content are hidden.
        String taobaoDetailFlag = "0";
        if ("0".equals(taobaoDetailFlag)) {
            taobaoContainer.setVisibility(View.GONE);
            taobaoCategoryRecyclerView.setVisibility(View.VISIBLE);
            loadingPager.getLayout().setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);

            // Categories are fetched only on first entry. Later switches keep the existing lists
            // and favoritesId.
            if (firstEnter) {
                fetchTaobaoCategory();
            }
        } else {
            taobaoContainer.setVisibility(View.VISIBLE);
            taobaoCategoryRecyclerView.setVisibility(View.GONE);
            loadingPager.getLayout().setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }

        // 设置是否允许加载更多
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Posts to the category endpoint. On success it replaces the category list, selects the first
     * category, stores its id and chains to fetchTaobaoGoods. Every other outcome ends the refresh
     * indicator here, because no goods request follows to end it.
     */
    private void fetchTaobaoCategory() {
        // 网络请求回调信息
        VolleyUtils.Callback fetchCategoryCallback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // getJSONObject and getJSONArray throw JSONException when "data" or
                // "tbk_favorites" is missing; onSuccess passes that on to VolleyUtils.
                JSONObject data = response.getJSONObject("data");
                String tbk_favorites = data.getJSONArray("tbk_favorites").toString();
                List<TaobaoCategoryBean> categoryList = new Gson().fromJson(tbk_favorites, new TypeToken<List<TaobaoCategoryBean>>() {
                }.getType());
                // An empty or null category list only ends the refresh indicator and leaves the
                // pager in its current state.
                if (categoryList != null && categoryList.size() > 0) {
                    categoryAdapter.setNewData(categoryList);
                    // 默认选中第一个
                    categoryAdapter.selectItem(0);

                    TaobaoCategoryBean categoryBean = categoryAdapter.getItem(0);
                    if (categoryBean != null) {
                        favoritesId = categoryBean.getFavorites_id();
                        // A first category without an id stops the chain with a toast. favoritesId
                        // stays empty, so the next refresh fetches the categories again.
                        if (TextUtils.isEmpty(favoritesId)) {
                            ToastUtils.showToast("选品分类异常");
                            refreshLayout.finishRefresh();
                        } else {
                            // 获取分类信息-商品信息
                            fetchTaobaoGoods();
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh();
                // A failure reported by the server puts its message into the empty state.
                loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
                loadingPager.setEmptyText(msg);
            }

            @Override
            public void onError(VolleyError error) {
                refreshLayout.finishRefresh();
                // A NetworkError shows the network-unavailable text and any other error shows the
                // generic text. Both use the error state, whose reload reruns onRefresh.
                if (error instanceof NetworkError) {
                    loadingPager.refreshViewByState(EnumValue.LoadingState_Error);
                    loadingPager.setErrorText(getString(R.string.tips_network_unavailable));
                } else {
                    loadingPager.refreshViewByState(EnumValue.LoadingState_Error);
                    loadingPager.setErrorText(getString(R.string.tips_unknown_error));
                }
            }
        };

        final String url = "taobao/index/category-list";
        VolleyUtils.post(url, fetchCategoryCallback);
    }

    private void fetchTaobaoGoods() {
        // The wait state is shown only when no indicator is active, so a pull or load-more does
        // not also cover the list with a spinner.
        if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
            loadingPager.refreshViewByState(EnumValue.LoadingState_Wait);
        }
        HashMap<String, String> params = new HashMap<>();
        // favoritesId and pageIndex are copied into the request here. The callbacks read pageIndex
        // again when the response arrives, so they see any change made in between.
        params.put("favorites_id", favoritesId);
        params.put("page", String.valueOf(pageIndex));
        VolleyUtils.Callback fetchGoodsCallback = new VolleyUtils.Callback() {

            @Override
            public void onResponse(String response) throws JSONException {
                // After the base handling runs, the indicator matching the page is ended for every
                // response that reaches this method. For example, page 1 calls finishRefresh and
                // page 3 calls finishLoadMore.
                super.onResponse(response);
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Rolls the page back after a failed load-more, so the next attempt asks for
                    // the same page again: page 3 fails, pageIndex returns to 2, and the next
                    // onLoadMore requests 3.
                    pageIndex--;
                }
                if (error instanceof NetworkError) {
                    loadingPager.refreshViewByState(EnumValue.LoadingState_Error);
                    loadingPager.setErrorText(getString(R.string.tips_network_unavailable));
                } else {
                    loadingPager.refreshViewByState(EnumValue.LoadingState_Error);
                    loadingPager.setErrorText(getString(R.string.tips_unknown_error));
                }
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject jsonObject = response.getJSONObject("data");
                // An empty data object shows the empty state on page 1. On a later page it only
                // clears hasMoreData, so the goods already listed stay visible.
                if (StringUtils.objectIsEmpty(jsonObject)) {
                    if (pageIndex == 1) {
                        loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
                    } else {
                        hasMoreData = false;
                    }
                    return;
                }
                // A missing array becomes the string "null", which Gson parses to a null list.
                // That falls into the empty branch below.
                String uatmTbkItem = String.valueOf(jsonObject.optJSONArray("uatm_tbk_item"));
                List<TaobaoGoodsBean> goodsList = new Gson().fromJson(uatmTbkItem, new TypeToken<List<TaobaoGoodsBean>>() {
                }.getType());
                if (goodsList != null && goodsList.size() > 0) {
                    // The success state is set before the data changes so the list shows; page 1
                    // replaces the items and later pages append them.
                    loadingPager.refreshViewByState(EnumValue.LoadingState_Success);
                    if (pageIndex == 1) {
                        goodsAdapter.setNewData(goodsList);
                    } else {
                        goodsAdapter.addData(goodsList);
                    }
                } else {
                    if (pageIndex == 1) {
                        loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
                    } else {
                        hasMoreData = false;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A server failure shows its message as the empty state, on any page.
                loadingPager.refreshViewByState(EnumValue.LoadingState_Empty);
                loadingPager.setEmptyText(msg);
            }
        };

        final String url = "taobao/index/goods-list";
        VolleyUtils.post(url, params, fetchGoodsCallback);
    }

    private void showJingDong(boolean firstEnter) {
        // JD mode makes no network request. It only updates the host, labels and visibility, and
        // it turns load-more off so the Taobao paging cannot run.
        AnalyticsUtils.onEvent(activity, "JD");
        tradeType = TradeSwitcher.TYPE_JINGDONG;
        // 更新主界面类型
        ((TradeMainActivity) getActivity()).changeTradeType(tradeType);

        titleView.setText("京东");
        tvTradeType.setText("我的京东");
        tvSearchType.setImageResource(R.drawable.xb_trade_type_jingdong);
        taobaoContainer.setVisibility(View.GONE);
        jingdongContainer.setVisibility(View.VISIBLE);

        // 设置不允许加载更多
        refreshLayout.setEnableLoadMore(false);
        // 显示其他布局
        llContent.setVisibility(View.VISIBLE);
        // 隐藏淘宝分类及商品列表
        taobaoCategoryRecyclerView.setVisibility(View.GONE);
        loadingPager.getLayout().setVisibility(View.GONE);
    }

    /**
     * Without app login it opens the login screen with argument 0 and stops. With login but no
     * Taobao authorization, it shows the Taobao login and, on success, calls itself again with the
     * same URL, which then passes both checks.
     */
    private void goToPageForTaobao(final String url) {
        // 检测登录状态
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
        } else {
            // 检测淘宝授权状态
            if (AlibcLogin.getInstance().isLogin()) {
                Intent intent = new Intent(activity, TBKWebActivity.class);
                intent.putExtra(TBKWebActivity.PAGE_URL, url);
                startActivity(intent);
            } else {
                AlibcLogin.getInstance().showLogin(new TaobaoAuthCallback() {
                    @Override
                    void onAuthSuccess() {
                        // 授权成功后重新尝试跳转页面
                        goToPageForTaobao(url);
                    }
                });
            }
        }
    }

    private void goToPageForJingdong(final String url) {
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
        } else {
            // JDAuthHelper obtains authorization, and the page opens only from its success
            // callback.
            JDAuthHelper.checkAuth(activity, new JDAuthHelper.AuthSuccessCallback() {
                @Override
                public void onAuthSuccess() {
                    JDAuthHelper.openPage(activity, url);
                }
            });
        }
    }

    /**
     * Returns true when the search screen opens and also when only the authorization prompt was
     * shown. The retry after authorization rereads the keyword. The keyword is trimmed both for
     * the empty check and for the value passed on.
     */
    private boolean doSearchForTaobao() {
        // 检测登录状态
        if (MyApplication.isLogin()) {
            if (AlibcLogin.getInstance().isLogin()) {
                String keyWord = tvSearchKeyword.getText().toString();
                if (TextUtils.isEmpty(keyWord.trim())) {
                    ToastUtils.showToast("请输入有效关键字");
                    return false;
                } else {
                    Intent intent = new Intent(activity, TBKSearchActivity.class);
                    intent.putExtra(TBKSearchActivity.GET_KEYWORD, keyWord.trim());
                    activity.startActivity(intent);
                }
            } else {
                AlibcLogin.getInstance().showLogin(new TaobaoAuthCallback() {
                    @Override
                    void onAuthSuccess() {
                        doSearchForTaobao();
                    }
                });
            }
        } else {
            UIUtils.goToLogin(0);
            return false;
        }
        return true;
    }

    /**
     * Called from a category tap. Going through onRefresh resets the paging, so the new category
     * starts again at page 1.
     */
    public void switchCategory(String categoryId) {
        favoritesId = categoryId;
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both values are reset before the request so the response is handled as page 1, replacing
        // the list and ending the refresh indicator.
        hasMoreData = true;
        pageIndex = 1;
        if (TextUtils.isEmpty(favoritesId)) {
            fetchTaobaoCategory();
        } else {
            fetchTaobaoGoods();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once a later page has come back empty, load-more ends at once with a bottom toast and
        // sends no request.
        if (hasMoreData) {
            pageIndex++;
            fetchTaobaoGoods();
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
        }
    }

    /**
     * Declared static, so it holds no fragment reference itself; the anonymous subclasses above
     * are created in instance methods and do hold one. Success logs the code and calls
     * onAuthSuccess. Failure records the code and message, then shows a fixed toast for code 10004
     * or 10003 and a toast with the returned message for any other code.
     */
    private static abstract class TaobaoAuthCallback implements AlibcLoginCallback {

        @Override
        public void onSuccess(int code) {
            LogUtils.d("taobao login success: " + code);
            onAuthSuccess();
        }

        @Override
        public void onFailure(int code, String msg) {
            LogUtils.insertRecord("taobao login failure: code=" + code + ",msg=" + msg);
            if (code == 10004) {
                ToastUtils.showToastLong("已取消淘宝授权！");
            } else if (code == 10003) {
                ToastUtils.showToastLong("已取消授权或授权失败！");
            } else {
                ToastUtils.showToastLong("淘宝授权出错: " + msg);
            }
        }

        abstract void onAuthSuccess();
    }

    /**
     * The empty check uses the trimmed keyword, but the URL gets the untrimmed text encoded with
     * Uri.encode. App login and JD authorization are then applied inside goToPageForJingdong.
     */
    private boolean doSearchForJingDong() {
        String keyWord = tvSearchKeyword.getText().toString();
        if (TextUtils.isEmpty(keyWord.trim())) {
            ToastUtils.showToast("请输入有效关键字");
            return false;
        } else {
            goToPageForJingdong("https://so.m.jd.com/ware/search.action?keyword=" + Uri.encode(keyWord));
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has destroyed the view, and clears every field the view binder
        // set; bound views read after this are null.
        ButterKnife.unbind(this);
    }
}
