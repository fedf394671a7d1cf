package com.garbezo.xiaoba.life.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Identity card numbers: the mainland's (15 or 18 characters, with region, birthday and check
 * digit) and the formats of Hong Kong, Macao and Taiwan.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** First two digits of the mainland's province codes. */
    private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,"
            + "46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /** Whether the text has the form of an identity card number of the mainland, HK, Macao or Taiwan. */
    public static boolean isIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        String id = idcard.trim().toUpperCase(Locale.ENGLISH);
        return id.matches("\\d{15}") || id.matches("\\d{17}[0-9X]")
                || isHongKongIdcard(id) || isMacaoIdcard(id) || isTaiwanIdcard(id);
    }

    /** A real mainland number: known province, valid birthday and (18 characters) check digit. */
    public static boolean isValidatedIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        String id = idcard.trim().toUpperCase(Locale.ENGLISH);
        if (id.matches("\\d{15}")) {
            return PROVINCE_CODES.contains("," + id.substring(0, 2) + ",") && parseBirthday(id) != null;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!PROVINCE_CODES.contains("," + id.substring(0, 2) + ",") || parseBirthday(id) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /** Hong Kong: one or two letters, six digits and a check digit or A, the latter maybe in brackets. */
    public static boolean isHongKongIdcard(String idcard) {
        return idcard != null && idcard.trim().toUpperCase(Locale.ENGLISH).matches("[A-Z]{1,2}\\d{6}(\\([0-9A]\\)|[0-9A])");
    }

    /** Macao: 1, 5 or 7, six digits and a check digit, the latter maybe in brackets. */
    public static boolean isMacaoIdcard(String idcard) {
        return idcard != null && idcard.trim().matches("[157]\\d{6}(\\(\\d\\)|\\d)");
    }

    /** Taiwan: a letter, 1 or 2 (the sex) and eight digits. */
    public static boolean isTaiwanIdcard(String idcard) {
        return idcard != null && idcard.trim().toUpperCase(Locale.ENGLISH).matches("[A-Z][12]\\d{8}");
    }

    /** The birthday of a mainland number as year, month and day joined by separator; "" if none. */
    public static String obtainBirthday(String idcard, String separator) {
        Date birthday = parseBirthday(idcard);
        if (birthday == null) {
            return "";
        }
        String pattern = "".equals(separator) ? "yyyyMMdd" : "yyyy'" + separator + "'MM'" + separator + "'dd";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(birthday);
    }

    /** Full years of age today from a mainland number; -1 if it holds no birthday. */
    public static int obtainAge(String idcard) {
        Date birthday = parseBirthday(idcard);
        if (birthday == null) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** yyyyMMdd from an 18-character number, 19yyMMdd from a 15-character one; null if invalid. */
    private static Date parseBirthday(String idcard) {
        if (idcard == null) {
            return null;
        }
        String id = idcard.trim();
        String text;
        if (id.length() == 18) {
            text = id.substring(6, 14);
        } else if (id.length() == 15) {
            text = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
