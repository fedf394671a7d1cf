package com.quatatix.vivatb.common.function;

/**
 * Outcome of an asynchronous step: exactly one of the two methods is called.
 */
public interface Result<T, E> {
    void onSuccess(T data);

    void onFail(E error);
}
