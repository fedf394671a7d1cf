package com.garbezo.xiaoba.life.response.getmoney;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 提现到银行卡的账户（提现页只保存列表）
 */
public class BankInfoBean extends JavaBean {
}
