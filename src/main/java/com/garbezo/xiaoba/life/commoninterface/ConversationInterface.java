/*
 * Callback contract that hands one String result back to its caller.
 */
package com.garbezo.xiaoba.life.commoninterface;

/**
 * @describe:返回字符串
 */
public interface ConversationInterface {
    void retureData(String data);
}
