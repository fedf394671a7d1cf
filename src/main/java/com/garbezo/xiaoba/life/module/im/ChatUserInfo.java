package com.garbezo.xiaoba.life.module.im;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * IM聊天中显示的用户信息（昵称、头像）。The avatar is a URL or, before the profile is fetched, the
 * id of a local drawable written as text.
 */
public class ChatUserInfo implements IYWContact {

    private final String userId;
    private String avatarResOrPath;
    private String showName;

    public ChatUserInfo(String userId, String avatarResOrPath, String showName) {
        this.userId = userId;
        this.avatarResOrPath = avatarResOrPath;
        this.showName = showName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String getAvatarPath() {
        return avatarResOrPath;
    }

    public void setAvatarResOrPath(String avatarResOrPath) {
        this.avatarResOrPath = avatarResOrPath;
    }
}
