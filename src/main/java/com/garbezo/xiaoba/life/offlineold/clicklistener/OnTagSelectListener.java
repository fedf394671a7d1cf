/*
 * Callback that receives a FlowTagLayout together with a list of integer positions describing its
 * selection.
 */
package com.garbezo.xiaoba.life.offlineold.clicklistener;

import com.garbezo.xiaoba.life.offlineold.widget.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
