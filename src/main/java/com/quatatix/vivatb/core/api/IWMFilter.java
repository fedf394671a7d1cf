package com.quatatix.vivatb.core.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad filter of one placement: groups of conditions, joined by "or" between groups.
 */
public interface IWMFilter {
    String getPlacementID();

    ArrayList<List<IWMFilterItem>> getStack();
}
