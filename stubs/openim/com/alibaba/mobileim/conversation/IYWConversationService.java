/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.conversation;

/** Access to the local conversations of one IM kit. */
public interface IYWConversationService {

    YWConversationCreater getConversationCreater();
}
