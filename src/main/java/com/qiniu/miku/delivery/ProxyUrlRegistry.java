/*
 * Starts a LocalHttpServer on construction and maps numeric ids to registered strings, returning
 * proxy URLs of base plus id that the server resolves back.
 */
package com.qiniu.miku.delivery;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class ProxyUrlRegistry {
    private final LocalHttpServer server;
    private final AtomicInteger counter = new AtomicInteger(0);
    private final ConcurrentHashMap urlsById = new ConcurrentHashMap();
    private final String baseUrl;

    public ProxyUrlRegistry(MikuDeliveryClient client) {
        server = new LocalHttpServer(this, client);
        server.start2();
        baseUrl = server.getBaseUrl() + "/";
    }

    public final String register(String str) {
        // Ids start at 1, so the first call returns base + "1"; unknown ids resolve to null.
        int count = this.counter.addAndGet(1);
        this.urlsById.put(String.valueOf(count), str);
        return baseUrl + count;
    }

    public final String resolve(String str) {
        return (String)urlsById.get(str);
    }


    public final void stop() {
        server.stop();
    }
}
