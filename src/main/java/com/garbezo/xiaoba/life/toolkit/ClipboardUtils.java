/*
 * Copies plain text to the system clipboard, reads text back from the primary clip, and clears it.
 * Each method fetches the ClipboardManager from the given context and does nothing, or returns
 * false or an empty string, when the service is null. The class holds only static methods and
 * cannot be instantiated.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * <pre>
 *     desc  : 剪贴板相关工具类
 * </pre>
 */
public final class ClipboardUtils {



    /**
     * 复制到剪贴板
     */
    public static boolean copyText(Context context, CharSequence text) {
        ClipboardManager clipboard =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // "content" is the clip's label; only the text is meant to be read back.
        ClipData clip = ClipData.newPlainText("content", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            return true;
        }

        return false;
    }

    /**
     * 从剪切板获取
     */
    public static CharSequence pasteLatestText(Context context) {
        // Index 0 is the first item of the primary clip.
        return pasteText(context,0);
    }

    /**
     * 从剪切板获取
     */
    public static CharSequence pasteText(Context context,int index) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                // The index must be within the clip's item count; getItemAt does not check it
                // here.
                ClipData.Item item = clip.getItemAt(index);
                if (item != null) {
                    return item.getText();
                }
            }
        }

        // Returned when there is no clipboard service or no primary clip.
        return "";
    }

    /**
     * 清除剪切板内容
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Both calls run inside one try, and any exception is swallowed, so the call never
                // throws.
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception e) {
                // 不处理
            }
        }
    }

    private ClipboardUtils() {
        throw new UnsupportedOperationException("You can't instantiate me");
    }
}
