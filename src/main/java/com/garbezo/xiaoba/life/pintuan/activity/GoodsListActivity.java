/*
 * Screen showing a paged, pull-to-refresh list of goods. onCreate wires the views and listeners,
 * logs an analytics event, subscribes to CommonEvent and then loads page 1. Refresh resets to page
 * 1, load-more increments mCurrentPage before fetching, and the single request callback either
 * replaces or appends to both GoodsList and the adapter depending on the page. A failed later page
 * rolls the counter back so the next load-more retries it. The router-injected activity_id builds
 * the explanation URL, and onDestroy unsubscribes and clears the timer and handler work.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.GetGoodsListApi;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class GoodsListActivity extends BaseActivity implements EventListener<CommonEvent> {

    private TextView tv_hudong_state;
    private TextView tv_hudong_state_head;
    private GoodsListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    private UserInfoBean mUserInfoBean;
    /**
     * Page number starting at 1: refreshData resets it to 1, load-more increments it, and onError
     * decrements it again after a failed later page.
     */
    private int mCurrentPage = 1;
    private GoodsListBean.DataBean mGoodsListBean;
    private MyCountDownTimer myCountDownTimer;
    private LinearLayout ll_image1;
    private LinearLayout ll_image2;
    private LinearLayout ll_image3;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private TextView group_size;
    private LinearLayout ll_end_time;
    private TextView tv_hours;
    private TextView tv_minutes;
    private TextView tv_seconds;
    private TextView group_size_head;
    private LinearLayout ll_end_time_head;
    private TextView tv_hours_head;
    private TextView tv_minutes_head;
    private TextView tv_seconds_head;
    private ImageView iv_banner;

    /**
     * Activity-side list of the loaded items, passed to the adapter constructor and updated in
     * step with setNewData and addData in the request callback.
     */
    private List<GoodsListBean.DataBean.ListBean> GoodsList = new ArrayList<>();
    /**
     * Running vertical scroll offset in pixels, summed from each onScrolled dy and reset to 0 by
     * refreshData.
     */
    private int toal = 0;
    private RelativeLayout rl_title;
    /**
     * Package-visible rather than private so that the injector in this package can assign it from
     * the "activity_id" extra.
     */
    String activity_id;
    private TextView tv_join_value;
    private TextView tv_explain_head;
    private TextView tv_title1;
    private TextView title_head1;
    private TextView title_head2;
    private TextView title_head3;
    private TextView title_head4;
    private DiscussionAvatarView daview;
    private int addPosition = 2;
    private Handler mHandler = new Handler();
    /**
     * While both mGoodsListBean and daview are non-null, each run increments addPosition and
     * reschedules itself 3000 ms later; once either is null it stops rescheduling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mGoodsListBean != null && daview != null) {
                addPosition++;
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist first, because initListener and refreshData below both use them.
        initView();
        initListener();
        Map<String, Object> shareGoods = new HashMap<>();
        shareGoods.put("Activity_list", "PinTuanShangPinListActivity");
        MobclickAgent.onEventObject(activity, "Activity_list", shareGoods);
        // Subscribes this activity to CommonEvent; it must be paired with the unsubscribe in
        // onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Loads the first page through the same path that pull-to-refresh uses.
        refreshData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_list;
    }

    public void initView() {

        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_hudong_state = (TextView) findViewById(R.id.tv_hudong_state);
        //成团人数
        group_size = (TextView) findViewById(R.id.group_size);
        tv_hours = (TextView) findViewById(R.id.tv_hours);
        tv_minutes = (TextView) findViewById(R.id.tv_minutes);
        tv_seconds = (TextView) findViewById(R.id.tv_seconds);
        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        title_head3 = (TextView) findViewById(R.id.title_head3);
        title_head4 = (TextView) findViewById(R.id.title_head4);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; onError rolls it back if this page fails.
                mCurrentPage++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mAdapter = new GoodsListAdapter(GoodsList, activity);
        mAdapter.setItemClickListener(new GoodsListAdapter.ItemClickListener() {
            @Override
            public void onGoodsReminderClick(int mposition, int id, Integer reminder_status) {
                reminder_status.intValue();
            }

            @Override
            public void onGoodsShareClick(int mposition) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so toal
                // tracks the net offset from the top.
                toal += dy;
                LogUtils.e("toal:" + toal + "====dy:" + dy);
                if (toal >= AppUiUtils.dip2Px(activity, 128)) {
                    rl_title.setBackgroundResource(R.color.bg_ff3800);
                } else {
                    rl_title.setBackgroundResource(R.color.bg_ff3800);
                }
            }
        });
    }


    private void refreshData() {
        // Resetting the page and offset, and clearing a previous no-more-data state, lets
        // load-more work again after the end of the list was reached.
        mCurrentPage = 1;
        toal = 0;
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }

    /**
     * 获取列表数据
     */
    public void getListData() {
        Map<String, String> params = new HashMap<>();
        // Requests 20 items per page, sending the current mCurrentPage and storeisshow set to 1.
        params.put("storeisshow", "1");
        GetGoodsListApi api = new GetGoodsListApi(params);
        params.put("pageSize", "20");
        params.put("page", String.valueOf(mCurrentPage));
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both are finished because the same callback serves refresh and load-more, and
                // only the one in progress is affected.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mGoodsListBean = bean.getDataAsBean(GoodsListBean.DataBean.class);
                if (mGoodsListBean != null) {
                    multiple_state.setVisibility(View.GONE);
                    if (mGoodsListBean.getList().size() > 0) {
                        // Page 1 replaces the existing items, while later pages are appended to
                        // both GoodsList and the adapter.
                        if (mCurrentPage == 1) {
                            GoodsList.clear();
                            GoodsList.addAll(mGoodsListBean.getList());
                            mAdapter.setNewData(mGoodsListBean.getList());
                        } else {
                            GoodsList.addAll(mGoodsListBean.getList());
                            mAdapter.addData(mGoodsListBean.getList());
                        }
                    } else {
                        // An empty first page shows the empty-state view. An empty later page
                        // marks the end of the list, which blocks further load-more until
                        // refreshData resets it.
                        if (mCurrentPage == 1) {
                            GoodsList.clear();
                            mAdapter.setNewData(mGoodsListBean.getList());
                            multiple_state.setVisibility(View.VISIBLE);
                            multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "您还没有相关数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // Unparseable data shows a format-error state instead of the list.
                    multiple_state.setVisibility(View.VISIBLE);
                    multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException error) {
                // Passing false marks the refresh or load as failed rather than completed.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Example: a load-more from page 2 to page 3 fails, so the counter drops back to 2
                // and the next load-more requests page 3 again; only a failure on page 1 shows the
                // error state.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    multiple_state.setVisibility(View.VISIBLE);
                    multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "加载失败");
                }
            }
        });
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injector so that activity_id is filled from the intent.
        UIRouterUtils.autowire(this);
    }

    private void initListener() {
        // Registers the back, explanation and share views with the base click handling that routes
        // to onClick.
        addClickListener(R.id.iv_back, R.id.tv_explain, R.id.im_share);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Rapid repeat taps on the same view are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        // Tapping share while logged out shows a toast and routes to login with an empty Bundle.
        if (id == R.id.im_share && !UserServiceUtils.isLogin()) {
            showToast("抱歉,登录之后才能进行分享");
            MyRouterUtils.goToLogin(GoodsListActivity.this, new Bundle());
        }
        if (id == R.id.tv_explain || id == R.id.tv_explain_head) {
            // Opens the browser route with a custom title, using a URL formatted with activity_id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            bundle.putString("title_text", "拼团说明");
            bundle.putString("url", String.format(Html5Url.EQUIPMENT_EXPLAInN, activity_id));
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }

    }

    private static final char STRING_0 = '0';

    /**
     * Pads one-digit values to two digits, keeping the sign in front: 7 gives "07", -3 gives
     * "-03", and 12 and -10 are returned unchanged. Concatenating the char with a String produces
     * text, not numeric addition.
     */
    public String fillZero(long n) {
        if (n >= 0 && n < 10) {
            return STRING_0 + String.valueOf(n);
        } else if (n > -10 && n < 0) {
            return "-" + STRING_0 + String.valueOf(Math.abs(n));
        }
        return String.valueOf(n);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        // Guarded because myCountDownTimer may still be null.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // A null token removes every pending post on this handler, including the rescheduling
        // runnable, so none of it runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // For events of type 102, the event message becomes the status of the item at the
        // adapter's current position. The data index is one less than the adapter position, so
        // mposition 3 updates data item 2 and then refreshes adapter row 3.
        if (102 == (event.getType())) {
            GoodsListBean.DataBean.ListBean goodsListBean = (GoodsListBean.DataBean.ListBean) mAdapter.getData().get(mAdapter.getMposition() - 1);
            goodsListBean.setStatus(event.getMessage());
            mAdapter.notifyItemChanged(mAdapter.getMposition());
        }
    }

}
