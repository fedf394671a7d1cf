/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks domains up with its resolvers in turn: the first resolver that answers gives the addresses.
 */
public class DnsManager {
    private final NetworkInfo info;
    private final IResolver[] resolvers;

    public DnsManager(NetworkInfo info, IResolver[] resolvers) {
        this.info = info == null ? NetworkInfo.normal : info;
        this.resolvers = resolvers == null ? new IResolver[0] : resolvers.clone();
    }

    /** The addresses of domain, as text. */
    public String[] query(String domain) throws IOException {
        IOException last = null;
        for (IResolver resolver : resolvers) {
            try {
                Record[] records = resolver.resolve(new Domain(domain), info);
                if (records != null && records.length > 0) {
                    List<String> values = new ArrayList<>();
                    for (Record record : records) {
                        values.add(record.value);
                    }
                    return values.toArray(new String[0]);
                }
            } catch (IOException e) {
                last = e;
            }
        }
        throw last != null ? last : new UnknownHostException(domain);
    }
}
