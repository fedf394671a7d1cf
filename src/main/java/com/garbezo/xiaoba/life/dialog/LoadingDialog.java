/*
 * A small spinner dialog with optional text, created through the static show factories, which
 * build, style and display it in one call. It wraps its content, leaves the screen behind
 * undimmed, and can be cancelled with back but not by touching outside.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;

/**
 * 加载进度弹窗
 */
public class LoadingDialog extends BaseDialog {
    private String text;
    private View loadingRoot;
    private TextView loadingText;

    private LoadingDialog(Context context) {
        this(context, null);
    }

    /**
     * Cancelable but not by an outside touch, so only back or an explicit dismiss closes it.
     */
    private LoadingDialog(Context context, String text) {
        super(context);
        this.text = text;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getWindowDimAmount() {
        // A dim amount of 0 leaves the content behind the spinner at full brightness.
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.progress_loading;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        // The views are looked up on the dialog itself rather than on the container that is passed
        // in.
        loadingRoot = findViewById(R.id.loading_root);
        loadingText = (TextView) findViewById(R.id.loading_text);
    }

    public void setBackgroundResource(@DrawableRes int resId) {
        // A resource id of 0 is treated as no resource and keeps the current background.
        if (resId != 0)
            loadingRoot.setBackgroundResource(resId);
    }

    public void setLoadingText(String text) {
        // Null or empty text hides the label instead of showing an empty line.
        if (!TextUtils.isEmpty(text)) {
            loadingText.setText(text);
            loadingText.setVisibility(View.VISIBLE);
        } else {
            loadingText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showBefore() {
        setLoadingText(text);
    }

    @Override
    protected void showAfter() {
        super.showAfter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static LoadingDialog show(Context context) {
        return show(context, null);
    }

    /**
     * The instance is built with no stored text, so the caller's text is set after show(), making
     * it the last value applied. The dialog is returned already showing, and the caller must
     * dismiss it.
     */
    public static LoadingDialog show(Context context, String text) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setBackgroundResource(R.drawable.loading_dialog_bg);
        loadingDialog.show();
        loadingDialog.setLoadingText(text);
        return loadingDialog;
    }

}
