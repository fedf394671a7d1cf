/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.model;

/** Delivery details of a received message (never made: the stand-in receives nothing). */
public class ReceivedProfile {
}
