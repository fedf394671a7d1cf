/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi;

/** Coordinate systems: BD09LL is Baidu's latitude/longitude, GCJ02 the national one. */
public enum CoordType {
    BD09LL,
    GCJ02
}
