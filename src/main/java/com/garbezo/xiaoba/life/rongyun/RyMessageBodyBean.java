package com.garbezo.xiaoba.life.rongyun;

/**
 * The chat message body of the legacy pages: the same goods or order card as
 * {@link com.garbezo.xiaoba.life.bean.RyMessageBodyBean}.
 */
public class RyMessageBodyBean extends com.garbezo.xiaoba.life.bean.RyMessageBodyBean {
}
