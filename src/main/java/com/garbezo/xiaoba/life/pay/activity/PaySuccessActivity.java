/*
 * Shows the screen after a payment or after a confirmed receipt, and goods_type selects which one:
 * 0 for payment done, 1 for goods received. onCreateViewBefore autowires goods_type, orderType and
 * orderId from the Intent before onCreate builds the views, so initView can choose texts from
 * them. initData then requests the ad banner list, the first page of a two-column recommended
 * goods feed and, for receipts only, the order detail. Load-more appends further feed pages into
 * mList, scrolling fades in the title bar, and the main button routes to a page chosen by
 * goods_type and orderType.
 */
package com.garbezo.xiaoba.life.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.CommonBannerApi;
import com.garbezo.xiaoba.life.component.api.IndexGuessLikeApi;
import com.garbezo.xiaoba.life.component.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.component.bean.CommonBannerBean;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.MallOrderDetailBean;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pay.R;
import com.garbezo.xiaoba.life.pay.adapter.PaySuccessActivityAdapter;
import com.garbezo.xiaoba.life.pay.adapter.PaySuccessGoodsAdapter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 支付成功
public class PaySuccessActivity extends BaseActivity {

    private TextView tv_find_order;
    private RecyclerView goods_recyclerView;
    /**
     * Goods of the order, set only by getOrderDetail's success callback and later serialized to
     * JSON for the comment page.
     */
    private List<OrderGoodsBean> order_goods;
    private TextView tv_status;
    private TextView tv_title;

    private RecyclerView activity_recyclerView;
    private PaySuccessGoodsAdapter mPaySuccessGoodsAdapter;
    /**
     * Collects every loaded feed page. The goods adapter is built once over this same list, so
     * appending to it and notifying the adapter refreshes the grid.
     */
    private List<GoodsSearchBean.GoodsSearchInfo> mList = new ArrayList<>();
    private NestedScrollView mNestedScrollView;
    private SmartRefreshLayout mSmartRefreshLayout;
    //导航栏背景
    private View title_bar_bg;
    private PaySuccessActivityAdapter mPaySuccessActivityAdapter;

    /**
     * Stays 0 when the Intent has no goods_type extra, because autowiring uses the current value
     * as the default.
     */
    int goods_type;//0支付完成，1收货
    String orderType;//订单类型：onorder_pintuan拼团，onorder_tuanqianggou、panic-buying抢购，member_grade会员等级，其他为普通订单
    String orderId;

    /**
     * Order detail for receipts. It stays null until the request succeeds, and while it is null
     * the review button does nothing.
     */
    private MallOrderDetailBean.DataBean dataBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.pay_activity_pay_success;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before onCreate's view setup, so the Intent extras are already in the fields when
        // initView reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView needs the autowired fields, and initData's callbacks use the
        // views and adapters that are set up here.
        initView();
        initListener();
        initData();
    }

    /**
     * 1-based page index of the feed. It is incremented before each load-more request and stepped
     * back on error.
     */
    private int mCurrentPage = 1;
    private int PAGE_SIZE = 20;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque.
     */
    private final float SCROLL_Y = 400;

    private void initView() {
        activity_recyclerView = (RecyclerView) findViewById(R.id.activity_recyclerView);
        title_bar_bg = findViewById(R.id.title_bar_bg);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_find_order = (TextView) findViewById(R.id.tv_find_order);
        tv_status = (TextView) findViewById(R.id.tv_status);
        goods_recyclerView = (RecyclerView) findViewById(R.id.goods_recyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.scrollView);
        //广告横向列表，商品瀑布流
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, activity_recyclerView);
        // Two-column staggered grid for the goods feed.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(goods_recyclerView, 2);
        ((SimpleItemAnimator) goods_recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Pull-to-refresh is off; only loading more from the bottom is used.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

        // The title bar starts transparent with its title hidden; the scroll listener reveals
        // them.
        title_bar_bg.setAlpha(0);
        tv_title.setVisibility(View.GONE);

        // For payments, orderType picks the button: group-buy and the two flash-sale types only
        // change its text, and member_grade hides it. Any other value, including null, counts as a
        // normal order, and only that branch sets the title and status texts and opens the
        // lottery.
        if (goods_type == 0) {
            if ("onorder_pintuan".equals(orderType)) {
                tv_find_order.setText("查看拼团");
            } else if ("onorder_tuanqianggou".equals(orderType) || "panic-buying".equals(orderType)) {
                tv_find_order.setText("查看详情");
            } else if ("member_grade".equals(orderType)) {
                tv_find_order.setVisibility(View.GONE);
            }else {
                tv_title.setText("支付完成");
                tv_find_order.setText("查看订单");
                tv_status.setText("支付成功");
                //延迟200毫秒后打开抽奖
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonServiceUtils.immediatelyLottery(activity);
                    }
                }, 200);
            }
        } else {
            // For a confirmed receipt, the button leads to writing a review.
            tv_title.setText("收货完成");
            tv_find_order.setText("立即评价");
            tv_status.setText("已确认收货");
        }
    }

    private void initListener() {
        // Clicks on these three views are handled in onClick.
        addClickListener(R.id.iv_back, R.id.tv_find_order, R.id.tv_return_home);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                mCurrentPage++;
                getIndexGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with the previous scroll offset. For example, oldScrollY
                // 200 gives 200 / 400 = 0.5. From 400 on, the bar is opaque and the title is
                // shown.
                if (oldScrollY < SCROLL_Y) {
                    title_bar_bg.setAlpha(oldScrollY / SCROLL_Y);
                    tv_title.setVisibility(View.GONE);
                } else {
                    title_bar_bg.setAlpha(1);
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        // The three requests run independently of each other; the order detail is only needed for
        // the receipt's review button.
        getIndexGoodsList();
        getAdData();
        if (goods_type == 1) {
            getOrderDetail();
        }
    }

    private void getAdData() {
        Map<String, Object> map = new HashMap<>();
        // The banner label depends on the screen's case: confirm_goods_ad for receipts and
        // pay_done_ad otherwise.
        if (goods_type == 1) {//0支付完成，1收货
            map.put("label", "confirm_goods_ad");
        } else {
            map.put("label", "pay_done_ad");
        }
        map.put("is_filtration_time", "1");
        HttpUtils.doHttp(this, new CommonBannerApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                try {
                    CommonBannerBean commonBannerBean = data.getDataAsBean(CommonBannerBean.class);
                    List<CommonBannerBean.AdDataBean> list = commonBannerBean.getAdData();
                    // A missing or empty ad list leaves the banner list without an adapter. Any
                    // exception from parsing or adapter setup is caught and printed.
                    if (list != null && list.size() > 0) {
                        mPaySuccessActivityAdapter = new PaySuccessActivityAdapter(PaySuccessActivity.this, list);
                        activity_recyclerView.setAdapter(mPaySuccessActivityAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void getIndexGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));
        HttpUtils.doHttp(this, new IndexGuessLikeApi(map), false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Ends the load-more indicator on every success, whether or not data came back.
                mSmartRefreshLayout.finishLoadMore();
                GoodsSearchBean goodsSearchBean = JsonUtils.fromJson(data.getData(), GoodsSearchBean.class);
                if (goodsSearchBean != null) {
                    List<GoodsSearchBean.GoodsSearchInfo> list = goodsSearchBean.getList();
                    if (list != null && list.size() > 0) {
                        // Appending rather than replacing keeps earlier pages. The first non-empty
                        // page creates the adapter over mList, and later pages only notify it.
                        mList.addAll(list);
                        if (mPaySuccessGoodsAdapter == null) {
                            mPaySuccessGoodsAdapter = new PaySuccessGoodsAdapter(PaySuccessActivity.this, mList);
                            goods_recyclerView.setAdapter(mPaySuccessGoodsAdapter);
                        } else {
                            mPaySuccessGoodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page marks the end of the feed, so SmartRefreshLayout stops
                        // offering load-more.
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                // Undoes onLoadMore's increment so the same page is requested next time; the page
                // is never taken below 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    private void getOrderDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("ordersn", StringUtils.notNullStr(orderId));
        param.put("order[type]", "onorder");
        HttpUtils.doHttp(this, new OrderDetailsApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Success only stores the detail and updates no view; the data is used when the
                // review button is clicked.
                dataBean = data.getDataAsBean(MallOrderDetailBean.DataBean.class);
                if (dataBean != null) {
                    order_goods = dataBean.getOrder_goods();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps flagged by isFastDoubleClick are ignored, so a route is not opened twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back returns result code 300 with an empty Intent to the caller.
            setResult(300, new Intent());
            finish();
        } else if (id == R.id.tv_find_order) {
            Bundle bundle = new Bundle();
            // For payments, orderType selects the destination, matching the button texts set in
            // initView.
            if (goods_type == 0) {
                if ("member_grade".equals(orderType)) {
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/recharge/record");
                } else if ("onorder_pintuan".equals(orderType)) {
                    bundle.putInt("type", 0);
                    UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
                } else if ("onorder_tuanqianggou".equals(orderType) || "panic-buying".equals(orderType)) {
                    Bundle bundle1 = new Bundle();
                    // Formats orderId into the TUANORDERDETAIL template as the browser URL, with
                    // the browser's title hidden.
                    bundle1.putString("url", String.format(Html5Url.TUANORDERDETAIL, orderId));
                    bundle1.putBoolean("show_title", false);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle1);
                } else {
                    bundle.putString("order_status_flag", "0");
                    // Normal orders open the mall order list with status flag 0, and login is
                    // required first.
                    UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);
                }
                // Every payment branch closes this screen after routing.
                finish();
            } else {//0支付完成，1收货
                // For receipts, nothing happens until getOrderDetail has loaded at least one goods
                // item. The first item's order id and the JSON of all order goods are passed to
                // the comment page.
                if (this.dataBean != null && dataBean.getOrder_goods() != null && dataBean.getOrder_goods().size() > 0) {
                    bundle.putString("orderId", dataBean.getOrder_goods().get(0).getOrder_id());
                    if (order_goods != null) {
                        String goodsData = JsonUtils.toJson(order_goods);
                        bundle.putString("goodsData", goodsData);
                    }
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/comment/submit", bundle);
                    finish();
                }
            }
        } else if (id == R.id.tv_return_home) {
            // Opens the app's main page with argument 0, then closes this screen.
            MyRouterUtils.openAppMainPage(this, 0);
            finish();

        }
    }


}
