/*
 * Static facade that forwards sharing, statistics, third-party login and WeChat entry callbacks to
 * whatever component is registered with the Router under RouterService.SHARE_STATSTICS. Each
 * method looks the service up afresh, so nothing is cached and a component registered later is
 * picked up on the next call. When no service is registered, every method does nothing, and
 * callers get neither an error nor a callback. Most methods cast the registered object to
 * IShareService. The three WeChat entry methods cast it to IWxLoginService, so the object has to
 * implement both interfaces for those three to work.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.callback.IWxAuthCallback;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAlipayService;
import com.garbezo.xiaoba.life.component.service.IShareService;
import com.garbezo.xiaoba.life.component.service.IWxLoginService;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 分享和统计初始化方法
 */
public class ShareStatisticsUtils {

    /**
     * Delegates SDK initialisation to the share service's initUMengSdk. When the component is
     * absent the call is skipped silently, and nothing later reports that initialisation never
     * happened.
     */
    public static void initUMengSdk() {
        // The lookup returns a plain Object and the null check is the only guard. A registered
        // object of another type would fail at the cast with ClassCastException.
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.initUMengSdk();
        }
    }

    /**
     * Forwards the resume event with the caller's Context. Its counterpart is onActivityPause, and
     * both reach the service only when the component is registered, so both are skipped together
     * when it is absent.
     */
    public static void onActivityResume(Context mContext) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.activityResume(mContext);
        }
    }

    public static void onActivityPause(Context mContext) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.activityOnPause(mContext);
        }
    }

    /**
     * Fragment counterparts of the activity resume and pause hooks, forwarding the Fragment itself
     * rather than a Context.
     */
    public static void onFragmentResume(Fragment fragment) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.fragmentOnResume(fragment);
        }
    }

    public static void onFragmentPause(Fragment fragment) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.fragmentOnPause(fragment);
        }
    }

    /**
     * Passes requestCode, resultCode and data through unchanged and unfiltered. Deciding which
     * results belong to sharing or login is left entirely to the service.
     */
    public static void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }


    /**
     * Starts WeChat login with an int source that only the service interprets. This method returns
     * nothing, so how the result is delivered is up to the service.
     */
    public static void loginByWeChat(BaseActivity mActivity,int source) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.doWxAuth(mActivity,source);
        }
    }

    /**
     * Variant that passes a phone number and SMS code along with the activity to the service's
     * doWxAuthNew.
     */
    public static void loginByWeChatNew(BaseActivity mActivity,String phone,String sms_code) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.doWxAuthNew(mActivity,phone, sms_code);
        }
    }

    /**
     * Unlike loginByWeChat, this accepts any Activity and hands results back through
     * IWxAuthCallback. If the component is missing, the callback is never invoked.
     */
    public static void doWxAuthWithCallback(Activity mActivity, IWxAuthCallback iWxAuthCallback) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.doWxAuthWithCallBack(mActivity, iWxAuthCallback);
        }
    }

    /**
     * Alipay authorisation. The callback is typed as IAlipayService and is passed on as-is.
     */
    public static void doAlipayAuth(BaseActivity mActivity, IAlipayService callback) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.doAlipayAuth(mActivity, callback);
        }
    }

    /**
     * Sends an already obtained auth_code to the service's loginByAlipay.
     */
    public static void loginByAlipay(BaseActivity mActivity,String auth_code) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.loginByAlipay(mActivity,auth_code);
        }
    }
    /**
     * Base share dialog overload. Its eight arguments are forwarded in the same order to the
     * service's matching showShareDialog.
     */
    public static void showShareDialog(FragmentActivity mActivity
            ,String shareTitle
            , String shareContent
            , String shareUrl
            , String shareImage
            , boolean isShareImg
            , ShareCircleBean ciecle_info
            , Bitmap bitmap){
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if(object!=null){
            IShareService shareService = (IShareService) object;
            shareService.showShareDialog(mActivity,shareTitle,shareContent,shareUrl,shareImage,isShareImg,ciecle_info,bitmap);
        }
    }

    /**
     * Same as the previous overload plus isQQAndWeChat, which is forwarded as the ninth argument
     * to the service's nine-argument showShareDialog.
     */
    public static void showShareDialog(FragmentActivity mActivity
            ,String shareTitle
            , String shareContent
            , String shareUrl
            , String shareImage
            , boolean isShareImg
            , ShareCircleBean ciecle_info
            , Bitmap bitmap,boolean isQQAndWeChat){
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if(object!=null){
            IShareService shareService = (IShareService) object;
            shareService.showShareDialog(mActivity,shareTitle,shareContent,shareUrl,shareImage,isShareImg,ciecle_info,bitmap,isQQAndWeChat);
        }
    }

    /**
     * Overload with a minUrl and a boxed Boolean isMin. Its parameter order differs from the other
     * two: bitmap comes before the ShareCircleBean, so arguments must be placed by position with
     * care.
     */
    public static void showShareDialog(FragmentActivity mActivity
            , String shareTitle
            , String shareContent
            , String shareUrl
            , String minUrl
            , String shareImage
            , boolean isShareImg
            , Bitmap bitmap
            , ShareCircleBean ciecleBean
            , Boolean isMin) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.showShareDialog(mActivity, shareTitle, shareContent,shareUrl,minUrl, shareImage, isShareImg, bitmap,ciecleBean,isMin);
        }
    }

    /**
     * Hands the activity to the service's release. This class holds no state, so any cleanup lives
     * in the service.
     */
    public static void release(Activity mActivity) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null){
            IShareService shareService = (IShareService) object;
            shareService.release(mActivity);
        }
    }

    /**
     * Direct WeChat friend share without the dialog. Its parameters match the minUrl/isMin dialog
     * overload minus the ShareCircleBean.
     */
    public static void shareToWeiXinFriend(Activity mActivity, String shareTitle, String shareContent, String shareUrl,String minUrl,String shareImage, boolean isShareImg, Bitmap bitmap, Boolean isMin) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.shareToWeiXinFriend(mActivity, shareTitle, shareContent,shareUrl,minUrl,shareImage, isShareImg,bitmap, isMin);
        }
    }

    public static void shareToWeiXinCircle(Activity mActivity, String shareTitle, String shareContent, String shareUrl,String minUrl,String shareImage, boolean isShareImg, Bitmap bitmap, Boolean isMin) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            // The service method takes one more argument than this facade exposes, and null is
            // always passed for it here.
            shareService.shareToWeiXinCircle(mActivity, shareTitle, shareContent,shareUrl,minUrl,shareImage, isShareImg,bitmap, isMin,null);
        }
    }

    /**
     * The QQ and QQ zone shares take no minUrl or isMin.
     */
    public static void shareToQQ(Activity mActivity, String shareTitle, String shareContent, String shareUrl,String shareImage, boolean isShareImg, Bitmap bitmap) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.shareToQQ(mActivity, shareTitle, shareContent,shareUrl,shareImage, isShareImg,bitmap);
        }
    }

    public static void shareToQQZone(Activity mActivity, String shareTitle, String shareContent, String shareUrl,String shareImage, boolean isShareImg, Bitmap bitmap) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IShareService shareService = (IShareService) object;
            shareService.shareToQQZone(mActivity, shareTitle, shareContent,shareUrl,shareImage, isShareImg,bitmap);
        }
    }

    /**
     * Casts to IWxLoginService instead of IShareService and forwards the WeChat entry activity's
     * onCreate together with its saved state.
     */
    public static void onCreateWx(Activity mActivity, Bundle savedInstanceState) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IWxLoginService wxLoginService = (IWxLoginService) object;
            wxLoginService.onCreate(mActivity, savedInstanceState);
        }
    }

    /**
     * Forwards a new Intent delivered to the WeChat entry activity to the login service's
     * onNewIntent.
     */
    public static void onNewIntentWx(Activity mActivity, Intent paramIntent) {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IWxLoginService wxLoginService = (IWxLoginService) object;
            wxLoginService.onNewIntent(mActivity, paramIntent);
        }
    }

    public static IWXAPIEventHandler getCallBackWx() {
        Object object = Router.getInstance().getService(RouterService.SHARE_STATSTICS);
        if (object != null) {
            IWxLoginService wxLoginService = (IWxLoginService) object;
            wxLoginService.callBackWx();
        }
        return null;
    }
}
