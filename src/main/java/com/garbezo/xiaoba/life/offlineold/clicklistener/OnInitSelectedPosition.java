/*
 * Callback interface that answers, for an integer position, whether it counts as selected.
 */
package com.garbezo.xiaoba.life.offlineold.clicklistener;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
