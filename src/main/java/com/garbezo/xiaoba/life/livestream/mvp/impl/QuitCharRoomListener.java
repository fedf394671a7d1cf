/*
 * Result of leaving a chat room; only the failure callback carries a RongIMClient error code.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import io.rong.imlib.RongIMClient;

public interface QuitCharRoomListener {
    void quitCharRoomSuc();

    void quiteCharRoomFial(RongIMClient.ErrorCode errorCode);
}
