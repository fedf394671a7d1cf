/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.route;

/** One walking route of a WalkingRouteResult (never made: the stand-in finds no routes). */
public class WalkingRouteLine {
}
