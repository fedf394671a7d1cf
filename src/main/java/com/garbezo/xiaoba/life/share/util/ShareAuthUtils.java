/*
 * Wraps the Umeng share SDK and the WeChat OpenSDK so that screens can share to QQ, Qzone, WeChat
 * chats and WeChat Moments, and can sign in with WeChat. Each public entry point calls
 * initInstance first, which registers the platform keys again and replaces the static IWXAPI used
 * for direct WeChat image sends. Shares go through the private share method, which checks that the
 * client app is installed and then picks an image, mini-program or web-link payload. Umeng-driven
 * shares attach a ShareCallback, which shows a progress dialog while the client app is launched
 * and dismisses it on result, error, cancel or when the activity pauses. WeChat sign-in first
 * deletes any stored authorization and then fetches the profile into a WeixinAuthInfo that is
 * passed to an AuthCallback.
 */
package com.garbezo.xiaoba.life.share.util;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.BitmapUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.share.R;
import com.garbezo.xiaoba.life.toolkit.SavePictureUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.Map;

/**
 * 授权、分享 多平台工具
 */
public class ShareAuthUtils {

    /**
     * WeChat API handle that sends Moments image shares directly, bypassing Umeng; it is null
     * until initInstance has run and is replaced on every later call.
     */
    private static IWXAPI api;

    /**
     * Gets the Umeng singleton for this context, then reapplies the share config, platform keys
     * and file provider, and registers a fresh IWXAPI, so any method may call it repeatedly before
     * using the SDK.
     */
    public static UMShareAPI initInstance(Context context) {
        UMShareAPI umShareAPI = UMShareAPI.get(context);

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);//在获取用户信息的时候是否进行登录操作

        umShareAPI.setShareConfig(config);

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // 声明已获得用户授权
        Tencent.setIsPermissionGranted(true);
        // 设置provider
        PlatformConfig.setWXFileProvider("com.garbezo.xiaoba.life.provider");
        // The last argument false creates the WeChat API without signature checking; registerApp
        // must follow before sendReq is used.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", false);
        api.registerApp("YOUR_WEIXIN_APP_ID");
        return umShareAPI;
    }

    /**
     * Releases the Umeng SDK's resources held for this activity; initInstance runs first, so the
     * call also works before any share has been made.
     */
    public static void release(Activity activity) {
        initInstance(activity).release();
    }

    /**
     * Passes the activity's result on to Umeng so a share or sign-in that went through another
     * app's screen can report its outcome; it must be called from the host activity's own
     * onActivityResult.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        initInstance(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param activity
     * @param type        分享平台
     * @param title       标题
     * @param content     内容
     * @param url         网址
     * @param thumb       缩略图 有时可以是 图片的本地存储路径（file://）或者图片的本地资源名称（"drawable://"+R.drawable.name）
     * @param isShareImg  true 仅分享图片  false 分享 imgUrl 缩略图
     * @param shareBitmap 分享图片的bitmap
     * @param isMin       是否分享小程序
     */
    private static void share(final Activity activity,
                              SHARE_MEDIA type,
                              String title, String content, String url, String minUrl, String thumb,
                              boolean isShareImg, final Bitmap shareBitmap, Boolean isMin
    ) {
        // Runtime failures from the SDKs, parsing or casting are caught below and only printed, so
        // callers get no exception and no toast for them.
        try {
            UMShareAPI api = initInstance(activity);
            if (api != null && type != null) {
                // Moments and Qzone have no app of their own, so the check below is redone against
                // the WeChat and QQ clients; when the app is missing a toast is shown and nothing
                // is shared.
                boolean install = api.isInstall(activity, type);
                if (type.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    install = api.isInstall(activity, SHARE_MEDIA.WEIXIN);
                }
                if (type.equals(SHARE_MEDIA.QZONE)) {
                    install = api.isInstall(activity, SHARE_MEDIA.QQ);
                }
                if (!install) {
                    switch (type) {
                        case WEIXIN:
                        case WEIXIN_CIRCLE:
                            showToast(activity, "微信还未安装！");
                            break;
                        case QQ:
                        case QZONE:
                            showToast(activity, "手机QQ还未安装！");
                            break;
                        default:
                            showToast(activity, "不支持的分享类型！");
                            break;
                    }
                    return;
                }
            }
            if (TextUtils.isEmpty(thumb)) {
                thumb = "drawable://" + R.mipmap.ic_launcher;
            }
            if (isShareImg) {
                // Image shares to Moments skip Umeng and go to the WeChat API with the Timeline
                // scene, so no ShareCallback runs and no progress dialog or result toast appears
                // for this path.
                if (type.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    WXImageObject wxImageObject = new WXImageObject(shareBitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxImageObject;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "img" followed by the current milliseconds, which
                    // keeps consecutive requests distinct.
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    //调用api接口，发送数据到微x
                    ShareAuthUtils.api.sendReq(req);
                } else {
                    // Other platforms share the bitmap through Umeng, with the launcher icon as
                    // its thumbnail.
                    UMImage umImage = new UMImage(activity, shareBitmap);
                    UMImage thumbBmp = new UMImage(activity, R.mipmap.ic_launcher);
                    umImage.setThumb(thumbBmp);

                    new ShareAction(activity)
                            .setPlatform(type)
                            .setCallback(new ShareCallback(activity))
                            .withMedia(umImage)
                            .share();
                }

            } else {
                // A mini-program card is always sent to WeChat chat, whatever platform was passed,
                // and uses minUrl as the page path instead of url.
                if (isMin) {
                    UMMin umMin = new UMMin("http://www.qq.com");
                    // 兼容低版本的网页链接
                    // 小程序消息封面图片
                    umMin.setThumb(new UMImage(activity, thumb));
                    // 小程序消息title
                    umMin.setTitle(title);
                    // 小程序消息描述
                    umMin.setDescription(content);
                    // 小程序页面路径
                    umMin.setPath(minUrl);
                    // 小程序原始id,在微信平台查询
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new ShareCallback(activity)).share();
                } else {
                    UMWeb web = new UMWeb(url);
                    if (thumb.startsWith("drawable://")) {
                        String id = thumb.replace("drawable://", "");
                        // Integer.parseInt throws NumberFormatException for a non-numeric id; it
                        // is a RuntimeException, so the catch below swallows it and nothing is
                        // shared.
                        web.setThumb(new UMImage(activity, Integer.parseInt(id)));
                    } else if (thumb.startsWith("res://")) {
                        String id = thumb.replace("res://", "");
                        web.setThumb(new UMImage(activity, Integer.parseInt(id)));
                    } else if (thumb.startsWith("file://")) {
                        String id = thumb.replace("file://", "");
                        web.setThumb(new UMImage(activity, new File(id)));
                    } else {
                        // With an unprefixed thumbnail and neither title nor content, only that
                        // image is shared and the web card is skipped.
                        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
                            new ShareAction(activity).withMedia(new UMImage(activity, thumb))
                                    .setPlatform(type)
                                    .setCallback(new ShareCallback(activity))
                                    .share();
                            return;
                        } else {
                            web.setThumb(new UMImage(activity, thumb));
                        }
                    }
                    // Description and title are set after the thumbnail branch, so all three
                    // prefixed cases and the titled image case share the same web card.
                    web.setDescription(content);
                    web.setTitle(title);
                    new ShareAction(activity).withMedia(web)
                            .setPlatform(type)
                            .setCallback(new ShareCallback(activity))
                            .share();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void shareImage(Activity activity, SHARE_MEDIA type, Bitmap bitmap) {

    }

    /**
     * Long-duration toast used for install and error messages in this class.
     */
    private static void showToast(Activity context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 分享到QQ
     *
     * @param activity
     * @param title       标题
     * @param content     内容
     * @param url         网址
     * @param thumb       缩略图
     * @param isShareImg  true 仅分享图片  false 分享 imgUrl 缩略图
     * @param shareBitmap 分享图片的bitmap
     */
    public static void shareToQQ(Activity activity,
                                 String title, String content, String url, String thumb,
                                 boolean isShareImg, Bitmap shareBitmap
    ) {
        // QQ shares never send a mini-program, so minUrl is empty and isMin is false.
        share(activity, SHARE_MEDIA.QQ, title, content, url, "", thumb, isShareImg, shareBitmap, false);
    }

    /**
     * 分享到Qzone
     *
     * @param activity
     * @param title
     * @param content
     * @param url
     * @param thumb
     * @param isShareImg
     * @param shareBitmap
     */
    public static void shareToQzone(Activity activity,
                                    String title, String content, String url, String thumb,
                                    boolean isShareImg, Bitmap shareBitmap
    ) {
        // Same as shareToQQ but on Qzone, whose install check is done against the QQ client.
        share(activity, SHARE_MEDIA.QZONE, title, content, url, "", thumb, isShareImg, shareBitmap, false);
    }

    /**
     * 分享到微信
     *
     * @param activity
     * @param title
     * @param content
     * @param url
     * @param thumb
     * @param isShareImg
     * @param shareBitmap
     */
    public static void shareToWeiXinFriend(Activity activity,
                                           String title, String content, String url, String minUrl, String thumb,
                                           boolean isShareImg, Bitmap shareBitmap, boolean isShareMin
    ) {
        // Only the WeChat chat path passes the caller's mini-program flag on; when it is true, url
        // is not used.
        share(activity, SHARE_MEDIA.WEIXIN, title, content, url, minUrl, thumb, isShareImg, shareBitmap, isShareMin);
    }

    /**
     * Without a ShareCircleBean this is a plain Moments share. With one it draws a goods poster
     * off screen, adds a QR code, waits for the goods image and then shares the rendered poster as
     * a Moments image. The activity must be a BaseActivity, since the poster path casts it.
     */
    public static void shareToWeiXinCircle(final Activity activity,
                                           final String title, final String content, final String url, final String minUrl, final String thumb,
                                           final boolean isShareImg, final Bitmap shareBitmap, final ShareCircleBean shareCircleBean
    ) {
        if (null == shareCircleBean) {
            share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, minUrl, thumb, isShareImg, shareBitmap, false);
        } else {
            // The poster view is inflated without a parent and is never attached to a window, so
            // it gets its size only from the manual measure and layout below.
            final View view = activity.getLayoutInflater().inflate(R.layout.common_share_circle_view, null);
            view.findViewById(R.id.share_layout);
            final RoundImageView ivImage = view.findViewById(R.id.iv_image);
            TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
            TextView tv_price_before = view.findViewById(R.id.tv_price_before);
            TextView tv_price_after = view.findViewById(R.id.tv_price_after);
            TextView tv_jifeng_number = view.findViewById(R.id.tv_jifeng_number);
            TextView tv_symbol = view.findViewById(R.id.tv_symbol);
            LinearLayout ll_bonus_jifeng = view.findViewById(R.id.ll_bonus_jifeng);
            ImageView iv_qr_code = view.findViewById(R.id.iv_qr_code);
            ImageView iv_jifeng_icon = view.findViewById(R.id.iv_jifeng_icon);

            tvGoodsName.setText(shareCircleBean.getGoodsName());
            UserInfoBean obtainUserInfo = UserServiceUtils.obtainUserInfo();
            // Without a signed-in user the method returns here and nothing is shared or shown to
            // the caller.
            if (obtainUserInfo == null) {
                return;
            }
            // The QR code encodes the share page with the user's share code, username and goods id
            // as query parameters.
            String contentUrl = Html5Url.SHARE_FRIEND_CIRCLE_QRCODE + "?shareCode=" + obtainUserInfo.getInfos().getShare_code() + "&mobile=" + obtainUserInfo.getUsername() + "&id=" + shareCircleBean.getGoodId();
            // An empty goods type hides the points row. Type "1" shows the price as a points cost
            // without a currency price. Any other type shows the currency price split by
            // StringUtils.setDoubleValue plus a points-gift line.
            if (TextUtils.isEmpty(shareCircleBean.getGoods_type())) {
                ll_bonus_jifeng.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(shareCircleBean.getGoods_type()) && shareCircleBean.getGoods_type().equals("1")) {
                    tv_jifeng_number.setText("积分商城" + "  " + "免费换好物");
                    tv_symbol.setVisibility(View.GONE);
                    tv_price_after.setVisibility(View.GONE);
                    tv_price_before.setText(shareCircleBean.getPrice() + "积分");
                } else {
                    tv_jifeng_number.setText("赠" + shareCircleBean.getPrice() + "积分起 " + "积分免费换好物");
                    tv_symbol.setVisibility(View.VISIBLE);
                    tv_price_after.setVisibility(View.VISIBLE);
                    StringUtils.setDoubleValue(shareCircleBean.getPrice(), tv_price_before, tv_price_after, false);
                }
            }

            // For goods flagged with 1 this overrides the points text set above and hides the
            // points icon.
            if (shareCircleBean.getIs_typ_goods()==1){
                iv_jifeng_icon.setVisibility(View.GONE);
                tv_jifeng_number.setText("36期全额退还消费金");
            }
            // The screen size bounds the off-screen poster, since there is no parent to measure
            // against.
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;

            //先进行初始化测量 view layout完成后在下面再进行一遍view的测量布局
            view.layout(0, 0, screenWidth, screenHeight);
            // The width is fixed to the screen width and the height is the poster's natural
            // height, capped at the screen height.
            view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // The QR code is created only after layout, because before it the image view's width
            // and height would be zero.
            Bitmap bitmap = CodeUtils.createImage(contentUrl, iv_qr_code.getWidth(), iv_qr_code.getHeight(), null);
            iv_qr_code.setImageBitmap(bitmap);

            // Glide loads the goods image asynchronously; the poster is captured and shared only
            // in onResourceReady, so a failed load leaves the share unsent with no message.
            Glide.with(activity)
                    .asBitmap()
                    .load(shareCircleBean.getImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivImage.setImageBitmap(resource);

                            // The poster, now holding the goods image, is drawn to a bitmap, saved
                            // to local storage through the BaseActivity and then shared as an
                            // image to Moments, which takes the direct WeChat path in share.
                            Bitmap bitmap = BitmapUtils.viewSaveToImage(view);
                            SavePictureUtils.saveToLocalRequestRight((BaseActivity) activity, bitmap, String.valueOf(System.currentTimeMillis()));
                            share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, minUrl, thumb, true, bitmap, false);
                        }
                    });
        }
    }

    /**
     * Checks that WeChat is installed, calling onNotInstall and stopping if not. It then deletes
     * any stored WeChat authorization so the profile fetch that follows goes through authorization
     * again.
     */
    public static void authByWeiXin(final Activity activity, final AuthCallback callback) {
        if (!initInstance(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            callback.onNotInstall();
            return;
        }
        initInstance(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.w("开始", "delete auth onStart: " + share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Log.w("完成", "delete auth onComplete: " + share_media + "," + map);

                // The profile is fetched only after the delete completes, so the two SDK calls run
                // strictly in order.
                getPlatformInfo(activity, callback);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Log.w("错误", "delete auth onError: " + share_media + "," + action + "," + throwable);

                // Delete failures and cancels are forwarded to the caller, with the action code
                // and throwable text as errcode and errmsg.
                callback.onAuthError(action, throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.w("", "delete auth onCancel: " + share_media + "," + action);
                callback.onAuthCancel();
            }
        });
    }

    /**
     * Fetches the WeChat profile and maps the SDK's result map into a WeixinAuthInfo; errors and
     * cancels at this stage are only logged, so the callback then gets no call at all.
     */
    private static void getPlatformInfo(Activity activity, final AuthCallback callback) {
        initInstance(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.w("获取信息开始", "get platform info onStart: " + share_media);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // 只记录键名，避免把access_token写进日志
                Log.w("获取信息完成", "get platform info onComplete: " + share_media + "," + (map == null ? null : map.keySet()));

                WeixinAuthInfo info = new WeixinAuthInfo();
                // Each field tries a second key when the first is empty, such as "uid" for the
                // unionid and "screen_name" for the name, because the result map may hold either
                // spelling.
                String unionid = map.get("unionid");
                if (TextUtils.isEmpty(unionid)) {
                    unionid = map.get("uid");
                }
                info.setUnionid(unionid);
                info.setOpenid(map.get("openid"));
                String name = map.get("name");
                if (TextUtils.isEmpty(name)) {
                    name = map.get("screen_name");
                }
                // A name missing under both keys falls back to the unionid, so the name is null
                // only when the unionid is too.
                info.setName(name == null ? unionid : name);
                String gender = map.get("gender");
                // A missing gender or icon URL becomes an empty string, while the unionid, openid
                // and access token may stay null.
                info.setGender(gender == null ? "" : gender);
                String iconurl = map.get("iconurl");
                if (TextUtils.isEmpty(iconurl)) {
                    iconurl = map.get("profile_image_url");
                }
                info.setIconurl(iconurl == null ? "" : iconurl);
                String access_token = map.get("access_token");
                if (TextUtils.isEmpty(access_token)) {
                    access_token = map.get("accessToken");
                }
                info.setAccesstoken(access_token);

                // Success is reported on whatever thread the SDK calls onComplete on.
                callback.onAuthSuccess(info);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Log.w("错误信息", "get platform info onError: " + share_media + "," + action + "," + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.w("取消获取平台信息", "get platform info onCancel: " + share_media + "," + action);
            }
        });
    }


    /**
     * Builds a WeChat transaction id from the type and the current milliseconds; with a null type
     * it is just the milliseconds.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Profile fields from WeChat sign-in, filled by getPlatformInfo and handed to
     * AuthCallback.onAuthSuccess.
     */
    public static class WeixinAuthInfo {
        private String unionid;
        private String openid;
        private String name;
        private String gender;
        private String iconurl;
        private String accesstoken;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Returns an empty string for a null or empty icon URL, so callers never receive null
         * here.
         */
        public String getIconurl() {
            return TextUtils.isEmpty(iconurl) ? "" : iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getAccesstoken() {
            return accesstoken;
        }

        public void setAccesstoken(String accesstoken) {
            this.accesstoken = accesstoken;
        }

        @Override
        public String toString() {
            // The access token is left out of the text, so logging this object does not expose it.
            return "openid=" + this.openid + ",unionid=" + this.unionid + ",name="
                    + this.name + ",gender=" + this.gender + ",iconurl=" + iconurl;
        }
    }

    public static void authByAlipay(final Activity activity) {
    }

    /**
     * Only onAuthSuccess must be implemented; the error, cancel and not-installed hooks do nothing
     * unless overridden.
     */
    public abstract static class AuthCallback {
        public abstract void onAuthSuccess(WeixinAuthInfo info);

        /**
         * Receives the SDK action code and throwable text when deleting the old authorization
         * fails.
         */
        public void onAuthError(int errcode, String errmsg) {

        }

        public void onAuthCancel() {

        }

        public void onNotInstall() {

        }
    }


    /**
     * One instance is created per Umeng share. It listens to app-wide activity lifecycle events
     * from construction until a result, error or cancel arrives, and owns the progress dialog
     * shown while the client app opens.
     */
    private static class ShareCallback implements UMShareListener, Application.ActivityLifecycleCallbacks {
        private Activity activity;
        private ProgressDialog dialog;

        /**
         * Registration happens on the application, so pauses of any activity reach
         * onActivityPaused, not only those of the sharing activity.
         */
        ShareCallback(Activity activity) {
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(this);
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.w("share onStart: ", "share onStart: " + share_media.toString());
            // Friendly platform names for the dialog text; any other platform shows its enum name.
            String name;
            switch (share_media) {
                case QQ:
                    name = "手机QQ";
                    break;
                case QZONE:
                    name = "QQ空间";
                    break;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    name = "微信";
                    break;
                default:
                    name = share_media.toString();
                    break;
            }
            // The dialog is indeterminate and cancelable, and a later onStart would replace the
            // reference without dismissing the older dialog.
            dialog = ProgressDialog.show(activity, null, "正在拉起" + name, false, true);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.w("share onResult: ", "share onResult: " + share_media.toString());
            // Each terminal callback unregisters from the application and then dismisses the
            // dialog, if one was shown.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (null != dialog) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.w("share onError: ", "share onError: " + share_media.toString() + "," + throwable.toString());
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (null != dialog) {
                dialog.dismiss();
            }
            // When the error message contains "2003" a login hint is shown through the
            // BaseActivity, so the activity must be a BaseActivity here; other errors show the
            // platform and message in a long toast.
            if(throwable.getMessage().contains("2003")){
                ((BaseActivity) activity).showToast(String.format("取消分享,请检查%s是否登录！",share_media.toString()));
            }else{
                showToast(activity, "分享出错：[" + share_media.toString() + "]" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.w("share onCancel: ", "share onCancel: " + share_media.toString());
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (null != dialog) {
                dialog.dismiss();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.w("onActivityResumed", "onActivityResumed: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.w("onActivityPaused: ", "onActivityPaused: " + activity.getClass().getSimpleName());
            // 这里要注意下，不能通过activity是否相等来判断，因为弹窗只要属于创建它的activity没结束就一直挂在，即便这个弹窗
            // 创建它的activity在回退栈里面，也还是挂在前台的
            if (null != this.activity && !this.activity.isFinishing()) {
                // From API 17 on, a destroyed activity returns early so its dialog is not
                // dismissed after its window is gone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.activity.isDestroyed()) {
                    return;
                }
                // Dismissing on pause removes the dialog once the client app has come to the
                // front, so it is not still showing when the user returns.
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
