/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.route;

/** Walking route query from one PlanNode to another. */
public class WalkingRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
