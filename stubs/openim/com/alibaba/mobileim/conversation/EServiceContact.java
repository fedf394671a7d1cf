/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.conversation;

import java.io.Serializable;

/** A customer-service account, optionally routed to one service group. */
public class EServiceContact implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String userId;
    public final int groupId;
    public boolean changeToMainAccount = true;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }
}
