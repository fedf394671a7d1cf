/*
 * JavaScript bridge for message-center pages. It opens message, activity and notice detail pages
 * through the in-app browser route. It shares a Base64 poster, or a registration link built from
 * the logged-in user's share code. Every method defers its work to the activity's UI thread and
 * returns nothing to the page. The detail and poster methods drop the call silently on empty
 * input.
 */
package com.garbezo.xiaoba.life.browser.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

/**
 * 供消息中心使用的js调用
 * */
public class CustomJsBridgeMessage extends CustomJsBridgeBase {

    private static final String GO_BACK_HOME = "home";

    /**
     * This field shadows the base class's field; the constructor sets both to the same activity.
     */
    protected FragmentActivity activity;

    public CustomJsBridgeMessage(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     *  进入我的消息中心->消息详情
     * @param id
     */
    @JavascriptInterface
    public void goToSeeMessageDetail(final String id){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty id opens nothing; any other id is appended straight to the
                // detail URL, e.g. id 42 gives the base URL followed by 42.
                if(TextUtils.isEmpty(id)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.SYSTEM_NOTICE_DETAIL_MESSAGE+id);
                // These keys go to the browser route along with the URL; the other two detail
                // methods use the same keys and differ only in base URL and title text.
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "消息详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

            }
        });
    }

    /**
     *  进入我的消息中心->活动详情
     * @param id
     */
    @JavascriptInterface
    public void goToSeeActivityDetail(final String id){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(id)){
                    return;
                }
                Bundle bundle = new Bundle();
                // Same shape as the message detail, with the activity notice base URL.
                bundle.putString("url", Html5Url.SYSTEM_ACTIVITY_NOTICE_DETAIL+id);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "活动详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

            }
        });
    }

    /**
     *  进入我的消息中心->公告详情

     * @param id
     */
    @JavascriptInterface
    public void goToSeeNoticeDetail(final String id){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(id)){
                    return;
                }

                Bundle bundle = new Bundle();
                // Same shape again, with the platform notice base URL.
                bundle.putString("url", Html5Url.SYSTEM_PLATFORM_NOTICE_DETAIL+id);
                bundle.putBoolean("change_title", false);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "公告详情");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
            }
        });
    }


    //分享海报
    @JavascriptInterface
    public void sharePoster(final String poster, final String code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the poster data and the code are required; either one empty drops the call
                // with no feedback.
                if (TextUtils.isEmpty(poster) || TextUtils.isEmpty(code)) {
                    return;
                }
                // The poster is the image's Base64 text, after a "data:...," prefix when it has one.
                Bitmap bitmap = NetImageUtils.convertStringToBitmap(poster.substring(poster.indexOf(",") + 1));
                // A null bitmap shows a failure toast and skips the dialog.
                if (bitmap == null) {
                    ToastUtils.showToast("分享海报失败了");
                    return;
                }

                // The code fills the content slot and the bitmap the last slot, with the flag
                // true; title, url and icon are empty.
                ShareStatisticsUtils.showShareDialog(activity, "",
                        code,
                        "",
                        "",
                        true,
                        null,
                        bitmap);

            }
        });
    }


    /**
     * 分享注册链接
     *
     * @param title       标题
     * @param thumb       分享图标
     * @param description 描述
     */
    @JavascriptInterface
    public void shareUrl(final String title,  final String thumb, final String description) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without stored user info the call does nothing.
                UserInfoBean mUserInfo = UserServiceUtils.obtainUserInfo();
                if (mUserInfo == null) {
                    return;
                }
                // An empty share code shows a toast asking the user to contact support, and stops.
                if (TextUtils.isEmpty(mUserInfo.getInfos().getShare_code())) {
                    ToastUtils.showToast("分享码为空，请联系客服");
                    return;
                }
                // The {shareCode} placeholder in the template is replaced with the user's code,
                // e.g. AB12, and the username, formatted by StringUtils.formatPhoneNumber, is
                // appended as the mobile parameter.
                String url = Html5Url.MEMBER_SHARE_REGISTER.replace("{shareCode}", mUserInfo.getInfos().getShare_code()) + "&mobile=" + StringUtils
                        .formatPhoneNumber(mUserInfo.getUsername());
                // The caller's title, description and thumb fill the dialog alongside the built
                // url.
                ShareStatisticsUtils.showShareDialog(activity, title,
                        description,
                        url,
                        thumb,
                        false,
                        null,
                        null);
            }
        });
    }



}
