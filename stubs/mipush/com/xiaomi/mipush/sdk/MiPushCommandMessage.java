/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only the members this app calls. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** Result of a push command such as registration (never made: the stand-in runs no command). */
public class MiPushCommandMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
