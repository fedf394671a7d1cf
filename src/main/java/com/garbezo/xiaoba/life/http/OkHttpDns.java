/*
 * Gives OkHttp a resolver that reorders the system lookup result and reports a
 * NullPointerException from that lookup as UnknownHostException.
 */
package com.garbezo.xiaoba.life.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names with IPv4 addresses ordered before others.
 */
public class OkHttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> allById = new ArrayList<>();
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(hostname));
            for (InetAddress address : inetAddresses) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: a result of [A4, B4, C6]
                    // becomes [B4, A4, C6].
                    allById.add(0, address);
                } else {
                    allById.add(address);
                }
            }
            return allById;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
