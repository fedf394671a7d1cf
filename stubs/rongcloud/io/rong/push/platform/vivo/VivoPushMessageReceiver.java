/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push.platform.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * RongCloud's vivo push receiver. The stand-in IM client takes no vendor pushes, so it keeps the
 * empty vivo hooks.
 */
public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
}
