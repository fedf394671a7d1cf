/*
 * Keeps a submit button's enabled state in step with whether every EditText in a list has text,
 * either by restyling the button or by reporting to an EditTextListener. Each registration method
 * waits 800 ms on a Handler, then stores the list and callback in the static fields editTexts and
 * mListener and attaches one watcher per field. Each watcher copies those two static fields when
 * it is constructed, so the fields must be assigned before the watchers are created. On every text
 * change a watcher rescans the whole list it copied, and cancelEditTextChange empties that list.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

/**
 * @describe 文本编辑帮助类
 */
public class EditTextHelper {

    /**
     * Holder idiom: the single instance is created when EditTextHelperHolder is first loaded, on
     * the first call here. The state it works with lives in static fields, so all callers share
     * it.
     */
    public static EditTextHelper getInstance() {
        return EditTextHelperHolder.instance;
    }

    private static class EditTextHelperHolder {
        private static final EditTextHelper instance = new EditTextHelper();
    }

    /**
     * The list from the most recent registration; watcher field initializers read it at
     * construction time.
     */
    private static List<EditText> editTexts;

    /**
     * 多个EditText 监听、
     *
     * @param tv_btn : 监听事件按钮
     * @param editTextList : 监听的EditText 列表
     */
    public void multiEditTextChange(TextView tv_btn, List<EditText> editTextList) {
        // A no-argument Handler posts to the calling thread's Looper, so this must be called on a
        // thread that has one. Text entered during the 800 ms delay triggers no check.
        new Handler().postDelayed(() -> {
            // Keeps the caller's list itself, not a copy. A later registration replaces it, but
            // watchers attached earlier keep checking the list they were attached with.
            editTexts = editTextList;
            // Cleared before any watcher is built, so the watchers copy a null callback and
            // restyle tv_btn instead.
            mListener = null;
            if (editTextList != null && editTextList.size() != 0) {
                for (int i = 0; i < editTextList.size(); i++) {
                    EditText editText = editTextList.get(i);
                    // addTextChangedListener adds rather than replaces, so registering the same
                    // fields again stacks watchers, and each of them rescans the full list.
                    editText.addTextChangedListener(new TextChangeListener(tv_btn, editText));
                }
            }
        }, 800);
    }

    /**
     * 带interface 监听 EditText
     *
     * @param editTextList: 监听的EditText 列表
     * @param listener: Interface 监听回调
     */
    public void multiEditTextChange(List<EditText> editTextList, EditTextListener listener) {
        new Handler().postDelayed(() -> {
            editTexts = editTextList;
            // Must be set before the loop, because each TextChangeListener copies mListener in its
            // field initializer.
            mListener = listener;
            if (editTextList != null && editTextList.size() != 0) {
                for (int i = 0; i < editTextList.size(); i++) {
                    EditText editText = editTextList.get(i);
                    editText.addTextChangedListener(new TextChangeListener(editText));
                }
            }
        }, 800);
    }

    public void cancelEditTextChange() {
        // Clears the caller's own list object in place, so watchers that copied it then scan an
        // empty list; the watchers stay attached to their fields. Nulling mListener affects only
        // later registrations, since existing watchers already hold their own copy.
        if (editTexts != null) editTexts.clear();
        if (mListener != null) mListener = null;
    }

    /**
     * Watcher that checks every field in its copied list after each edit of any one of them.
     */
    private class TextChangeListener implements TextWatcher {
        private TextView tv_btn;
        private EditText mEditText;
        private List<EditText> mEditTexts = editTexts;
        private EditTextListener mCallback = mListener;

        public TextChangeListener(TextView tv_btn, EditText mEditText) {
            this.tv_btn = tv_btn;
            this.mEditText = mEditText;
        }

        public TextChangeListener(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stops at the first empty field and reports false; reports true only if none is
            // empty. For fields "a" and "", y = 0 passes and y = 1 reports false. An empty list
            // skips the loop and reports true.
            for (int y = 0; y < mEditTexts.size(); y++) {
                if (StringUtils.isEmpty(mEditTexts.get(y).getText().toString())) {
                    if (mCallback != null) {
                        mCallback.onComplete(false);
                    } else {
                        // With the callback-only constructor tv_btn stays null, and
                        // setButtonEnable then returns without doing anything.
                        setButtonEnable(tv_btn, false);
                    }

                    return;
                }
            }
            if (mCallback != null) {
                mCallback.onComplete(true);
            } else {
                setButtonEnable(tv_btn, true);
            }
        }
    }

    /**
     * Same full-list check as TextChangeListener, but it restyles the button with the orientation
     * and colour pair given at registration.
     */
    private class UserLoginTextChangeListener implements TextWatcher {
        private TextView tv_btn;
        private EditText mEditText;
        private GradientDrawable.Orientation mOrientation;
        private String mColorStart, mColorEnd;
        private List<EditText> mEditTexts = editTexts;
        private EditTextListener mCallback = mListener;

        public UserLoginTextChangeListener(TextView tv_btn, EditText mEditText, GradientDrawable.Orientation orientation, String colorStart, String colorEnd) {
            this.tv_btn = tv_btn;
            this.mEditText = mEditText;
            this.mOrientation = orientation;
            this.mColorStart = colorStart;
            this.mColorEnd = colorEnd;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            for (int y = 0; y < mEditTexts.size(); y++) {
                if (StringUtils.isEmpty(mEditTexts.get(y).getText().toString())) {
                    if (mCallback != null) {
                        mCallback.onComplete(false);
                    } else {
                        setButtonEnableAndGradientOrientation(tv_btn, false, this.mOrientation, this.mColorStart, this.mColorEnd);
                    }

                    return;
                }
            }
            if (mCallback != null) {
                mCallback.onComplete(true);
            } else {
                setButtonEnableAndGradientOrientation(tv_btn, true, this.mOrientation, this.mColorStart, this.mColorEnd);
            }
        }
    }

    /**
     * Static and shared by all registrations; each watcher keeps the callback set when it was attached.
     */
    private static EditTextListener mListener;

    /**
     * Disabled gives a plain rounded background; enabled gives a top-to-bottom gradient. Clickable
     * and enabled are always switched together.
     */
    public void setButtonEnable(TextView textView, boolean isEnable) {
        if (textView == null) return;
        if (!isEnable) {
            ShapeHelper.getInstance().setRectRoundBg(textView, Color.parseColor("#FFE3E3E3"), ConvertUtils.dp2px(69));
            textView.setClickable(false);
            textView.setEnabled(false);
        } else {
            ShapeHelper.getInstance().setRectGradientRoundBg(textView, Color.parseColor("#FFFEAC7A"), Color.parseColor("#FFFF6059"), ConvertUtils.dp2px(69), GradientDrawable.Orientation.TOP_BOTTOM);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
    }

    /**
     * 按钮启用状态（右到左渐变样式）
     *
     * @param textView
     * @param isEnable
     */
    public void setButtonEnableNew(TextView textView, boolean isEnable) {
        // The disabled path is identical to setButtonEnable; the enabled path uses another colour
        // pair, a right-to-left gradient and a larger corner radius.
        if (textView == null) return;
        if (!isEnable) {
            ShapeHelper.getInstance().setRectRoundBg(textView, Color.parseColor("#FFE3E3E3"), ConvertUtils.dp2px(69));
            textView.setClickable(false);
            textView.setEnabled(false);
        } else {
            ShapeHelper.getInstance().setRectGradientRoundBg(textView, Color.parseColor("#F41A3C"), Color.parseColor("#FC740C"), ConvertUtils.dp2px(180), GradientDrawable.Orientation.RIGHT_LEFT);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
    }

    /**
     * colorStart and colorEnd are parsed with Color.parseColor only on the enabled path, which
     * throws IllegalArgumentException for an unparseable string. This variant also sets the text
     * colour in both states.
     */
    public void setButtonEnableAndGradientOrientation(TextView textView, boolean isEnable, GradientDrawable.Orientation orientation, String colorStart, String colorEnd) {
        if (textView == null) return;
        if (!isEnable) {
            ShapeHelper.getInstance().setRectRoundBg(textView, Color.parseColor("#FFEBEBEB"), ConvertUtils.dp2px(69));
            textView.setClickable(false);
            textView.setEnabled(false);
            textView.setTextColor(Color.parseColor("#FFBCBCBC"));
        } else {
            ShapeHelper.getInstance().setRectGradientRoundBg(textView, Color.parseColor(colorStart), Color.parseColor(colorEnd), ConvertUtils.dp2px(69), orientation);
            textView.setClickable(true);
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    /**
     * onComplete(true) means every field in the registered list has text; false means at least one
     * is empty.
     */
    public interface EditTextListener {
        void onComplete(boolean isComplete);
    }

    //登录页面 自定义多个EditText监听及make button
    public void userLoginMultiEditTextChange(TextView tv_btn, List<EditText> editTextList, GradientDrawable.Orientation orientation, String colorStart, String colorEnd) {
        // The callback is nulled here, so login watchers copy null and always restyle the button.
        new Handler().postDelayed(() -> {
            editTexts = editTextList;
            mListener = null;
            if (editTextList != null && editTextList.size() != 0) {
                for (int i = 0; i < editTextList.size(); i++) {
                    EditText editText = editTextList.get(i);
                    editText.addTextChangedListener(new UserLoginTextChangeListener(tv_btn, editText, orientation, colorStart, colorEnd));
                }
            }
        }, 800);
    }
}
