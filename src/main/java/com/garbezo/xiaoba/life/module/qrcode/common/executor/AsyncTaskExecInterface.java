/*
 * Abstracts how an AsyncTask is started with its typed varargs parameters.
 */
package com.garbezo.xiaoba.life.module.qrcode.common.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {

    <T> void execute(AsyncTask<T, ?, ?> task, T... args);

}
