/*
 * Static facade over the user component found through Router under RouterService.USER, plus
 * SharedPreferences storage, through the default SPUtils instance, of IM tokens, IDs and UI flags.
 * Each service method looks the service up again on every call and casts it to IUserService. When
 * no service is registered it returns a neutral result: no action, false, null or a placeholder
 * fragment, sometimes with a warning log. clearUserInfo empties the stored IM token before
 * delegating. A single static Weex JSCallback slot lets other code push data to a registered
 * script listener.
 */
package com.garbezo.xiaoba.life.component.util;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IUserService;

import org.apache.weex.bridge.JSCallback;

public class UserServiceUtils {
    /**
     * Preference key for whether the re-bind-phone screen has already been shown.
     */
    private static final String AGAIN_BIND_PHONE = "again_bind_phone";

    /**
     * Private constructor; the class is only used through its static members.
     */
    private UserServiceUtils() {
    }

    /**
     * 跳转登录页面
     *
     * @param mActivity
     * @param isNotify  boolean  true; 登录成功通知;false; 登录成功activity关闭;
     */
    public static void doLogin(BaseActivity mActivity, boolean isNotify) {
        Object user = Router.getInstance().getService(RouterService.USER);
        if (user == null) {
            LogUtils.w(IUserService.class.getName() + " not exists");
            return;
        }
        // Assumes whatever is registered under USER implements IUserService; any other type throws
        // ClassCastException here.
        IUserService service = (IUserService) user;
        service.doLogin(mActivity, isNotify);
    }


    /**
     * 用户是否登录
     */
    public static boolean isLogin() {
        Object user = Router.getInstance().getService(RouterService.USER);

        if (user == null) {
            LogUtils.w(IUserService.class.getName() + " not exists");
            return false;
        }

        IUserService service = (IUserService) user;
        return service.isLogin();
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean obtainUserInfo() {
        Object user = Router.getInstance().getService(RouterService.USER);
        if (user == null) {
            LogUtils.w(IUserService.class.getName() + " not exists");
            return null;
        }
        IUserService service = (IUserService) user;

        // The value is logged at debug level, including its toString, before it is checked.
        UserInfoBean reuslt = service.obtainUserInfo();

        LogUtils.d("user info: " + reuslt);

        //校验
        if (reuslt == null || reuslt.getId() == 0) {
            return null;
        }
        return reuslt;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        Object user = Router.getInstance().getService(RouterService.USER);
        if (user == null) {
            LogUtils.w(IUserService.class.getName() + " not exists");
            return;
        }
        IUserService service = (IUserService) user;
        // The token is emptied before the service clears its own data, so getRyToken returns ""
        // afterwards, the same as if it had never been saved.
        saveRyToken("");
        service.clearUserInfo();
    }

    /**
     * 获取一个登录Fragment
     */
    public static Fragment obtainLoginFragment() {
        Object user = Router.getInstance().getService(RouterService.USER);
        if (user != null) {
            return ((IUserService) user).obtainLoginFragment();
        } else {
            LogUtils.w(IUserService.class.getName() + " not exists");
            // Returns a placeholder fragment instead of null, so callers can attach the result
            // without a null check.
            return NoComponentFragment.newInstance("");
        }
    }


    /**
     * Keys in the default SPUtils file; any other code that writes the same names overwrites these
     * values.
     */
    private static final String RYIMTOKEN = "user_token";
    private static final String RYUSERID = "user_id";
    private static final String LIFE_CIRCLE = "life_circle";
    private static final String IM_MEMBER_ID = "im_member_id";
    private static final String SUPPLIER_ID = "supplier_id";
    private static final String AGENT_ID = "agent_id";

    /**
     * 保存融云Token
     */
    public static void saveRyToken(String ryToken) {
        SPUtils.getInstance().put(RYIMTOKEN, ryToken);
    }

    /**
     * 获取融云Token
     */
    public static String getRyToken() {
        return SPUtils.getInstance().getString(RYIMTOKEN, "");
    }

    /**
     * 保存融云用户Id
     */
    public static void saveRyUserId(String userId) {
        SPUtils.getInstance().put(RYUSERID, userId);
    }

    /**
     * 获取融云用户Id
     */
    public static String getRyUserId() {
        return SPUtils.getInstance().getString(RYUSERID, "");
    }

    /**
     * 保存生活圈是否被限制
     */
    public static void saveLifeCircleWhite(boolean isWhite) {
        // Per the getter's doc, true means the life circle is restricted; it reads false until
        // something is saved.
        SPUtils.getInstance().put(LIFE_CIRCLE, isWhite);
    }

    /**
     * 获取生活圈是否被限制
     * true 被限制
     */
    public static boolean getLifeCircleWhite() {
        return SPUtils.getInstance().getBoolean(LIFE_CIRCLE, false);
    }

    /**
     * 保存IM聊天ID
     */
    public static void saveIMMemberId(String memberId) {
        SPUtils.getInstance().put(IM_MEMBER_ID, memberId);
    }

    /**
     * 获取IM聊天ID
     */
    public static String getImMemberId() {
        // Unlike the other getters, this uses SPUtils' single-argument default instead of an
        // explicit fallback.
        return SPUtils.getInstance().getString(IM_MEMBER_ID);
    }


    /**
     * 保存AGENT ID
     */
    public static void saveAgentId(String agent_id) {
        SPUtils.getInstance().put(AGENT_ID, agent_id);
    }

    /**
     * 保存SUPPLIER ID
     */
    public static void saveSupplier(String supplier_id) {
        SPUtils.getInstance().put(SUPPLIER_ID, supplier_id);

    }

    /**
     * 获取agent
     */
    public static String geteAgentId() {
        // Returns "" when no agent ID has been saved via saveAgentId.
        return SPUtils.getInstance().getString(AGENT_ID, "");
    }

    /**
     * 获取 supplier
     */
    public static String getSupplierId() {
        return SPUtils.getInstance().getString(SUPPLIER_ID, "");
    }


    //保存用户信息
    public static void saveUserInfo(BaseActivity mActivity, UserInfoBean infoBean, boolean isUpdate) {
        Object user = Router.getInstance().getService(RouterService.USER);
        // Unlike the login and user-info methods, a missing service here is ignored without a log.
        if(user != null) {
            IUserService service = (IUserService) user;
            service.saveUserInfo(mActivity, infoBean ,isUpdate);
        }
    }

    /**
     * 清空用户信息
     */
    public static void loginOut(BaseActivity mActivity, int type) {
        Object user = Router.getInstance().getService(RouterService.USER);
        if(user != null) {
            IUserService service = (IUserService) user;
            service.loginOut(mActivity, type);
        }

    }

    /**
     * 是否是新注册用户
     */
    public static boolean isNewUser() {
        Object user = Router.getInstance().getService(RouterService.USER);
        if(user != null) {
            IUserService service = (IUserService) user;
            return service.isNewUser();
        }
        // Without a user service every user is reported as not new.
        return false;
    }

    /**
     * Single shared listener slot: the last non-null listener registered replaces any earlier one.
     */
    private static JSCallback callbacks;

    public static void setJsEventListener(JSCallback callback) {
        // A null argument is ignored, so this setter cannot clear the slot.
        if(callback != null) {
            UserServiceUtils.callbacks = callback;
        }
    }

    public static void setJsEvent(Object data) {
        // Dropped silently if no listener is registered yet or the data is null.
        if(callbacks != null && data != null) {
            UserServiceUtils.callbacks.invoke(data);
        }
    }

    public static void restartApp(BaseActivity activity) {
        Object user = Router.getInstance().getService(RouterService.USER);
        if(user != null) {
            IUserService service = (IUserService) user;
            service.restartApp(activity);
        }
    }

    /**
     * 保存再次绑定手机界面是否显示过
     * @param flag true是显示过
     */
    public static void saveBindPhone(boolean flag) {
        // true records that the re-bind-phone screen has been shown; getBindPhone reads false
        // until then.
        SPUtils.getInstance().put(AGAIN_BIND_PHONE, flag);
    }

    /**
     * 获取再次绑定手机界面是否显示过
     * @return true是显示过
     */
    public static boolean getBindPhone() {
        return SPUtils.getInstance().getBoolean(AGAIN_BIND_PHONE, false);
    }

    /**
     * Public preference key names for other code to use; this class does not read or write them
     * itself.
     */
    public static final String RED_PACKAGE_SHOW_TIME= "red_package_show_time";
    public static final String GOLD_ANIMAL_SIGN = "gold_animal_sign";
    public static final String OPEN_EYES = "open_eyes";

   private static final String BANK_PACKAGE = "bank_package";


}
