package com.garbezo.xiaoba.life.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the lower-case letters typed into a field as capitals (the text itself is unchanged).
 */
public class LetterSmallToBigUtil extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
