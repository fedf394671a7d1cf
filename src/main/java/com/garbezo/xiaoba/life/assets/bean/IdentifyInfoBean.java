package com.garbezo.xiaoba.life.assets.bean;

/**
 * The member's identity authentication, as the wallet screens read it. It is the reply the
 * component layer already describes, so its DataBean is the inherited
 * {@link com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean.DataBean}.
 */
public class IdentifyInfoBean extends com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean {
}
