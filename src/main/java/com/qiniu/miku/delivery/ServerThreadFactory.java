/*
 * Produces plain threads named with a server prefix and a counter that rises by one per thread, so
 * the first thread is numbered 1.
 */
package com.qiniu.miku.delivery;

import java.util.concurrent.ThreadFactory;

final class ServerThreadFactory implements ThreadFactory {
    private int threadCount = 0;

    @Override
    public final Thread newThread(Runnable runnable) {
        threadCount++;
        Thread thread = new Thread(runnable);
        thread.setName("MikuDelivery-Server-Thread-" + threadCount);
        return thread;
    }
}
