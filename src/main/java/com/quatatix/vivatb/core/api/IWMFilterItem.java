package com.quatatix.vivatb.core.api;

/**
 * One filter condition: key, operator code and value.
 */
public interface IWMFilterItem {
    String getKey();

    Object getValue();

    int getOp();
}
