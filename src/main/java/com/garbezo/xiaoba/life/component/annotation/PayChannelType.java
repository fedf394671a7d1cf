/*
 * String payment-channel names, each followed by a comment naming its channel; the values are
 * case-sensitive mixed-case words such as "BalancePay", so a comparison must match the exact
 * spelling.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayChannelType {

    String BALANCE_PAY = "BalancePay"; // 余额 钱包
    String WE_CHAT = "Wechat"; // 微信
    String ALI_PAY = "Alipay"; // 支付宝
    String UNION_PAY = "UnionPay"; // 银联
    String ALI_QR_PAY = "UniPay"; // 支付宝二维码
    String UNI_YL_PAY = "UniPay"; // 银联二维码
    String UNION_WITHDRAW = "UnionWithdraw"; // 提现
    String MEMBERSHIP_CARD_PAY = "MembershipCardPay"; // 会员支付
    String PING_XX = "Pingxx"; // ping++
    String FUBEI_PAY = "FuBeiPay"; // 拉福呗
    String UNI_PAY = "UniTmPay"; // 天孟无界云量支付
}
