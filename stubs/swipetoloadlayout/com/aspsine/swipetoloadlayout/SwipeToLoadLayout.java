/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: only the members this
 * app calls. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a scrolling target view (and optionally a {@link SwipeLoadMoreFooterLayout} below it). Pulling the target
 * down at its top past a threshold starts a refresh, pulling it up at its bottom starts loading more; both can also
 * be started with {@link #setRefreshing}/{@link #setLoadingMore}, which call the listeners, and are ended by
 * passing false.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    /** Pull distance (dp) past which releasing starts a refresh or a load. */
    private static final int TRIGGER_DISTANCE_DP = 64;
    private static final float DRAG_RATIO = 0.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;

    private View mTargetView;
    private SwipeLoadMoreFooterLayout mFooterView;

    /** Listeners are called from the main looper, after the call that started the refresh or load returned. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mInitialY;
    private boolean mDragging;
    /** Current offset of the target: positive while pulled down, negative while pulled up. */
    private int mOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    /** true starts a refresh (the refresh listener is called) unless one is running; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mStatus != STATUS_DEFAULT) {
                return;
            }
            mStatus = STATUS_REFRESHING;
            // The refresh listener is posted here instead of being called when the library's
            // header scroll finishes. It is skipped if setRefreshing(false) runs before the post.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_REFRESHING && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            setOffset(0);
        }
    }

    /** true starts loading more (the load-more listener is called) unless busy; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mStatus != STATUS_DEFAULT) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            if (mFooterView != null) {
                mFooterView.onPrepare();
                setOffset(-mFooterView.getMeasuredHeight());
                mFooterView.onLoadMore();
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_LOADING_MORE && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            if (mFooterView != null) {
                mFooterView.onComplete();
            }
            setOffset(0);
            if (mFooterView != null) {
                mFooterView.onReset();
            }
        }
    }

    // ---- layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * The target is the child with the id "swipe_target" (else the first child that is neither the footer nor the
     * child with the id "swipe_refresh_header").
     */
    private void findChildren() {
        // Children are sorted here only by type and id. A footer is any SwipeLoadMoreFooterLayout.
        // The child with the id swipe_refresh_header is skipped and is never measured, laid out or
        // told of a pull or refresh, whereas the library lays out that header and moves it with
        // the target.
        mTargetView = null;
        mFooterView = null;
        String packageName = getContext().getPackageName();
        int targetId = getResources().getIdentifier("swipe_target", "id", packageName);
        int headerId = getResources().getIdentifier("swipe_refresh_header", "id", packageName);
        View firstOther = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreFooterLayout) {
                if (mFooterView == null) {
                    mFooterView = (SwipeLoadMoreFooterLayout) child;
                }
            } else if (targetId != 0 && child.getId() == targetId) {
                mTargetView = child;
            } else if (firstOther == null && (headerId == 0 || child.getId() != headerId)) {
                firstOther = child;
            }
        }
        if (mTargetView == null) {
            mTargetView = firstOther;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        if (mFooterView != null) {
            measureChild(mFooterView, MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(),
                    top + mOffset + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            int footerTop = bottom + Math.min(mOffset, 0);
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
        }
    }

    // ---- pulling ----

    private boolean canPullDown() {
        return mRefreshEnabled && mRefreshListener != null && mTargetView != null
                && !mTargetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mLoadMoreEnabled && mLoadMoreListener != null && mTargetView != null
                && !mTargetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mStatus != STATUS_DEFAULT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mDragging = true;
                    if (dy < 0 && mFooterView != null) {
                        mFooterView.onPrepare();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mInitialY) * DRAG_RATIO);
                if (offset > 0 && !canPullDown()) {
                    offset = 0;
                } else if (offset < 0 && !canPullUp()) {
                    offset = 0;
                }
                setOffset(offset);
                if (offset < 0 && mFooterView != null) {
                    mFooterView.onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int released = mOffset;
                if (released < 0 && mFooterView != null) {
                    mFooterView.onRelease();
                }
                // The target springs back as soon as the finger lifts, so a refresh started here
                // runs with the target at rest, whereas the library keeps the pulled header in
                // view until setRefreshing(false). While loading more, only setLoadingMore moves
                // the footer back into view.
                setOffset(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released >= mTriggerDistance) {
                        setRefreshing(true);
                        return true;
                    }
                    int loadDistance = mFooterView != null && mFooterView.getMeasuredHeight() > 0
                            ? Math.min(mFooterView.getMeasuredHeight(), mTriggerDistance) : mTriggerDistance;
                    if (-released >= loadDistance) {
                        setLoadingMore(true);
                        return true;
                    }
                }
                if (released < 0 && mFooterView != null) {
                    mFooterView.onReset();
                }
                return true;
            default:
                return true;
        }
    }
}
