/* Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the members this app calls. */
package com.heytap.msp.push.mode;

/** A pass-through message (never made: the stand-in push channel sends none). */
public class DataMessage {
}
