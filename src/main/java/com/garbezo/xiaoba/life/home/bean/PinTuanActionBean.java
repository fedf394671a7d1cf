package com.garbezo.xiaoba.life.home.bean;

/**
 * 拼团
 */
public class PinTuanActionBean {
}
