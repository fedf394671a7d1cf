/*
 * Holds the customer-service IM account and group id as constants; it cannot be instantiated.
 */
package com.garbezo.xiaoba.life.module.im;

/**
 * 阿里百川IM客服的账号配置
 */
public class ChatConstant {

    /**
     * 客服主账号
     */
    public static final String KeFuAccount = "YOUR_KEFU_ACCOUNT";

    /**
     * 客服分组id，0为不指定分组
     */
    public static final int KeFuGroupId = 0;

    private ChatConstant() {
    }
}
