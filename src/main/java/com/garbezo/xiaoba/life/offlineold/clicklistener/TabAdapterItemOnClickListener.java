/*
 * Callback for a click on an adapter item, given the clicked view and its position.
 */
package com.garbezo.xiaoba.life.offlineold.clicklistener;

import android.view.View;

public interface TabAdapterItemOnClickListener {
    void ItemClickListener(View view, int position);
}
