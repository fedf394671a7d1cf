/*
 * Callback that selectAddress uses to ask whether one address of a domain is usable.
 */
package com.qiniu.miku.delivery.dns;

public interface AddressChecker {
    boolean isAvailable(String domain, HostAddress address);
}
