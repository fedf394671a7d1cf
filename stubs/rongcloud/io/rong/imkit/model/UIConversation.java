/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imkit.model;

/** A conversation as a list item (never made: the stand-in has no conversation list). */
public class UIConversation {
}
