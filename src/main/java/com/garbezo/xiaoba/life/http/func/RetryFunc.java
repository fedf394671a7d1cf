package com.garbezo.xiaoba.life.http.func;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retries a request after a connection failure or timeout, up to count times, waiting delay ms
 * before the first retry and increaseDelay ms more before each further one. Other errors, and the
 * error after the last retry, pass on.
 */
public class RetryFunc implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int count;
    private final long delay;
    private final long increaseDelay;
    private int retried;

    public RetryFunc(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                boolean connectionError = throwable instanceof ConnectException
                        || throwable instanceof SocketTimeoutException
                        || throwable instanceof TimeoutException;
                if (connectionError && retried < count) {
                    long wait = delay + retried * increaseDelay;
                    retried++;
                    return Observable.timer(wait, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
