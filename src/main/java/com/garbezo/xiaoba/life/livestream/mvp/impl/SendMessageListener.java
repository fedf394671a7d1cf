/*
 * Result of sending a message: success gets the Message, and failure gets the same Message along
 * with the RongIMClient error code.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public interface SendMessageListener {
    void sendMessageSuc(Message message);
    void sendMessageFail(final Message value, RongIMClient.ErrorCode errorCode);
}
