/*
 * Shows the screen after a taxi payment succeeds, with its order numbers and cancel flag filled
 * from Intent extras before the views are built. Each way out posts a TakeTaxiEvent of type
 * STATUES_ACTIVITY through EventManager, so a subscriber elsewhere reacts before or as the
 * activity closes. These exits are the back button, the system back key and the order button. The
 * order button sends code 3 with order_sn and a bean marking cancellation when isCancelOrder is 1,
 * and otherwise code 2 with order_sn. The other two exits send code 2 with an empty string.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEventType;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import org.github.jimu.msg.EventManager;

public class TakeTaxiPaySuccess extends BaseActivity {

    private TextView tvBack;
    private TextView tvOrder;
    /***
     * 支付成功时的订单id
     */
    String order_sn;

    /**
     * Package-private, like order_sn, so the injector in this package can assign it from the
     * Intent.
     */
    String taxis_order_sn;
    /**
     * Only the value 1 takes the cancel branch in onClick; any other value, including the default
     * 0, takes the plain branch.
     */
    int isCancelOrder;

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        // Fills order_sn, taxis_order_sn and isCancelOrder from the Intent extras that onClick
        // reads later.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes clicks on both buttons to onClick below.
        addClickListener(R.id.tv_back,
                R.id.tv_order);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        ShapeHelper.getInstance().setShapeEdgeBg(tvBack, Color.parseColor("#fff9591b"),
                30, 2);
        ShapeHelper.getInstance().setShapeEdgeBg(tvOrder, Color.parseColor("#fff9591b"),
                30, 2);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_activity_pay_sucess;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops a click that comes too soon after the last one, so a double tap cannot post two
        // events.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_back) {
            TakeTaxiEvent event = new TakeTaxiEvent(2, "");
            event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
            EventManager.getInstance().postEvent(event);
            this.finish();
        } else if (id == R.id.tv_order) {
            TakeTaxiEvent event1;
            // Example: with is_cancel_order 1, the event carries code 3 and order_sn plus a bean
            // whose taxis_order_sn is set and whose cancel status is "1". With 0, it carries only
            // code 2 and order_sn.
            if (isCancelOrder == 1) {
                event1 = new TakeTaxiEvent(3, order_sn);
                OrderDetailsBean.DataBean bean = new OrderDetailsBean.DataBean();
                bean.setTaxis_order_sn(taxis_order_sn);
                bean.setCancel_status("1");
                event1.setDataBean(bean);
            } else {
                event1 = new TakeTaxiEvent(2, order_sn);
            }
            event1.setType(TakeTaxiEventType.STATUES_ACTIVITY);
            EventManager.getInstance().postEvent(event1);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same code-2 event as the back button, then hands over to the inherited back
        // handling.
        TakeTaxiEvent event = new TakeTaxiEvent(2, "");
        event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
        EventManager.getInstance().postEvent(event);
        super.onBackPressed();
    }
}
