/*
 * Item decoration with no overrides, so it adds no offsets and draws nothing.
 */
package com.garbezo.xiaoba.life.rechargecenter.newVersion.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class RechargeItemDecoration extends RecyclerView.ItemDecoration {

}
