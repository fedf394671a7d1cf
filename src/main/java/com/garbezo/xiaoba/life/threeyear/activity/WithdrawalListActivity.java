/*
 * Shows a paged list of the current agent's withdrawal records, which can be filtered by status
 * and by date range. getBalanceList builds each request from shared state: mCurrentPage,
 * mSelectedId, mTimeStartRequest and mTimeEndRequest. It either replaces the list (page 1) or
 * appends to it (later pages). Load-more increments the page before requesting. Each filter change
 * writes its state and then calls refreshData, which resets to page 1. Router injection fills the
 * two header strings, and initView then displays them and loads the first page. The event
 * subscription made at setup is undone in onDestroy.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.threeyear.BaseThreeYearActivity;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.ThreeYearWithdrawalListAdapter;
import com.garbezo.xiaoba.life.threeyear.api.AgentWithdrawalListApi;
import com.garbezo.xiaoba.life.threeyear.bean.ThreeYearDetailTypeBean;
import com.garbezo.xiaoba.life.threeyear.bean.WithdrawalListBean;
import com.garbezo.xiaoba.life.threeyear.popup.ThreeYearTypePopupWithdrawwal;
import com.garbezo.xiaoba.life.threeyear.popup.TimePickerEndThree;
import com.garbezo.xiaoba.life.threeyear.popup.TimePickerStartThree;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class WithdrawalListActivity extends BaseThreeYearActivity implements EventListener<CommonEvent> {

    private UserInfoBean mUserInfoBean;
    private double mBalance;
    /**
     * Package-private rather than private so the generated injector in this package can assign it.
     * It is filled from the "agent_withdrawn" extra and shown in tv_income.
     */
    String agent_withdrawn;

    /**
     * Filled by the injector from the "withdrawing" extra and shown in tv_expend.
     */
    String withdrawing;
    // LEARN:  自定义状态容器
    private MultipleStateLayout375 mMultipleStateLayout;
    //LEARN： 刷新布局
    private SmartRefreshLayout mSmartRefreshLayout;
    // LEARN:  列表
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;

    private View root_layout;

    // 上部展示信息TextView
    private TextView tv_income;
    private TextView tv_expend;
    //--------------选择时间文本控件
    private TextView tv_time_choose;
    //--------------选择类型文本控件
    private TextView tv_type_choose;
    // 提现状态, "0" 表示全部
    private String mSelectedId = "0";
    private ThreeYearDetailTypeBean detailTypeBean = new ThreeYearDetailTypeBean();
    //明细列表数据
    private List<WithdrawalListBean.DataBean.ListBean> mList = new ArrayList<>();
    private ThreeYearWithdrawalListAdapter mThreeYearWithdrawalListAdapter;

    private MyViewSkeletonScreen skeletonScreen;
    //分页参数
    private final String PAGE_SIZE = "20";
    /**
     * One-based page index. Page 1 means replace the list and show the empty placeholder when
     * there is no data. Load-more increments it before requesting, and onError rolls it back.
     */
    private int mCurrentPage = 1;

    private View operate_layout;
    private TextView tv_withdraw;
    private TextView tv_transfer;
    private TextView tv_current_balance;


    /**
     * Display form "yyyy.MM.dd". It feeds the label, the start-before-end check and the end
     * picker's default date.
     */
    private String mTimeStart;
    private String mTimeEnd;

    //给后台的数据格式
    private String mTimeStartRequest;
    /**
     * Request form "yyyy-MM-dd HH:mm:ss": the start bound is at 00:00:00 and the end bound at
     * 23:59:59. A null or empty value is overwritten with "0" in getBalanceList before sending.
     */
    private String mTimeEndRequest;
    private int mAccountId;

    @Override
    protected int getLayoutRes() {
        return R.layout.three_year_withdrawal_list_activity;
    }


    @Override
    protected void onCreateViewBefore() {
        //注入参数
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy. onEvent currently ignores every event.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    /**
     * 设置全屏下状态栏深色模式
     */
    @Override
    protected void adaptiveStatusBar(View rootView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);

    }

    @Override
    public void initView() {
        //-----------上部分余额展示
        tv_income = findViewById(R.id.tv_income);
        tv_expend = findViewById(R.id.tv_expend);
        //-----------搜索
        tv_time_choose = findViewById(R.id.tv_time_choose);
        tv_type_choose = findViewById(R.id.tv_type_choose);
        //-----------布局

        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        root_layout = findViewById(R.id.root_layout);

        //--------------设置控件属性

        //初始化线性布局管理器
        linearLayoutManager = new LinearLayoutManager(this);
        //设置纵向滑动
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is turned off, so the only list gesture is load-more. Filter changes
        // reload through refreshData instead.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        // 设置适配器
        mThreeYearWithdrawalListAdapter = new ThreeYearWithdrawalListAdapter(mList);
        mRecyclerView.setAdapter(mThreeYearWithdrawalListAdapter);


        // A missing extra gives null here, and TextView shows null text as empty.
        tv_income.setText(agent_withdrawn);
        tv_expend.setText(withdrawing);
        // Matches the default mSelectedId "0", which means all statuses.
        tv_type_choose.setText("全部");

        // The first page is requested here, since initData is empty.
        getBalanceList();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        // Taps on these ids arrive in onClick below.
        addClickListener(
                R.id.iv_back,
                R.id.tv_time_choose,
                R.id.tv_type_choose
        );
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing first means the request asks for the next page. Example: with page 2
                // loaded, this asks for page 3; if that fails, onError puts the page back to 2, so
                // the next load-more retries page 3.
                mCurrentPage++;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }


        });
    }

    //SECTION: 请求获取后台数据

    private void getBalanceList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", PAGE_SIZE);
        map.put("page", String.valueOf(mCurrentPage));
        map.put("id", String.valueOf(UserServiceUtils.geteAgentId())); //---id

        // The status key is sent only for a specific status. Empty or "0" means all, so the key is
        // left out entirely.
        if (!TextUtils.isEmpty(mSelectedId) && !mSelectedId.equals("0")) {
            map.put("status", mSelectedId);  //提现状态
        }

        // These write "0" back into the fields, so the request bounds stay "0" until a date is
        // picked.
        if (TextUtils.isEmpty(mTimeStartRequest)) mTimeStartRequest = "0";
        if (TextUtils.isEmpty(mTimeEndRequest)) mTimeEndRequest = "0";
        map.put("start_time", mTimeStartRequest);  //开始日期
        map.put("end_time", mTimeEndRequest);  //结束日期

        AgentWithdrawalListApi api = new AgentWithdrawalListApi(map);

        // The callback reads mCurrentPage when it runs, to choose between first-page and
        // later-page handling.
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                WithdrawalListBean.DataBean dataBean = commonBean.getDataAsBean(WithdrawalListBean.DataBean.class);
                // When there is no data body, page 1 shows the empty placeholder, while a later
                // page only stops the load-more spinner.
                if (dataBean == null) {
                    if (mCurrentPage == 1) {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<WithdrawalListBean.DataBean.ListBean> dataArray = dataBean.getList();
                if (dataArray != null && dataArray.size() > 0) {
                    // Page 1 replaces the contents: mList is cleared and refilled, so it holds
                    // exactly this page.
                    if (mCurrentPage == 1) {
                        mList.clear();
                        mList.addAll(dataArray);
                        mThreeYearWithdrawalListAdapter.setNewData(mList);
                    } else {
                        mThreeYearWithdrawalListAdapter.addData(dataArray);
                    }
                    // Both indicators are finished whichever one started the request.
                    mMultipleStateLayout.showSuccess();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    // When an empty list comes back, page 1 shows the placeholder. A later page
                    // marks no more data, which blocks further load-more until refreshData calls
                    // resetNoMoreData.
                    if (mCurrentPage == 1) {
                        mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
                // The spinner is stopped before branching so it never stays stuck on either path.
                mSmartRefreshLayout.finishLoadMore();
                // On a later page, the increment made in onLoadMore is undone and the current rows
                // are kept. Only a first-page failure shows the placeholder below.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    return;
                }
                mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
            }
        });
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // The page is reset and the shared mList is cleared and redrawn, so stale rows vanish
        // before the response arrives. resetNoMoreData lets load-more work again after an earlier
        // end of data.
        mCurrentPage = 1;
        mList.clear();
        mThreeYearWithdrawalListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.resetNoMoreData();
        getBalanceList();
    }


    //SECTION    …… 提现状态类型选择

    /**
     * 提现状态类型弹窗
     */
    private ThreeYearTypePopupWithdrawwal mThreeYearTypePopup;

    /**
     * The popup is built once and reused, and its submit listener is attached only at creation.
     * The dismiss listener is set again on every show.
     */
    private void showDetailTypePop(final View v) {
        if (mThreeYearTypePopup == null) {
            mThreeYearTypePopup = new ThreeYearTypePopupWithdrawwal(this, false);
            mThreeYearTypePopup.setListener(new ThreeYearTypePopupWithdrawwal.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    // Stored for the next request. getBalanceList sends it as "status" unless it
                    // is empty or "0".
                    mSelectedId = selectedId;
                    // Falls back to the label "类型" when the chosen name is empty.
                    if (!TextUtils.isEmpty(selectedName)) tv_type_choose.setText(selectedName);
                    else tv_type_choose.setText("类型");

                    refreshData();
                    mThreeYearTypePopup.dismiss();
                }
            });
        }
        mThreeYearTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        // Dropped below the anchor with a vertical offset of 45. The box is then highlighted until
        // the dismiss listener restores it.
        mThreeYearTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_type_choose, true);
    }

    //------------------------------------------------

    /**
     * 开始时间Pop
     *
     * @param v
     */
    private void showTimeStartPop(final View v) {
        // A new start picker is built on each tap and defaults to today's date.
        TimePickerStartThree startPop = new TimePickerStartThree(this);
        startPop.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The same picked date is stored twice: once in display form for the label and
                // comparison, and once in request form at 00:00:00, the start of that day.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The trailing dash marks a range with only its start chosen. The list is not
                // reloaded until an end date is picked in the chained end picker.
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);

            }
        });

        startPop.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling clears only the request bounds. mTimeStart keeps its old value, and
                // the list is reloaded without a date range.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();
            }
        });
        startPop.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        startPop.setDefaultValue(new DateEntity(currentYear, currentMonth, currentDay));
        startPop.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * 结束时间
     *
     * @param v
     */
    private void showTimeEndPop(View v) {
        TimePickerEndThree pop = new TimePickerEndThree(this);
        pop.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // Ending at 23:59:59 includes the whole end day in the range.
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));


                // 结束时间不能早于开始时间,否则取开始当天
                boolean isSmaller = StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd");
                // When compareTwoTime returns false for (mTimeStart, mTimeEnd), the range
                // collapses to the start day. The display end becomes the start, and the request
                // end becomes the start's date at 23:59:59.
                if (!isSmaller) {

                    mTimeEnd = mTimeStart;
                    // This derives the end from mTimeStartRequest, which the start picker set just
                    // before opening this picker.
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd); //最终信息

                refreshData();
            }
        });
        // Cancelling the end picker goes back to the start picker. Only the start picker's cancel
        // clears the date filter.
        pop.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                showTimeStartPop(tv_time_choose);
            }
        });
        pop.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The end picker defaults to the chosen start date when there is one, and to today
        // otherwise.
        if (!TextUtils.isEmpty(mTimeStart)) {
            Date date = MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd");
            calendar.setTime(date);
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        pop.setDefaultValue(new DateEntity(currentYear, currentMonth, currentDay));
        pop.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);
    }

    /**
     * 改变选择框样式
     *
     * @param tv
     * @param isPop
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeBoxStyle(TextView tv, boolean isPop) {
        if (isPop) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            Drawable img = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv.setCompoundDrawables(null, null, img, null);

        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            Drawable img2 = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            img2.setBounds(0, 0, img2.getMinimumWidth(), img2.getMinimumHeight());
            tv.setCompoundDrawables(null, null, img2, null);
        }
    }

    //SECTION  ……按钮点击事件处理
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early when MyCommonUtils.isFastDoubleClick reports a fast repeat on this view.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_time_choose) { //时间选择
            // Choosing a time always starts at the start picker; the end picker opens only from
            // it.
            showTimeStartPop(tv_time_choose);
        } else if (viewId == R.id.tv_type_choose) {
            showDetailTypePop(tv_type_choose);
        }
    }

    //SECTION： 生命周期

    @Override
    public void onEvent(CommonEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the type popup is kept in a field, so it is the one released here. The time pickers
        // are built per tap and are not held.
        if (mThreeYearTypePopup != null) {  //销毁pop窗口
            mThreeYearTypePopup.destroy();
        }
        EventManager.getInstance().unsubscribe(this);
    }

}
