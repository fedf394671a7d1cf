/*
 * Callback contract that hands one int result back to its caller.
 */
package com.garbezo.xiaoba.life.commoninterface;

/**
 * @describe:返回整数
 */
public interface ConversationInterfaceInt {
    void retureData(int data);
}
