/*
 * Carries the IP addresses and TTL that a custom DNS resolver returns.
 */
package com.qiniu.miku.delivery;

import java.util.List;

public class ResolveResult {
    public List<String> IPs;
    public int TTL;
}
