/*
 * Builds a placement filter as OR-ed groups of AND-ed conditions through chained calls, and
 * renders it as a small JSON string. Each condition call appends a key, value and operator code to
 * the newest group. or() starts a new group, and conditions given before the first or() go into a
 * group of their own. getStack hands the stack itself to callers. toString walks it, skips empty
 * and repeated groups, and joins the formatted groups with or.
 */
package com.quatatix.vivatb.models;

import com.quatatix.vivatb.WMFilterUtils;
import com.quatatix.vivatb.core.api.IWMFilter;
import com.quatatix.vivatb.core.api.IWMFilterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class WMFilter implements IWMFilter {

    /**
     * Each entry is a group whose items are AND-ed; one group object can appear several times in a
     * row.
     */
    protected ArrayList<List<IWMFilterItem>> stack = new ArrayList<>();
    protected String placementID;

    public static class WMFilterItem implements IWMFilterItem {
        public String key;
        public Object value;
        public int op;

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public int getOp() {
            return op;
        }
    }

    /**
     * An or() with no condition after it leaves an empty group, which toString skips.
     */
    public WMFilter or() {
        List list = new ArrayList<IWMFilterItem>();
        stack.add(list);
        return this;
    }

    /**
     * Conditions already join the newest group, so and() changes nothing and just returns this for
     * chaining.
     */
    public WMFilter and() {
        return this;
    }

    /**
     * Appends to the last group, or to a new group when the stack is empty. Trace:
     * equalTo(a).equalTo(b).or().in(c) leaves the stack as [g1, g1, g2, g2], which toString
     * renders as (g1) or (g2).
     */
    private WMFilter operator(String key, Object value, int op) {
        List<IWMFilterItem> list = null;
        if (!stack.isEmpty()) {
            list = stack.get(stack.size() - 1);
        }
        if (list == null) {
            list = new ArrayList<IWMFilterItem>();
        }

        WMFilterItem item = new WMFilterItem();
        item.key = key;
        item.value = value;
        item.op = op;

        list.add(item);
        // the same group may be added more than once; toString skips repeats
        stack.add(list);

        return this;
    }

    public WMFilter equalTo(String key, String value) {
        return operator(key, value, 1);
    }

    public WMFilter in(String key, List<String> value) {
        return operator(key, value, 2);
    }

    public WMFilter greaterThanEqual(String key, String value) {
        return operator(key, value, 4);
    }

    public WMFilter lessThanEqual(String key, String value) {
        return operator(key, value, 5);
    }

    public WMFilter greaterThan(String key, String value) {
        return operator(key, value, 6);
    }

    public WMFilter lessThan(String key, String value) {
        return operator(key, value, 7);
    }

    @Override
    public String getPlacementID() {
        return placementID;
    }

    @Override
    public ArrayList<List<IWMFilterItem>> getStack() {
        return stack;
    }

    @Override
    public String toString() {
        String rule = "";
        if (stack != null && !stack.isEmpty()) {
            StringBuilder ruleBuilder = new StringBuilder();
            // Uses identity rather than equals, so repeated references to one group are dropped
            // while two distinct groups with equal conditions both print.
            Set<List<IWMFilterItem>> seen = Collections.newSetFromMap(new IdentityHashMap<List<IWMFilterItem>, Boolean>());
            for (List<IWMFilterItem> group : stack) {
                if (group == null || group.isEmpty() || !seen.add(group)) {
                    continue;
                }
                String groupRule = WMFilterUtils.formatGroup(group);
                // A group whose formatting yields nothing is skipped without adding a separator.
                if (groupRule.isEmpty()) {
                    continue;
                }
                if (ruleBuilder.length() > 0) {
                    ruleBuilder.append(" or ");
                }
                ruleBuilder.append('(').append(groupRule).append(')');
            }
            rule = ruleBuilder.toString();
        }

        // Output shape is {"placementID":"...","filterRule":"..."}; an unset placementID prints as
        // null.
        return "{"
                + "\"placementID\":\"" + placementID + "\","
                + "\"filterRule\":\"" + rule + "\""
                + "}";
    }
}
