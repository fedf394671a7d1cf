package com.garbezo.xiaoba.life.mine.bean;

/**
 * Reply of the Alipay face-verification initialisation. The mine screen only checks that the
 * request answers; it reads no field of it.
 */
public class AliPayFaceBean {
}
