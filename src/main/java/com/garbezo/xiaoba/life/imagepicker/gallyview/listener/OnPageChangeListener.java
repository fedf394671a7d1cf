/*
 * Notified with the index of the page that became current.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.listener;

public interface OnPageChangeListener {
    public void onPageChange(int position);
}
