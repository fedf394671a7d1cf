package com.garbezo.xiaoba.life.component.event;

import org.github.jimu.msg.bean.EventBean;

/**
 * 登出成功事件
 */

public class LogoutSuccessEvent implements EventBean{
}
