/*
 * Declares a home view callback that removes its loading skeleton placeholder.
 */
package com.garbezo.xiaoba.life.threemall.view;

public interface HomeFragmentView {
    void hideSkeletonScreen();
}
