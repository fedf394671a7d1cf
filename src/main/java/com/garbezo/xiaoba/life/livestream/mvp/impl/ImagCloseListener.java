/*
 * Single-method callback interface; the implementer carries out the exit itself.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

public interface ImagCloseListener {
    /**
     * 退出直播间
     */
    void exitLiveRoom();
}
