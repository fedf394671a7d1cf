/*
 * Requests runtime permissions through AndPermission and reports the outcome to one stored
 * callback. setCheckPermissionCallback stores the callback and starts the request: a grant calls
 * onHadPermission, and a denial opens a tips dialog listing the denied permissions. In that
 * dialog, confirm opens the system permission settings, while cancel or a plain dismissal calls
 * onCancelSet. A single shared instance holds both the callback and the tips dialog, so each new
 * request replaces the callback of the one before.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * 系统权限检查 工具
 **/
public class CommonPermissionUtils {
    /**
     * Request code passed when the permission settings screen is opened in setPermission.
     */
    public static final int KEY_LOCATION_CALLBACK = 4097;

    public static CommonPermissionUtils getInstance() {
        return CommonPermissionUtils.CommonPermissionHolder.instance;
    }

    /**
     * Java creates the instance when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class CommonPermissionHolder {
        public static final CommonPermissionUtils instance = new CommonPermissionUtils();
    }

    /**
     * 检测权限回调
     *
     * @param permissions 权限列表
     */
    public void setCheckPermissionCallback(final Context context, final IPermissionCallback callback, String... permissions) {
        // The callback must be stored before the request starts, since the grant action reads the
        // field when the result arrives.
        mCallback = callback;
        requestPermission(context, permissions);
    }

    private IPermissionCallback mCallback;

    public void requestPermission(final Context context, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Reads the field at result time, so it reaches whichever callback was
                        // stored last.
                        mCallback.onHadPermission();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showSettingDialog(context, data);
                    }
                })
                .start();
    }


    private CommonTipsDialog tipsDialog;

    /**
     * 显示权限设置 dialog
     */
    public void showSettingDialog(final Context context, final List<String> denied) {
        // AndPermission turns the denied permission strings into display names, which are joined
        // one per line into the message.
        List<String> permissionNames = Permission.transformText(context, denied);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        CharSequence confirmButtonText = context.getResources().getText(R.string.setting);
        CharSequence cancelButtonText = context.getResources().getText(R.string.cancel);

        if (tipsDialog == null || !tipsDialog.isShowing()) {
            // The dialog is reused only while it is still showing, and then keeps the first
            // caller's activity and message.
            tipsDialog = new CommonTipsDialog((FragmentActivity) context, (String) cancelButtonText, (String) confirmButtonText, message);
        }
        // A reused, still-showing dialog is dismissed here, before its listeners are replaced
        // below; it is shown again at the end of the method.
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        // Both buttons clear tipsDialog before dismissing it, so the next denial builds a new
        // dialog.
        tipsDialog.setIDialogClickListener(new com.garbezo.xiaoba.life.dialog.CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                setPermission(context);
                if (tipsDialog != null) {
                    CommonTipsDialog shown = tipsDialog;
                    tipsDialog = null;
                    shown.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (mCallback != null) {
                    mCallback.onCancelSet();
                }
                if (tipsDialog != null) {
                    CommonTipsDialog shown = tipsDialog;
                    tipsDialog = null;
                    shown.dismiss();
                }
            }
        });
        // Only a dismissal without a button click reports onCancelSet here. The buttons clear
        // tipsDialog before dismissing, so they are not reported again.
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dialog that has since been replaced by a newer instance does not report
                // either.
                if (tipsDialog == dialog && mCallback != null) {
                    mCallback.onCancelSet();
                }
            }
        });

        // Nothing is shown when the activity is finishing; otherwise AutoSize's global density
        // conversion is applied to the activity before the dialog appears.
        if (!((FragmentActivity) context).isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal((FragmentActivity) context);
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            tipsDialog.show();
        }

    }

    /**
     * 手动授权当前访问
     */
    private void setPermission(final Context context) {
        // Opens the app's permission settings page through AndPermission, using
        // KEY_LOCATION_CALLBACK as the request code.
        AndPermission.with(context)
                .runtime()
                .setting()
                .start(KEY_LOCATION_CALLBACK);


    }

    /**
     * 权限提示
     */
    public abstract static class IPermissionCallback {
        public abstract void onCancelSet();

        public abstract void onHadPermission();

        @Deprecated
        public abstract void onSetPermissionBack();
    }
}
