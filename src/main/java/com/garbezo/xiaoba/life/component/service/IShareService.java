package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.callback.IWxAuthCallback;

/**
 * Puts sharing, third-party login and page lifecycle hooks behind one interface.
 */
public interface IShareService {


    /**
     * Sets up the share SDK, kept separate from the per-page hooks below.
     */
    public void initUMengSdk();

    /**
    * 分享成功失败所需要的页面事件做绑定
    */
    void activityResume(Context context);

    /**
     * Pairs with activityResume, and both take the Activity as a Context.
     */
    void activityOnPause(Context context);

    void fragmentOnResume(Fragment fragment);

    /**
     * Pairs with fragmentOnResume, for pages hosted in a Fragment.
     */
    void fragmentOnPause(Fragment fragment);

    /**
     * 回调权限（授权登录）
     * @param activity 上下文 Context
     * @param requestCode 请求码 Code
     * @param resultCode 结果码 Code
     * @param data 携带数据 Intent
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data );

    /**
     * 绑定所有的授权权限
     * @param activity 上下文 Context
     */
    void release(Activity activity);

    /**
     * 分享到微信：好友：
     * @param activity 上下文
     * @param title 标题
     * @param text 详细描述
     * @param webUrl web地址
     * @param imgUrl 图片Url地址
     * @param isLoadUrlImg  判断传递的原图片是Url 还是本地图片
     * @param bitImg 图片Bit图
     */
    void shareToWeiXinFriend(Activity activity, String title, String text, String webUrl, String imgUrl, String htmlUrl, boolean isLoadUrlImg, Bitmap bitImg, Boolean isShowClose);

    /**
     * 分享到微信：朋友圈
     * @param activity 传递的上下文
     * @param title 传递分享的标题
     * @param text 传递分享的描述
     * @param webUrl 传递分享的网络地址
     * @param imgUrl 传递分享的网络图片
     * @param isLoadUrlImg 判断是线上图片 还是 本地图
     * @param bitImg 传递的图片Bit
     */
    void shareToWeiXinCircle(Activity activity, String title, String text, String webUrl, String imgUrl, String htmlUrl, boolean isLoadUrlImg, Bitmap bitImg, Boolean isShowClose, ShareCircleBean shareCircleBean);

    /**
     * 分享到QQ
     * @param activity 传递分享的上下文（activity）
     * @param picPath 网络图片地址 由于是用的是Shareparam 所以只能用网络图片传递  目前是私人网络图片
     * @param title 传递的分享标题
     * @param weburl 传递的分享h5跳转地址
     * @param text 传递的分享描述详细
     * @param isLoadUrlImg 判断传递进来的值是否为 网络图片 如果是则为true 反之...
     * @param bitImg 是否有本地图片的bit图
     */
    void shareToQQ(Activity activity, String picPath, String title, String weburl, String text, boolean isLoadUrlImg, Bitmap bitImg);

    /**
     * 分享到QQ空间
     * @param activity 传递分享的上下文（activity）
     * @param picPath 网络图片地址 由于是用的是Shareparam 所以只能用网络图片传递  目前是私人网络图片
     * @param title 传递的分享标题
     * @param weburl 传递的分享h5跳转地址
     * @param text 传递的分享描述详细
     * @param isLoadUrlImg 判断传递进来的值是否为 网络图片 如果是则为true 反之...
     * @param bitImg 是否有本地图片的bit图
     */

    void shareToQQZone(Activity activity, String picPath, String title, String weburl, String text, boolean isLoadUrlImg, Bitmap bitImg);


    /** 目前只引用到邀请好友
     * 地址：SharesinamedActivity
     * @param fragmentActivity 传递的上下文 目前为Activity
     * @param shareTitle 分享的标题Title
     * @param shareText 分享的窗体详细描述
     * @param shareImgUrl 分享的图片地址
     * @param shareWeUrl 分享的Url地址
     * @param isImgUrlTF 分享的图片地址是否是网络图片
     * @param bitmap 分享的海报图片
     * @param shareCircleBean 朋友圈分享字段
     */
    void showShareDialog(FragmentActivity fragmentActivity, String shareTitle, String shareText, String shareWeUrl,
                         String htmlUrl, String shareImgUrl, boolean isImgUrlTF, Bitmap bitmap, ShareCircleBean shareCircleBean, boolean isShowClose);

    /**
     *  支持原图分享
     * @param fragmentActivity 传递的上下文 目前为fragmentActivity 在朋友圈的好友列表第一个
     * @param imgTitle 分享的标题Title
     * @param imgText 分享的窗体详细描述
     * @param defaultImgUrl 分享的图片地址
     * @param qrUrl 分享的Url
     * @param shareCircleBean 分享到朋友圈需要传递的字段
     * @param bitmap 分享的海报图片地址
     */
    void showShareDialog(FragmentActivity fragmentActivity, String imgTitle, String imgText, String defaultImgUrl, String qrUrl, boolean isImgUrlTF, ShareCircleBean shareCircleBean, Bitmap bitmap);
    /**
     * Adds showCircle to the overload above, with all other arguments in the same order.
     */
    void showShareDialog(FragmentActivity fragmentActivity, String imgTitle, String imgText, String defaultImgUrl, String qrUrl, boolean isImgUrlTF, ShareCircleBean shareCircleBean, Bitmap bitmap, boolean showCircle);

    //执行微信的授权登录
    void doWxAuth(BaseActivity baseActivity, int requestCode);

    /**
     * Unlike doWxAuth, this takes model and time Strings instead of a request code.
     */
    void doWxAuthNew(BaseActivity baseActivity , String model, String time);

    /**
     * Alipay login takes a pidToken, while doAlipayAuth below reports through IAlipayService
     * instead.
     */
    void loginByAlipay(BaseActivity baseActivity, String pidToken);

    void doAlipayAuth(BaseActivity baseActivity, IAlipayService authListener);

    /**
     * The only WeChat auth method here that reports through a callback, and it accepts any
     * Activity rather than a BaseActivity.
     */
    void doWxAuthWithCallBack(Activity activity, IWxAuthCallback mCallback);
}
