/*
 * Result of joining a chat room: success carries no data, and failure carries a core error code.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import io.rong.imlib.IRongCoreEnum;

public interface JoinChatRoomListener {
    void joinChatRoomSuccess();
    void joinChatRoomFail(IRongCoreEnum.CoreErrorCode errorCode);

}
