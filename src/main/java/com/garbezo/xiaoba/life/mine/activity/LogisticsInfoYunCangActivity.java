/*
 * A tracking screen variant that looks up logistics by order id through LogisticsInfoApi1 rather
 * than by carrier and tracking number. The id comes from the injected post_no. Each returned entry
 * is rebuilt as a LogisticsMessageBean entry so the shared LogisticsInfoAdapter can show it, and
 * every carrier name and mail number goes into the header, one per line. The orderData extra is
 * read directly in initData and is used only to open the order detail when the goods card is
 * tapped. Every failure path also hides the goods card.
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
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.LogisticsInfoAdapter;
import com.garbezo.xiaoba.life.mine.api.LogisticsInfoApi1;
import com.garbezo.xiaoba.life.mine.bean.LogisticsMessageBean;
import com.garbezo.xiaoba.life.mine.bean.LogisticsMessageYunCanBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsInfoYunCangActivity extends AbstractTitleBarActivity {

    private MultipleStateLayout multiple_state;
    private RecyclerView mRecyclerView;
    /**
     * Package-private so the generated injector can set it. Here it carries an order id, not a
     * tracking number.
     */
    String post_no;
    private TextView tv_time, tv_logistics_name_number;
    private CardView cd_no_logistics;
    private CardView cd_rl_list;
    private CardView good_layout;
    /**
     * Used only by onClick to find the order number for the order detail route.
     */
    private LogisticsListBean.LogisticsData.LogisticsBean mDataBean;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_logistics_info_zhongwai;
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
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        multiple_state.showLoading();
        // Only the goods card is clickable on this layout, and no copy action is registered.
        addClickListener(R.id.good_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        // orderData is read straight from the intent because it is not injected here. A null
        // result disables the goods card tap.
        mDataBean = JsonUtils.fromJson(getIntent().getStringExtra("orderData"), LogisticsListBean.LogisticsData.LogisticsBean.class);

        Map<String, String> map = new HashMap<>();

        // Without an id no request is sent, and the empty card replaces the list and goods cards.
        if (TextUtils.isEmpty(post_no)) {
            cd_no_logistics.setVisibility(View.VISIBLE);
            cd_rl_list.setVisibility(View.GONE);
            good_layout.setVisibility(View.GONE);
            return;
        }
        // The API takes the injected post_no under the key order_id.
        map.put("order_id", StringUtils.notNullStr(post_no));
        LogisticsInfoApi1 api = new LogisticsInfoApi1(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                LogisticsMessageYunCanBean.DataBean dataBean = result.getDataAsBean(LogisticsMessageYunCanBean.DataBean.class);
                if (dataBean != null) {
                    List<LogisticsMessageYunCanBean.DataBean.LogisticsInfoBean> order = dataBean.getLogistics_info();

                    // Only context and time are copied into each converted entry, and that is all
                    // the adapter gets.
                    List<LogisticsMessageBean.DataBean.LogisticsInfoBean> messageinfo = new ArrayList<>();
                    if (order != null && order.size() > 0) {
                        multiple_state.showSuccess();
                        for (int i = 0; i < order.size(); i++) {
                            LogisticsMessageBean.DataBean.LogisticsInfoBean bean = new LogisticsMessageBean.DataBean.LogisticsInfoBean();
                            bean.setContext(order.get(i).getContext());
                            bean.setTime(order.get(i).getTime());
                            messageinfo.add(bean);
                        }
                        LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(messageinfo);
                        mRecyclerView.setAdapter(adapter);
                        // Joins every carrier entry as "name：number" with a newline between
                        // entries, e.g. (A, 111) and (B, 222) give "A：111\nB：222".
                        String logistics_no = "";
                        for (int i = 0; i < dataBean.getLogistics().size(); i++) {
                            logistics_no = logistics_no + dataBean.getLogistics().get(i).getExp_name() + "：" + dataBean.getLogistics().get(i).getMail_no();
                            if (dataBean.getLogistics().size() > 0) {
                                if (i != dataBean.getLogistics().size() - 1) {
                                    logistics_no = logistics_no + '\n';
                                }
                            }

                        }
                        StringUtils.setNotNullText(tv_logistics_name_number, logistics_no);

                    } else {
                        // Unlike the other tracking screen, an empty result also hides the goods
                        // card.
                        good_layout.setVisibility(View.GONE);
                        multiple_state.showFailure(R.mipmap.common_no_message, "暂无物流消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                finish();
                            }
                        });
                    }

                } else {

                    good_layout.setVisibility(View.GONE);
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
                // A failed request hides the goods card and shows the same failure screen, whose
                // button closes the activity.
                good_layout.setVisibility(View.GONE);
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
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.good_layout) {
            if (mDataBean != null && !TextUtils.isEmpty(mDataBean.getOrdersn())) {
                Bundle b = new Bundle();
                b.putString("orderId", mDataBean.getOrdersn());
                b.putString("orderType", "onorder");
                    /* 订单详情*/
                UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/order_detail", b);
            }
        }
    }
}
