/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only the members this app calls. */
package com.meizu.cloud.pushsdk.platform.message;

/** Status report of a push request (never made: the stand-in sends no request). */
public class PushSwitchStatus {
}
