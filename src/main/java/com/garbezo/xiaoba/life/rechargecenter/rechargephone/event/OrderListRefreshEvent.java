package com.garbezo.xiaoba.life.rechargecenter.rechargephone.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * 通知订单列表刷新
 */
public class OrderListRefreshEvent implements EventBean {

}
