/*
 * Turns request lifecycle events into screen feedback, either through a MultipleStateLayout
 * (loading, success and failure views), optionally coordinated with a SmartRefreshLayout, or
 * through a wait dialog and toasts on a BaseActivity. The path is chosen only by whether
 * stateLayout is null, so the activity and fragment constructors use the dialog and the layout
 * constructors use the state view. onStart, onSuccess and onError are final; subclasses supply
 * handleResult and may override initWaitText and the error hooks. Errors are sorted by their
 * underlying throwable into network, HTTP, timeout and other cases.
 */
package com.garbezo.xiaoba.life.servapi.callback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.servapi.exception.ErrorException;
import com.garbezo.xiaoba.life.servapi.exception.HttpException;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@Deprecated
public abstract class InteractCallback<Result> implements IHttpCallback<Result> {
    private BaseActivity activity;
    private SmartRefreshLayout refreshLayout;
    private MultipleStateLayout stateLayout;

    public InteractCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The fragment's host activity is resolved once, at construction.
     */
    public InteractCallback(BaseFragment fragment) {
        this.activity = fragment.obtainBaseActivity();
    }

    public InteractCallback(MultipleStateLayout stateLayout) {
        this(null, stateLayout);
    }

    /**
     * refreshLayout may be null, but activity stays null here, so stateLayout must be non-null or
     * the dialog and toast paths would dereference null.
     */
    public InteractCallback(SmartRefreshLayout refreshLayout, MultipleStateLayout stateLayout) {
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    public final void onStart() {
        if (stateLayout != null) {
            if (refreshLayout == null) {
                stateLayout.showLoading();
            } else {
                // While a pull-to-refresh or load-more is already animating, the full-screen
                // loading view is skipped; it appears only when the state is None.
                if (refreshLayout.getState() == RefreshState.None) {
                    stateLayout.showLoading();
                }
            }
        } else {
            activity.showWait(initWaitText());
        }
    }

    protected String initWaitText() {
        return "";
    }

    @Override
    public final void onSuccess(Result t) {
        if (stateLayout != null) {
            if (refreshLayout == null) {
                stateLayout.showSuccess();
            } else {
                // During a load-more (state Loading) the success view is not re-shown.
                if (refreshLayout.getState() != RefreshState.Loading) {
                    stateLayout.showSuccess();
                }
            }
        } else {
            activity.closeWait();
        }

        // Both indicators are finished before handleResult runs, whichever gesture started the
        // request.
        finishRefreshOrMore();
        handleResult(t);
    }

    @Override
    public final void onError(ErrorException e) {
        // With a state layout nothing is hidden here; the failure view is set afterwards by the
        // error hooks.
        if (stateLayout == null) {
            activity.closeWait();
        }

        finishRefreshOrMore();
        handleError(e);
    }

    protected abstract void handleResult(Result result);


    protected void handleError(ErrorException e) {
        Throwable throwable = e;
        // The cause held by ErrorException is classified; when it has none, the ErrorException
        // itself is classified instead.
        if ((throwable = e.getThrowable()) == null) {
            throwable = e;
        }
        if ((throwable instanceof UnknownHostException)) {
            handleNetworkError();
        } else if ((throwable instanceof HttpException)) {
            handleHttpError((HttpException) throwable);
        } else if ((throwable instanceof SocketTimeoutException)) {
            handleTimeoutError();
        } else {
            handleOtherError(throwable);
        }
    }

    protected void handleNetworkError() {
        if (stateLayout != null) {
            stateLayout.showFailure("网络不可用");
        } else {
            activity.showToast("网络不可用");
        }
    }

    protected void handleHttpError(HttpException exception) {
        // HTTP and other errors are written to the log store; network and timeout errors are not.
        LogCatUtils.insert(exception);
        if (stateLayout != null) {
            stateLayout.showFailure("服务器开小差");
        } else {
            activity.showToast("服务器开小差");
        }
    }

    protected void handleTimeoutError() {
        if (stateLayout != null) {
            stateLayout.showFailure("连接超时");
        } else {
            activity.showToast("连接超时");
        }
    }

    protected void handleOtherError(Throwable e) {
        LogCatUtils.insert(e);
        // The throwable's message follows a fixed prefix; a null message appears as the text
        // "null".
        String message = "出错了：" + e.getMessage();
        if (stateLayout != null) {
            stateLayout.showFailure(message);
        } else {
            activity.showToast(message);
        }
    }

    /**
     * Both calls are made every time, because the callback does not track whether a refresh or a
     * load-more started the request.
     */
    private void finishRefreshOrMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
