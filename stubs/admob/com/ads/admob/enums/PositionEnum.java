/* Stand-in for the "admob" ad aggregation SDK (com.ads.admob), which no registry serves: only the members this app calls. */
package com.ads.admob.enums;

/** Kinds of ad positions. */
public enum PositionEnum {
}
