/*
 * Subclass of WMFilter whose six comparison methods and or() call the parent and return this typed
 * as WMAdFilter. This lets conditions chain without casts, e.g. new WMAdFilter().equalTo(k,
 * v).or().lessThan(k2, v2).
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.models.WMFilter;

import java.util.List;

public class WMAdFilter extends WMFilter {
    @Override
    public WMAdFilter equalTo(String key, String o) {
        super.equalTo(key, o);
        return this;
    }

    @Override
    public WMAdFilter greaterThan(String key, String o) {
        super.greaterThan(key, o);
        return this;
    }

    @Override
    public WMAdFilter greaterThanEqual(String key, String o) {
        super.greaterThanEqual(key, o);
        return this;
    }

    /**
     * Only in() takes a List instead of a String, for membership conditions.
     */
    @Override
    public WMAdFilter in(String key, List o) {
        super.in(key, o);
        return this;
    }

    @Override
    public WMAdFilter lessThan(String key, String o) {
        super.lessThan(key, o);
        return this;
    }

    @Override
    public WMAdFilter lessThanEqual(String key, String o) {
        super.lessThanEqual(key, o);
        return this;
    }

    @Override
    public WMAdFilter or() {
        super.or();
        return this;
    }

    @Override
    public WMAdFilter and() {
        return this;
    }
}
