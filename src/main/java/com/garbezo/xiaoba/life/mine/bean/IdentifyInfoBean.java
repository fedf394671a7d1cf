package com.garbezo.xiaoba.life.mine.bean;

/**
 * The member's identity authentication, as the mine screens read it. It is the reply the
 * component layer already describes, so its DataBean is the inherited
 * {@link com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean.DataBean}.
 */
public class IdentifyInfoBean extends com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean {
}
