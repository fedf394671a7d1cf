/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.UserContext;

import java.util.List;

/**
 * The IM kit of one account. The stand-in has no IM server: a login fails with
 * {@link #ERROR_UNAVAILABLE} (the state goes logining, then fail), a logout succeeds since there
 * is no session, and profile fetches fail. Answers come on the main thread.
 */
public class YWIMKit {

    /** Error code of every request that needs the IM server. */
    public static final int ERROR_UNAVAILABLE = -1;

    private static final String UNAVAILABLE_MESSAGE = "即时通讯服务不可用";

    private final UserContext userContext;
    private final YWIMCore imCore;
    private boolean enableNotification;

    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, final IWxCallback callback) {
            imCore.loginState = YWLoginState.logining;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    imCore.loginState = YWLoginState.fail;
                    if (callback != null) {
                        callback.onError(ERROR_UNAVAILABLE, UNAVAILABLE_MESSAGE);
                    }
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            imCore.loginState = YWLoginState.idle;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        }
    };

    private final IYWContactService contactService = new IYWContactService() {
        private IYWCrossContactProfileCallback profileCallback;

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
            profileCallback = callback;
        }

        @Override
        public void fetchUserProfile(List<String> userIds, String appKey, final IWxCallback callback) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ERROR_UNAVAILABLE, UNAVAILABLE_MESSAGE);
                    }
                });
            }
        }

        @Override
        public void notifyContactProfileUpdate(String userId, String appKey) {
            // No conversation screen shows profiles, so there is nothing to refresh.
        }
    };

    private final IYWConversationService conversationService = new IYWConversationService() {
        private final YWConversationCreater creater = new YWConversationCreater();

        @Override
        public YWConversationCreater getConversationCreater() {
            return creater;
        }
    };

    YWIMKit(String userId, String appKey) {
        this.userContext = new UserContext(userId, appKey);
        this.imCore = new YWIMCore(userId);
    }

    public void setEnableNotification(boolean enable) {
        this.enableNotification = enable;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public UserContext getUserContext() {
        return userContext;
    }
}
