/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members
 * this app calls, handed on to the served SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout). */
package com.scwang.smartrefresh.layout.api;

/**
 * A load-more footer view: the 2.x footer interface.
 */
public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
