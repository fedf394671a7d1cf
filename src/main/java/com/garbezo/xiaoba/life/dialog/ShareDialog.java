/*
 * A share sheet anchored to the bottom of the screen. It holds a title, content text, a link and
 * an image, and passes all four to one of four ShareAuthUtils methods when the matching button is
 * tapped. BaseDialog inflates dialog_share and calls findViewAndSetListener, which sends every
 * button to onClick. Each share handler gets the hosting Activity from the tapped view, calls its
 * share helper and then dismisses. The cancel button only dismisses.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class ShareDialog extends BaseDialog {

    private String title;
    private String content;
    private String url;
    private String img;

    public ShareDialog(Context context, String title, String content, String url, String img) {
        super(context);
        this.title = title;
        this.content = content;
        this.url = url;
        this.img = img;
        // Touching outside the sheet also cancels it, alongside the cancel button.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void findViewAndSetListener(View rootView) {
        rootView.findViewById(R.id.btn_share_wx).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_wxCircle).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_qq).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_qqZone).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the five buttons registered in findViewAndSetListener reach this switch, and any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.btn_share_wx:
                shareToWx(view);
                break;
            case R.id.btn_share_wxCircle:
                shareToWxSphere(view);
                break;
            case R.id.btn_share_qq:
                shareToQq(view);
                break;
            case R.id.btn_share_qqZone:
                shareToQqSphere(view);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    private void shareToWx(View view) {
        // The Activity is resolved from the tapped view rather than the dialog's Context, because
        // the share helpers take an Activity.
        Activity activity = UIUtils.getActivityFromView(view);
        ShareAuthUtils.shareToWeixinFriend(activity, title, content, url, img);
        // dismiss runs after the share call returns, so the sheet closes whatever the outcome of
        // the share.
        dismiss();
    }

    private void shareToWxSphere(View view) {
        Activity activity = UIUtils.getActivityFromView(view);
        ShareAuthUtils.shareToWeixinCircle(activity, title, content, url, img);
        dismiss();
    }

    private void shareToQq(View view) {
        Activity activity = UIUtils.getActivityFromView(view);
        ShareAuthUtils.shareToQQ(activity, title, content, url, img);
        dismiss();
    }

    private void shareToQqSphere(View view) {
        Activity activity = UIUtils.getActivityFromView(view);
        ShareAuthUtils.shareToQzone(activity, title, content, url, img);
        dismiss();
    }
}
