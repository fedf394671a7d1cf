/*
 * Declares no fields or methods of its own, so it carries only what JavaBean supplies.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class ChargeBean extends JavaBean {

}
