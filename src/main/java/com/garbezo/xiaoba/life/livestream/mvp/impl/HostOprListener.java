/*
 * Callbacks for host actions: seek bar change, closing the room, camera flip and beauty.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

public interface HostOprListener {
    void onSeekBarProgressChanged(int i);
    void closeLiveRoom();
    void flipCamera();
    void beauty(int i);
}
