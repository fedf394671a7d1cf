/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns;

/** The network the lookups run on. */
public class NetworkInfo {
    public static final int WIFI = 1;

    /** A working network of no particular kind. */
    public static final NetworkInfo normal = new NetworkInfo(WIFI, 0);

    public final int netStatus;
    public final int provider;

    public NetworkInfo(int netStatus, int provider) {
        this.netStatus = netStatus;
        this.provider = provider;
    }
}
