/* Stand-in for the vivo push SDK (com.vivo.push), which no registry serves: only the members this app calls. */
package com.vivo.push.model;

/** A pass-through ("transmission") message (never made: the stand-in push channel sends none). */
public class UnvarnishedMessage {
}
