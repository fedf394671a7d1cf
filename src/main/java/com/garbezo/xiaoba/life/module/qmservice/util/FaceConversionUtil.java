/*
 * Reads the "emoji" asset line by line into a map from emoji text to drawable resource id, and
 * keeps the lines in file order. One shared instance holds that map. getFileText rebuilds the map
 * from the start on each call. It is synchronized, so two loads cannot mix their clear and put
 * steps.
 */
package com.garbezo.xiaoba.life.module.qmservice.util;

import android.content.Context;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 客服聊天的表情库：从assets中的"emoji"文件加载表情。Each line of that file is
 * "drawableName,[表情文字]"; a line whose drawable is not in the app is skipped.
 */
public class FaceConversionUtil {

    private static final String EMOJI_FILE = "emoji";

    private static final FaceConversionUtil INSTANCE = new FaceConversionUtil();

    /**
     * 表情文字 -> drawable资源id, in file order.
     */
    private final Map<String, Integer> emojiMap = new LinkedHashMap<>();

    private FaceConversionUtil() {
    }

    public static FaceConversionUtil getInstace() {
        return INSTANCE;
    }

    /**
     * 加载本地表情资源库（在子线程调用）
     */
    public synchronized void getFileText(Context context) {
        // Clearing first makes a reload replace the table rather than merge into it. If the asset
        // cannot be opened, the map stays empty and only a warning is logged.
        emojiMap.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(EMOJI_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // A line with no comma, or with the comma first (for example ",abc"), has no
                // drawable name, so it is skipped.
                if (comma <= 0) {
                    continue;
                }
                String drawableName = line.substring(0, comma).trim();
                String text = line.substring(comma + 1).trim();
                // The file lists names with their extension, the resource id has none.
                int dot = drawableName.lastIndexOf('.');
                // Using dot > 0 leaves a name that begins with a dot unchanged; for example
                // "f001.png" becomes "f001".
                if (dot > 0) {
                    drawableName = drawableName.substring(0, dot);
                }
                int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                // getIdentifier returns 0 for an unknown name, so such lines drop out, as do lines
                // with nothing after the comma. A repeated text keeps its first position in the
                // map but takes the later id.
                if (resId != 0 && !TextUtils.isEmpty(text)) {
                    emojiMap.put(text, resId);
                }
            }
        } catch (IOException e) {
            LogUtils.w("表情资源加载失败", e);
        }
        LogUtils.d("表情资源已加载: " + emojiMap.size());
    }
}
