/*
 * Shows one order item being returned and lets the user choose a refund-only or return-and-refund
 * application. initView parses the goodsInfo JSON into an OrderGoodsBean and fills the goods
 * image, name, price, spec and quantity views. Both options open the same router target with the
 * same goodsInfo, orderStatus and order type, and differ only in the title passed along. The right
 * title-bar icon opens the refund instructions page in the in-app browser. The activity listens
 * for CommonEvent between initView and onDestroy and finishes itself when an application has been
 * submitted.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 选择服务类型
 */
public class SelectServiceTypeActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_select_service_type;
    }

    @Override

    protected void initView() {
        super.initView();
        showTitleBar("选择服务类型");
        // This subscription is matched by the unsubscribe in onDestroy, so the event manager drops
        // this activity when it is destroyed.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        showRightIcon(R.mipmap.mine_explain_icon);
        ImageView iv_goods = findViewById(R.id.iv_goods);
        TextView tv_goods_name = findViewById(R.id.tv_goods_name);
        TextView tv_goods_price = findViewById(R.id.tv_goods_price);
        TextView tv_spec = findViewById(R.id.tv_spec);
        TextView tv_goods_number = findViewById(R.id.tv_goods_number);
        // With a null or empty goodsInfo, and also when parsing gives null, the goods views keep
        // their layout defaults and only the two option rows are usable.
        if (goodsInfo != null && goodsInfo.length() > 0) {
            OrderGoodsBean orderGoodsBean = JsonUtils.fromJson(goodsInfo, OrderGoodsBean.class);
            if (orderGoodsBean != null) {
                // The last argument is the corner radius passed to the round-image loader.
                NetImageUtils.loadRoundImage(iv_goods, orderGoodsBean.getSku_image(), 8);
                StringUtils.setNotNullText(tv_goods_name, orderGoodsBean.getGoods_name());
                StringUtils.setNotNullText(tv_goods_price, orderGoodsBean.getSale_price());
                StringUtils.setNotNullText(tv_spec, orderGoodsBean.getSpecification_name());
                // The quantity gets an "x" prefix, so a quantity of 2 shows as "x2".
                StringUtils.setNotNullText(tv_goods_number, String.format("x%s", orderGoodsBean.getQuantity()));
            }
        }
        addClickListener(R.id.rl_refund_style, R.id.rl_return_refund_style);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * These three values are only forwarded to the refund screen in the click bundles, as they
     * stand, so null stays null there.
     */
    String goodsInfo;//商品信息
    String orderStatus;//订单状态
    String mOrderType;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both branches build the same bundle keys. Only activity_title changes, so the target
        // screen must tell the two modes apart by that title.
        if (id == R.id.rl_refund_style) {//申请退款
            Bundle refund = new Bundle();
            refund.putString("goodsInfo", goodsInfo);
            refund.putString("orderStatus", orderStatus);
            refund.putString("activity_title", "申请退款");
            refund.putString("order_type", mOrderType);

            UIRouterUtils.openRouterUri(this, "xblife://mine/return_refund", refund);
        } else if (id == R.id.rl_return_refund_style) {//申请退货退款
            Bundle refund2 = new Bundle();
            refund2.putString("goodsInfo", goodsInfo);
            refund2.putString("orderStatus", orderStatus);
            refund2.putString("activity_title", "申请退货退款");
            refund2.putString("order_type", mOrderType);

            UIRouterUtils.openRouterUri(this, "xblife://mine/return_refund", refund2);
        }
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
        Bundle bundle = new Bundle();
        // The browser route gets a server-built H5 URL, and both title flags are set to true.
        bundle.putString("url", ServerUrl.html5("goods/refundInstructions"));
        bundle.putBoolean("change_title", true);
        bundle.putBoolean("show_title", true);
        UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);
    }

    @Override
    public void onEvent(CommonEvent arg) {
        // The refund form posts this event after a successful submit, and closing here keeps the
        // user from landing back on the type picker.
        if(EventType.SUBMIT_APPLY_SUCCESS == arg.getType()){
            finish();
        }
    }
}
