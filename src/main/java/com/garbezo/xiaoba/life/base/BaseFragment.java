/*
 * Base for the app's fragments, built on LazyLoadFragment: it passes non-null arguments to the
 * handleArguments hook during onCreate and reports page start and end to AnalyticsUtils on resume
 * and pause. It also builds one replaceable AlertDialog from a layout sized as a fraction of the
 * screen.
 */
package com.garbezo.xiaoba.life.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;

/**
 * Description: 所有fragment的父类
 */
public abstract class BaseFragment extends LazyLoadFragment {
    protected android.app.AlertDialog dialog;
    protected View dialog_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            handleArguments(bundle);
    }

    /**
     * Hook for subclasses; called only when getArguments() is non-null, during onCreate and so
     * before the view is created.
     */
    protected void handleArguments(Bundle bundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this);
    }

    /**
     * Same sizing rules as BaseActivity.createDialog: a height of 1 means WRAP_CONTENT, otherwise
     * a fraction of display height, and width is a fraction of display width; ctx must be an
     * Activity. Unlike it, outside taps never close the dialog and no window animation is set.
     */
    public Window createDialog(int resourceId, Context ctx, double diaglog_width, double diaglog_height) {

        LayoutInflater inflater = LayoutInflater.from(ctx);

        dialog_layout = inflater.inflate(resourceId, null);

        if (dialog != null)
            dialog.dismiss(); // 将dialog消除

        dialog = new android.app.AlertDialog.Builder(ctx).create();

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);     //点击对话框以外的区域不关闭

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setContentView(dialog_layout);

        WindowManager m = ((Activity) ctx).getWindowManager(); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        if (diaglog_height == 1) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            p.height = (int) (d.getHeight() * diaglog_height);
        }
        p.width = (int) (d.getWidth() * diaglog_width);

        dialogWindow.setAttributes(p);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_transparent_bg);

        return dialogWindow;
    }

    public void closeDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

}
