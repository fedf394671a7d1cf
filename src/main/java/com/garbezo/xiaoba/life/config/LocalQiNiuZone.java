package com.garbezo.xiaoba.life.config;

import com.qiniu.android.common.Zone;

/**
 * The Qiniu zone of the local server (ServerUrl.localServer()): every upload goes to its form-upload path
 * "qiniu/upload" over plain http, whatever the configuration's useHttps says, and no zone is queried first.
 */
public class LocalQiNiuZone extends Zone {

    private final String upUrl;

    private LocalQiNiuZone(String upUrl) {
        this.upUrl = upUrl;
    }

    /**
     * The zone of the local server when life.server.url is set; null otherwise, which leaves the Qiniu library's
     * default zone in place.
     */
    public static Zone localOrDefault() {
        String local = ServerUrl.localServer();
        return local == null ? null : new LocalQiNiuZone(local + "qiniu/upload");
    }

    @Override
    public String upHost(String token, boolean useHttps, String frozenDomain) {
        return upUrl;
    }

    @Override
    public void frozenDomain(String upHostUrl) {
    }

    @Override
    public void preQuery(String token, QueryHandler complete) {
        complete.onSuccess();
    }

    @Override
    public boolean preQuery(String token) {
        return true;
    }
}
