/*
 * Message object of the jimu EventBean type. It carries an int event code and an order string,
 * both set at construction. Optional type, activity, order-details data and car payloads are
 * filled through setters; unset payloads stay null and type stays 0.
 */
package com.garbezo.xiaoba.life.take.taxi.event;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.take.taxi.bean.CarBean;

import org.github.jimu.msg.bean.EventBean;

public class TakeTaxiEvent implements EventBean{
    /**
     * Event code; the values declared in TakeTaxiEventType run from 600 to 604, but the field
     * accepts any int.
     */
    private int event;
    private String order;
    private int type;
    private BaseActivity activity;
    private OrderDetailsBean.DataBean dataBean;
    private CarBean carBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public OrderDetailsBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(OrderDetailsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public CarBean getCarBean() {
        return carBean;
    }

    public void setCarBean(CarBean carBean) {
        this.carBean = carBean;
    }

    /**
     * Only event and order are required; the other fields are attached afterwards as each event
     * needs them.
     */
    public TakeTaxiEvent(int event, String order) {
        this.event = event;
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }
}
