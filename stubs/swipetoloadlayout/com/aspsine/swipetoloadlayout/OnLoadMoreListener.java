/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: only the members this
 * app calls. */
package com.aspsine.swipetoloadlayout;

/**
 * Called when loading more starts (pulled up past the threshold, or setLoadingMore(true)).
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
