package com.garbezo.xiaoba.life.module.im;

import com.alibaba.mobileim.YWIMKit;

/**
 * 当前登录账号的IM会话管理，绑定在该账号的YWIMKit上
 */
public class ChatManager {

    private static ChatManager instance;

    private final YWIMKit imKit;

    private ChatManager(YWIMKit imKit) {
        this.imKit = imKit;
    }

    /**
     * The manager of the given kit; a new one is made when the kit changes (another account logged
     * in).
     */
    public static synchronized ChatManager getInstance(YWIMKit imKit) {
        if (instance == null || instance.imKit != imKit) {
            instance = new ChatManager(imKit);
        }
        return instance;
    }
}
