/* Stand-in for the Huawei HMS push kit (com.huawei.hms.push), which no registry serves: only the members this app calls. */
package com.huawei.hms.push;

/** A pushed message (never made: the stand-in push channel sends none). */
public class RemoteMessage {
}
