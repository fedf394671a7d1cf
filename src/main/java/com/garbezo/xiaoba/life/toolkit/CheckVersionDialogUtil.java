/*
 * Shows the app-upgrade dialog and starts the download when the user confirms. Both confirm views
 * share one handler. On API 28 and above it opens AppDownloadDialog directly; below that it first
 * checks WRITE_EXTERNAL_STORAGE, showing a tips dialog and then a runtime request through
 * CommonPermissionUtils when the permission is missing. isForce decides which buttons are visible
 * and is also passed on to the download dialog. A skip stores the version name under
 * JUMP_UPDATE_VERSION before dismissing.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.AppDownloadDialog;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件升级弹框
 */

public class CheckVersionDialogUtil {

    //isForce   true 强制升级  反之  取消按钮
    public static void showCheckVersionDialog(Context context, boolean isForce, String content, String apkUrl, String versionName) {
        // The last argument is !isForce, so it flips with the forced flag.
        Window window = DialogFactory.getInstance().createDialog(R.layout.common_dialog_check_version, context, 0.8, 1.0,!isForce);
        window.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build.VERSION.SDK_INT 28 is Android 9; below it the storage permission is
                // checked before the download starts.
                if(Build.VERSION.SDK_INT>=28){
                    startUpdateApp(context,isForce,apkUrl,versionName);
                }else {
                    checkWritePermission(context,isForce,apkUrl,versionName);
                }
            }
        });
        window.findViewById(R.id.tv_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT>=28){
                    startUpdateApp(context,isForce,apkUrl,versionName);
                }else {
                    checkWritePermission(context,isForce,apkUrl,versionName);
                }
            }
        });
        TextView confirmView = (TextView) window.findViewById(R.id.tv_confirm);
        TextView contentView = (TextView) window.findViewById(R.id.tv_content);
        View cancelLayout = window.findViewById(R.id.cancel_layout);
        TextView cancelButton = (TextView) window.findViewById(R.id.tv_cancel_button);
        contentView.setText(content);
        // Forced mode shows only tv_confirm and hides the cancel layout; otherwise the cancel
        // layout is shown and tv_confirm is hidden.
        if (isForce) {
            cancelLayout.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录跳过的版本
                    PreferencesUtil.getInstance().saveParam(SharedPreParam.JUMP_UPDATE_VERSION,versionName);
                    DialogFactory.getInstance().dismissDialog();
                }
            });
        }
    }

    private static void checkWritePermission(final Context context, final Boolean isForce, final String apkUrl, final String versionName) {
        // If the permission is already granted, the download starts at once.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            List<PermissionBusinessBean> dataResults = new ArrayList<>();
            dataResults.add(new PermissionBusinessBean(10003,
                    "\u9500\u5df4\u751f\u6d3b\u9700\u8981\u7533\u8bf7\u6587\u4ef6\u5b58\u50a8\u7cfb\u7edf,\u5df2\u4fbf\u4e8e\u60a8\u53ef\u4ee5\u6b63\u5e38\u4f7f\u7528\u6587\u4ef6\u529f\u80fd,\u62d2\u7edd\u548c\u53d6\u6d88\u6388\u6743\u4e0d\u5f71\u54cd\u4f7f\u7528\u5176\u4ed6\u670d\u52a1"));
            // The context must be a FragmentActivity, or this cast throws.
            CommonPermissionTipsDialog mPermissionTipsDialog = new CommonPermissionTipsDialog((FragmentActivity) context, dataResults);

            mPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // Only a grant continues to the download; a cancel or a return from settings
                    // does nothing, so no download starts.
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(context, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            startUpdateApp(context,isForce,apkUrl,versionName);
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }


                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                @Override
                public void onCancel() {

                }
            });
            mPermissionTipsDialog.show();
        }
        else {
            startUpdateApp(context,isForce,apkUrl,versionName);
        }
    }

    private static void startUpdateApp(Context context, Boolean isForce, String apkUrl, String versionName) {
        // isForce is passed on together with the URL and version name before the dialog is shown.
        AppDownloadDialog dialog = new AppDownloadDialog(context,isForce);
        dialog.setDownloadUrl(apkUrl);
        dialog.setVersionName(versionName);
        dialog.show();
    }
}
