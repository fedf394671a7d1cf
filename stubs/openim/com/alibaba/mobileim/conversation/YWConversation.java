/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.conversation;

/** A local conversation. The stand-in receives no messages, so nothing is ever unread. */
public class YWConversation {

    private final String conversationId;

    YWConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getUnreadCount() {
        return 0;
    }
}
