/*
 * Attaches input restrictions to EditText fields. setPassWordWatcher calls
 * StringUtils.setEditTextInhibitInputSpace with 32 and then rewrites the text whenever
 * StringUtils.stringPasswordFilter changes it. setIdCardWatcher limits keys to digits, uppercase
 * letters, lowercase x and parentheses, and shows the text through LetterSmallToBigUtil.
 */
package com.garbezo.xiaoba.life.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

public class EditTextWatcherUtils {
    public static void setPassWordWatcher(final EditText etPassword) {
        /**
         * 使用了自己写的工具类，现在明确规定了禁止密码的空格
         */
        StringUtils.setEditTextInhibitInputSpace(etPassword, 32);

        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before filtering, so surrounding whitespace is dropped only
                // when the filter also changes something; otherwise the field is left as typed.
                final String editableStr = etPassword.getText().toString().trim();
                String str = StringUtils.stringPasswordFilter(editableStr);
                if (!editableStr.equals(str)) {
                    // setText triggers this listener again, and the recursion ends once
                    // stringPasswordFilter returns the text unchanged. Moving the selection keeps
                    // the cursor at the end of the replaced text.
                    etPassword.setText(str);
                    etPassword.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        etPassword.addTextChangedListener(passwordWatcher);
    }


    public static void setIdCardWatcher(EditText etIdCard) {

        etIdCard.setTransformationMethod(new LetterSmallToBigUtil());
        // The only lowercase letter accepted is x; other lowercase keys are rejected by
        // getAcceptedChars.
        String dataID = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZx()";
        DigitsKeyListener keyListener = new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // Replaces the numeric input type a plain DigitsKeyListener would report, so the
                // keyboard can offer letters.
                return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = dataID.toCharArray();
                return data;
            }
        };

        etIdCard.setKeyListener(keyListener);
    }


}
