/*
 * Shows a bottom share panel and sends the stored title, text, link, image or bitmap to the chosen
 * channel. The two constructors only copy their arguments. onCreate inflates the layout and
 * initViews wires every target to onClick. The WeChat friend, WeChat circle, QQ and Qzone targets
 * go to ShareAuthUtils. The life-circle and friend targets go to Flutter routes, with goods data
 * from ShareCircleBean taking the place of the title and image when it is present. Every click,
 * including the close views, ends by dismissing the dialog.
 */
package com.garbezo.xiaoba.life.share.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.bean.ShareCircleBean;
import com.garbezo.xiaoba.life.component.util.FlutterServiceUtils;
import com.garbezo.xiaoba.life.share.R;
import com.garbezo.xiaoba.life.share.util.ShareAuthUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 分享弹出框
 */
public class DoShareDialog extends Dialog implements View.OnClickListener {
    private FragmentActivity mActivity;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;
    /**
     * Passed with isShareImg to every ShareAuthUtils call, so each channel receives the same
     * bitmap.
     */
    private Bitmap bitmap;
    private Boolean isMin;  // 是否是小程序 id
    private boolean isShareImg;
    /**
     * May be null; the life-circle and friend targets then fall back to empty goods fields.
     */
    private ShareCircleBean mShareCircleBean;
    /**
     * Forwarded only to the two WeChat share calls, and never to QQ or the Flutter routes.
     */
    private String minUrl;
    private boolean isQQAndWeChat = false;  // 是否只有 qq 微信的分享

    public DoShareDialog(FragmentActivity activity, String shareTitle, String shareContent, String shareUrl, String minUrl, String shareImage, boolean isShareImg, Bitmap bitmap, ShareCircleBean shareCircleBean, Boolean isMin) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.isShareImg = isShareImg;
        this.bitmap = bitmap;
        this.isMin = isMin;
        this.mShareCircleBean = shareCircleBean;
        this.minUrl = minUrl;
        LogUtils.d("shareTitle=" + shareTitle + ",shareImage=" + shareImage);
    }

    /**
     * Takes the same arguments as the other constructor plus isQQAndWeChat, which is unboxed into
     * a primitive field and so must not be null.
     */
    public DoShareDialog(FragmentActivity activity, String shareTitle, String shareContent, String shareUrl, String minUrl, String shareImage, boolean isShareImg, Bitmap bitmap, ShareCircleBean shareCircleBean, Boolean isMin, Boolean isQQAndWeChat) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.isShareImg = isShareImg;
        this.bitmap = bitmap;
        this.isMin = isMin;
        this.mShareCircleBean = shareCircleBean;
        this.minUrl = minUrl;
        this.isQQAndWeChat = isQQAndWeChat;
        LogUtils.d("shareTitle=" + shareTitle + ",shareImage=" + shareImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-size layout params make the root fill the dialog window, and MyCommonUtils then
        // applies the shared dialog settings.
        setContentView(getLayoutInflater().inflate(R.layout.share_dialog, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    /**
     * The top background view and both close views share onClick with the share targets, so
     * tapping any of them only reaches the final dismiss.
     */
    private void initViews() {
        findViewById(R.id.rl_wx).setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_qq_friend).setOnClickListener(this);
        findViewById(R.id.rl_qq_space).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.view_top_bg).setOnClickListener(this);
        findViewById(R.id.rl_life_circle).setOnClickListener(this);
        findViewById(R.id.rl_friend).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);

        RelativeLayout llWeChat = findViewById(R.id.rl_wechat);
        RelativeLayout llQzone = findViewById(R.id.rl_qq_space);

        // With isQQAndWeChat set, the WeChat circle and Qzone targets are hidden, which leaves the
        // WeChat friend, QQ friend, life-circle and friend targets.
        if (isQQAndWeChat) {
            llWeChat.setVisibility(View.GONE);
            llQzone.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // 显示前重新适配全局屏幕密度
        AutoSize.autoConvertDensityOfGlobal(mActivity);
        // Any exception thrown while showing is printed and swallowed, so the caller goes on
        // without a visible dialog.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the WeChat friend share receives isMin; the circle share gets mShareCircleBean in
        // its place.
        if (id == R.id.rl_wx) {
            ShareAuthUtils.shareToWeiXinFriend(mActivity, shareTitle, shareContent, shareUrl, minUrl, shareImage, isShareImg, bitmap, isMin);
        } else if (id == R.id.rl_wechat) {
            ShareAuthUtils.shareToWeiXinCircle(mActivity, shareTitle, shareContent, shareUrl, minUrl, shareImage, isShareImg, bitmap, this.mShareCircleBean);
        } else if (id == R.id.rl_qq_friend) {
            // The QQ and Qzone calls take no minUrl or isMin.
            ShareAuthUtils.shareToQQ(mActivity, shareTitle, shareContent, shareUrl, shareImage, isShareImg, bitmap);
        } else if (id == R.id.rl_qq_space) {
            ShareAuthUtils.shareToQzone(mActivity, shareTitle, shareContent, shareUrl, shareImage, isShareImg, bitmap);
        } else if (id == R.id.rl_life_circle) {
            // Goods fields take the place of the title and image only when they are non-empty. For
            // example, a goods name of "" with an image URL of "a.png" keeps shareTitle and uses
            // "a.png".
            if (mShareCircleBean != null) {
                String goods_name = mShareCircleBean.getGoodsName();
                String finalTitle = TextUtils.isEmpty(goods_name) ? shareTitle : goods_name;

                String image_url = mShareCircleBean.getImageUrl();
                String finalShareImage = TextUtils.isEmpty(image_url) ? shareImage : image_url;

                FlutterServiceUtils.routeLifeCircleRelease(mShareCircleBean.getGoodId(), finalTitle, mShareCircleBean.getGoods_type(),
                        finalShareImage, shareUrl, true);
            } else {
                // Without a bean, the goods id and goods type are sent as empty strings.
                FlutterServiceUtils.routeLifeCircleRelease("", shareTitle, "",
                        shareImage, shareUrl, true);
            }
        } else if (id == R.id.rl_friend) {
            // Applies the same title and image fallback as the life-circle target, but passes
            // shareContent in place of the final true flag.
            if (mShareCircleBean != null) {
                String goods_name = mShareCircleBean.getGoodsName();
                String finalTitle = TextUtils.isEmpty(goods_name) ? shareTitle : goods_name;

                String image_url = mShareCircleBean.getImageUrl();
                String finalShareImage = TextUtils.isEmpty(image_url) ? shareImage : image_url;

                FlutterServiceUtils.shareProducts2Friends(mShareCircleBean.getGoodId(), finalTitle, mShareCircleBean.getGoods_type(),
                        finalShareImage, shareUrl, shareContent);
            } else {
                FlutterServiceUtils.shareProducts2Friends("", shareTitle, "",
                        shareImage, shareUrl, shareContent);
            }
        }
        // Runs after every branch, including ids that match no branch, so each tap closes the
        // dialog.
        dismiss();
    }

}
