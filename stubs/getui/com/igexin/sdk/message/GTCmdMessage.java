/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: only the members this app calls. */
package com.igexin.sdk.message;

/** Result of a push command (never made: the stand-in runs no command). */
public class GTCmdMessage {
}
