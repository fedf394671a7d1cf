/*
 * Callback for a tap on an adapter row, given the clicked view and its current adapter position.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
