/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns.dns;

import com.qiniu.android.dns.Record;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** The lookup both resolvers hand on to: the system's resolver, filtered by record type. */
final class SystemLookup {
    /** How long an answer is taken as valid, in seconds. */
    private static final int TTL = 600;

    private SystemLookup() {
    }

    static Record[] lookup(String domain, int recordType) throws IOException {
        List<Record> records = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (InetAddress address : InetAddress.getAllByName(domain)) {
            if (recordType == Record.TYPE_A && address instanceof Inet4Address
                    || recordType == Record.TYPE_AAAA && address instanceof Inet6Address) {
                records.add(new Record(address.getHostAddress(), recordType, TTL, now));
            }
        }
        return records.toArray(new Record[0]);
    }
}
