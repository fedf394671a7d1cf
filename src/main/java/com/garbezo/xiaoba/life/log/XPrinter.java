/*
 * Writes a message to the Android log in pieces of at most 2048 characters, logging ERROR priority
 * as ERROR and every other priority as WARN.
 */
package com.garbezo.xiaoba.life.log;

import android.util.Log;

/**
 * Describe: 日志打印工具类
 */

public class XPrinter {

    /**
     * 单条消息的最大长度：2048个字符，超出部分分段打印
     */
    private final static int MAX_LENGTH_OF_SINGLE_MESSAGE = 2048;

    public static void println(int priority, String tag, String message) {
        // A null message makes length() throw before anything is logged.
        if (message.length() <= MAX_LENGTH_OF_SINGLE_MESSAGE) {
            printChunk(priority, tag, message);
        } else {
            int length = message.length();
            int index = 0;
            int subLength = index + MAX_LENGTH_OF_SINGLE_MESSAGE;
            // A 5000-character message prints as 0–2048, 2048–4096 and 4096–5000; the min caps the
            // last piece at the message end.
            while (index < length) {
                String subString = message.substring(index, subLength);
                printChunk(priority, tag, subString);
                index = subLength;
                subLength = Math.min(index + MAX_LENGTH_OF_SINGLE_MESSAGE, length);
            }
        }
    }

    private static void printChunk(int priority, String tag, String message) {
        // Any priority other than ERROR, including DEBUG and INFO, is written as WARN.
        if (priority == Log.ERROR) {
            Log.println(Log.ERROR, tag, message);
        } else {
            Log.println(Log.WARN, tag, message);
        }
    }

}
