/*
 * Two parameterless methods let a check report a yes-or-no outcome.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IsWhiteCallback {
    void isWhite();

    void isNotWhite();
}
