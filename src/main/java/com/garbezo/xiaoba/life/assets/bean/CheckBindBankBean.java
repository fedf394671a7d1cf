package com.garbezo.xiaoba.life.assets.bean;

/**
 * Reply to a bank card bind request; the screens read only the reply code and message.
 */
public class CheckBindBankBean {
}
