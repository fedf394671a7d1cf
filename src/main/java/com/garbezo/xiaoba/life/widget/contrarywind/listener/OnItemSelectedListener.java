package com.garbezo.xiaoba.life.widget.contrarywind.listener;

/**
 * Told which item a wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
