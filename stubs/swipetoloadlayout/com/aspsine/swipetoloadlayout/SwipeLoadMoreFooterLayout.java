/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: only the members this
 * app calls. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of a load-more footer placed in a {@link SwipeToLoadLayout} below its target; the layout tells it each
 * step of the pull and of the loading.
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull starts. */
    public void onPrepare() {
    }

    /** The pull moved; y is the target's offset (negative while pulling up). */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger was lifted. */
    public void onRelease() {
    }

    /** Loading started. */
    public void onLoadMore() {
    }

    /** Loading finished. */
    public void onComplete() {
    }

    /** Back at rest. */
    public void onReset() {
    }
}
