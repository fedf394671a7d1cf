/*
 * Shows a screen for a phone recharge order that is still in progress, and is marked deprecated.
 * It reads the "id" extra and asks the goods service, found through the component router, to fill
 * a container with a recommended-goods page. It sets up a white title bar, a dark status bar and a
 * tall image header. Its two buttons route either to the app home or to the phone recharge order
 * list, and each closes this screen.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IGoodsService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;

/**
 * Desc：充值订单进行中页面（已废弃）
 */
@Deprecated()
public class RechargeOrderDoingActivity extends BaseRcActivity {

    String id_2;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_phone_order_doing;
    }

    @Override
    protected void initView() {
        // The order id arrives as the "id" intent extra and is logged here; nothing else in this
        // file reads it.
        id_2 = getIntent().getStringExtra("id");
        LogUtils.d("id=" + id_2);
        addClickListener(R.id.tv_go_home, R.id.tv_go_order);

        // 添加推荐商品页面
        ViewGroup container = findViewById(R.id.fl_fragment_container);
        // The goods service is looked up by key through the component router. When no
        // implementation is registered, the result is null and the container is left empty instead
        // of failing.
        IGoodsService service = (IGoodsService) Router.getInstance().getService(RouterService.GOODS);
        if (service != null) {
            service.attachGoodsRecommendPage(this, container);
        }
    }

    @Override
    protected void initData() {
        showLeftIcon(R.mipmap.common_title_bar_back_white_icon);
        showTitleBar("充值中心", Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        changeImmersionDrawable(R.mipmap.common_order_detail_top_bg);
        // The header height is given as 281dp and converted to pixels, so it keeps the same visual
        // size across screen densities.
        changeImmersionHeight(ConvertUtils.dp2px(281));
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own click behaviour first. Ids that match none of the
        // branches below are ignored here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_go_home) { // 回首页
            Bundle bundle = new Bundle();
            // A "select_index" of 0 asks the home route to open its first tab. Calling finish
            // afterwards keeps this screen off the back stack.
            bundle.putInt("select_index", 0);
            UIRouterUtils.openRouterUri(this, "xblife://app/index", bundle);
            finish();
        } else if (id == R.id.tv_go_order) { // 充值订单
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/phone/order/list");
            finish();
        }
    }
}
