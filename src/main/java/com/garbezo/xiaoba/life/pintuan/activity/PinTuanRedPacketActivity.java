/*
 * Shows a group-buy red-packet balance screen with a load-more list and two filter boxes, one for
 * a date range and one for an asset type. Setup is split across BaseGroupAssetsActivity's hooks:
 * initView finds views and makes the list load-more only, and initListener registers clicks and
 * the paging listener. Each filter opens a popup below its box, and changeBoxStyle highlights the
 * box while the popup is open and restores it on dismiss. Submitting a type resets paging through
 * refreshData. Choosing dates chains a start picker and an end picker, building a display label
 * and request strings.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanDetailTypeBean;
import com.garbezo.xiaoba.life.pintuan.popup.RedPacketTypePopup;
import com.garbezo.xiaoba.life.pintuan.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.pintuan.popup.TimePickerStart;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

import java.util.Calendar;

public class PinTuanRedPacketActivity extends BaseGroupAssetsActivity {

    private TextView tv_group_shopping_balance,tv_group_income;
    private TextView tv_group_expend,tv_group_transfer;
    private TextView tv_group_unable;
    private MultipleStateLayout375 mMultipleStateLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView tv_group_time_choose,tv_group_type_choose;
    private PinTuanDetailTypeBean detailTypeBean;
    /**
     * The page size is kept as a string. mCurrentPage is 1-based: each load-more adds one and
     * refreshData resets it to 1.
     */
    private final String PAGE_SIZE = "50";
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_group_micro_coins;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initView() {
        tv_group_shopping_balance = findViewById(R.id.tv_group_shopping_balance);
        tv_group_income = findViewById(R.id.tv_group_income);
        tv_group_expend = findViewById(R.id.tv_group_expend);
        tv_group_transfer = findViewById(R.id.tv_group_transfer);
        tv_group_unable = findViewById(R.id.tv_group_unable);
        tv_group_time_choose = findViewById(R.id.tv_group_time_choose);
        tv_group_type_choose = findViewById(R.id.tv_group_type_choose);
        mMultipleStateLayout = findViewById(R.id.multiple_state);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        //上拉加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off and load-more is on. Auto load-more lets the list ask for the
        // next page as it reaches the bottom.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back,R.id.tv_group_transfer,R.id.tv_group_unable
                ,R.id.tv_group_time_choose,R.id.tv_group_type_choose);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page counter for the next request.
                mCurrentPage++;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //不支持下拉刷新
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_group_time_choose) {
            showTimeStartPop(v);
        }
    }

    @Override
    public void initData() {

    }

    private void refreshData() {
        // Going back to page 1 and clearing the no-more-data flag lets load-more fire again after
        // a filter change.
        mCurrentPage = 1;
        mSmartRefreshLayout.resetNoMoreData();
    }


    //资产类型
    private RedPacketTypePopup mAssetsTypePopup;
    private String mSelectedId = "";

    private void showDetailTypePop(final View v) {
        // The popup is built with detailTypeBean on first use and reused afterwards, so the submit
        // listener set here serves every later submit.
        if (mAssetsTypePopup == null) {
            mAssetsTypePopup = new RedPacketTypePopup(this, false, detailTypeBean);
            mAssetsTypePopup.setListener(new RedPacketTypePopup.SubmitListener() {
                @Override
                public void OnSubmitClick(String selectedId, String selectedName) {
                    mSelectedId = selectedId;
                    // An empty name puts back the default label "类型". Every submit then restarts
                    // paging.
                    if (!TextUtils.isEmpty(selectedName)) {
                        tv_group_type_choose.setText(selectedName);
                    } else {
                        tv_group_type_choose.setText("类型");
                    }
                    refreshData();
                }
            });
        }
        // The dismiss listener is set on every show, so the box loses its highlight each time the
        // popup closes.
        mAssetsTypePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_group_type_choose, false);
            }
        });
        mAssetsTypePopup.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_group_type_choose, true);
    }


    /**
     * mTimeStart and mTimeEnd hold the dotted yyyy.MM.dd display form. The Request fields hold
     * dashed strings that run from 00:00:00 on the first day to 23:59:59 on the last. Cancelling
     * the start picker sets both Request fields to null.
     */
    private String mTimeStart, mTimeStartRequest, mTimeEnd, mTimeEndRequest;

    //显示时间选择
    private void showTimeStartPop(final View v) {
        TimePickerStart start = new TimePickerStart(this);
        start.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The same picked day yields two forms: a dotted label followed by a dash, and a
                // request string fixed at the start of that day. The end picker then opens below
                // the same view.
                mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeStartRequest = String.format("%s-%s-%s 00:00:00", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                tv_group_time_choose.setText(mTimeStart + "-");
                showTimeEndPop(v);
            }
        });
        start.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling here drops both request bounds and shows the all-time label without
                // opening the end picker.
                mTimeStartRequest = null;
                mTimeEndRequest = null;
                tv_group_time_choose.setText("全部时间");
            }
        });
        start.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_group_time_choose, false);
            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give the 1 to 12 month DateEntity
        // receives. The start picker therefore opens on today.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        start.setDefaultValue(new DateEntity(year, month, day));

        start.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_group_time_choose, true);
    }

    private void showTimeEndPop(View v) {
        TimePickerEnd end = new TimePickerEnd(this);
        end.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mTimeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                mTimeEndRequest = String.format("%s-%s-%s 23:59:59", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                // If compareTwoTime returns false for the pair, the end falls back to the start
                // day. Its request becomes the start request moved to 23:59:59, giving a one-day
                // range.
                if (!StringUtils.compareTwoTime(mTimeStart, mTimeEnd, "yyyy.MM.dd")) {
                    mTimeEnd = mTimeStart;
                    mTimeEndRequest = mTimeStartRequest.replace("00:00:00", "23:59:59");
                }
                tv_group_time_choose.setText(mTimeStart + "-" + mTimeEnd);
            }
        });
        end.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                // Cancelling the end picker reopens the start picker instead of ending the range
                // choice.
                showTimeStartPop(tv_group_time_choose);
            }
        });
        end.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBoxStyle(tv_group_time_choose, false);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The end picker opens on the chosen start day, or on today if no start exists. The parse
        // uses the same yyyy.MM.dd pattern mTimeStart was built with.
        if (!TextUtils.isEmpty(mTimeStart)) {
            calendar.setTime(MyDateUtils.parseDate(mTimeStart, "yyyy.MM.dd"));
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        end.setDefaultValue(new DateEntity(year, month, day));

        end.showAsDropDown(v, 0, 45);
        changeBoxStyle(tv_group_time_choose, true);
    }

    private void changeBoxStyle(TextView tv, boolean show) {
        // true marks an open popup with orange text, an orange box and an up arrow. false restores
        // dark text, a white box and a down arrow.
        if (show) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.pintuan_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.pintuan_bg_choose_box_white);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
