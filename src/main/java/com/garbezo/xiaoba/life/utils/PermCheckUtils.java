/*
 * Checks notification and camera permissions and, when they are missing, offers a dialog that
 * sends the user to the app's system settings page. The settings screen is opened with a request
 * code. The caller's onActivityResult must pass results back here, which re-runs the same check,
 * so the dialog reappears until access is granted or declined. Camera checks work from an Activity
 * or a support Fragment through two callback classes sharing an abstract base.
 */
package com.garbezo.xiaoba.life.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class PermCheckUtils {

    /**
     * Request codes for the settings screen; onActivityResult uses them to decide which check to
     * repeat.
     */
    private static final int REQUEST_NOTIFICATION = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Returns nothing; the dialog is shown only while AppOpsUtils reports notifications as
     * blocked.
     */
    public static void checkNotificationPermission(final Activity activity) {
        if (!AppOpsUtils.allowNotification(activity)) {
            DialogUtils.showAlert(activity, "通知提醒权限", "开启消息通知，再也不错过物流、交易、等重要消息提醒啦~", new DialogUtils.AlertCallback() {
                @Override
                public void onYes() {
                    Uri uri = Uri.parse("package:" + activity.getApplicationContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    activity.startActivityForResult(intent, REQUEST_NOTIFICATION);
                }
            }).setOkText("立即开启").setCancelText("以后再说").bellIcon();
        }
    }

    public static boolean checkHasCameraPermission(Activity activity) {
        return checkHasPermission("摄像头权限", "需要您的同意，才能为您提供扫码付款、拍照等服务！", new String[]{Manifest.permission.CAMERA}, new ActivityAlertCallback(activity, REQUEST_CAMERA));
    }

    public static boolean checkHasCameraPermission(Fragment fragment) {
        return checkHasPermission("摄像头权限", "需要您的同意，才能为您提供扫码付款、拍照等服务！", new String[]{Manifest.permission.CAMERA}, new FragmentAlertCallback(fragment, REQUEST_CAMERA));
    }

    /**
     * Returns true only when every permission is granted and no rationale is pending. For example,
     * if CAMERA is granted but a rationale should still be shown, this shows the dialog and
     * returns false.
     */
    private static boolean checkHasPermission(String title, String message, String[] permissions, MyCallback aac) {
        Activity activity = aac.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, permissions) && !PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            return true;
        } else {
            DialogUtils.showAlert(activity, title, message, aac).setOkText("立即开启").setCancelText("以后再说").bellIcon();
            return false;
        }
    }

    /**
     * Only the camera code is handled here, because only camera checks can be started from a
     * fragment.
     */
    public static void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            checkHasCameraPermission(fragment);
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            checkHasCameraPermission(activity);
        } else if (requestCode == REQUEST_NOTIFICATION) {
            checkNotificationPermission(activity);
        }

    }

    /**
     * Starts settings from the activity, so the result returns to that activity's
     * onActivityResult.
     */
    private static class ActivityAlertCallback extends MyCallback {

        private Activity activity;
        private int requestCode;

        private ActivityAlertCallback(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void onYes() {
            Uri uri = Uri.parse("package:" + activity.getApplicationContext().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static class FragmentAlertCallback extends MyCallback {

        private Fragment fragment;
        private int requestCode;

        private FragmentAlertCallback(Fragment fragment, int requestCode) {
            this.fragment = fragment;
            this.requestCode = requestCode;
        }

        @Override
        public Activity getActivity() {
            return fragment.getActivity();
        }

        /**
         * Starts settings through the fragment, so the result is delivered to the fragment's
         * onActivityResult rather than only the host activity's.
         */
        @Override
        public void onYes() {
            Uri uri = Uri.parse("package:" + fragment.getActivity().getApplicationContext().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Adds getActivity so checkHasPermission can reach the host activity for the permission query
     * and dialog, whether the caller was an activity or a fragment.
     */
    private abstract static class MyCallback extends DialogUtils.AlertCallback {

        abstract Activity getActivity();
    }

}
