/*
 * Shows the tracking history of one parcel. The injected extras come first, and the orderData JSON
 * only fills in a carrier name, tracking number or carrier code that the extras left empty.
 * initData then sends the carrier code, the tracking number and an optional phone tail to
 * LogisticsInfoApi and shows the returned entries through LogisticsInfoAdapter inside a
 * MultipleStateLayout. Without a tracking number, no request is made and the no-logistics card is
 * shown. Tapping the goods card opens the order detail route, and the copy button copies the
 * resolved tracking number.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wj.android.colorcardview.CardView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.LogisticsInfoAdapter;
import com.garbezo.xiaoba.life.mine.api.LogisticsInfoApi;
import com.garbezo.xiaoba.life.mine.bean.LogisticsMessageBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsInfoActivity extends AbstractTitleBarActivity {

    private MultipleStateLayout multiple_state;
    private RecyclerView mRecyclerView;
    /**
     * These fields are package-private because the generated injector in this package assigns them
     * from intent extras.
     */
    String orderData, post_name, post_no, post_code, delivery_time,phone;
    private TextView tv_time ,tv_logistics_name_number;
    private CardView cd_no_logistics;
    private CardView cd_rl_list;
    private CardView good_layout;
    /**
     * Holds the order parsed from orderData, and stays null when that extra is missing or does not
     * parse. onClick needs it to open the order detail.
     */
    private LogisticsListBean.LogisticsData.LogisticsBean mDataBean;
    /**
     * When true, the logged-in user's username replaces the phone extra in initData.
     */
    boolean is_member_phone;

    private UserInfoBean userInfoBean;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_logistics_info;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("物流信息");
        tv_logistics_name_number = findViewById(R.id.tv_logistics_name_number);
        multiple_state = findViewById(R.id.multiple_state);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        cd_no_logistics = findViewById(R.id.cd_no_logistics);
        tv_time = findViewById(R.id.tv_time);
        cd_rl_list = findViewById(R.id.cd_rl_list);
        good_layout = findViewById(R.id.good_layout);
        // Read once here and null-checked in initData, where it can supply the phone value.
        userInfoBean = UserServiceUtils.obtainUserInfo();
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // The loading state lasts until a request callback replaces it with the list or a failure
        // screen.
        multiple_state.showLoading();
        StringUtils.setNotNullText(tv_time, delivery_time);
        addClickListener(R.id.good_layout, R.id.tv_copy_order_number);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the last four characters of whichever phone wins are sent later.
        if (is_member_phone) {
            if (userInfoBean != null) {
                phone = userInfoBean.getUsername();
            }
        }
        if (orderData != null && orderData.length() > 0) {
            mDataBean = JsonUtils.fromJson(orderData, LogisticsListBean.LogisticsData.LogisticsBean.class);
            if (mDataBean != null) {
                // Each of these three fields is taken from the JSON only when the extra left it
                // empty, so extras always take precedence.
                if (TextUtils.isEmpty(post_name)) {
                    post_name = mDataBean.getPost_name();
                }

                if (TextUtils.isEmpty(post_no)) {
                    post_no = mDataBean.getPost_no();
                    // The first order_logistics entry replaces the order's post_no, but never an
                    // extra, like name and code.
                    if (mDataBean.getOrder_logistics() != null && !mDataBean.getOrder_logistics().isEmpty()
                            && !TextUtils.isEmpty(mDataBean.getOrder_logistics().get(0).getPost_no()))
                        post_no = mDataBean.getOrder_logistics().get(0).getPost_no();
                }

                if (TextUtils.isEmpty(post_code)) {
                    post_code = mDataBean.getPost_code();
                }
                // The header reads "name：number" with a full-width colon, e.g. name SF and number
                // 123 give "SF：123".
                StringUtils.setNotNullText(tv_logistics_name_number, String.format("%s：%s", post_name, post_no));
            }
        }
        Map<String, String> map = new HashMap<>();
        // This default applies only after the JSON fallback, so it is used only when neither the
        // extra nor the order supplied a code.
        if (TextUtils.isEmpty(post_code)) {
            // fall back to the default carrier code
            post_code = "deliver";
        }

        // A request needs a tracking number. When there is none, the empty card replaces the list
        // and goods cards and initData stops here.
        if (TextUtils.isEmpty(post_no)) {
            cd_no_logistics.setVisibility(View.VISIBLE);
            cd_rl_list.setVisibility(View.GONE);
            good_layout.setVisibility(View.GONE);
            return;
        }
        // Both values are non-empty at this point, because post_code was defaulted and post_no was
        // checked above.
        map.put("com", StringUtils.notNullStr(post_code));
        map.put("nu", StringUtils.notNullStr(post_no));
        // Sends only the last four characters, e.g. "13800001234" becomes "1234". A phone shorter
        // than four characters adds no phone parameter.
        if (!TextUtils.isEmpty(phone) && phone.length() >=4){
            map.put("phone",phone.substring(phone.length()-4,phone.length()));
        }
        LogisticsInfoApi api = new LogisticsInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A missing data object and an empty entry list both end in the same failure
                // screen, whose button closes this activity.
                LogisticsMessageBean.DataBean dataBean = result.getDataAsBean(LogisticsMessageBean.DataBean.class);
                if (dataBean != null) {
                    List<LogisticsMessageBean.DataBean.LogisticsInfoBean> order = dataBean.getLogistics_info();
                    if (order != null && order.size() > 0) {
                        multiple_state.showSuccess();
                        LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(order);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        multiple_state.showFailure(R.mipmap.common_no_message, "暂无物流消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                finish();
                            }
                        });
                    }

                } else {
                    multiple_state.showFailure(R.mipmap.common_no_message, "暂无物流消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException error) {

                multiple_state.showFailure(R.mipmap.common_no_message, "暂无物流消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before the double-tap guard, so the base class still sees every
        // click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.good_layout) {
            // The order number comes only from the parsed orderData, so without that extra,
            // tapping the goods card does nothing.
            if (mDataBean != null && !TextUtils.isEmpty(mDataBean.getOrdersn())) {
                Bundle b = new Bundle();
                b.putString("orderId", mDataBean.getOrdersn());
                b.putString("orderType", "onorder");
                    /* 订单详情*/
                UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/order_detail", b);
            }
        } else if (id == R.id.tv_copy_order_number) {
            // Copies post_no as resolved in initData, including any value filled in from the JSON.
            StringUtils.copySth(this, "复制快递单号", post_no);
        }
    }
}
