/*
 * Callback with no UI: start and errors are ignored, and successes go straight to handleResult.
 */
package com.garbezo.xiaoba.life.servapi.callback;

import com.garbezo.xiaoba.life.servapi.exception.ErrorException;

@Deprecated
public abstract class SilentCallback<Result> implements IHttpCallback<Result> {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Result t) {
        handleResult(t);
    }

    @Override
    public final void onError(ErrorException e) {
    }

    protected abstract void handleResult(Result result);
}
