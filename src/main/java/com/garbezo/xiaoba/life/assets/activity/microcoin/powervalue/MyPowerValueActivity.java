/*
 * Shows a user's power value totals and a paged history list that can be filtered by type and by
 * date range. On start, initData gets the user record (cached, or fetched) to read the credits id,
 * which the totals request needs. It also requests the type list and the first history page, which
 * don't need that id. Load-more moves mCurrentPage forward and fetches the next page into the
 * shared mList. The type popup and the two-step date pickers set mSelectedId and the request time
 * strings, and each change goes through refreshData, which starts again from page 1 with an empty
 * list. The CommonEvent subscription made before the view is created is removed in onDestroy.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin.powervalue;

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
import com.garbezo.xiaoba.life.assets.adapter.MyPowerValueListAdapter;
import com.garbezo.xiaoba.life.assets.api.MyIntegralInfoApi;
import com.garbezo.xiaoba.life.assets.api.MyPowerListApi;
import com.garbezo.xiaoba.life.assets.api.PowerTypeApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsPowerListBean;
import com.garbezo.xiaoba.life.assets.bean.MyCoinInfoBean;
import com.garbezo.xiaoba.life.assets.bean.PowerValueTypeBean;
import com.garbezo.xiaoba.life.assets.common.ReorganizeDataUtil;
import com.garbezo.xiaoba.life.assets.popup.PowerTypePopup;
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
 * 我的动力值*/
public class MyPowerValueActivity  extends BaseAssetsActivity implements EventListener<CommonEvent> {

    private TextView tv_use_powervalue;
    private TextView tv_get_powervalue;

    private TextView tv_time_choose;
    private TextView tv_type_choose;

    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    private PowerTypePopup mAssetsIntegralTypePopup;//积分类型
    private LinearLayout ll_caogou_toast;


    /**
     * Display forms of the chosen range in the pattern yyyy.MM.dd. They are shown in
     * tv_time_choose, compared to order the range, and used to set the end picker's default date.
     */
    private String mTimeStart;
    private String mTimeEnd;
    /**
     * Request forms of the range, "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd 23:59:59"
     * for the end, so both boundary days are included. Null or empty means that bound is left out
     * of the query.
     */
    private String mTimeStartRequest;
    private String mTimeEndRequest;
    private MyPowerValueListAdapter mMyPowerValueListAdapter;

    //用户信息
    private UserInfoBean mUserInfoBean;

    /**
     * Stays 0 until user info is known; getIntegralInfo is only called after it has been set.
     */
    private int mCreditsId;

    /**
     * Empty means no type filter, so getIntegralList leaves out the "which" parameter.
     */
    private String mSelectedId = "";
    /**
     * Holds every page loaded since the last refreshData. The adapter is built over this same
     * list, so the list is changed in place and the adapter is then notified.
     */
    private List<AssetsPowerListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Kept as a String because the request parameters are sent as strings.
     */
    private final String PAGE_SIZE = "10";
    /**
     * One-based page number. It is raised before a load-more request and rolled back if that
     * request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Null until the type request succeeds. While it is null, showDetailTypePop opens no popup.
     */
    private PowerValueTypeBean mTypeListBean;

    @Override protected int getLayoutRes() {
        return R.layout.assets_activity_my_power_value;
    }

    /**
     * The subscription made here is undone in onDestroy; without that, events would still reach a
     * finished screen.
     */
    @Override protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override public void initView() {
        tv_use_powervalue = findViewById(R.id.tv_use_powervalue);
        tv_get_powervalue = findViewById(R.id.tv_get_powervalue);

        tv_time_choose = findViewById(R.id.tv_time_choose);
        tv_type_choose = findViewById(R.id.tv_type_choose);

        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        ll_caogou_toast = (LinearLayout) findViewById(R.id.ll_caogou_toast);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        // Only load-more is active. With pull-to-refresh turned off, filter changes reload through
        // refreshData instead.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
    }

    @Override public void initListener() {
        // Each registered view is dispatched in onClick by its id.
        addClickListener(R.id.iv_back, R.id.tv_time_choose, R.id.tv_type_choose, R.id.tv_use_powervalue,R.id.tv_get_powervalue,R.id.ll_zhichu,R.id.iv_close);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number changes before the request because getIntegralList reads
                // mCurrentPage. If the request fails, onError undoes the increment.
                mCurrentPage++;
                getIntegralList();
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * The totals call needs mCreditsId, so it runs only once the user record is known: directly
     * from the cache, or from getUserInfo's callback. The type list and first page don't depend on
     * it, so they are requested at once.
     */
    @Override public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (null == mUserInfoBean) {
            getUserInfo();
        } else {
            mCreditsId = mUserInfoBean.getCredits_id();
            getIntegralInfo();
        }
        getIntegralTypeList();
        getIntegralList();

    }

    /**
     * 功能 : 获取用户信息
     */
    private void getUserInfo() {
        // Also runs on USER_INFO_REFRESH events. The fetched record is saved through
        // UserServiceUtils before the totals are requested again, so the cache matches what is
        // shown.
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override public void onSuccess(CommonBean bean) {
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
                if (null != mUserInfoBean) {
                    mCreditsId = mUserInfoBean.getCredits_id();
                    getIntegralInfo();
                }
            }

            @Override public void onError(ApiException error) {

            }
        });
    }

    /**
     * 功能 : 获取动力值接口
     */
    private void getIntegralInfo() {
        Map<String, String> map = new HashMap<>();
        // The id is sent as text under the key creditsId.
        map.put( "creditsId", String.valueOf(mCreditsId));
        MyIntegralInfoApi api = new MyIntegralInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Only code 0 updates the labels; any other code, or an error, leaves the previous
                // totals in place.
                if (result.getCode() == 0) {
                    MyCoinInfoBean integralInfoBean = result.getDataAsBean(MyCoinInfoBean.class);
                    if (null != integralInfoBean) {
                        // Expend and income are each formatted by formatBalance4 into the
                        // cumulative-consumed and cumulative-obtained labels.
                        tv_use_powervalue.setText(String.format("累计消耗动力值:%s", StringUtils.formatBalance4(integralInfoBean.getExpend())));
                        tv_get_powervalue.setText(String.format("累计获取动力值:%s", StringUtils.formatBalance4(integralInfoBean.getIncome())));
                        integralInfoBean.getFreezeBalance();
                    }
                }
            }

            @Override public void onError(ApiException e) {

            }
        });

    }

    /**
     * 功能 : 获取积分类型接口
     */
    private void getIntegralTypeList() {
        HashMap<String, Object> map = new HashMap<>();
        PowerTypeApi api = new PowerTypeApi(map);
        // Caching is turned on for this request, with 10 * 60 = 600 passed as the cache time.
        api.setCache(true);
        api.setCookieNetWorkTime(10 * 60);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                if(result.getCode() ==0){
                    // Unlike the other requests, the whole response JSON is parsed into
                    // PowerValueTypeBean, not only its data part.
                    PowerValueTypeBean typeListBean = JsonUtils.fromJson(result.getJson(), PowerValueTypeBean.class);
                    mTypeListBean = typeListBean;
                }

            }

            @Override public void onError(ApiException e) {

            }
        });
    }
    /**
     * 功能 : 获取积分列表
     */
    private void getIntegralList() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", PAGE_SIZE);
        map.put("page", String.valueOf(mCurrentPage));
        // Each filter is added only when set, so an empty or null value means no limit on that
        // field.
        if (!TextUtils.isEmpty(mSelectedId)) {
            map.put("which", mSelectedId);
        }
        if (!TextUtils.isEmpty(mTimeStartRequest)) {
            map.put("start_time", mTimeStartRequest);
        }
        if (!TextUtils.isEmpty(mTimeEndRequest)) {
            map.put("end_time", mTimeEndRequest);
        }

        MyPowerListApi api = new MyPowerListApi (map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The load-more footer is finished before the response is looked at, so it stops
                // on every success path.
                mSmartRefreshLayout.finishLoadMore();
                AssetsPowerListBean.DataBean data = result.getDataAsBean(AssetsPowerListBean.DataBean.class);
                if (data != null) {
                    List<AssetsPowerListBean.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        // New rows are appended, then ReorganizeDataUtil runs over the whole
                        // accumulated list, not just the new page.
                        mList.addAll(list);
                        ReorganizeDataUtil.reorganizeAssetsPowerInfo(mList);
                        // The adapter is created on the first non-empty page and only notified
                        // after that.
                        if (null == mMyPowerValueListAdapter) {
                            mMyPowerValueListAdapter = new MyPowerValueListAdapter(activity, mList);
                            mRecyclerView.setAdapter(mMyPowerValueListAdapter);
                        } else {
                            mMyPowerValueListAdapter.notifyDataSetChanged();
                        }
                        mMultipleStateLayout.showSuccess();
                    } else {
                        // An empty page 1 means there is nothing to show, so the empty state
                        // appears. An empty later page only ends paging with the no-more-data
                        // footer, and rows already loaded stay visible.
                        if (mCurrentPage == 1) {
                            mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            //没有更多数据的时候需要显示
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                } else {
                    // A missing data object shows the empty state whatever page was requested.
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                //接口访问失败
                mSmartRefreshLayout.finishLoadMore();
                // On a failed later page, for example page 3, mCurrentPage goes back to 2, so the
                // next load-more asks for page 3 again and mList is left as it was. Only a failed
                // first page shows the empty state.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });

    }

    //数据发生变化,重新刷新数据
    private void refreshData() {
        // The steps run in order: back to page 1, clear the rows, and notify the adapter so old
        // rows vanish before the reply arrives. resetNoMoreData lets load-more work again after an
        // earlier end-of-data. Only then is the request sent.
        mCurrentPage = 1;
        mList.clear();
        if (null != mMyPowerValueListAdapter) {
            mMyPowerValueListAdapter.notifyDataSetChanged();
        }
        mSmartRefreshLayout.resetNoMoreData();
        getIntegralList();
    }

    private void showDetailTypePop(final View v) {
        // Until getIntegralTypeList has stored a type list, a click requests it again and opens
        // nothing.
        if (null == mTypeListBean) {
            getIntegralTypeList();
            return;
        }
        // The popup and its submit listener are created once and reused. The dismiss listener is
        // set again on each show so the box style is restored on close.
        if (null == mAssetsIntegralTypePopup) {
            mAssetsIntegralTypePopup = new PowerTypePopup(this, false, mTypeListBean);
            mAssetsIntegralTypePopup.setListener(new PowerTypePopup.SubmitListener() {
                @Override public void OnSubmitClick(String id, String changeName) {
                    // An empty changeName puts the label back to its default text; either way the
                    // list reloads with the new type id.
                    mSelectedId = id;
                    if (!TextUtils.isEmpty(changeName)) {
                        tv_type_choose.setText(changeName);
                    } else {
                        tv_type_choose.setText("类型");
                    }
                    refreshData();
                }
            });
        }
        mAssetsIntegralTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override public void onDismiss() {
                changeBoxStyle(tv_type_choose, false);
            }
        });
        // Opens below the anchor with a 45-unit vertical offset; the box is switched to its open
        // style while the popup shows.
        mAssetsIntegralTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_type_choose, true);

    }

    private void showTimeStartPop(final View v) {
        // A new start picker is built for every click. Its default is today, and Calendar.MONTH is
        // zero-based, hence the + 1.
        TimePickerStart timePickerStart = new TimePickerStart(this);
        timePickerStart.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override public void onItemSelected(int year, int month, int day) {
                // The same picked day is stored in both the display and request forms; the request
                // form begins at 00:00:00.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The trailing dash marks the range as unfinished. The end picker opens at once on
                // the same anchor, and the list reloads only after an end day is chosen.
                tv_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        timePickerStart.setOnCancelListener(new OnCancelListener() {
            @Override public void onCancelClick() {
                // Cancelling the start picker clears both request bounds, so the next request has
                // no time filter; the label shows all time and the list reloads.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_time_choose.setText("全部时间");
                refreshData();
            }
        });
        timePickerStart.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerStart.setDefaultValue(new DateEntity(curYear, curMonth, curDay));
        timePickerStart.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);

    }

    private void showTimeEndPop(View v) {
        TimePickerEnd timePickerEnd = new TimePickerEnd(this);
        timePickerEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // The end day is stored up to 23:59:59 so all of that day is included.
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // When compareTwoTime returns false for this pair, the range collapses to the
                // start day: the end display equals the start, and the end request is the start
                // request with 00:00:00 replaced by 23:59:59.
                boolean compare = StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd");
                if (!compare) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_time_choose.setText(mTimeStart + "-" + mTimeEnd);
                refreshData();
            }
        });
        timePickerEnd.setOnCancelListener(new OnCancelListener() {
            @Override public void onCancelClick() {
                // Cancelling the end step goes back to the start picker, so a range is never
                // applied with only a start bound.
                showTimeStartPop(tv_time_choose);
            }
        });
        timePickerEnd.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override public void onDismiss() {
                changeBoxStyle(tv_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The end picker opens on the chosen start day when one exists, and on today otherwise.
        if (!TextUtils.isEmpty(mTimeStart)) {
            Date d = MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd");
            calendar.setTime(d);
        }
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerEnd.setDefaultValue(new DateEntity(curYear, curMonth, curDay));
        timePickerEnd.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_time_choose, true);

    }

    /**
     * isShow true gives the open look (orange box, up arrow) while a popup is shown; false
     * restores the closed look (white box, down arrow). Bounds are set on each drawable because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private void changeBoxStyle(TextView tv, boolean isShow) {
        if (isShow) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.assets_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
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

    @Override public void onClick(View v) {
        super.onClick(v);

        // super.onClick runs before the fast-click filter, so only this class's handling is
        // skipped for a repeated tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {//过滤快速重复点击
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_time_choose) {
            //时间
            showTimeStartPop(tv_time_choose);
        } else if (id == R.id.tv_type_choose) {
            showDetailTypePop(tv_type_choose);
        } else if (id == R.id.tv_use_powervalue) {
            // Opens the expenditure detail route with "type" set to "1" in the bundle.
            Bundle use = new Bundle();
            use.putString("type", "1");
            UIRouterUtils.openRouterUri(activity, "xblife://assets/integral/expenditure/detail", use);
        } else if (id == R.id.iv_close) {
            // Hides the banner for the rest of this screen's life.
            ll_caogou_toast.setVisibility(View.GONE);
        }
    }



    @Override public void onEvent(CommonEvent event) {
        // A user-info refresh fetches the user again, which also reloads the totals; the close
        // event finishes this screen.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        } else if (EventType.MINE_ASSETS_CLOSE_MIDDLE_PAGE_EVENT == event.getType()) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The type popup exists only if it was opened once, hence the null check before destroying
        // it.
        if (null != mAssetsIntegralTypePopup) {
            mAssetsIntegralTypePopup.destroy();
        }
        EventManager.getInstance().unsubscribe(this);
    }

}
