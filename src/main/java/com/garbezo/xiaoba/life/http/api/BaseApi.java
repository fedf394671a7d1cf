package com.garbezo.xiaoba.life.http.api;

import com.garbezo.xiaoba.life.http.RxRetrofitApp;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * One request: its method (the path relative to the base url, or an absolute url), how it is
 * shown while it runs (progress dialog, wrap style, cancelable), whether its reply is cached and
 * for how long, and how often it is retried after a connection failure. Subclasses return the
 * Retrofit call from getObservable.
 */
public abstract class BaseApi {

    /** Request path, also the method name handed to the listeners. */
    private String method = "";
    /** Base url of the request; null when the method is an absolute url. */
    private String baseUrl = RxRetrofitApp.getBaseUrl();
    /** Show the loading dialog while the request runs. */
    private boolean showProgress = true;
    /** The loading dialog can be cancelled, which disposes the request. */
    private boolean cancel = true;
    /** Use the shadow (wrap) style of the loading dialog. */
    private boolean useProgressWrapStyle = false;
    /** Keep the reply and answer later requests of the same url from it. */
    private boolean cache = false;
    /** Seconds a cached reply is used instead of asking the server. */
    private int cookieNetWorkTime = 60;
    /** Seconds a cached reply may still stand in when the server cannot be reached. */
    private int cookieNoNetWorkTime = 24 * 60 * 60;
    /** Connect, read and write timeout in seconds. */
    private int connectionTime = 15;
    /** Retries after a connection failure or timeout. */
    private int retryCount = 1;
    /** Milliseconds before the first retry. */
    private long retryDelay = 500;
    /** Milliseconds added to the delay for each further retry. */
    private long retryIncreaseDelay = 500;
    /** Hand the raw reply on without the payload check. */
    private boolean ignorJudge = false;
    /** Build the request chain without subscribing to it. */
    private boolean noSub = false;

    public abstract Observable<String> getObservable(Retrofit retrofit);

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The full url of the request, the key of its cached reply.
     */
    public String getUrl() {
        return (baseUrl == null ? "" : baseUrl) + method;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isUseProgressWrapStyle() {
        return useProgressWrapStyle;
    }

    public void setUseProgressWrapStyle(boolean useProgressWrapStyle) {
        this.useProgressWrapStyle = useProgressWrapStyle;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public void setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public long getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public boolean isIgnorJudge() {
        return ignorJudge;
    }

    public boolean isNoSub() {
        return noSub;
    }
}
