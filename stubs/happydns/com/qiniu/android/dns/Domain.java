/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns;

/** A domain name to look up. */
public class Domain {
    public final String domain;

    public Domain(String domain) {
        this.domain = domain;
    }
}
