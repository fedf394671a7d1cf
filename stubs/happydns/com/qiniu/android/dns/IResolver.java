/* Stand-in for Qiniu happy-dns 2.x (com.qiniu.android.dns), which no registry serves in this version: only the members
 * this app calls. Lookups hand on to java.net.InetAddress. */
package com.qiniu.android.dns;

import java.io.IOException;

/** Looks a domain up. */
public interface IResolver {

    Record[] resolve(Domain domain, NetworkInfo info) throws IOException;
}
