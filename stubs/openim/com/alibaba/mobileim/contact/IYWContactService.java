/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWContactService {

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    void notifyContactProfileUpdate(String userId, String appKey);
}
