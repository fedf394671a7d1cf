/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns;

/** One answer of a lookup: an address of the given record type, valid for ttl seconds from timeStamp. */
public class Record {
    public static final int TYPE_A = 1;
    public static final int TYPE_AAAA = 28;

    public final String value;
    public final int type;
    public final int ttl;
    public final long timeStamp;

    public Record(String value, int type, int ttl, long timeStamp) {
        this.value = value;
        this.type = type;
        this.ttl = ttl;
        this.timeStamp = timeStamp;
    }
}
