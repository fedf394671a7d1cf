/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: only the members this
 * app calls. */
package com.aspsine.swipetoloadlayout;

/**
 * Called when a refresh starts (pulled down past the threshold, or setRefreshing(true)).
 */
public interface OnRefreshListener {

    void onRefresh();
}
