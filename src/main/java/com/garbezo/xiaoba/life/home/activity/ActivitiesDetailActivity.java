/*
 * Shows one promotion: it loads the activity info, shows its name, a per-second countdown to its
 * end time and a discount label built from its rules, then loads goods pages of 10 into a
 * two-column staggered grid. The info's apply_range decides the goods source: the shop's (or
 * self-run store's) whole goods list, or the activity's own goods list. Pull-to-refresh and
 * load-more both go back through httpInfo, so every page request re-fetches the info first. The
 * shared currentPage and refreshFlag drive paging, and a failed load-more rolls the page back.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.ActivitiesAllGoodsAdapter;
import com.garbezo.xiaoba.life.home.adapter.ActivitiesPartGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.ActivityDetailGoodsApi;
import com.garbezo.xiaoba.life.home.api.ActivityDetailInfoApi;
import com.garbezo.xiaoba.life.home.api.ShopGoodsListApi;
import com.garbezo.xiaoba.life.home.bean.ActivityGoodsBean;
import com.garbezo.xiaoba.life.home.bean.ActivityInfoBean;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情页面
 */
public class ActivitiesDetailActivity extends AbstractTitleBarActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    private RecyclerView mRecyclerView;
    private TextView tv_condition, tv_days, tv_hours, tv_minutes, tv_seconds, tv_activity_label,
            tv_activities_category;

    /**
     * Package-visible rather than private so the injector class in this package can assign it;
     * injection overwrites this "" with null when the extra is absent.
     */
    String activities_type = "";

    /**
     * Also set by the injector and possibly null, which is why requests wrap it in
     * StringUtils.notNullStr.
     */
    String activities_id = "";

    // 自营店ID
    String selfId;

    /**
     * 定时器
     */
    private MyCountDownTimer countDownTimer;

    /**
     * 根据店铺ID查找商品
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> singlePageData;
    private ActivitiesAllGoodsAdapter allGoodsAdapter;
    /**
     * Taken from the activity info and used as the all-goods shop filter only when selfId is
     * empty.
     */
    private String shop_id;
    /**
     * Pages accumulated so far for apply_range "1"; each successful page is appended and
     * pull-to-refresh empties it.
     */
    private List<ShopAllGoodsBean.ListBean.DataBean> goodsData;
    /**
     * 申请范围 1:全部商品 2:部分商品
     */
    private String apply_range;
    /**
     * Only the most recent page, passed to SmartRefreshHelper, unlike partGoodsData, which holds
     * every page.
     */
    private List<ActivityGoodsBean.DataBean.ListBean> partGoodsSingleData;
    private ActivitiesPartGoodsAdapter partGoodsAdapter;
    private List<ActivityGoodsBean.DataBean.ListBean> partGoodsData;
    /**
     * One-based page number sent as "page"; load-more increments it, refresh resets it to 1, and a
     * failed load-more decrements it again.
     */
    private int currentPage = 1;
    /**
     * 10 after pull-to-refresh, 20 after load-more; it is passed to SmartRefreshHelper and checked
     * by finishOnError.
     */
    private int refreshFlag = 0; // 刷新标识 0初始

    @Override
    protected void onCreateViewBefore() {
        // Runs before the views are built, so activities_id and selfId are already set when
        // onViewCreated calls httpInfo.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_activities_detail;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        showTitleBar("活动详情");
        initViews();
        /*
         * 使recyclerView不自动获取焦点
         */
        mRecyclerView.setFocusableInTouchMode(false);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 2);
        // Initial load with currentPage 1 and refreshFlag 0; the listeners are attached only
        // afterwards.
        httpInfo();
        registerListener();
    }

    private void initViews() {
        // Both lists exist before any request, so the success callbacks can addAll and size() them
        // without null checks.
        partGoodsData=new ArrayList<>();
        goodsData=new ArrayList<>();
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_condition = findViewById(R.id.tv_condition);
        tv_days = findViewById(R.id.tv_days);
        tv_hours = findViewById(R.id.tv_hours);
        tv_minutes = findViewById(R.id.tv_minutes);
        tv_seconds = findViewById(R.id.tv_seconds);
        tv_activity_label = findViewById(R.id.tv_activity_label);
        tv_activities_category = findViewById(R.id.tv_activities_category);
        multiple_state = findViewById(R.id.multiple_state);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the page number changes; the accumulated list is kept so the next page is
                // appended to it.
                currentPage++;
                refreshFlag = 20;
                // 调用接口
                httpInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlag = 10;
                // 注意清除操作！先清除后重新请求新的数据
                if ("1".equals(apply_range)) {
                    if (goodsData != null) {
                        goodsData.clear();
                        if (allGoodsAdapter != null) {
                            allGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                } else if ("2".equals(apply_range)) {
                    if (partGoodsData != null) {
                        partGoodsData.clear();
                        if (partGoodsAdapter != null) {
                            partGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                httpInfo();
            }
        });
    }

    private void httpInfo() {
        // httpInfo starts a new timer on every call, so the previous one is stopped to keep two
        // timers from writing to the same countdown views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.notNullStr(activities_id)); // 活动id
        HttpUtils.doHttp(this, new ActivityDetailInfoApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ActivityInfoBean.DataBean dataBean = commonBean.getDataAsBean(ActivityInfoBean.DataBean.class);
                if (dataBean != null) {
                    shop_id = dataBean.getShop_id();
                    StringUtils.setNotNullText(tv_condition, dataBean.getName());
                    // Remaining milliseconds to the end time; for example, an end 90 seconds away
                    // gives 90000, and an activity that has already ended gives zero or less.
                    final long timeDiffer = MyDateUtils.getTimeMills(dataBean.getEnd_time()) - System.currentTimeMillis();
                    countDownTimer = new MyCountDownTimer(timeDiffer, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            MyDateUtils.setDayHoursMinutesSeconds(millisUntilFinished, tv_days, tv_hours, tv_minutes, tv_seconds);
                        }

                        @Override
                        public void onFinish() {
                            tv_days.setText("0");
                            tv_hours.setText("0");
                            tv_minutes.setText("0");
                            tv_seconds.setText("0");
                            // 活动结束 刷新
                            if (timeDiffer > 0) {
                                mSmartRefreshLayout.autoRefresh();
                            }
                        }
                    });
                    countDownTimer.start();
                    String type = dataBean.getType(); // 1:满减 2:包邮
                    if ("1".equals(type)) {
                        tv_activity_label.setText("满减"); // 如果是满减 直接设置 满足条件
                        // 接着设置满xxx减xxx
                        List<ActivityInfoBean.DataBean.RequirementsBean> requirements = dataBean.getRequirements();
                        if (requirements != null && requirements.size() > 0) {
                            StringBuilder sbCategory = new StringBuilder();
                            // For rules (100, 10) and (200, 30), this builds "满100减10,满200减30,",
                            // and the substring drops the trailing comma.
                            for (int i = 0; i < requirements.size(); i++) {
                                ActivityInfoBean.DataBean.RequirementsBean requirementsBean = requirements.get(i);
                                if (requirementsBean != null) {
                                    sbCategory.append(String.format("满%s减%s", requirementsBean.getAmount_requirements(), requirementsBean.getDiscount_amount()));
                                    sbCategory.append(",");
                                }
                                // The label is rewritten after each rule, so the last pass leaves
                                // the full joined text; null rules are skipped.
                                String sb = sbCategory.toString();
                                if (sb.length() > 0) {
                                    StringUtils.setNotNullText(tv_activities_category, sb.substring(0, sb.length() - 1));
                                }
                            }
                        }
                    } else if ("2".equals(type)) {
                        tv_activity_label.setText("包邮");
                        // 接着设置 满xxx包邮
                        String categoryStr = String.format("满%s包邮", dataBean.getAmount_requirements());
                        StringUtils.setNotNullText(tv_activities_category, categoryStr);
                    }
                }
                // A null info leaves apply_range null, so neither branch runs and no goods are
                // requested.
                apply_range = dataBean != null ? dataBean.getApply_range() : null;
                if ("1".equals(apply_range)) {
                    // 调用全部商品接口
                    httpAllGoods();
                } else if ("2".equals(apply_range)) {
                    // 调用活动商品接口
                    httpActivitiesGoods();
                }
            }

            @Override
            public void onError(ApiException e) {
                finishOnError();
            }
        });
    }

    private void httpAllGoods() {
        Map<String, String> map = new HashMap<>();
        // A self-run store id, when present, takes priority over the activity's shop_id;
        // TextUtils.isEmpty treats both null and "" as absent.
        if (TextUtils.isEmpty(selfId)) {
            map.put("shop_id", StringUtils.notNullStr(shop_id)); // 店铺ID
        } else {
            map.put("self_id", selfId); // 自营店ID
        }
        map.put("pageSize", "10"); // 每页数量
        map.put("is_point_goods", "-1"); // -1:全部商品
        map.put("page", String.valueOf(currentPage)); // 页码
        HttpUtils.doHttp(this, new ShopGoodsListApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ShopAllGoodsBean.ListBean allGoodsBean = commonBean.getDataAsBean(ShopAllGoodsBean.ListBean.class);
                // Cleared first so that a response without data passes null to the helper rather
                // than the previous page.
                singlePageData = null;
                if (allGoodsBean != null) {
                    singlePageData = allGoodsBean.getData();
                    if (singlePageData != null && singlePageData.size() > 0) {
                        goodsData.addAll(singlePageData);
                    }
                }
                // The empty placeholder appears only when no page so far has produced any goods.
                if (goodsData.size() > 0) {
                    multiple_state.showSuccess();
                    // A new adapter is built over the whole accumulated list each time, replacing
                    // the one set for the previous page.
                    allGoodsAdapter = new ActivitiesAllGoodsAdapter(activity, goodsData);
                    mRecyclerView.setAdapter(allGoodsAdapter);
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, singlePageData);
            }

            @Override
            public void onError(ApiException e) {
                finishOnError();
            }
        });
    }

    private void httpActivitiesGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.notNullStr(activities_id)); // 活动ID
        map.put("pageSize", "10"); // 每页数量
        map.put("page", String.valueOf(currentPage)); // 页码
        map.put("is_point_goods", "-1"); // -1:全部商品
        HttpUtils.doHttp(this, new ActivityDetailGoodsApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ActivityGoodsBean.DataBean dataBean = commonBean.getDataAsBean(ActivityGoodsBean.DataBean.class);
                // Same reset as in httpAllGoods, so the helper sees only this response's page.
                partGoodsSingleData = null;
                if (dataBean != null) {
                    partGoodsSingleData = dataBean.getList();
                    // Unlike httpAllGoods, an empty page is appended as well, which adds nothing.
                    if (partGoodsSingleData != null) {
                        partGoodsData.addAll(partGoodsSingleData);
                    }
                }
                if (partGoodsData.size() > 0) {
                    multiple_state.showSuccess();
                    partGoodsAdapter = new ActivitiesPartGoodsAdapter(activity, partGoodsData);
                    mRecyclerView.setAdapter(partGoodsAdapter);
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
                SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, partGoodsSingleData);
            }

            @Override
            public void onError(ApiException e) {
                finishOnError();
            }
        });
    }

    private void finishOnError() {
        // Undoes the increment made by onLoadMore; for example, a failed request for page 3 sets
        // currentPage back to 2 so the next load-more asks for page 3 again.
        if (refreshFlag == 20 && currentPage > 1) {
            currentPage--;
        }
        // Both are finished because the failed request may have come from either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onTick and onFinish from touching views or starting a refresh
        // after the screen is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
