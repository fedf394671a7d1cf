/*
 * Result callbacks for joining an existing chat room; failure reports an IRongCoreEnum core error
 * code.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import io.rong.imlib.IRongCoreEnum;

public interface JoinExistChatRoomListener {
    void joinExistChatRoomSuccess();
    void joinExistChatRoomFail(IRongCoreEnum.CoreErrorCode errorCode);
}
