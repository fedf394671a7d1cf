/*
 * Pairs a HashRing with a map of AddressSelector instances keyed by string; the constructor stores
 * both references as given.
 */
package com.qiniu.miku.delivery.dns;

import java.util.HashMap;

public final class DomainSelectors {
    final HashRing options;
    final HashMap<String, AddressSelector> selectors;

    public DomainSelectors(HashRing options, HashMap selectors) {
        this.options = options;
        this.selectors = selectors;
    }
}
