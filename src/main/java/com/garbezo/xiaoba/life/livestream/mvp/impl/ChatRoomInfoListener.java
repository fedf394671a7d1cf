/*
 * Callback pair for a chat room info lookup: failure receives a RongIMClient error code, and
 * success receives the ChatRoomInfo.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;

public interface ChatRoomInfoListener {
    void getChatRoomFail(RongIMClient.ErrorCode errorCode);
    void getChatRoomSucess(ChatRoomInfo chatRoomInfo);
}
