package com.garbezo.xiaoba.life.payment.utils.citypicker;

/**
 * Writes whole numbers in Chinese numerals, e.g. 1 -> 一, 10 -> 十, 21 -> 二十一, 105 -> 一百零五.
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String toChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + toChinese(-number);
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (number > 0) {
            int section = number % 10000;
            if (needZero) {
                result.insert(0, DIGITS[0]);
            }
            if (section != 0) {
                result.insert(0, sectionToChinese(section) + SECTIONS[sectionIndex]);
            }
            // A section below 1000 that has a higher section before it is read with a 零.
            needZero = section < 1000 && section > 0;
            number /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // 一十 at the start is read as 十 (10 -> 十, 15 -> 十五).
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder builder = new StringBuilder();
        boolean zero = true;
        for (int unit = 0; unit < 4 && section > 0; unit++) {
            int digit = section % 10;
            if (digit == 0) {
                // Only one 零 between non-zero digits, none at the end.
                if (!zero) {
                    zero = true;
                    builder.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                builder.insert(0, DIGITS[digit] + UNITS[unit]);
            }
            section /= 10;
        }
        return builder.toString();
    }
}
