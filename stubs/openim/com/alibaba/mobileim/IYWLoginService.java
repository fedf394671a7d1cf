/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
