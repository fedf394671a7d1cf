/*
 * Runs a storage permission step before a subclass continues. On API 23 to 28 it checks read and
 * write external storage through AndPermission and requests them if any is missing. A grant calls
 * doNextWhenHasPermission, and a denial shows a dialog that offers the app's settings page.
 * Opening settings uses request code 4097, and the result for that code re-runs the check, so
 * returning from settings either continues or asks again.
 */
package com.garbezo.xiaoba.life.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 用于统一检查安卓M权限的抽象类 , 子类通过实现 {@link #doNextWhenHasPermission()}
 * 来在权限检查完成之后，执行一些操作
 */
public abstract class AbstractPermissionActivity extends AbstractExitActivity {
    /**
     * Both storage permissions are checked and requested together as one group.
     */
    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * 提示用户打开权限
     */
    private CommonTipsDialog tipsDialog;


    /**
     * Below API 23 or from API 29 on, the permission step counts as passed at once. On API 23 to
     * 28 this method starts the permission check.
     */
    @Override
    public void onViewCreated(View contentView) {
        // 低于安卓6.0或安卓10.0及以上直接进入下一步
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            doNextWhenHasPermission();
        } else {
            initPermissionCheck();
        }
    }

    /**
     * 检查权限
     */
    private void initPermissionCheck() {
        // This is reached from onViewCreated and onActivityResult.
        if (!AndPermission.hasPermissions(this.activity, PERMISSIONS)) {
            requestPermission(PERMISSIONS);
        } else {
            doNextWhenHasPermission();
        }
    }

    /**
     * 进行权限申请流程
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this.activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //流程转向doNextWhenHasPermission方法
                        AbstractPermissionActivity.this.doNextWhenHasPermission();
                    }
                })
                //权限被拒绝时的回调
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //关闭提示弹框
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            // The dialog from an earlier denial is kept in tipsDialog, so it is
                            // closed here before a new one is shown and two are not stacked.
                            tipsDialog.dismiss();
                        }
                        //引导用户手动到设置页面勾选授权
                        showSettingDialog(AbstractPermissionActivity.this.activity, permissions);
                    }
                })
                .start();
    }

    private void showSettingDialog(final Context context, final List<String> permissions) {
        // The denied permissions are turned into readable labels and joined one per line into the
        // dialog message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        //设置弹框的去设置按钮文字
        String btnSetting = (String) getResources().getText(R.string.setting);
        //设置弹框的取消按钮文字
        String btnCancel = (String) getResources().getText(R.string.cancel);
        tipsDialog = new CommonTipsDialog(this,btnCancel,btnSetting,message);
        tipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the settings page and then closes the dialog; cancel only closes
                // it, leaving doNextWhenHasPermission uncalled.
                goToPermissionSetting(context);
                if(tipsDialog!=null){
                    tipsDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if(tipsDialog!=null){
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.show();

    }

    /**
     * 直接跳转到应用权限设置页面
     */
    private void goToPermissionSetting(final Context context) {
        // Request code 4097 is the one onActivityResult listens for to re-run the permission
        // check.
        AndPermission.with(context)
                .runtime()
                .setting()
                .start(4097);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with null data are ignored, except the return from the permission settings page.
        if (data == null && requestCode != 4097) return;
        switch (requestCode) {
            // The check is run again rather than assuming a grant, because the user may leave
            // settings without enabling anything.
            case 4097: //权限设置界面返回结果
                //执行一次权限的判断
                initPermissionCheck();
                break;

        }
    }

    /**
     * Called when the permissions are already held, newly granted, or skipped because of the API
     * level; subclasses put their next step here.
     */
    protected abstract void doNextWhenHasPermission();
}
