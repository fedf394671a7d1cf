package com.garbezo.xiaoba.life.jiguang.voice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns an amount into the list of voice clips that read it out in Chinese: each item names an
 * asset clip sound/tts_&lt;item&gt;.mp3 ("0".."9", "ten", "hundred", "thousand", "ten_thousand",
 * "hundred_million", "dot", "yuan", "success").
 */
public class VoiceTemplate {

    private static final String[] UNITS = {"", "ten", "hundred", "thousand"};

    /** "收款成功" + the amount + "元", e.g. "12.5" gives [success, ten, 2, dot, 5, yuan]. */
    public static List<String> getDefaultTemplate(String money) {
        List<String> list = new ArrayList<>();
        list.add("success");
        list.addAll(getNumberTemplate(money));
        list.add("yuan");
        return list;
    }

    /** The clips reading the amount alone; an amount that is not a number gives an empty list. */
    public static List<String> getNumberTemplate(String money) {
        List<String> list = new ArrayList<>();
        BigDecimal amount;
        try {
            amount = new BigDecimal(money.trim()).abs().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros();
        } catch (NumberFormatException e) {
            return list;
        }
        String plain = amount.toPlainString();
        int dot = plain.indexOf('.');
        String integer = dot < 0 ? plain : plain.substring(0, dot);
        list.addAll(readInteger(Long.parseLong(integer)));
        if (dot >= 0) {
            list.add("dot");
            for (char c : plain.substring(dot + 1).toCharArray()) {
                list.add(String.valueOf(c));
            }
        }
        return list;
    }

    /** Reads a whole number in groups of four digits (万, 亿). */
    private static List<String> readInteger(long number) {
        List<String> list = new ArrayList<>();
        if (number == 0) {
            list.add("0");
            return list;
        }
        long hundredMillion = number / 100000000L;
        long tenThousand = number / 10000L % 10000L;
        long rest = number % 10000L;
        boolean needZero = false;
        if (hundredMillion > 0) {
            list.addAll(readGroup((int) hundredMillion, false));
            list.add("hundred_million");
            needZero = true;
        }
        if (tenThousand > 0) {
            list.addAll(readGroup((int) tenThousand, needZero && tenThousand < 1000));
            list.add("ten_thousand");
            needZero = true;
        } else if (hundredMillion > 0 && rest > 0) {
            list.add("0");
            needZero = false;
        }
        if (rest > 0) {
            list.addAll(readGroup((int) rest, needZero && rest < 1000));
        }
        // "一十" at the very start is read "十"
        if (list.size() > 1 && "1".equals(list.get(0)) && "ten".equals(list.get(1))) {
            list.remove(0);
        }
        return list;
    }

    /** Reads 1..9999, with a leading "0" when the group follows a higher one and has a gap. */
    private static List<String> readGroup(int group, boolean leadingZero) {
        List<String> list = new ArrayList<>();
        if (leadingZero) {
            list.add("0");
        }
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int digit = group / (int) Math.pow(10, unit) % 10;
            if (digit == 0) {
                if (!list.isEmpty()) {
                    zero = true;
                }
                continue;
            }
            if (zero && !"0".equals(list.get(list.size() - 1))) {
                list.add("0");
            }
            zero = false;
            list.add(String.valueOf(digit));
            if (unit > 0) {
                list.add(UNITS[unit]);
            }
        }
        return list;
    }
}
