/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.conversation;

/** Kind of a conversation: one to one, or with a shop's customer service. */
public enum YWConversationType {
    P2P(1),
    SHOP(2);

    private final int value;

    YWConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
