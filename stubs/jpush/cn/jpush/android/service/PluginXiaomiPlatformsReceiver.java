/* Stand-in for the JPush (JiGuang) Android SDK (cn.jpush.android), which no registry serves: only the members this app calls. */
package cn.jpush.android.service;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * JPush's receiver for messages that reach it through Xiaomi push. The stand-in has no JPush
 * service to hand them to, so it keeps the empty Xiaomi hooks.
 */
public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
}
