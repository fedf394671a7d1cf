/*
 * General prompt dialog with an icon, optional title, scrollable message and OK and cancel
 * buttons, built through the static create methods and set up with chainable setters. The setters
 * write straight to view fields assigned in findViewAndSetListener, so they only work after that
 * method has run. Either button dismisses the dialog and then notifies the optional Callback; the
 * dismissal happens before the callback runs.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;

/**
 * 通用提示弹窗，取消并不一定会销毁该控件
 */
public class AlertDialogV2 extends BaseDialog {

    /**
     * The callback is told which button closed the dialog.
     */
    @NonNull
    public static AlertDialogV2 create(Context context, Callback callback) {
        return new AlertDialogV2(context, callback);
    }

    /*** 不存在回馈的可以调用此方法 */
    @NonNull
    public static AlertDialogV2 create(Context context) {
        return new AlertDialogV2(context);
    }

    /**
     * Null when built through create(Context); onClick checks for null before calling it.
     */
    private Callback callback;

    private ImageView iconView;
    private TextView titleView;
    private View dividerView;
    private TextView messageView;
    private TextView okView;
    private TextView cancelView;

    private AlertDialogV2(Context context) {
        this(context, null);
    }

    private AlertDialogV2(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_alert_v2;
    }

    @Override
    protected void findViewAndSetListener(View parent) {
        iconView = (ImageView) parent.findViewById(R.id.dialog_alert_icon);
        titleView = (TextView) parent.findViewById(R.id.dialog_alert_title);
        dividerView = parent.findViewById(R.id.dialog_alert_divider);
        messageView = (TextView) parent.findViewById(R.id.dialog_alert_message);
        // Lets a message longer than the view's height scroll inside the TextView.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okView = (TextView) parent.findViewById(R.id.dialog_alert_ok);
        (okView).setOnClickListener(this);
        cancelView = (TextView) parent.findViewById(R.id.dialog_alert_cancel);
        cancelView.setOnClickListener(this);
    }

    public AlertDialogV2 setTitleText(CharSequence title) {
        // Showing the title also shows the divider below it; hideTitle reverses both.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        dividerView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogV2 setMessageText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public AlertDialogV2 setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public AlertDialogV2 setOkText(CharSequence okText) {
        okView.setText(okText);
        return this;
    }

    public AlertDialogV2 setCancelText(CharSequence cancel) {
        cancelView.setText(cancel);
        return this;
    }

    public AlertDialogV2 noticeIcon() {
        return setIconRes(R.drawable.xb_dialog_notice);
    }

    public AlertDialogV2 bellIcon() {
        return setIconRes(R.drawable.xb_dialog_bell);
    }

    public AlertDialogV2 successIcon() {
        return setIconRes(R.drawable.xb_dialog_success);
    }

    public AlertDialogV2 soundIcon() {
        return setIconRes(R.drawable.xb_dialog_sound);
    }

    public AlertDialogV2 setIconRes(@DrawableRes int res) {
        iconView.setImageResource(res);
        return this;
    }

    public AlertDialogV2 hideTitle() {
        titleView.setVisibility(View.GONE);
        // The title is GONE and takes no space, while the divider stays INVISIBLE and keeps its
        // space in the layout.
        dividerView.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Touching outside never closes the dialog after this. isForce is passed straight to
     * setCancelable: true still lets the back key cancel, and false leaves OK as the only
     * on-screen way out.
     */
    public AlertDialogV2 hideCancel(boolean isForce) {
        setCanceledOnTouchOutside(false);
        setCancelable(isForce);
        cancelView.setVisibility(View.GONE);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public CharSequence getContent() {
        return messageView.getText();
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss first and then call the callback.
        switch (v.getId()) {
            case R.id.dialog_alert_cancel:
                dismiss();
                if (callback != null) callback.onCancel();
                break;
            case R.id.dialog_alert_ok:
                dismiss();
                if (callback != null) callback.onOk();
                break;
        }
    }

    /**
     * Only onOk must be implemented; onCancel defaults to doing nothing.
     */
    public static abstract class Callback {

        /*** 确定 ***/
        public abstract void onOk();

        /*** 取消 ***/
        public void onCancel() {
        }
    }
}
