/*
 * Plain holder for a host string, with port and priority left at -1 by the one-argument
 * constructor.
 */
package com.qiniu.miku.delivery.dns;

public final class HostAddress {
    public String host;
    public int port = -1;
    public int priority = -1;

    public HostAddress(String host) {
        this.host = host;
    }

    public HostAddress(String host, int port, int priority) {
        this.host = host;
        this.port = port;
        this.priority = priority;
    }
}
