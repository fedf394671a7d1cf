/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push.platform.meizu;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

/**
 * RongCloud's Meizu push receiver. The stand-in IM client takes no vendor pushes, so it keeps the
 * empty Meizu hooks.
 */
public class MeiZuReceiver extends MzPushMessageReceiver {
}
