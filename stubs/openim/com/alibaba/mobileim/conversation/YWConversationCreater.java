/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.conversation;

import java.util.HashMap;
import java.util.Map;

/** Finds or makes local conversations (the name is the SDK's own spelling). */
public class YWConversationCreater {

    private final Map<String, YWConversation> conversations = new HashMap<>();

    public YWConversationCreater() {
    }

    public YWConversation createConversationIfNotExist(EServiceContact contact) {
        String id = contact.userId + "#" + contact.groupId;
        YWConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new YWConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
