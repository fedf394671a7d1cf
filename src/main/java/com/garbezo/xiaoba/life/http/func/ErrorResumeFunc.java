/*
 * Turns every request error into an error Observable that carries the ApiException from
 * FactoryException.analysisException. Downstream observers therefore see that one exception type
 * whatever the transport failure was.
 */
package com.garbezo.xiaoba.life.http.func;

import com.garbezo.xiaoba.life.http.exception.FactoryException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns any request error into an ApiException (see FactoryException).
 */
public class ErrorResumeFunc implements Function<Throwable, Observable<String>> {

    @Override
    public Observable<String> apply(Throwable throwable) {
        return Observable.error(FactoryException.analysisException(throwable));
    }
}
