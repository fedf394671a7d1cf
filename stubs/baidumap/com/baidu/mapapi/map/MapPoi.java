/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

/** A point of interest tapped on the map (never made: the stand-in map takes no taps). */
public class MapPoi {
}
