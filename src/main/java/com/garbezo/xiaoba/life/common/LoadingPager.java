/*
 * Wraps an existing content view in a FrameLayout that takes its place in the parent. The same
 * frame also holds inflated loading, error and empty views, and only one of the four is shown at a
 * time. Callers drive it through refreshViewByState with the EnumValue loading states. The error
 * and empty blocks' icon, text and button can be changed. A click on the error button, wired to
 * this object in the constructor, is forwarded to the OnReloadListener if one is set.
 */
package com.garbezo.xiaoba.life.common;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;

/**
 * 功能描述: 数据加载的切换
 */
public class LoadingPager implements View.OnClickListener {
    /**
     * The four stacked state views. All of them are set in the constructor and never replaced.
     */
    private View mLoadingView, mErrorView, mEmptyView, mSuccessView;
    private FrameLayout mContentView;
    private OnReloadListener onReloadListener;


    /**
     * Uses the default empty, loading and error layouts.
     */
    public LoadingPager(View successView) {
        this(successView, R.layout.pager_empty);
    }

    public LoadingPager(View successView, @LayoutRes int emptyId) {
        this(successView, emptyId, R.layout.pager_loading, R.layout.pager_error);
    }

    public LoadingPager(View successView, @LayoutRes int emptyId, @LayoutRes int loadingId, @LayoutRes int errorId) {
        Context mContext = successView.getContext();

        mContentView = new FrameLayout(mContext);
        // The success view must already be attached to a ViewGroup parent, otherwise this line or
        // the loop that follows fails.
        ViewGroup parent = (ViewGroup) successView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.equals(successView)) {
                // The view is removed before it is added to the frame, because a view can have
                // only one parent. The frame is then inserted at the same index, so sibling order
                // is kept.
                parent.removeViewAt(i);
                ViewGroup.LayoutParams layoutParams;
                // Inside a RelativeLayout the frame fills the parent and is centred horizontally.
                // The success view's original layout params and rules are not carried over.
                if (parent instanceof RelativeLayout) {
                    layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL,
                            RelativeLayout.TRUE);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                parent.addView(mContentView, i, layoutParams);
                break;
            }
        }

        mSuccessView = successView;
        // Later children draw on top in a FrameLayout, so the order here is success, loading,
        // error, empty. Visibility alone decides what shows.
        mContentView.addView(mSuccessView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingView = View.inflate(mContext, loadingId, null);
        mContentView.addView(mLoadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mErrorView = View.inflate(mContext, errorId, null);
        // Sends error-button clicks to onClick. A later setErrorRetry call replaces this listener,
        // and onReload then no longer fires.
        setErrorRetry(this);
        mContentView.addView(mErrorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyView = View.inflate(mContext, emptyId, null);
        mContentView.addView(mEmptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts in the loading state, with every other view hidden.
        refreshViewByState(EnumValue.LoadingState_Wait);

    }

    public final FrameLayout getLayout() {
        return mContentView;
    }

    // 设置错误块图标
    public void setErrorIcon(@DrawableRes int resid) {
        // The error layout must contain errorIcon. If it doesn't, the lookup returns null and this
        // line throws.
        ImageView ivIcon = (ImageView) mErrorView.findViewById(R.id.errorIcon);
        ivIcon.setImageResource(resid);
    }

    // 设置错误块文本
    public void setErrorText(CharSequence text) {
        // The empty title hides the title view.
        setErrorText("", text);
    }

    // 设置错误块文本
    public void setErrorText(CharSequence title, CharSequence text) {
        TextView ivTitle = (TextView) mErrorView.findViewById(R.id.errorTitle);
        if (!TextUtils.isEmpty(title)) {
            ivTitle.setVisibility(View.VISIBLE);
            ivTitle.setText(title);
        } else {
            ivTitle.setVisibility(View.GONE);
        }
        TextView ivContent = (TextView) mErrorView.findViewById(R.id.errorText);
        ivContent.setText(text);
    }

    // 设置错误块按钮事件
    public void setErrorRetry(View.OnClickListener listener) {
        // A null label keeps the button's current text.
        setErrorRetry(null, listener);
    }

    // 设置错误块按钮事件
    public void setErrorRetry(CharSequence text, View.OnClickListener listener) {
        TextView btnRetry = (TextView) mErrorView.findViewById(R.id.errorButton);
        if (btnRetry != null) {
            // Null or whitespace-only text leaves the label unchanged. The listener is set either
            // way.
            if (text != null && text.toString().trim().length() > 0) {
                btnRetry.setText(text);
            }
            btnRetry.setOnClickListener(listener);
        }
    }

    // 设置空白块图标
    public void setEmptyIcon(@DrawableRes int resid) {
        ImageView ivIcon = (ImageView) mEmptyView.findViewById(R.id.emptyIcon);
        ivIcon.setImageResource(resid);
    }

    // 设置空白块文本
    public void setEmptyText(CharSequence text) {
        // The empty title hides the title view.
        setEmptyText("", text);
    }

    // 设置空白块文本
    public void setEmptyText(CharSequence title, CharSequence text) {
        TextView ivTitle = (TextView) mEmptyView.findViewById(R.id.emptyTitle);
        if (!TextUtils.isEmpty(title)) {
            ivTitle.setVisibility(View.VISIBLE);
            ivTitle.setText(title);
        } else {
            ivTitle.setVisibility(View.GONE);
        }
        TextView ivContent = (TextView) mEmptyView.findViewById(R.id.emptyContent);
        ivContent.setText(text);
    }

    // 设置空白块按钮事件
    public void setEmptyRetry(CharSequence text, View.OnClickListener listener) {
        TextView btnRetry = (TextView) mEmptyView.findViewById(R.id.emptyButton);
        if (btnRetry != null) {
            if (text != null && text.toString().trim().length() > 0) {
                btnRetry.setText(text);
            }
            // Unlike the error button, this one is made visible whenever a listener is set.
            btnRetry.setVisibility(View.VISIBLE);
            btnRetry.setOnClickListener(listener);
        }
    }

    /**
     * Searches all four stacked views, so an id shared between layouts returns the first match in
     * child order.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mContentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // Only the error button triggers a reload. Other views using this listener are ignored.
        if (v.getId() == R.id.errorButton) {
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        }
    }

    /**
     * 刷新视图基于状态
     */
    public void refreshViewByState(int loadByState) {
        // 0,loading视图
        if (loadByState == EnumValue.LoadingState_Wait) {
            // The four checks run one after another, and each else hides its own view, so only the
            // matching view stays visible. For Empty, the first two else branches hide loading and
            // error, the third block shows empty, and the last else hides success. An unknown
            // state hides all four.
            mLoadingView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mSuccessView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }

        // 1,error视图
        if (loadByState == EnumValue.LoadingState_Error) {
            mLoadingView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mSuccessView.setVisibility(View.GONE);
        } else {
            mErrorView.setVisibility(View.GONE);
        }

        // 3,空视图
        if (loadByState == EnumValue.LoadingState_Empty) {
            mLoadingView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mSuccessView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // 2,success视图
        if (loadByState == EnumValue.LoadingState_Success) {
            mLoadingView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mSuccessView.setVisibility(View.VISIBLE);
        } else {
            mSuccessView.setVisibility(View.GONE);
        }
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        // Null is allowed, and clicks are then ignored.
        this.onReloadListener = onReloadListener;
    }

    /**
     * Called when the error block's button is clicked, as long as the default retry listener is
     * still in place.
     */
    public interface OnReloadListener {
        void onReload();
    }
}
