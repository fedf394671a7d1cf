/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members
 * this app calls, handed on to the served SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout). */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
