/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push.platform.hms;

import com.huawei.hms.push.HmsMessageService;

/**
 * RongCloud's HMS push service. The stand-in IM client takes no vendor pushes, so it keeps the
 * empty HMS hooks.
 */
public class HMSPushService extends HmsMessageService {
}
