/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

/** Account system of an IM user. */
public enum YWAccountType {
    wx(0),
    open(2);

    private final int value;

    YWAccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
