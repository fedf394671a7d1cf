/*
 * Wraps the Alibaba Baichuan IM SDK for the app: it initializes the SDK, logs in, supplies contact
 * profiles and opens chat screens. `init` runs once per process and, only in the main process,
 * binds the UI customization classes and calls `autoLogin`. `login` stores the credentials and
 * creates the shared `ywimKit`; every later method reads that field. Profile data for chat
 * partners lives in the static `userInfo` cache, which `fetchContactInfo`'s callback fills with a
 * placeholder and then updates asynchronously. The chat-opening methods first pass `canChat`, then
 * start `ChattingActivity` or `ConversationActivity` with intent extras built from `ywimKit`.
 */
package com.garbezo.xiaoba.life.module.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.wxlib.util.SysUtil;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里百川IM工具类
 */
public class OpenIMUtils {

    /**
     * Eagerly created singleton, so `getInstance` never returns null and needs no locking.
     */
    private static OpenIMUtils instance = new OpenIMUtils();
    /**
     * Profile cache keyed by IM user id, shared across logins because it is static; entries are
     * added as placeholders before their profile fetch completes.
     */
    private static HashMap<String, ChatUserInfo> userInfo = new HashMap();
    /**
     * Null until `login` runs with non-empty credentials; assigned before the login result
     * arrives, so a non-null kit does not mean the login succeeded.
     */
    private YWIMKit ywimKit;

    private OpenIMUtils() {
    }

    public static OpenIMUtils getInstance() {
        return instance;
    }

    /**
     * Call from `Application.onCreate`; Android starts it in every process of the app, so the
     * process checks below decide how much work each process does.
     */
    public void init(Application app) {
        SysUtil.sEnableLogToFile = false;
        SysUtil.setApplication(app);
        // The SDK's TCMS background process needs only `setApplication`, so it returns before any
        // SDK init.
        if (SysUtil.isTCMSServiceProcess(app)) {
            return;
        }
        IMAutoLoginInfoStoreUtil.getLoginUserId();
        String appkey = IMAutoLoginInfoStoreUtil.getAppkey();
        // Chooses the init call by SDK environment; an environment other than ONLINE, PRE or TEST
        // skips both init branches and goes straight to the main-process check.
        TcmsEnvType type = EnvManager.getInstance().getCurrentEnvType(app);
        if (type == TcmsEnvType.ONLINE || type == TcmsEnvType.PRE) {
            if (TextUtils.isEmpty(appkey)) {
                YWAPI.init(app, "YOUR_APP_KEY");
            } else {
                YWAPI.init(app, appkey);
            }
        } else if (type == TcmsEnvType.TEST) {
            // In the TEST environment the key comes from default shared preferences under
            // "app_key", with a built-in key used when that entry is empty.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
            String appKey = settings.getString("app_key", "");
            WxLog.i("APPKEY", "appKey = " + appKey);
            if (!TextUtils.isEmpty(appKey)) {
                YWAPI.aliInit(app, appKey, "cnalichn");
            } else {
                YWAPI.aliInit(app, "YOUR_TEST_APP_KEY", "cnalichn");
            }
        }

        // Secondary processes stop after SDK init, so advice binding and auto-login happen only in
        // the main process.
        if (!SysUtil.isMainProcess()) {
            LogUtils.w("阿里百川IM初始化必须是在主进程中: pid=" + android.os.Process.myPid());
            return;
        }

        YWAPI.enableSDKLogOutput(true);

        // Advice classes are bound before `autoLogin` so they are already registered when the kit
        // is created.
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, GlobalConfig.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUI.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
                ChattingOP.class);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT,
                ConversationUI.class);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
                ConversationOP.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, ChatNotification.class);
        autoLogin(app);
    }

    /**
     * 自动登录IM
     */
    public void autoLogin(final Context context) {
        // Reads the credentials that `login` saved; if either is missing, `login` only records a
        // log entry and no kit is created.
        String usr = PrefUtils.getString(context, "im_uid", "");
        String pwd = PrefUtils.getString(context, "im_password", "");
        login(context, usr, pwd);
    }

    /**
     * Both values must be non-empty or nothing is saved or attempted.
     */
    public void login(final Context context, final String usr, final String pwd) {
        if (TextUtils.isEmpty(usr) || TextUtils.isEmpty(pwd)) {
            LogUtils.insertRecord("im uid or password is empty");
        } else {
            // Credentials are saved before the login result is known, so a failed login is retried
            // with the same values on the next `autoLogin`.
            PrefUtils.putString(context, "im_uid", usr);
            PrefUtils.putString(context, "im_password", pwd);
            try {
                // Replaces any previous kit; later chat intents take their user context from this
                // one.
                ywimKit = (YWIMKit) YWAPI.getIMKitInstance(usr, "YOUR_APP_KEY");
                ywimKit.setEnableNotification(true);
                IYWLoginService loginService = ywimKit.getLoginService();
                YWLoginParam loginParam = YWLoginParam.createLoginParam(usr, pwd);
                // Login is asynchronous: this call returns at once and the callbacks only write to
                // the log.
                loginService.login(loginParam, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... args) {
                        LogUtils.d("阿里百川IM登录成功: " + Arrays.deepToString(args));
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int errCode, String description) {
                        LogUtils.insertRecord("阿里百川IM登录失败: [" + errCode + "]" + description);
                    }
                });
                // Registers the profile callback right away rather than in `onSuccess`, so it is
                // in place before the SDK asks for any contact.
                fetchContactInfo();
            } catch (RuntimeException e) {
                LogUtils.insertRecord("阿里百川IM登录异常: " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing when no kit exists yet; otherwise it replaces the contact service's profile
     * callback for the current kit.
     */
    public void fetchContactInfo() {
        if (ywimKit != null) {
            final IYWContactService contactService = ywimKit.getContactService();
            contactService.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
                @Override
                public Intent onShowProfileActivity(String userId, String appKey) {
                    // Returning null means the app supplies no profile screen.
                    return null;
                }

                @Override
                public void updateContactInfo(Contact contact) {

                }

                @Override
                public IYWContact onFetchContactInfo(final String userId, final String appKey) {
                    ChatUserInfo contact = userInfo.get(userId);
                    if (contact == null) {
                        // The logged-in user and other users get different default avatars.
                        String loginUserId = ywimKit.getIMCore().getLoginUserId();
                        LogUtils.d("loginUserId=" + loginUserId + ",everyUserId=" + userId);
                        // 默认头像为本地资源id
                        if (userId.equals(loginUserId)) {
                            contact = new ChatUserInfo(userId, "2130838340", userId);
                        } else {
                            contact = new ChatUserInfo(userId, "2130838339", userId);
                        }

                        // Cached before the fetch starts, so repeated lookups do not send
                        // duplicate requests.
                        userInfo.put(userId, contact);
                        ArrayList<String> uids = new ArrayList<>();
                        uids.add(userId);
                        // The effectively-final copy lets the callback update the very object the
                        // SDK already holds.
                        final ChatUserInfo finalContact = contact;
                        contactService.fetchUserProfile(uids, appKey,
                            new IWxCallback() {
                                @Override
                                public void onSuccess(Object... result) {
                                    LogUtils.d("AliIM:fetchUserProfile:result=" + Arrays
                                        .deepToString(result));
                                    if (result != null && result.length > 0) {
                                        // The SDK result's first element is read as the list of
                                        // fetched profiles; only the first profile is used, since
                                        // one id was requested.
                                        List<YWProfileInfo> infos = (List<YWProfileInfo>) result[0];
                                        if (infos.size() > 0) {
                                            YWProfileInfo profileInfo = infos.get(0);
                                            LogUtils.d("AliIM:fetchUserProfile:nick=" + profileInfo
                                                .nick + ",icon=" + profileInfo.icon + ",extra=" +
                                                profileInfo.extra);
                                            // Only non-empty values overwrite the placeholder, so
                                            // a profile with no nick keeps the user id as its
                                            // name.
                                            if (!TextUtils.isEmpty(profileInfo.nick))
                                                finalContact.setShowName(profileInfo.nick);
                                            if (!TextUtils.isEmpty(profileInfo.icon))
                                                finalContact.setAvatarResOrPath(profileInfo.icon);
                                            // Re-keys by the id the server returned, which can
                                            // differ in letter case from the requested `userId`.
                                            userInfo.remove(profileInfo.userId);
                                            userInfo.put(profileInfo.userId, finalContact);
                                            // Tells the SDK the profile changed so open chat views
                                            // redraw with the new name and avatar.
                                            contactService.notifyContactProfileUpdate
                                                (finalContact.getUserId(), appKey);
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String info) {
                                    // Dropping the placeholder makes the next lookup for this user
                                    // start a new fetch.
                                    userInfo.remove(userId);
                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });
                    }
                    return contact;
                }
            });
        }
    }


    /**
     * Clears the saved credentials first, so `autoLogin` on the next start does nothing, even if
     * the SDK logout fails.
     */
    public void logout() {
        // 清除缓存的用户名密码
        PrefUtils.putString(MyApplication.getContext(), "im_uid", "");
        PrefUtils.putString(MyApplication.getContext(), "im_password", "");


        // The kit itself is kept, so `imReady` still returns true after logout.
        if (ywimKit != null) {
            IYWLoginService loginService = ywimKit.getLoginService();
            loginService.logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    LogUtils.d("阿里百川IM退出成功: " + Arrays.deepToString(objects));
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int errCode, String description) {
                    LogUtils.insertRecord("阿里百川IM退出失败: [" + errCode + "]" + description);
                }
            });
        }
    }

    /**
     * Unlike `imReady`, this checks the SDK's actual login state, so it is false while a login is
     * in progress or after it fails.
     */
    public boolean isLogin() {
        boolean isLogin = false;
        if (ywimKit != null) {
            YWLoginState loginState = ywimKit.getIMCore().getLoginState();
            if (loginState == YWLoginState.success) {
                isLogin = true;
            }
        }
        return isLogin;
    }

    public YWIMKit getYwimKit() {
        return ywimKit;
    }

    /**
     * Passes the current kit, which is null before any `login`.
     */
    public ChatManager getChatManager() {
        return ChatManager.getInstance(ywimKit);
    }

    /**
     * True whenever a kit exists, whatever its login state; the null case is also recorded in the
     * log.
     */
    public boolean imReady() {
        boolean isReady = false;
        if (ywimKit != null) {
            isReady = true;
        } else {
            LogUtils.insertRecord("ywimKit is null，阿里百川即时通讯未登录");
        }
        return isReady;
    }

    /**
     * Sends a guest to log in, or toasts when IM is not ready. True when a chat may open.
     */
    private boolean canChat(Activity activity) {
        // App login is checked before IM readiness, so a guest is sent to the login screen rather
        // than shown the IM error toast.
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
            return false;
        }
        if (!imReady()) {
            ToastUtils.showToast(activity, "即时通讯系统异常，请尝试重新登录");
            return false;
        }
        return true;
    }

    /**
     * 获取商品对应的商家IM uid，跳转到商家聊天界面
     */
    public void chatWithCustomer(final Activity activity, String goodsId) {
        if (!canChat(activity)) {
            return;
        }

        // Asks the server for the IM account of the shop that sells the given goods id, with a
        // loading indicator shown during the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        VolleyUtils.with(activity).postShowLoading("shop/goods/im-uid", params, new VolleyUtils
            .Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject data = jsonObject.getJSONObject("data");
                String imUid = data.getString("im_uid");
                // org.json's `getString` turns a JSON null into the text "null", so that text is
                // treated like an empty id.
                if (!TextUtils.isEmpty(imUid) && !imUid.equalsIgnoreCase("null")) {
                    startChatting(activity, imUid);
                } else {
                    ToastUtils.showToast(activity, "店家即时通讯账号不存在");
                }
            }
        });
    }

    /**
     * 跳转到与指定IM用户的单聊界面
     */
    public void startChatting(Activity activity, String imUid) {
        if (!canChat(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ChattingActivity.class);
        intent.putExtra("user_context", ywimKit.getUserContext());
        // The peer id is lowercased before the chat opens; `openImCustomActivityFromConversation`
        // passes its id unchanged.
        intent.putExtra("extraUserId", imUid.toLowerCase());
        intent.putExtra("extraAppKey", "YOUR_APP_KEY");
        // P2P marks a one-to-one chat, while the customer-service methods below use SHOP.
        intent.putExtra("conversationType", YWConversationType.P2P.getValue());
        activity.startActivity(intent);
    }


    public void startConversation(Activity activity) {
        if (!canChat(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ConversationActivity.class);
        // The key is the simple class name, "YWAccountType", with the value for open accounts.
        intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
        intent.putExtra("user_context", ywimKit.getUserContext());
        activity.startActivity(intent);
    }

    public void openImCustomActivityFromConversation(Activity mActivity, String imUserId) {
        if (!canChat(mActivity)) {
            return;
        }

        // Supplies the customer-service group and main-account flag, while the chat partner is the
        // caller's `imUserId` rather than the service account.
        EServiceContact contact = new EServiceContact(ChatConstant.KeFuAccount, ChatConstant.KeFuGroupId);
        // An empty id shows a toast and opens nothing.
        if(TextUtils.isEmpty(imUserId)) {
            ToastUtils.showToast(mActivity, "聊天对象不存在");
            return;
        }
        Intent intent = new Intent(mActivity, ChattingActivity.class);
        intent.putExtra("user_context", ywimKit.getUserContext());
        intent.putExtra("extraUserId", imUserId);
        // The app key is left empty for these customer-service chats, unlike the P2P chat, which
        // sends the app key.
        intent.putExtra("extraAppKey", "");
        intent.putExtra("extra_change_to_mainaccount", contact.changeToMainAccount);
        intent.putExtra("eservicecontact", contact);
        intent.putExtra("extraGroupId", contact.groupId);
        intent.putExtra("conversationType", YWConversationType.SHOP.getValue());
        intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
        mActivity.startActivity(intent);
    }

    /**
     * 跳转到百川IM 客服
     */
    public void openImCustomActivity(Activity mActivity) {
        if (!canChat(mActivity)) {
            return;
        }

        // Chats with the fixed customer-service account from `ChatConstant`, routed through its
        // group id.
        EServiceContact contact = new EServiceContact(ChatConstant.KeFuAccount, ChatConstant.KeFuGroupId);
        Intent intent = new Intent(mActivity, ChattingActivity.class);
        intent.putExtra("user_context", ywimKit.getUserContext());
        intent.putExtra("extraUserId", contact.userId);
        intent.putExtra("extraAppKey", "");
        intent.putExtra("extra_change_to_mainaccount", contact.changeToMainAccount);
        intent.putExtra("eservicecontact", contact);
        intent.putExtra("extraGroupId", contact.groupId);
        intent.putExtra("conversationType", YWConversationType.SHOP.getValue());
        intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());
        mActivity.startActivity(intent);
    }

    /**
     * 跳转到百川IM 客服，带 car 标签
     */
    public void openImCustomActivityFromCarHome(Activity mActivity) {
        if (!canChat(mActivity)) {
            return;
        }

        EServiceContact contact = new EServiceContact(ChatConstant.KeFuAccount, ChatConstant.KeFuGroupId);
        Intent intent = new Intent(mActivity, ChattingActivity.class);
        intent.putExtra("user_context", ywimKit.getUserContext());
        intent.putExtra("extraUserId", contact.userId);
        intent.putExtra("extraAppKey", "");
        intent.putExtra("extra_change_to_mainaccount",
            contact.changeToMainAccount);
        intent.putExtra("eservicecontact", contact);
        intent.putExtra("extraGroupId", contact.groupId);
        intent.putExtra("conversationType", YWConversationType.SHOP.getValue());
        intent.putExtra(YWAccountType.class.getSimpleName(), YWAccountType.open.getValue());

        // 通过 tag 来自动触发指定的自定义标签
        intent.putExtra("tag", "car");
        mActivity.startActivity(intent);

    }


}
