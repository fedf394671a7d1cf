/*
 * Shows a numeric keypad as a bottom popup that edits a given EditText directly in place of the
 * system input method. The constructor sets up the window and inflates the keys. Each show() sets
 * the ten digit labels, either in order or shuffled, and then displays the window at the bottom of
 * the anchor's window. The digit, dot and delete handlers edit the text at the EditText's
 * selection start, and a digit that would leave more than pointerLength decimals is undone. OK
 * only forwards to the SubmitListener, and refreshViewAndShow reuses one instance for another
 * field.
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.AutoSize;

public class NumberKeyboardPopupWindow extends PopupWindow {
    private static final String TAG = "KeyboardPopupWindow";
    private Context context;//必须
    private View anchorView;//必须
    private EditText editText;
    private boolean isRandomSort = false;//是否随机乱序（默认不用）
    private boolean isShowDot = true;//是否显示点（默认显示）
    private View parentView;
    /**
     * Holds the shuffled digits when isRandomSort is set. Entry i becomes the label of key
     * position i. releaseResources nulls it, and doRandomSortOp recreates it.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * Key positions in display order. The digit a key enters is whatever label doRandomSortOp gave
     * it, not the index of its id.
     */
    private int[] commonButtonIds = new int[]{R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
    /**
     * Maximum digits allowed after the dot. Only digit presses enforce it.
     */
    private int pointerLength = 2;
    private TextView bt_ok;
    /**
     * May be null, in which case OK does nothing.
     */
    private SubmitListener submitListener;

    public interface SubmitListener {
        void onSubmitClick();
    }

    public NumberKeyboardPopupWindow(Context context, View anchorView, EditText editText, boolean isRandomSort, boolean isShowDot) {
        // Scales density to a 375-wide design before inflation, and the cast means context must be
        // an Activity.
        AutoSize.autoConvertDensityBaseOnWidth((Activity) context, 375.0F);
        this.context = context;
        this.anchorView = anchorView;
        this.editText = editText;
        this.isRandomSort = isRandomSort;
        this.isShowDot = isShowDot;
        // Without a context or an anchor, the window gets no content or configuration, and show()
        // also refuses a null anchor.
        if (context == null || anchorView == null) {
            return;
        }
        initConfig();
        initView();
    }

    /**
     * 初始化配置信息
     */
    private void initConfig() {
        //设置外部不可点击
        setOutsideTouchable(false);
        //不获取焦点
        setFocusable(false);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //禁止默认输入法弹出
        forbidDefaultSoftKeyboard();
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    //设置保留小数长度
    public void setPointerLength(int length) {
        pointerLength = length;
    }

    //   禁止默认输入法弹出
    private void forbidDefaultSoftKeyboard() {
        if (editText == null) {
            return;
        }
        // Calls setShowSoftInputOnFocus(false) through reflection only above API 10. Any exception
        // is printed and ignored, so the system keyboard may still appear on focus.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                Class<EditText> cls = EditText.class;
                Method mSetShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                mSetShowSoftInputOnFocus.setAccessible(true);
                mSetShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Couples the outside-touch flag with visibility: false shows the keypad, true dismisses it.
     * The flag stays set for later shows.
     */
    public void refreshKeyboardOutSideTouchable(boolean bool) {
        setOutsideTouchable(bool);
        if (!bool) {
            Log.d(TAG, "执行show");
            show();
        } else {
            Log.d(TAG, "执行dismiss");
            dismiss();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflated without a parent, so the window size is set explicitly below instead of coming
        // from root layout params.
        parentView = LayoutInflater.from(context).inflate(R.layout.assets_keyboadview, null);
        bt_ok = parentView.findViewById(R.id.bt_ok);
        //初始化键盘
        initKeyboardView(parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(parentView);
    }

    private void initKeyboardView(View view) {
        //设置监听.
        for (int i = 0; i < commonButtonIds.length; i++) {
            final TextView button = view.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the button's label text, so shuffled keys still enter the digit
                    // shown. For example, "123" with the cursor at 2 and a press on "5" becomes
                    // "1253" with the cursor at 3. A cursor at or past the end appends instead.
                    String origin = NumberKeyboardPopupWindow.this.editText.getText().toString();
                    int startIndex = NumberKeyboardPopupWindow.this.editText.getSelectionStart();
                    int endIndex = NumberKeyboardPopupWindow.this.editText.getText().toString().length();
                    if (startIndex < endIndex) {
                        NumberKeyboardPopupWindow.this.editText.setText(origin.substring(0, startIndex) + button.getText() + origin.subSequence(startIndex, endIndex));
                        NumberKeyboardPopupWindow.this.editText.setSelection(startIndex + 1);
                    } else {
                        NumberKeyboardPopupWindow.this.editText.setText(NumberKeyboardPopupWindow.this.editText.getText().toString() + button.getText());
                        NumberKeyboardPopupWindow.this.editText.setSelection(NumberKeyboardPopupWindow.this.editText.getText().toString().length());
                    }

                    //修改下保留2位数
                    String newOrigin = NumberKeyboardPopupWindow.this.editText.getText().toString();
                    if (newOrigin.contains(".")) {
                        // split takes a regex, so the dot is escaped. "5." splits to one part and
                        // passes, because trailing empty strings are dropped.
                        String[] split = newOrigin.split("\\.");
                        if (split.length > 1 && split[1].length() > pointerLength) {
                            // Restores the text from before the insert, so the new digit is rejected.
                            // For example, with pointerLength 2, "1.25" + "3" becomes "1.253" and
                            // is set back to "1.25". Inserting "9" after the dot in "1.25" gives
                            // "1.925", which is also set back to "1.25".
                            NumberKeyboardPopupWindow.this.editText.setText(origin);
                            // After rejection the cursor goes to the end, not back to where it
                            // was.
                            NumberKeyboardPopupWindow.this.editText.setSelection(NumberKeyboardPopupWindow.this.editText.getText().toString().length());
                        }
                    }
                }
            });
        }
//        初始化点
        View viewDot = view.findViewById(R.id.bt_dot);
        // With the dot hidden it gets no listener, so only digits can be typed.
        if (isShowDot) {
            viewDot.setVisibility(View.VISIBLE);
            view.findViewById(R.id.bt_dot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String origin = NumberKeyboardPopupWindow.this.editText.getText().toString();
                    // At most one dot is allowed, and a second press changes nothing.
                    if (origin.contains(".")) {
                        return;
                    }
                    int startIndex = NumberKeyboardPopupWindow.this.editText.getSelectionStart();
                    int endIndex = NumberKeyboardPopupWindow.this.editText.getText().toString().length();
                    if (startIndex < endIndex) {
                        // Inserts at the cursor. For example, "123" with the cursor at 1 becomes
                        // "1.23" with the cursor at 2.
                        NumberKeyboardPopupWindow.this.editText.setText(origin.substring(0, startIndex) + "." + origin.subSequence(startIndex, endIndex));
                        NumberKeyboardPopupWindow.this.editText.setSelection(startIndex + 1);
                    } else {
                        NumberKeyboardPopupWindow.this.editText.setText(NumberKeyboardPopupWindow.this.editText.getText().toString() + ".");
                        NumberKeyboardPopupWindow.this.editText.setSelection(NumberKeyboardPopupWindow.this.editText.getText().toString().length());
                    }
                }
            });
        } else {
            viewDot.setVisibility(View.GONE);
        }

        view.findViewById(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int endIndex = NumberKeyboardPopupWindow.this.editText.getText().toString().length();
                int startIndex = NumberKeyboardPopupWindow.this.editText.getSelectionStart();
                // Removes the character before the cursor, and does nothing at position 0 or on
                // empty text. For example, "1.25" with the cursor at 2 becomes "125" with the
                // cursor at 1.
                if (endIndex > 0 && startIndex > 0 && startIndex <= endIndex) {
                    String origin = NumberKeyboardPopupWindow.this.editText.getText().toString();
                    NumberKeyboardPopupWindow.this.editText.setText(origin.substring(0, startIndex - 1) + origin.subSequence(startIndex, endIndex));
                    NumberKeyboardPopupWindow.this.editText.setSelection(startIndex - 1);
                }
            }
        });

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the keypad, and closing it is left to the listener.
                if (submitListener != null) {
                    submitListener.onSubmitClick();
                }
            }
        });
    }

    public void show() {
        // Returns early while showing, so labels are not reshuffled in the middle of typing.
        if (this.isShowing() || anchorView == null) return;
        //显示前，随机排序
        doRandomSortOp();
        //显示
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void doRandomSortOp() {
        int size;
        if (parentView == null) return;
        // Ordered mode labels position i with digit i.
        if (!isRandomSort) {
            for (int i = 0; i < commonButtonIds.length; i++) {
                TextView btn = parentView.findViewById(commonButtonIds[i]);
                btn.setText(i + "");
            }
        } else {
            // The list is null after releaseResources, so it is rebuilt before reuse.
            if (list == null) list = new ArrayList<>();
            list.clear();
            Random random = new Random();
            // Draws random digits and skips repeats until all values 0 to length-1 are present,
            // giving a permutation. For example, the draws 3, 3, 7 add only 3 and then 7.
            while (true) {
                size = list.size();
                if (size >= commonButtonIds.length) {
                    break;
                }
                int i = random.nextInt(commonButtonIds.length);
                if (!list.contains(i)) {
                    list.add(i);
                }
            }
            for (int i = 0; i < commonButtonIds.length; i++) {
                TextView btn = parentView.findViewById(commonButtonIds[i]);
                btn.setText(list.get(i) + "");
            }
        }

    }

    /**
     * 更新界面
     */
    public void refreshViewAndShow(Context context, View anchorView, EditText editText) {
        // The fields are replaced before the null check, so a null anchor here also blocks later
        // show() calls.
        this.context = context;
        this.anchorView = anchorView;
        this.editText = editText;
        if (context == null || anchorView == null) {
            return;
        }
        // A new EditText passed here also gets the system keyboard suppressed.
        forbidDefaultSoftKeyboard();
        // show() returns early if already visible, so switching fields then keeps the current
        // labels and position.
        this.show();
    }

    public boolean isRandomSort() {
        return isRandomSort;
    }

    /**
     * Takes effect at the next show(), when the labels are rebuilt.
     */
    public void setRandomSort(boolean randomSort) {
        isRandomSort = randomSort;
    }

    public void setButtonColor(int btnColor) {
        // btnColor is applied as a background resource id, and bt_ok exists only if the
        // constructor built the view.
        this.bt_ok.setBackgroundResource(btnColor);
    }

    //释放资源
    public void releaseResources() {
        // After this, show() returns early until refreshViewAndShow supplies a new anchor.
        dismiss();
        context = null;
        anchorView = null;
        if (list != null) {
            list.clear();
            list = null;
        }
    }
}
