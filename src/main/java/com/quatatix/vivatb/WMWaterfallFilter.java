/*
 * A WMFilter whose constructor stores the placement id in the inherited field.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.models.WMFilter;

public class WMWaterfallFilter extends WMFilter {

    public WMWaterfallFilter(String placementID) {
        this.placementID = placementID;
    }

}
