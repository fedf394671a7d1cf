/*
 * Lets the user write follow-up reviews for the goods of one order and submit them together.
 * initView parses the goodsData JSON into OrderGoodsBean objects and hands that list to the
 * adapter. onMorePressed, triggered by the title bar's right text, reads each bean's review text
 * back from those same objects and posts it as indexed form fields. On success it broadcasts
 * order-refresh events and closes the screen.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.OrderAddToEvaluteAdapter;
import com.garbezo.xiaoba.life.mine.api.AddToMoreEvaluateApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AddToMoreEvaluteActivity extends AbstractTitleBarActivity {
    String order_id;
    String goodsData;
    private List<OrderGoodsBean> orderGoodsData;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_add_to_more_evalute;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("发表评论");
        showRightText("发表追评");
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        try {
            // A null or empty extra, or a parse failure (logged below), leaves orderGoodsData null
            // and the list without an adapter.
            if (goodsData != null && goodsData.length() > 0) {
                orderGoodsData = JsonUtils.fromJsons(goodsData, OrderGoodsBean.class);
                if (orderGoodsData != null) {
                    // The adapter receives the same list that onMorePressed later reads for review
                    // text.
                    mRecyclerView.setAdapter(new OrderAddToEvaluteAdapter(activity, orderGoodsData));
                }
            }
        } catch (Exception e) {
            MyLogUtils.e("商品信息异常...", e.toString());
        }
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
        Map<String, String> param = new HashMap<>();
        param.put("order_id", StringUtils.notNullStr(order_id));
        // Keys are indexed per item: two goods give order_id, data[0][goods_id], data[0][content],
        // data[1][goods_id] and data[1][content]. With no goods, only order_id is sent.
        if (orderGoodsData != null && orderGoodsData.size() > 0) {
            for (int i = 0; i < orderGoodsData.size(); i++) {
                param.put("data[" + i + "][goods_id]", orderGoodsData.get(i).getGoods_id());
                String evaluteContent = orderGoodsData.get(i).getEvaluteContent();
                // The first empty review stops the loop with a toast and nothing is sent, so every
                // item must have text.
                if (evaluteContent != null && evaluteContent.length() != 0) {
                    param.put("data[" + i + "][content]", evaluteContent);
                } else {
                    showToast("请输入评论内容");
                    return;
                }
            }
        }
        HttpUtils.doHttp(this, new AddToMoreEvaluateApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A non-zero code leaves the screen open with the entered text; on 0, both order
                // lists are told to refresh before the screen finishes.
                if (commonBean.getCode() == 0) {
                    activity.showToast("追评成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MALL_ORDER));
                    finish();
                }
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }
}
