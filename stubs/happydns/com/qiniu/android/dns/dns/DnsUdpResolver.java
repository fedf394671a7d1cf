/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns.dns;

import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;

/**
 * A resolver for records of one type (Record.TYPE_A or TYPE_AAAA). The real one asks the given servers by plain DNS over UDP
 * within timeout seconds; the stand-in hands the lookup on to the system resolver, so servers and timeout go unused.
 */
public class DnsUdpResolver implements IResolver {
    private final int recordType;

    public DnsUdpResolver(String[] servers, int recordType, int timeout) {
        this.recordType = recordType;
    }

    @Override
    public Record[] resolve(Domain domain, NetworkInfo info) throws IOException {
        return SystemLookup.lookup(domain.domain, recordType);
    }
}
