/* Stand-in for the "admob" ad aggregation SDK (com.ads.admob), which no registry serves: only the members this app calls. */
package com.ads.admob.bean;

/** One ad position of a slot. */
public class Position {
}
