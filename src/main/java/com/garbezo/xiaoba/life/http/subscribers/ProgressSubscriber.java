/*
 * An RxJava Observer that runs one BaseApi request on behalf of an HttpOnNextListener. onSubscribe
 * first looks for a cached reply keyed by api.getUrl(). If that reply is younger than
 * cookieNetWorkTime it disposes the request and answers from the cache, and otherwise it shows the
 * loading dialog. onNext stores each reply when caching is on and hands it on, while onError falls
 * back to a cached reply younger than cookieNoNetWorkTime. Every callback passes api.getMethod()
 * so the listener can tell requests apart.
 */
package com.garbezo.xiaoba.life.http.subscribers;

import android.content.DialogInterface;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.greendao.bean.CookieResulte;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.exception.FactoryException;
import com.garbezo.xiaoba.life.http.listener.HttpOnNextListener;
import com.garbezo.xiaoba.life.http.utils.CookieDbUtil;

import java.lang.ref.SoftReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes a request for an HttpOnNextListener: shows the loading dialog while it runs (when the
 * api asks for it), answers from the cached reply while it is fresh (when the api caches), and
 * hands the reply or the error, as an ApiException, to the listener with the api's method.
 */
public class ProgressSubscriber implements Observer<String> {

    private final BaseApi api;
    private final HttpOnNextListener listener;
    /**
     * Held through a SoftReference so a pending request does not keep the activity alive. Each use
     * checks get() for null.
     */
    private final SoftReference<BaseActivity> activity;
    private Disposable disposable;
    /**
     * True only while this subscriber's dialog is up. It makes sure closeWait is called just once,
     * and only for a dialog this subscriber opened.
     */
    private boolean progressShown;

    public ProgressSubscriber(BaseApi api, HttpOnNextListener listener, SoftReference<BaseActivity> activity) {
        this.api = api;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (api.isCache()) {
            CookieResulte cookie = queryCookie();
            // Age is counted in whole seconds by integer division. With the default 60 s, a reply
            // stored 59.9 s ago counts as 59 s and is still fresh, while one stored 60 s ago is
            // not.
            if (cookie != null && (System.currentTimeMillis() - cookie.getTime()) / 1000 < api.getCookieNetWorkTime()) {
                // Disposing before any dialog is shown means a cache hit never opens the dialog,
                // and no onNext from the network follows.
                d.dispose();
                if (listener != null) {
                    listener.onNext(cookie.getResulte(), api.getMethod());
                }
                return;
            }
        }
        // Reached only on a cache miss or when caching is off.
        showProgress();
    }

    @Override
    public void onNext(String result) {
        if (api.isCache()) {
            try {
                // Save errors are caught so that a failing cache never keeps the reply from
                // reaching the listener.
                CookieDbUtil.getInstance().saveCookie(new CookieResulte(api.getUrl(), result, System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onNext(result, api.getMethod());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the cache fallback, so it goes away whether the listener
        // gets cached data or an error.
        dismissProgress();
        if (api.isCache()) {
            // A reply stored within the no-network time stands in for the failed request.
            CookieResulte cookie = queryCookie();
            // With the defaults, any reply stored within the last 86400 s replaces the error, and
            // the listener's onError is not called.
            if (cookie != null && (System.currentTimeMillis() - cookie.getTime()) / 1000 < api.getCookieNoNetWorkTime()) {
                if (listener != null) {
                    listener.onNext(cookie.getResulte(), api.getMethod());
                }
                return;
            }
        }
        // An ApiException already produced upstream, for example by ErrorResumeFunc, is passed on
        // as it is; any other error is converted here.
        ApiException exception = e instanceof ApiException ? (ApiException) e : FactoryException.analysisException(e);
        if (listener != null) {
            listener.onError(exception, api.getMethod());
        }
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    /**
     * Any query failure returns null, so a broken cache behaves like an empty one and the request
     * goes ahead normally.
     */
    private CookieResulte queryCookie() {
        try {
            return CookieDbUtil.getInstance().queryCookieBy(api.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showProgress() {
        // No dialog is shown when the api turns it off, or when there is no reference or the
        // activity is gone or finishing.
        if (!api.isShowProgress() || activity == null) {
            return;
        }
        BaseActivity baseActivity = activity.get();
        if (baseActivity == null || baseActivity.isFinishing()) {
            return;
        }
        // Set before the dialog opens, so a later onError or onComplete closes it.
        progressShown = true;
        if (api.isUseProgressWrapStyle()) {
            // The shadow style is shown without a dismiss listener, so closing it never disposes
            // the request.
            baseActivity.showShadowWait("");
        } else {
            baseActivity.showWait("", api.isCancel(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cancelling the dialog drops the request.
                    if (progressShown && api.isCancel() && disposable != null && !disposable.isDisposed()) {
                        // Clearing the flag first keeps dismissProgress from calling closeWait for
                        // a dialog that is already gone.
                        progressShown = false;
                        disposable.dispose();
                    }
                }
            });
        }
    }

    private void dismissProgress() {
        if (!progressShown) {
            return;
        }
        progressShown = false;
        BaseActivity baseActivity = activity == null ? null : activity.get();
        if (baseActivity != null) {
            baseActivity.closeWait();
        }
    }
}
