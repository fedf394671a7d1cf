package com.garbezo.xiaoba.life.utils;

import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The legacy screens' string helpers: those of {@link com.garbezo.xiaoba.life.toolkit.StringUtils}
 * plus the formatting, masking and checking below.
 */
public class StringUtils extends com.garbezo.xiaoba.life.toolkit.StringUtils {

    /** Municipalities: the province is its own city, so the city is not repeated. */
    private static final String[] MUNICIPALITIES = {"北京", "上海", "天津", "重庆"};

    // ---- numbers ----

    /** Keeps no decimals, rounding half up. */
    public static String formatBalanceKeep0(double value) {
        return keep(String.valueOf(value), 0, RoundingMode.HALF_UP);
    }

    public static String formatBalanceKeep0(String value) {
        return keep(value, 0, RoundingMode.HALF_UP);
    }

    /** Keeps one decimal, rounding half up. */
    public static String formatBalanceKeep1(double value) {
        return keep(String.valueOf(value), 1, RoundingMode.HALF_UP);
    }

    public static String formatBalanceKeep1(String value) {
        return keep(value, 1, RoundingMode.HALF_UP);
    }

    /** Keeps four decimals, rounding half up. */
    public static String formatBalanceKeep4(double value) {
        return keep(String.valueOf(value), 4, RoundingMode.HALF_UP);
    }

    public static String formatBalanceKeep4(String value) {
        return keep(value, 4, RoundingMode.HALF_UP);
    }

    /** Keeps two decimals, cutting the rest off (1.239 gives 1.23). */
    public static String formatBalanceNoRounding(double value) {
        return keep(String.valueOf(value), 2, RoundingMode.DOWN);
    }

    public static String formatBalanceNoRounding(String value) {
        return keep(value, 2, RoundingMode.DOWN);
    }

    /** A number with two decimals, rounding half up. */
    public static String doubleEditEnd(double value) {
        return keep(String.valueOf(value), 2, RoundingMode.HALF_UP);
    }

    /** value with scale decimals; empty or unreadable input counts as 0. */
    private static String keep(String value, int scale, RoundingMode mode) {
        BigDecimal number;
        try {
            number = new BigDecimal(TextUtils.isEmpty(value) ? "0" : value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            number = BigDecimal.ZERO;
        }
        return number.setScale(scale, mode).toPlainString();
    }

    /**
     * A number without trailing zeros: "12.50" gives "12.5", "12.00" gives "12". Text that is no
     * number comes back as it is.
     */
    public static String strToDouble_new(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            return number.signum() == 0 ? "0" : number.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The whole part of a number: "100.00" gives "100". */
    public static String strToNoPointDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** A negative amount shows as zero with the same decimals ("-1.2345" gives "0.0000"). */
    public static String negativeToZero(String value) {
        if (value != null && value.trim().startsWith("-")) {
            return value.trim().substring(1).replaceAll("[1-9]", "0");
        }
        return value;
    }

    /** A byte count as B, KB, MB or GB with two decimals. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", value, units[unit]);
    }

    /** Shows an amount's whole part ("12.") and its two decimals ("50") in two views, no symbol. */
    public static void setDoubleValue(String money, TextView formerValue, TextView afterValue) {
        setDoubleValue(money, formerValue, afterValue, false);
    }

    /** String.format with the default locale. */
    public static String formatLocale(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    // ---- JSON ----

    /** Image addresses as a JSON array text, for upload parameters. */
    public static String formatImageJson(List<String> images) {
        JSONArray array = new JSONArray();
        if (images != null) {
            for (String image : images) {
                array.put(image);
            }
        }
        return array.toString();
    }

    /**
     * True for null, JSON null, blank text, "null", and empty JSON objects, arrays, collections
     * and maps.
     */
    public static boolean objectIsEmpty(Object object) {
        if (object == null || object == JSONObject.NULL) {
            return true;
        }
        if (object instanceof CharSequence) {
            String text = object.toString().trim();
            return text.isEmpty() || "null".equalsIgnoreCase(text) || "[]".equals(text) || "{}".equals(text);
        }
        if (object instanceof JSONObject) {
            return ((JSONObject) object).length() == 0;
        }
        if (object instanceof JSONArray) {
            return ((JSONArray) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return false;
    }

    /**
     * Reads a bean from JSON given as text, org.json object or array, or an already parsed Gson
     * tree (a map); null when there is nothing to read.
     */
    public static <T> T objectToJavaBean(Object object, Class<T> cls) {
        if (objectIsEmpty(object)) {
            return null;
        }
        Gson gson = new Gson();
        if (object instanceof String || object instanceof JSONObject || object instanceof JSONArray) {
            return gson.fromJson(JsonParser.parseString(object.toString()), cls);
        }
        return gson.fromJson(gson.toJsonTree(object), cls);
    }

    // ---- display ----

    /** text with the first occurrence of highlight in color. */
    public static CharSequence getHighLightText(String text, String highlight, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highlight)) {
            int start = text.indexOf(highlight);
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** text with the characters from start (inclusive) to end (exclusive) in color. */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int from = Math.max(0, Math.min(start, span.length()));
        int to = Math.max(from, Math.min(end, span.length()));
        span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** text with the characters from start (inclusive) to end (exclusive) replaced by '*'. */
    public static String getStarString(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        StringBuilder sb = new StringBuilder(text);
        for (int i = from; i < to; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    /** A nickname with all but its first and last character masked. */
    public static String encryptNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        if (nickName.length() == 1) {
            return nickName;
        }
        if (nickName.length() == 2) {
            return nickName.charAt(0) + "*";
        }
        return nickName.charAt(0) + "***" + nickName.charAt(nickName.length() - 1);
    }

    /** 13812345678 gives 138****5678. */
    public static String hideMobileNumber(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return getStarString(mobile, 3, mobile.length() - 4);
    }

    /** Keeps the first three characters of the name part: abcdef@x.com gives abc****@x.com. */
    public static String hideEmail(String email) {
        if (TextUtils.isEmpty(email) || !email.contains("@")) {
            return email;
        }
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        String shown = name.length() > 3 ? name.substring(0, 3) : name.substring(0, 1);
        return shown + "****" + email.substring(at);
    }

    /** Keeps the first and last four characters of an ID card number. */
    public static String hideIdCardNumber(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) {
            return idCard;
        }
        return getStarString(idCard, 4, idCard.length() - 4);
    }

    /** A bank card number as "**** **** **** 1234". */
    public static String keepBankCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        String last = cardNumber.length() > 4 ? cardNumber.substring(cardNumber.length() - 4) : cardNumber;
        return "**** **** **** " + last;
    }

    /** The major Android version (7 for 7.1.1). */
    public static int getSystemVersion() {
        String release = Build.VERSION.RELEASE;
        if (release != null) {
            String major = release.split("\\.")[0];
            try {
                return Integer.parseInt(major);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    // ---- checks ----

    /** True when the text is all Chinese characters. */
    public static boolean isChinese(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5·]+");
    }

    /**
     * A password of 6 to 32 characters made of at least two kinds of digits, letters and
     * symbols.
     */
    public static boolean isPasswordRight(String password) {
        if (password == null || password.length() < 6 || password.length() > 32 || password.contains(" ")) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[a-zA-Z].*")) kinds++;
        if (password.matches(".*[^0-9a-zA-Z].*")) kinds++;
        return kinds >= 2;
    }

    /** A Sinopec fuel card: 19 digits starting with 100011. */
    public static boolean isZhongShiHuaCardNumber(String cardNumber) {
        return cardNumber != null && cardNumber.matches("100011\\d{13}");
    }

    /** A PetroChina fuel card: 16 digits starting with 9. */
    public static boolean isZhongShiYouCardNumber(String cardNumber) {
        return cardNumber != null && cardNumber.matches("9\\d{15}");
    }

    /** Password text without whitespace or characters other than printable ASCII. */
    public static String stringPasswordFilter(String text) {
        return text == null ? "" : text.replaceAll("[^\\x21-\\x7E]", "");
    }

    /** Lets the field take no spaces and at most maxLength characters. */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                String typed = source.subSequence(start, end).toString();
                String kept = typed.replace(" ", "");
                return kept.equals(typed) ? null : kept;
            }
        };
        editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)});
    }

    /** True for a municipality, whose city name repeats the province. */
    public static boolean needIgnoreProvince(String province) {
        if (TextUtils.isEmpty(province)) {
            return false;
        }
        for (String name : MUNICIPALITIES) {
            if (province.startsWith(name)) {
                return true;
            }
        }
        return false;
    }
}
