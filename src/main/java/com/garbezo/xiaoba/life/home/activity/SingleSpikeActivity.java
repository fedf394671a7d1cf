/*
 * Shows goods grouped by time slot: a grid of slot titles loaded with SingleSpikeTitleApi and a
 * paged goods list loaded with SpikeGoodsApi for the chosen slot. Each title load rebuilds the
 * slot grid, requests goods, and takes the countdown length from the first slot's end time. Goods
 * arrive in pages of 20 and are appended to mData, a single list shared with the adapter. A header
 * with the countdown is shown only while the first slot is chosen. refreshFlag records which kind
 * of load is running (first, pull-down or load-more), and a failed load-more rolls currentpage
 * back.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.SingleSpikeGoodsAdapter;
import com.garbezo.xiaoba.life.home.adapter.SingleSpikeTitleAdapter;
import com.garbezo.xiaoba.life.home.api.SingleSpikeTitleApi;
import com.garbezo.xiaoba.life.home.api.SpikeGoodsApi;
import com.garbezo.xiaoba.life.home.bean.SpikeActivityGoodsBean;
import com.garbezo.xiaoba.life.home.bean.SpikeActivityTitleBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountdownTimerView;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountdownTimerViewSecond;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSpikeActivity extends BaseActivity {

    private ImageView iv_loading;
    private RecyclerView title_recyclerview;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private View mHeaderView;//头部View
    private SingleSpikeGoodsAdapter mGoodsAdapter;
    /**
     * Single list created in initViews and shared with the goods adapter. It is cleared and
     * appended in place, so it must not be replaced.
     */
    private List<SpikeActivityGoodsBean.DataBean.ListBean> mData;
    private CountdownTimerViewSecond mCountdownTimerView;
    private MultipleStateLayout multiple_state;
    private RelativeLayout rl_loading;
    private SingleSpikeTitleAdapter titleAdapter;

    /**
     * dateStr and timeIdStr stay empty until a slot is tapped, and while empty they are left out
     * of the goods request.
     */
    private String dateStr = "";//日期
    private int currentpage = 1;
    /**
     * Milliseconds from now until the first slot's end_time, passed to the countdown in seconds.
     * It is left unchanged when that end time has already passed.
     */
    private long diffTime;
    private String timeIdStr = "";
    private int refreshFlag = 1;   //1中间加载   10下拉刷新  20上拉加载更多
    /**
     * 0 is the first slot, the only one that shows the countdown header and reloads titles on
     * pull-down.
     */
    private int currentPosition = 0;//标题选中角标

    @Override
    protected void adaptiveStatusBar(View rootView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_single_spike;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Set through a static call and put back in onDestroy.
        SmartRefreshHelper.setLoadNoMoreTips("-------- 特价不是天天有,走过路过别错过 --------");
        initViews();
        httpTitleData();
        registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.iv_back);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError steps it back if the load
                // fails.
                currentpage++;
                refreshFlag = 20;
                httpGoodsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFlag = 10;
                resetGoodsList();
                // Slot 0 reloads titles so the countdown gets a fresh end time, and httpTitleData
                // then requests goods itself.
                if (currentPosition == 0) {
                    httpTitleData();
                } else {
                    httpGoodsData();
                }
            }
        });
    }

    /**
     * Goes back to page 1 and empties the shown goods. Each caller sets its own refreshFlag and
     * slot first.
     */
    private void resetGoodsList() {
        currentpage = 1;
        if (mData != null) {
            mData.clear();
            if (mGoodsAdapter != null) {
                mGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
        multiple_state = findViewById(R.id.multiple_state);
        mData = new ArrayList<>();
        rl_loading = findViewById(R.id.rl_loading);
        iv_loading = findViewById(R.id.iv_loading);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        final LinearLayout llShopGradient = findViewById(R.id.ll_top_content);
        ShapeHelper.getInstance().setRectGradientRoundBg(llShopGradient, Color.parseColor("#FF7448"), Color.parseColor("#C700FF")
                , 0, GradientDrawable.Orientation.LEFT_RIGHT);

        title_recyclerview = findViewById(R.id.title_recyclerview);

        // Slot titles are laid out in a 5-column grid.
        RecyclerViewHelper.getInstance().initGridLayout(this, title_recyclerview, 5);


        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Inflated once with no parent and then reused. setSpikeGoodsData attaches it for slot 0
        // and hides it for other slots.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.home_header_single_spike, null);
    }

    /**
     * 获取标题数据
     */
    private void httpTitleData() {
        SingleSpikeTitleApi api = new SingleSpikeTitleApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                try {
                    final List<SpikeActivityTitleBean.DataBean> titleData = bean.getDataAsList(SpikeActivityTitleBean.DataBean.class);
                    // The adapter is created on the first load, and later loads replace its data.
                    if (titleAdapter == null) {
                        titleAdapter = new SingleSpikeTitleAdapter(titleData);
                        title_recyclerview.setAdapter(titleAdapter);
                    } else {
                        titleAdapter.setData(titleData);
                    }

                    // The listener is set again on every load so that it reads the newest
                    // titleData list.
                    titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (MyCommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            titleAdapter.setmCurrentPos(position);
                            titleAdapter.notifyDataSetChanged();
                            SpikeActivityTitleBean.DataBean dataBean = titleData.get(position);
                            if (dataBean != null) {
                                // The tapped slot's date and begin become the date and time_id
                                // filters for the next goods request.
                                dateStr = dataBean.getDate();
                                currentPosition = position;
                                timeIdStr = dataBean.getBegin();
                                resetGoodsList();

                                // Reloads titles rather than goods, because httpTitleData ends by
                                // requesting goods for the new slot.
                                httpTitleData();
                            }
                        }
                    });
                    // Runs on every title load, including the first, when no slot filter has been
                    // set yet.
                    httpGoodsData();

                    if (titleData != null && titleData.size() > 0) {
                        SpikeActivityTitleBean.DataBean dataBean = titleData.get(0);

                        final long time = System.currentTimeMillis();
                        // end_time is in seconds. For example, if it is 90 s after now, diffTime
                        // becomes 90000 ms and the countdown gets 90.
                        final long end_time = StringUtils.strToLong(dataBean.getEnd_time()) * 1000;
                        if (end_time > time) {
                            diffTime = end_time - time;
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void httpGoodsData() {
        Map<String, String> map = new HashMap<>();
        // On first open the request carries only per_page=20 and page=1; after a slot is tapped,
        // date and time_id are added.
        if (dateStr != null && dateStr.length() > 0) {
            map.put("date", StringUtils.notNullStr(dateStr));
        }
        if (timeIdStr != null && timeIdStr.length() > 0) {
            map.put("time_id", StringUtils.notNullStr(timeIdStr));
        }

        map.put("per_page", "20");
        map.put("page", String.valueOf(currentpage));

        SpikeGoodsApi api = new SpikeGoodsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final SpikeActivityGoodsBean.DataBean dataBean = bean.getDataAsBean(SpikeActivityGoodsBean.DataBean.class);
                if (dataBean != null) {
                    setSpikeGoodsData(dataBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                // Example: if loading page 3 fails, currentpage goes back to 2, so the next
                // load-more asks for page 3 again.
                if (refreshFlag == 20 && currentpage > 1) {
                    currentpage--;
                }
                // Both indicators are finished as failed, since the request may have come from
                // either gesture.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 设置商品数据
     */
    private void setSpikeGoodsData(SpikeActivityGoodsBean.DataBean dataBean) {
        if (dataBean != null) {
            final List<SpikeActivityGoodsBean.DataBean.ListBean> dataList = dataBean.getList();
            if (dataList != null) {
                // Pages past last_page are not appended. With last_page 3, for example, page 4's
                // list is dropped.
                if (currentpage <= dataBean.getLast_page()) {
                    mData.addAll(dataList);
                }
            }

            // With no goods at all no adapter exists, so the header below is not attached either.
            if (mData.size() > 0) {
                if (mGoodsAdapter == null) {
                    mGoodsAdapter = new SingleSpikeGoodsAdapter(activity, mData, currentPosition);

                    mRecyclerView.setAdapter(mGoodsAdapter);
                } else {
                    // mData is the list the adapter already holds, passed again so the view shows
                    // the new items and the current slot position.
                    mGoodsAdapter.setNewData(mData);
                    mGoodsAdapter.setCurrentPosition(currentPosition);
                }
            }

            if (currentPosition == 0) {
                final LinearLayout ll_small_title = mHeaderView.findViewById(R.id.ll_small_title);
                mCountdownTimerView = mHeaderView.findViewById(R.id.mTimeView);

                mHeaderView.setVisibility(View.VISIBLE);

                mCountdownTimerView.setTimeBackgroundResource(R.drawable.home_shape_1d1e1f_corner_three);

                // The countdown starts only with page 1, so loading more pages does not restart
                // it.
                if (currentpage == 1) {
                    mCountdownTimerView.setTotalTime(diffTime / 1000, new CountdownTimerView.Callback() {
                        @Override
                        public void onFinish() {
                            // When the time runs out the screen reloads titles from page 1, which
                            // also recomputes diffTime.
                            refreshFlag = 1;
                            resetGoodsList();
                            httpTitleData();
                        }
                    });
                }
                ShapeHelper.getInstance().setRectRoundBg(ll_small_title, Color.parseColor("#1AFF5555"),
                        ConvertUtils.dp2px(30));

                if (mGoodsAdapter != null) {
                    // The header is removed before it is added, so repeated loads don't stack
                    // copies of it.
                    mGoodsAdapter.removeAllHeaderView();
                    mGoodsAdapter.addHeaderView(mHeaderView);
                }
            } else {
                mHeaderView.setVisibility(View.GONE);
            }
            // Receives only this response's page, not the accumulated mData, along with the kind
            // of load.
            SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, dataList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdownTimerView != null) {
            // Stops the countdown started in setSpikeGoodsData. It is null if slot 0 never
            // received goods.
            mCountdownTimerView.stop();
        }
        SmartRefreshHelper.resetNoMoreTips();
    }
}
