/*
 * Declares one callback, onBackClick, that implementers handle for back actions.
 */
package com.garbezo.xiaoba.life.threemall.vm;

public interface SearchResultVM {
    void onBackClick();
}
