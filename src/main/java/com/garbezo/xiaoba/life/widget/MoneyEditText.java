/*
 * Limits a numeric EditText to money amounts: digits, at most one decimal point, at most two
 * decimal places, a total length (15 by default) and, while the check is on, a value no larger
 * than Integer.MAX_VALUE. Every constructor runs init, which sets a decimal number keyboard and
 * installs one MoneyInputFilter, and setMaxLength swaps in a new filter with another length. For
 * each pending edit the filter either returns the source to accept it, returns the replaced slice
 * of dest to keep the text as it was, returns "" to insert nothing, or rewrites the whole field
 * with setText.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyEditText extends IconEditText {
    /**
     * Read by the filter on every edit; when false only the maximum value check is skipped and all
     * other rules still apply.
     */
    private boolean isCheckNumSize = true;

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    /**
     * 是否检测最大值.
     *
     * @param isCheckNumSize true=检测，false=不检测，默认=true
     */
    public void setCheckNumSize(Boolean isCheckNumSize) {
        // The Boolean is unboxed on assignment, so a null argument throws NullPointerException.
        this.isCheckNumSize = isCheckNumSize;
    }

    /**
     * 设置输入的最大长度
     * @param maxLength 输入的最大长度
     */
    @Override
    public void setMaxLength(int maxLength) {
        // Replaces the whole filter array with a fresh filter; isCheckNumSize lives on the view,
        // so the value check setting carries over.
        setFilters(new InputFilter[]{new MoneyInputFilter(maxLength)});
    }

    private class MoneyInputFilter extends DigitsKeyListener {

        private static final String POINTER = ".";//小数点.
        private static final String ZERO = "0";//0
        private static final int POINTER_LENGTH = 2;//小数点后的长度

        /**
         * Compared with the parsed prospective value as a double, so both 2147483648 and
         * 2147483647.99 are refused.
         */
        private int maxValue = Integer.MAX_VALUE;//最大值.
        private int maxLength = 15;//输入的最大长度
        private Pattern pattern;

        //这里来设置输入规则
        MoneyInputFilter() {
            // Matches a source made only of digits and dots, in any count; a pasted "1.2.3" passes
            // here and is refused later when it fails to parse.
            pattern = Pattern.compile("([0-9]|\\" + POINTER + ")*");
        }

        /**
         * @param maxLength 输入的最大长度
         */
        MoneyInputFilter(int maxLength) {
            pattern = Pattern.compile("([0-9]|\\" + POINTER + ")*");
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();

            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // An empty source is a deletion; returning "" lets dstart..dend be removed with
                // nothing inserted.
                return "";
            }

            //防止输入0开始的数字
            if (sourceText.startsWith(ZERO)
                    && (sourceText).trim().length() > 1
                    && sourceText.charAt(1) != (POINTER.charAt(0))) {
                // Multi-character input that starts with 0 not followed by a dot, such as a pasted
                // "05", collapses the whole field to "0" with the cursor after it.
                setText(sourceText.subSequence(0, 1));
                setSelection(1);

                return getText();
            }

            // A dot typed at the very start is refused if dest already has a dot; otherwise, e.g.
            // with dest "5", the field is rewritten to "0.5" and the cursor moved to its end.
            if (sourceText.equals(POINTER) && dstart == 0 && dend == 0) {
                String dot = dest.toString();
                if (dot.contains(POINTER)) {
                    return "";
                } else {
                    String result = String.format("%s%s%s", ZERO, sourceText, dest);
                    setText(result);
                    setSelection(result.length());
                }

            }

            // Same for a 0 typed at the start: dest "5" becomes "0.5", while a dest already
            // starting with 0 refuses it.
            if (sourceText.equals(ZERO) && dstart == 0 && dend == 0) {
                String dot = dest.toString();
                if (dot.startsWith(ZERO)) {
                    return "";
                } else {
                    String result = String.format("%s%s%s", sourceText, POINTER, dest);
                    setText(result);
                    setSelection(result.length());
                }

            }

            Matcher matcher = pattern.matcher(source);

//当前已经存在小数点，包括后面的数字小于2位，对数据无法做更改
            if (destText.contains(POINTER)) {

                if (!matcher.matches()) {
                    return "";
                } else {

                    if (POINTER.equals(source.toString())) {  //已经存在小数点的情况下，不能输入小数点
                        return "";
                    }

                    //字符长度
                    int length = dstart > destText.indexOf(POINTER)
                            ? destText.length() - destText.indexOf(POINTER) - 1 - (dend - dstart) + sourceText.length()
                            : 0;
                    // Number of decimals the edit would leave, counted only when it begins after
                    // the dot, so the integer part is not limited here; e.g. dest "1.23" with "4"
                    // at 4 gives 4 - 1 - 1 - 0 + 1 = 3, more than 2, so it is refused.
                    if (length > POINTER_LENGTH) { //已经输入了两位小数
                        // Returning the replaced slice of dest leaves the text exactly as it was.
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { //首位不能输入小数点
                        return "";
                    }

                    //第一个输入0后，只能输入小数点
                    if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                        // With dest exactly "0" only a dot may follow, so "0" then "7" is refused
                        // while "0." is allowed.
                        return "";
                    }
                }

            }

            //限制输入的总长度
            if ((destText + sourceText).length() > maxLength) {
                // Counts the whole current text plus the input, e.g. 14 characters plus a
                // 2-character paste is 16, over the default 15, and is refused.
                return dest.subSequence(dstart, dend);
            }

            //验证最大值
            double sumText = 0.0;
            try {
                // Parses the text as it would be after the input replaces dstart..dend.
                sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
            } catch (NumberFormatException e) {
                // On a parse failure the input is rejected and the text is kept as it was.
                return dest.subSequence(dstart, dend);
            }

            // "1." parses as 1.0 and passes, while a lone "." has already been refused by the
            // parse.
            if (isCheckNumSize && sumText > maxValue) {
                return dest.subSequence(dstart, dend);
            }
            return sourceText;
        }
    }
}
