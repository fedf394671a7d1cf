/*
 * Default DNSResolver that asks the platform through InetAddress.getAllByName and returns every
 * address as a string, with a fixed one-hour TTL because that lookup reports none.
 */
package com.qiniu.miku.delivery.dns;

import com.qiniu.miku.delivery.DNSResolver;
import com.qiniu.miku.delivery.ResolveResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class SystemDnsResolver implements DNSResolver {
    @Override
    public final ResolveResult resolve(String domain) {
        try {
            InetAddress[] response = InetAddress.getAllByName(domain);
            if (response.length > 0) {
                ResolveResult result = new ResolveResult();
                ArrayList <String> IPs = new ArrayList();
                for (InetAddress address : response) {
                    IPs.add(address.getHostAddress());
                }

                result.IPs = IPs;
                // Seconds; CdnUrlResolver turns this into an expiry one hour ahead.
                result.TTL = 3600;

                return result;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        // An unknown host or an empty answer yields null, which makes resolveEntry throw an
        // HttpException.
        return null;
    }
}
