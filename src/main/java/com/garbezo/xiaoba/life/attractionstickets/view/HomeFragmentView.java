/*
 * View callback used to remove the skeleton placeholder once content is shown.
 */
package com.garbezo.xiaoba.life.attractionstickets.view;

public interface HomeFragmentView {

    void hideSkeletonScreen();

}
