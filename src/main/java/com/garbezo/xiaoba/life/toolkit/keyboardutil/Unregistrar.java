package com.garbezo.xiaoba.life.toolkit.keyboardutil;

/**
 * Removes a keyboard visibility listener.
 */
public interface Unregistrar {

    void unregister();
}
