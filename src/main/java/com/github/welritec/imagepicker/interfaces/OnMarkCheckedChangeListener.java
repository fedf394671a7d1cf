/*
 * Reports a checked-state change at a position, and the size limit when it is reached.
 */
package com.github.welritec.imagepicker.interfaces;

public interface OnMarkCheckedChangeListener {
    void onCheckedChanged(boolean checked, int position);

    void onSizeMaxLimit(int sizeLimit);
}
