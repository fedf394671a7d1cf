/*
 * Restricts an ID-card EditText to digits, ASCII letters and parentheses through a
 * DigitsKeyListener built on dataID. Letters are shown converted by LetterSmallToBigUtil.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * @describe:     EditText 文本监听帮助类
 *
 */
public class EditTextWatcherUtils {

    /**
     * The accepted-character set; typed or pasted characters outside it are dropped by the key
     * listener.
     */
    private static String dataID = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz()";

    // 只能输入:数字、大写字母、小写字母和括号，显示时转为大写
    public static void setIdCardWatcher(final EditText etIdCard){
        etIdCard.setTransformationMethod(new LetterSmallToBigUtil());
        //限定可输入字符的key listener
        etIdCard.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return dataID.toCharArray();
            }
            /**
             *  设置输入类型
             */
            @Override
            public int getInputType() {
                // Sets which soft keyboard the input method offers; the set of accepted characters
                // still comes from getAcceptedChars.
                return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            }
        });
    }
}
