/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * RongCloud's Xiaomi push receiver. The stand-in IM client takes no vendor pushes, so it keeps the
 * empty Xiaomi hooks.
 */
public class MiMessageReceiver extends PushMessageReceiver {
}
