/*
 * Text field that shows a right-side icon while it is enabled and non-empty. A touch-down inside
 * the right compound padding runs an icon-click action, which clears the text by default. When the
 * field is built with XML attributes, it loads the icon from the icon attribute and installs a
 * money filter: digits and one decimal point, at most two decimals, nine characters and a value
 * cap. When it is built without attributes, it gets neither the icon nor the filter. updateIcon
 * runs again after every text change and every enable change, so the icon follows isIconVisible.
 */
package com.garbezo.xiaoba.life.offlineold.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IconEditText extends NoEmojiEditText {
    private static final int ICON_DEFAULT = R.mipmap.common_input_clear_icon;
    /**
     * Defaults to clearing the text; setting null turns the icon tap into a no-op.
     */
    private OnIconClickListener onIconClickListener = new OnClearIconClickListener();
    private Drawable drawableIcon;

    public IconEditText(Context context) {
        super(context);
        init(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        // Falls back to ICON_DEFAULT when the layout does not set the icon attribute.
        final int iconRes = typedArray.getResourceId(R.styleable.IconEditText_icon, ICON_DEFAULT);
        drawableIcon = ContextCompat.getDrawable(context, iconRes);
        // Replaces the whole filter array, including any filters set earlier by super.init or by
        // the layout.
        setFilters(new InputFilter[]{new MoneyInputFilter()});
        updateIcon();
        typedArray.recycle();
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        updateIcon();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();

            // The hit zone is the rightmost compound padding. For example, with width 300 and
            // compound padding right 48, x from 252 up to 299 counts. The event still goes to
            // super afterward.
            if (isIconVisible() && x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                if (onIconClickListener != null) {
                    onIconClickListener.onIconClick(this);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    private void updateIcon() {
        // The array is ordered left, top, right, bottom; only the right slot is swapped, and the
        // other three are kept.
        Drawable[] drawables = getCompoundDrawables();
        if (isIconVisible()) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawableIcon, drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    protected boolean isIconVisible() {
        return isEnabled() && length() > 0;
    }

    public void setMaxLength(int max) {
        // This drops the money filter, so after the call, input is limited only by length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setIcon(int resId) {
        drawableIcon = ContextCompat.getDrawable(getContext(), resId);
        updateIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateIcon();
    }

    public void setOnIconClickListener(OnIconClickListener l) {
        onIconClickListener = l;
    }

    public interface OnIconClickListener {
        void onIconClick(EditText editText);
    }

    public static class OnClearIconClickListener implements OnIconClickListener {
        @Override
        public void onIconClick(EditText editText) {
            editText.setText("");
        }
    }

    /**
     * A filter's return value decides the edit: "" inserts nothing, dest.subSequence(dstart, dend)
     * keeps the text being replaced, and sourceText accepts the typed text as it is.
     */
    private class MoneyInputFilter extends DigitsKeyListener {
        private static final String POINTER = ".";
        private static final String ZERO = "0";
        private static final int POINTER_LENGTH = 2;//保留2位小数
        private int maxValue = Integer.MAX_VALUE;
        private int maxLength = 9;
        private Pattern pattern;

        MoneyInputFilter() {
            pattern = Pattern.compile("([0-9]|\\.)*");
        }

        MoneyInputFilter(int maxLength) {
            pattern = Pattern.compile("([0-9]|\\.)*");
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }
            // A "." typed at position 0 is refused if a point already exists; otherwise the field
            // is rewritten, for example "5" becomes "0.5" with the cursor at the end, and the
            // checks below still run.
            if (sourceText.equals(POINTER) && (dstart == 0) && (dend == 0)) {
                //首位小数点处理
                if (destText.contains(POINTER)) {
                    return "";
                }
                String tempA = String.format("0%s%s", sourceText, dest);
                setText(tempA);
                setSelection(tempA.length());
            }
            // 处理首位0
            if (sourceText.equals(ZERO) && (dstart == 0) && (dend == 0)) {
                if (destText.startsWith(ZERO)) {
                    return "";
                }
                String tempA = String.format("%s.%s", sourceText, dest);
                setText(tempA);
                setSelection(tempA.length());
            }
            Matcher matcher = pattern.matcher(source);
            //已经存在小数点的情况下,只能输入数字
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    //出现2个小数点
                    if (sourceText.contains(POINTER)) {
                        return "";
                    }
                    //验证小数点精度，保证小数点后只能输入两位
                    int index = destText.indexOf(POINTER);
                    // This counts the decimals after the edit, and only when editing right of the
                    // point. Example: dest "12.3" with "4" at index 4 gives 4-2-1-0+1 = 2, which
                    // is accepted. Then "5" at index 5 of "12.34" gives 3, which keeps the empty
                    // replaced range, so nothing is inserted.
                    int diff = dstart > index ? destText.length() - index - 1 - (dend - dstart) + sourceText.length() : 0;
                    if (diff > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                //没有输入小数点的情况下，只能输入小数点和数字，首位不能输入小数点，0后只能跟小数点
                if (!matcher.matches()) {
                    return "";
                } else {
                    // With no point yet, a leading "." is refused, a lone "0" may only be followed
                    // by ".", and the typed text may contain at most one point.
                    if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                        return "";
                    } else if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                        return "";
                    } else if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                        return "";
                    }
                }
            }
            // This length ignores the replaced range. For example, "123456789" plus "0" is 10
            // characters, which exceeds 9, so the edit is refused.
            if ((destText + sourceText).length() > maxLength) {
                return dest.subSequence(dstart, dend);
            }
            // This parses dest followed by source, whatever the insertion position. For example,
            // "12" plus "." parses as 12.0.
            double newNumber = Double.parseDouble(destText + sourceText);
            //超过限制最大值
            if (newNumber > maxValue) {
                return dest.subSequence(dstart, dend);
            }
            return sourceText;
        }
    }
}
