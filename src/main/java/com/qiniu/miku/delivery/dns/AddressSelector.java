/*
 * Picks host addresses of one domain in round-robin order and asks an AddressChecker whether each
 * pick is usable. selectAddress tries one address, then at most one other. If neither passes, it
 * pushes blockedUntil one second ahead and returns -1; otherwise it returns 0. The counter is
 * shared, so concurrent callers spread across the list.
 */
package com.qiniu.miku.delivery.dns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class AddressSelector {
    /**
     * Wall-clock deadline in milliseconds, written on each failed selection; it stays 0 until the
     * first failure.
     */
    final AtomicLong blockedUntil;
    private final ArrayList addresses;
    private final String domain;
    private final AtomicLong counter;
    final int lastIndex;
    private final long blockMillis;

    public AddressSelector(String domain, List addresses, int lastIndex) {
        this.blockedUntil = new AtomicLong(0L);
        // Starts at -1 so the first addAndGet gives index 0.
        this.counter = new AtomicLong(-1L);
        this.domain = domain;
        this.addresses = new ArrayList(addresses);
        this.lastIndex = lastIndex;
        this.blockMillis = 1000L;
    }

    public final int selectAddress(AddressChecker checker) {
        AddressSelector.Selection selection = this.pickAddress(-1);
        boolean found = checker.isAvailable(this.domain, selection.address);
        if (!found) {
            selection = this.pickAddress(selection.index);
            if (selection.index >= 0) {
                found = checker.isAvailable(this.domain, selection.address);
            }
        }

        if (!found) {
            AtomicLong until = this.blockedUntil;
            long delay = this.blockMillis;
            until.set(System.currentTimeMillis() + delay);
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * With one address, a retry (excludeIndex >= 0) has nothing else to try, so index -1 makes
     * selectAddress skip the second check.
     */
    private AddressSelector.Selection pickAddress(int excludeIndex) {
        if (this.addresses.size() == 1) {
            if (excludeIndex < 0) {
                return new AddressSelector.Selection((HostAddress) this.addresses.get(0), 0);
            } else {
                return new AddressSelector.Selection((HostAddress) null, -1);
            }
        } else {
            // The list must not be empty, since % by size 0 throws ArithmeticException. Example
            // with 3 addresses and 0 excluded: counter 3 gives 0, which equals the excluded index,
            // so one more step gives 4 % 3 = 1.
            int index = (int) (this.counter.addAndGet(1L) % (long) this.addresses.size());
            if (index == excludeIndex) {
                index = (int) (this.counter.addAndGet(1L) % (long) this.addresses.size());
            }

            return new AddressSelector.Selection((HostAddress) this.addresses.get(index), index);
        }
    }

    private static final class Selection {
        public HostAddress address;
        public int index;

        public Selection(HostAddress address, int index) {
            this.address = address;
            this.index = index;
        }
    }
}
