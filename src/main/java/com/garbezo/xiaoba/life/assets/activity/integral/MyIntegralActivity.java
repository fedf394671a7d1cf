/*
 * Shows a user's points screen: a summary with balance, today's gain, frozen amount, income and
 * expense, above a paged list of point changes that can be filtered by type and date range.
 * initData gets the credits id from cached user info, or from the network if none is cached, and
 * requests the summary and the type list. It then asks for the plan status, and that callback
 * starts the first list page, so any plan row is ready before the list fills. Pages pile up in
 * mList, and every filter change goes through refreshData, which resets the page and the list. The
 * date range is picked by a start picker that chains into an end picker.
 */
package com.garbezo.xiaoba.life.assets.activity.integral;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.adapter.MyIntegralListAdapter;
import com.garbezo.xiaoba.life.assets.api.MyIntegralInfoApi;
import com.garbezo.xiaoba.life.assets.api.MyIntegralListApi;
import com.garbezo.xiaoba.life.assets.api.MyIntegralTypeApi;
import com.garbezo.xiaoba.life.assets.api.YljPlanInfoApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsIntegralListBean;
import com.garbezo.xiaoba.life.assets.bean.IntegralDetailTypeBean;
import com.garbezo.xiaoba.life.assets.bean.MyCoinInfoBean;
import com.garbezo.xiaoba.life.assets.bean.YljProgressInfoBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.AssetsIntegralTypePopup;
import com.garbezo.xiaoba.life.assets.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.assets.popup.TimePickerStart;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @Desc：我的积分
 */
public class MyIntegralActivity extends BaseAssetsActivity implements EventListener<CommonEvent> {

    /**
     * Summary views, filled by getIntegralInfo only when its response code is 0.
     */
    private TextView tv_current_balance;
    private TextView tv_income;
    private TextView tv_expend;
    /**
     * Filter boxes whose text shows the current filter; changeBoxStyle switches their look while a
     * popup is open.
     */
    private TextView tv_time_choose;
    private TextView tv_type_choose;
    private TextView tv_today_increase;

    /**
     * Switches between showing the list and the empty placeholder used for missing data and for
     * first-page failures.
     */
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MyIntegralListAdapter mMyIntegralListAdapter;

    /**
     * Built lazily on the first type-filter click and reused afterwards; destroyed in onDestroy.
     */
    private AssetsIntegralTypePopup mAssetsIntegralTypePopup;

    private UserInfoBean mUserInfoBean;
    /**
     * Sent as creditsId by getIntegralInfo; it holds the int default 0 until user info supplies a
     * value.
     */
    private int mCreditsId;

    /**
     * The plain fields hold display dates as yyyy.MM.dd; the Request fields hold yyyy-MM-dd
     * HH:mm:ss strings sent to the list API, and a null or empty one leaves that bound out of the
     * query.
     */
    private String mTimeStart;
    private String mTimeStartRequest;
    private String mTimeEnd;
    private String mTimeEndRequest;

    /**
     * Null until getIntegralTypeList succeeds; showDetailTypePop does nothing while it is null.
     */
    private List<IntegralDetailTypeBean.DataBean> mTypeListBean;
    /**
     * An empty id means no typeCode parameter is sent.
     */
    private String mSelectedId = ""; //类型选择id

    private LinearLayout ll_caogou_toast;
    private TextView tv_dongjie_balance;
    private TextView tv_dongjie_ll;

    /**
     * Holds every loaded page plus the optional plan row, and it is the same list the adapter
     * shows, so changes appear after notifyDataSetChanged; refreshData clears it.
     */
    private List<AssetsIntegralListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Synthetic plan row built in getYljData when the plan status is 1; it stays null otherwise
     * and is then never inserted.
     */
    private AssetsIntegralListBean.DataBean.ListBean assetsIntegralListBean;
    private final String PAGE_SIZE = "10";
    /**
     * Page numbers start at 1. Load-more increments this before the request, and a failed request
     * rolls it back.
     */
    private int mCurrentPage = 1;


    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_my_integral;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this); //路由传参自动注入
        // Paired with the unsubscribe in onDestroy; until then onEvent receives CommonEvent
        // broadcasts.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Gives a transparent status bar with dark icons so the header can draw under it.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_current_balance = findViewById(R.id.tv_current_balance);
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        tv_time_choose = findViewById(R.id.tv_time_choose);
        tv_type_choose = findViewById(R.id.tv_type_choose);
        tv_today_increase = findViewById(R.id.tv_today_increase);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        ll_caogou_toast =  findViewById(R.id.ll_caogou_toast);
        tv_dongjie_balance =  findViewById(R.id.tv_dongjie_balance);
        tv_dongjie_ll =  findViewById(R.id.tv_dongjie_ll);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        //启用加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);
        //禁用下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        //是否在列表惯性滚动到底部时自动加载更多
        mSmartRefreshLayout.setEnableAutoLoadMore(true);


    }

    @Override
    public void initListener() {
        // Each of these ids is routed to onClick, which tells them apart.
        addClickListener(R.id.iv_back,
                R.id.tv_time_choose,
                R.id.tv_type_choose,
                R.id.tv_current_balance,
                R.id.ll_shouru,
                R.id.ll_zhichu,
                R.id.iv_close);

        //加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Left empty because pull-to-refresh is disabled in initView; only load-more fires.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page moves forward first, so getIntegralList requests the next page; its onError
                // undoes this so the same page is requested again next time.
                mCurrentPage++;
                getIntegralList();
            }
        });

    }

    @Override
    public void initData() {

        // Cached user info; if none is cached, getUserInfo fetches it, and its success handler
        // calls getIntegralInfo again with the fetched id.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean == null) {
            getUserInfo();
        } else {
            mCreditsId = mUserInfoBean.getCredits_id();
        }
        // Runs right away with whatever mCreditsId holds. The list is not requested here;
        // getYljData's callback starts it.
        getIntegralInfo();
        getIntegralTypeList();

        //获取计划开启情况
        getYljData();

    }

    /**
     * 获取计划开启情况
     */
    void getYljData() {
        // The plan request shows a progress indicator while it runs.
        YljPlanInfoApi api = new YljPlanInfoApi();
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A response data of exactly "{}" is treated as no plan info, so no plan row is
                // built.
                if (bean.getCode() == 0) {
                    if (!bean.getData().equals("{}")) {
                        YljProgressInfoBean.DataBean dataAsBean_yljprogress = bean.getDataAsBean(YljProgressInfoBean.DataBean.class);
                        //1:已开启
                        if (dataAsBean_yljprogress.getStatus() == 1) {
                            // Turns the plan status into a list row typed "平台操作"; the added and
                            // total credits arrive as strings and are parsed into doubles for the
                            // row's credit fields.
                            assetsIntegralListBean = new AssetsIntegralListBean.DataBean.ListBean();
                            assetsIntegralListBean.setTypeName("平台操作");
                            assetsIntegralListBean.setContent(dataAsBean_yljprogress.getContent());
                            assetsIntegralListBean.setCredits(Double.parseDouble(dataAsBean_yljprogress.getAdd_credits()));
                            assetsIntegralListBean.setNowCredits(Double.parseDouble(dataAsBean_yljprogress.getTotal_credits()));
                            assetsIntegralListBean.setCreateTime(dataAsBean_yljprogress.getCreated_at());
                        }
                    }
                }
                // The first list page is loaded whether or not a plan row was built; onError below
                // does the same without the row, so the list always starts.
                getIntegralList();
            }

            @Override
            public void onError(ApiException error) {
                getIntegralList();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The fetched user info is stored, and the credits id is taken from it so the
                // points summary is loaded for the right account.
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                // Saved to the user cache before the null check below.
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                if (mUserInfoBean != null) {
                    mCreditsId = mUserInfoBean.getCredits_id();
                    getIntegralInfo();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取积分信息
     */
    private void getIntegralInfo() {
        // creditsId is sent as text, for example 0 becomes "0".
        Map<String, String> map = new HashMap<>();
        map.put("creditsId", String.valueOf(mCreditsId));
        MyIntegralInfoApi api = new MyIntegralInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    MyCoinInfoBean dataAsBean = bean.getDataAsBean(MyCoinInfoBean.class);
                    if (dataAsBean != null) {
                        // Both balances go through formatBalance4; the "%s" format only passes the
                        // formatted string through.
                        tv_current_balance.setText(String.format("%s", StringUtils.formatBalance4(dataAsBean.getNowBalance())));
                        tv_today_increase.setText(StringUtils.formatBalance4(dataAsBean.getTodayIncrease()));

                        //判断是否冻结中 大于0显示冻结中
                        tv_dongjie_balance.setText(StringUtils.formatBalance4(dataAsBean.getFreezeBalance()));
                        // The frozen amount text is always set, but the label and amount are shown
                        // only when the frozen balance is above zero; a value of 0 hides both.
                        if (dataAsBean.getFreezeBalance() > 0) {
                            tv_dongjie_ll.setVisibility(View.VISIBLE);
                            tv_dongjie_balance.setVisibility(View.VISIBLE);
                        } else {
                            tv_dongjie_ll.setVisibility(View.GONE);
                            tv_dongjie_balance.setVisibility(View.GONE);
                        }
                        tv_income.setText(StringUtils.formatBalance4(dataAsBean.getIncome()));
                        tv_expend.setText(StringUtils.formatBalance4(dataAsBean.getExpend()));
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取积分变动类型
     */
    private void getIntegralTypeList() {
        MyIntegralTypeApi api = new MyIntegralTypeApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    // Parsed from the full response JSON rather than its data field, because
                    // IntegralDetailTypeBean wraps the data list itself.
                    IntegralDetailTypeBean typeBean = JsonUtils.fromJson(bean.getJson(), IntegralDetailTypeBean.class);
                    // Storing this is what lets the type popup open.
                    mTypeListBean = typeBean.getData();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取积分明细列表
     */
    private void getIntegralList() {
        // Builds the page query; pageSize and pageNum are always sent, and the three filters are
        // added only when set.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", String.valueOf(mCurrentPage));
        if (!TextUtils.isEmpty(mSelectedId)) {
            map.put("typeCode", mSelectedId);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            map.put("startTime", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("endTime", mTimeEndRequest);
        }

        MyIntegralListApi api = new MyIntegralListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Stops the load-more footer before any branch, so it never keeps spinning after a
                // reply.
                mSmartRefreshLayout.finishLoadMore();
                AssetsIntegralListBean.DataBean dataAsBean = bean.getDataAsBean(AssetsIntegralListBean.DataBean.class);
                if (null != dataAsBean) {
                    List<AssetsIntegralListBean.DataBean.ListBean> list = dataAsBean.getList();

                    // 计划已开启时在列表中插入一条计划数据
                    if (assetsIntegralListBean != null && !mList.contains(assetsIntegralListBean)) {
                        mList.add(assetsIntegralListBean);
                    }
                    // Only a non-empty page is appended to the list.
                    if (null != list && list.size() > 0) {
                        mList.addAll(list);
                        //数据重组
                        ReorganizeDataUtil.reorganizeAssetsIntegralInfo(mList);
                        // The adapter is created on the first non-empty page and bound to mList
                        // itself; later pages only need a change notification.
                        if (mMyIntegralListAdapter == null) {
                            mMyIntegralListAdapter = new MyIntegralListAdapter(activity, mList);
                            mRecyclerView.setAdapter(mMyIntegralListAdapter);
                        } else {
                            mMyIntegralListAdapter.notifyDataSetChanged();
                        }
                        mMultipleStateLayout.showSuccess();
                    } else {//无数据
                        // An empty page 1 shows the empty placeholder; an empty later page, for
                        // example page 3 with zero rows, turns off further load-more instead.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A reply without a data object is shown as no data.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishLoadMore();
                // Rollback example: page 2 fails, mCurrentPage returns to 1, and the next
                // load-more asks for page 2 again. A failure on page 1 shows the placeholder.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Back to page 1 with an empty list, and the no-more-data flag is cleared so load-more
        // works again after an earlier end-of-list.
        mCurrentPage = 1;
        mList.clear();
        mSmartRefreshLayout.resetNoMoreData();
        getIntegralList();
    }

    /**
     * 选择类型弹窗
     *
     * @param v
     */
    private void showDetailTypePop(View v) {
        // Clicks before the type list arrives are ignored.
        if (mTypeListBean == null) {
            return;
        }
        if (mAssetsIntegralTypePopup == null) {
            // The popup and its submit listener are built once with the first type list; later
            // shows reuse them.
            mAssetsIntegralTypePopup = new AssetsIntegralTypePopup(this, false, mTypeListBean);
            mAssetsIntegralTypePopup.setListener(new AssetsIntegralTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    // An empty selected id clears the type filter, and an empty name puts back the
                    // default "类型" label; either way the list reloads from page 1.
                    mSelectedId = selectedId;
                    if (!TextUtils.isEmpty(selectedName)) {
                        tv_type_choose.setText(selectedName);
                    } else {
                        tv_type_choose.setText("类型");
                    }
                    refreshData();
                }
            });
        }
        // Set again on every show; it restores the box style when the popup closes.
        mAssetsIntegralTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        // Drops below the box with a vertical offset of 45, then marks the box as open.
        mAssetsIntegralTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_type_choose, true);
    }

    /**
     * 选择时间弹窗-开始时间
     *
     * @param v
     */
    private void showTimeStartPop(View v) {
        // A new start picker is built for every click.
        TimePickerStart timePicker = new TimePickerStart(this);
        timePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int nowYear, int nowMonth, int nowDays) {
                // The same picked day is kept in two forms: a dotted display string and a request
                // string fixed at 00:00:00, so the range starts at the start of that day.
                mTimeStart = String.format("%s.%s.%s", nowYear, StringUtils.formatTime(nowMonth), StringUtils.formatTime(nowDays));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", nowYear, StringUtils.formatTime(nowMonth), StringUtils.formatTime(nowDays));
                // The trailing dash shows a range in progress; choosing a start always opens the
                // end picker next.
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        timePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling the start picker removes both request bounds and reloads all times.
                // mTimeStart and mTimeEnd keep their old display values.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();
            }
        });
        timePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });

        //默认选中今天
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 for the picker's 1-based month.
        int year = instance.get(Calendar.YEAR);
        int month = (instance.get(Calendar.MONTH) + 1);
        int day = instance.get(Calendar.DATE);
        timePicker.setDefaultValue(new DateEntity(year, month, day));

        timePicker.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * 选择时间弹窗-结束时间
     *
     * @param v
     */
    private void showTimeEndPop(View v) {
        TimePickerEnd timePicker = new TimePickerEnd(this);
        timePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int nowYear, int nowMonth, int nowDays) {
                // The end request is fixed at 23:59:59 so the whole end day is included.
                mTimeEnd = String.format("%s.%s.%s", nowYear, StringUtils.formatTime(nowMonth), StringUtils.formatTime(nowDays));
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", nowYear, StringUtils.formatTime(nowMonth), StringUtils.formatTime(nowDays));
                // When compareTwoTime returns false for start and end, the range collapses to the
                // start day alone, and the start request's 00:00:00 is changed to 23:59:59 for the
                // end bound.
                if (!StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd")) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd);
                refreshData();
            }
        });
        timePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling the end picker goes back to the start picker, so the range is chosen
                // again from the start.
                showTimeStartPop(tv_time_choose);
            }
        });
        timePicker.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });

        //结束时间以开始时间为基准
        Calendar instance = Calendar.getInstance();
        // The end picker opens on the chosen start date when there is one, otherwise on today.
        if (!TextUtils.isEmpty(mTimeStart)) {
            Date date = MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd");
            instance.setTime(date);
        }
        int year = instance.get(Calendar.YEAR);
        int month = (instance.get(Calendar.MONTH) + 1);
        int day = instance.get(Calendar.DATE);

        timePicker.setDefaultValue(new DateEntity(year, month, day));
        timePicker.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * 弹窗打开或关闭时 改变筛选框样式
     *
     * @param isShowPop
     */
    private void changeBoxStyle(TextView tv, boolean isShowPop) {
        // Open state: orange text and background with an up arrow. Closed state: dark text, white
        // background and a down arrow.
        if (isShowPop) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.assets_bg_choose_box_orange);

            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.assets_bg_choose_box_white);

            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }

    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; quick repeat clicks are then dropped.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_time_choose) {//时间选择
            showTimeStartPop(tv_time_choose);
        } else if (v.getId() == R.id.tv_type_choose) {//类型选择
            showDetailTypePop(tv_type_choose);
        } else if (v.getId() == R.id.tv_current_balance
                || v.getId() == R.id.ll_shouru
                || v.getId() == R.id.ll_zhichu) {
            // The detail page gets a type code: "A" from the income block, "B" from the expense
            // block and "1" from the balance.
            Bundle bundle = new Bundle();
            if (v.getId() == R.id.ll_shouru) {
                bundle.putString("type", "A");
            } else if (v.getId() == R.id.ll_zhichu) {
                bundle.putString("type", "B");
            } else {
                bundle.putString("type", "1");
            }
            UIRouterUtils.openRouterUri(activity, "xblife://assets/integral/expenditure/detail", bundle);
        } else if (v.getId() == R.id.iv_close) {
            // Hides the notice bar only for this activity instance.
            ll_caogou_toast.setVisibility(View.GONE);
        }
    }

    /**
     * @param event 事件通知
     */
    @Override
    public void onEvent(CommonEvent event) {
        // A user-info refresh event fetches user info again, which also reloads the summary; the
        // close-middle-page event finishes this screen.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The type popup exists only if it was ever opened.
        if (mAssetsIntegralTypePopup != null) {
            mAssetsIntegralTypePopup.destroy();
        }
        // Ends the subscription made in onCreateViewBefore.
        EventManager.getInstance().unsubscribe(this);
    }
}
