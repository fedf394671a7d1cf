/*
 * Builds the Chinese reading digit by digit from the most significant end. Each nonzero digit gets
 * its place unit, and a run of zeros collapses into a single 零 written just before the next
 * nonzero digit.
 */
package com.garbezo.xiaoba.life.train.utils;

/**
 * Writes numbers in Chinese numerals, e.g. 1 -> 一, 12 -> 十二, 305 -> 三百零五.
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十"};

    public static String toChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String prefix = "";
        // Widened to long so that negating Integer.MIN_VALUE does not overflow.
        long value = number;
        if (value < 0) {
            prefix = "负";
            value = -value;
        }
        String digits = String.valueOf(value);
        StringBuilder result = new StringBuilder();
        boolean pendingZero = false;
        int length = digits.length();
        for (int i = 0; i < length; i++) {
            int digit = digits.charAt(i) - '0';
            int unit = length - 1 - i;
            if (digit == 0) {
                // Example 305: the 0 only sets pendingZero, and the 5 then writes 零五, giving 三百零五.
                pendingZero = true;
                // 万 and 亿 are written even when their own digit is zero.
                if ((unit == 4 || unit == 8) && result.length() > 0
                        && result.charAt(result.length() - 1) != '亿') {
                    // Example 200000: 二十 is written, then 万 at the zero in unit 4, giving 二十万.
                    // After a trailing 亿 the 万 is left out, so 100000000 stays 一亿.
                    result.append(UNITS[unit]);
                    pendingZero = false;
                }
                continue;
            }
            if (pendingZero && result.length() > 0) {
                result.append(DIGITS[0]);
            }
            pendingZero = false;
            // 10-19 read 十, 十一, ... rather than 一十, 一十一.
            if (!(digit == 1 && unit == 1 && i == 0)) {
                result.append(DIGITS[digit]);
            }
            result.append(UNITS[unit]);
        }
        return prefix + result;
    }
}
