/*
 * Callbacks given to whoever holds a FloatingMagnetView when that view is removed or clicked.
 */
package com.garbezo.xiaoba.life.floatingview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
