/*
 * Callback that receives a click on one child view of a FlowTagLayout, along with that view and
 * its position.
 */
package com.garbezo.xiaoba.life.offlineold.clicklistener;

import android.view.View;

import com.garbezo.xiaoba.life.offlineold.widget.FlowTagLayout;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
