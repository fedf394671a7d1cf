/*
 * Returns constant texts for the dialog's title, body, cancel button and close button, written in
 * the code rather than read from app resources.
 */
package com.quatatix.vivask.base;

/**
 * Built-in texts of the "close the video?" dialog.
 */
public final class SdkStrings {

    private SdkStrings() {
    }

    public static String getDialogTitle() {
        return "关闭广告";
    }

    public static String getDialogBodyText() {
        return "关闭后将无法获得奖励，确定关闭吗？";
    }

    public static String getDialogCancelButtonText() {
        return "继续观看";
    }

    public static String getDialogCloseButtonText() {
        return "关闭";
    }
}
