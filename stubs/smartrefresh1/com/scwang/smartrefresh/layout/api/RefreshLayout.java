/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members
 * this app calls, handed on to the served SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout). */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the 1.x listeners and creators see it: the 2.x layout interface.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
