/*
 * Lists the signed-in member's shop orders one page at a time, with radio tabs that filter by
 * order status. initView reads the member id once, and doPostData sends that id with the page
 * number, page size and status filter; with no id it sends nothing. Pull-to-refresh and tab
 * changes go back to page 1 and replace the adapter's data, while load-more moves to the next page
 * and appends, stepping back if the request fails. Tapping an order checks the shop login, starts
 * a login if needed, and then opens that order's detail page through the router.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.service.IJdLoginCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.adapter.JdOrderAdapter;
import com.garbezo.xiaoba.life.onlineshopping.annontation.OrderState;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingJDOrderListApi;
import com.garbezo.xiaoba.life.onlineshopping.bean.OrderBean;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDOrderListActivity
        extends AbstractTitleBarActivity
        implements BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private SmartRefreshLayout refreshLayout;
    private MultipleStateLayout stateLayout;
    private RecyclerView rvItems;
    private RadioGroup tabOrderList;
    private JdOrderAdapter adapter = new JdOrderAdapter();

    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * 分页大小
     */
    private int pageSize = 10;

    /**
     * 刷新状态
     */
    private int refreshFlag = 0;

    /**
     * 订单状态筛选
     */
    private String orderType = "";

    private int status = OrderState.ALL;

    /**
     * This stays empty until initView finds a signed-in user, and while it is empty doPostData
     * returns without a request, so the list never loads.
     */
    private String memberId = "";

    /**
     * Both fields are replaced on each successful response, so listBeanList holds only the page
     * just received, not every row shown.
     */
    private OrderBean orderListBean = null;
    private List<OrderBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.onlineshopping_activity_jingdong_order_list;
    }

    @Override
    protected void initView() {
        super.initView();

        UserInfoBean bean = UserServiceUtils.obtainUserInfo();

        if (bean != null) {
            memberId = String.valueOf(bean.getInfos().getMember_id());
        }

        refreshLayout = findViewById(R.id.smart_refresh);
        stateLayout = findViewById(R.id.multiple_state);
        rvItems = findViewById(R.id.rv_items);
        tabOrderList = findViewById(R.id.rg_order_type);

        rvItems.setNestedScrollingEnabled(false);
        rvItems.setAdapter(adapter);
        rvItems.addItemDecoration(
                new SpaceItemDecoration(0, ConvertUtils.dp2px(2))
        );
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        adapter.setOnItemClickListener(this);
        tabOrderList.setOnCheckedChangeListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, and onError lowers it again if the
                // load fails, so the next load-more asks for the same page.
                pageIndex++;
                // Load-more sets 20 and reloadData sets 10. After a successful response the value
                // goes to SmartRefreshHelper.setRefreshLoadState together with that page's items.
                refreshFlag = 20;
                doPostData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
    }

    @Override
    protected void initData() {
        showTitleBar("京东订单");
        // The first load asks for page 1 with an empty status filter, and refreshFlag is still 0.
        doPostData();
    }

    private void doPostData() {
        if (TextUtils.isEmpty(memberId)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageIndex);
        // statusList carries the codes picked in onCheckedChanged, for example "1,2" for
        // rb_order_integral, or an empty string for all orders.
        map.put("statusList", orderType);

        HttpUtils.doHttp(this, new ShoppingJDOrderListApi(map), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                if (stateLayout != null) {
                    stateLayout.showSuccess();
                }

                // Both are finished whichever gesture started the request, so neither the refresh
                // indicator nor the load-more indicator keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // 数据
                orderListBean = bean.getDataAsBean(OrderBean.class);

                // Pages after the first are appended. A missing or empty list calls
                // setNoMoreData(true), which stops load-more from being offered.
                if (pageIndex > 1) {
                    if (orderListBean == null || orderListBean.getList() == null) {
                        listBeanList = new ArrayList<>();
                    } else {
                        listBeanList = orderListBean.getList();
                    }

                    if (listBeanList.size() > 0) {
                        adapter.addData(listBeanList);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }

                } else {
                    // On page 1 a missing list shows the empty placeholder and returns early, so
                    // SmartRefreshHelper is not called.
                    if (orderListBean == null || orderListBean.getList() == null) {
                        stateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无订单列表");
                        return;
                    }

                    listBeanList.clear();
                    listBeanList = orderListBean.getList();

                    // A non-empty first page turns load-more back on after an earlier page had
                    // ended paging. An empty first page still clears the adapter before the
                    // placeholder is shown.
                    if (listBeanList.size() > 0) {
                        adapter.setNewData(listBeanList);
                        refreshLayout.setNoMoreData(false);
                    } else {
                        adapter.setNewData(listBeanList);
                        stateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无订单列表");
                    }
                }
                // 下拉刷新 - 加载更多
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, listBeanList);
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // This undoes the increment made in onLoadMore so the failed page is requested
                // again. A failure on page 1 leaves the page number as it is.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                // The error message replaces the content in the state layout for a failed
                // load-more too, not only for the first page.
                if (stateLayout != null) {
                    stateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, error.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked tab is mapped to status codes. An id that matches no branch keeps the
        // previous filter but still reloads.
        if (checkedId == R.id.rb_order_all) {
            orderType = "";
        } else if (checkedId == R.id.rb_order_integral) {
            orderType = "1,2";
        } else if (checkedId == R.id.rb_order_un_integral) {
            orderType = "-2";
        } else if (checkedId == R.id.rb_order_invalid) {
            orderType = "-1";
        }

        // Going back to page 1 makes the response replace the list instead of appending.
        // refreshFlag is left as the last refresh or load-more set it.
        pageIndex = 1;
        doPostData();
    }

    /**
     * 重新请求首页显示
     */
    private void reloadData() {
        pageIndex = 1;
        refreshFlag = 10;
        doPostData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean.ListBean bean = (OrderBean.ListBean) adapter.getItem(position);
        // Orders without an order number are ignored, because the detail page address is built
        // from that number.
        if (TextUtils.isEmpty(bean.getOrderNo())) {
            return;
        }

        // The current login state is checked first, and only if that check fails is a login
        // started. Success on either path opens the same order.
        ShoppingServiceUtils
                .jdAuthLoginState(activity, new IJdLoginCallback() {
                    @Override
                    public void success() {
                        openJdPage(bean.getOrderNo());
                    }

                    @Override
                    public void failed(int code, String msg) {
                        ShoppingServiceUtils
                                .jdAuthLogin(
                                        activity,
                                        new IJdLoginCallback() {
                                            @Override
                                            public void success() {
                                                openJdPage(bean.getOrderNo());
                                            }

                                            @Override
                                            public void failed(int code, String msg) {
                                                // A failed login only shows its message, and no page
                                                // is opened.
                                                showToast(msg);
                                            }
                                        }
                                );
                    }
                });

    }

    private void openJdPage(String orderNo) {
        Bundle bundle = new Bundle();

        // The order number is appended as the deal_id query parameter of the detail page address.
        bundle.putString("url", "https://wqs.jd.com/order/n_detail_v2.shtml?deal_id=" + orderNo);

        // The router gets the detail page address in the bundle under the "url" key.
        UIRouterUtils.openRouterUri(
                this,
                "xblife://ol/jingdong",
                bundle
        );
    }

}
