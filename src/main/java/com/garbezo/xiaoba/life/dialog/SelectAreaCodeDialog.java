/*
 * Lets the user pick a phone area code from a wheel and writes the chosen code into a TextView. It
 * clears a linked EditText when the code changes. The two static arrays are parallel by index:
 * AREACODE holds the labels shown on the wheel, and AREACODE_NO_CHINESE holds the bare codes as
 * they appear in the TextView. onCreate inflates the layout and wires the views. selectStr tracks
 * the current wheel item until confirm strips its Chinese characters.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MyWheelView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class SelectAreaCodeDialog extends Dialog {

    private FragmentActivity mActivity;

    /**
     * Wheel labels; they must stay in the same order as AREACODE_NO_CHINESE, because an index
     * found in one array is used in the other.
     */
    private static final String[] AREACODE = {"中国大陆+86", "中国香港+852", "中国澳门+853", "中国台湾+886"};

    private static final String[] AREACODE_NO_CHINESE = {"+86", "+852", "+853", "+886"};

    /**
     * Matches AREACODE[0]; initViews preselects the field's own code when the list holds it.
     */
    private String selectStr = "中国大陆+86";// 选中切换的值
    /**
     * The TextView content at construction time; confirm compares against it to decide whether the
     * EditText is cleared.
     */
    private String mPreContent;
    private TextView mTextView;
    private EditText mEditText;
    private ChangeContentListener mChangeContentListener;


    public void setmChangeContentListener(ChangeContentListener mChangeContentListener) {
        this.mChangeContentListener = mChangeContentListener;
    }

    public SelectAreaCodeDialog(FragmentActivity activity, TextView textView, EditText editText) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.mTextView = textView;
        this.mEditText = editText;
        // mPreContent is captured only when an EditText is given, and textView must then be
        // non-null. Without an EditText the field stays null and the clearing step never runs.
        if (editText != null) {
            mPreContent = textView.getText().toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_phone_area_code_select, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews(view);
    }

    private void initViews(View view) {
        // Tapping the top background area or cancel dismisses the dialog without changing the
        // TextView.
        view.findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 过滤汉字，只保留区号
                if (mTextView != null && selectStr != null && selectStr.length() > 0) {
                    String result = Pattern.compile("[\u4e00-\u9fa5]").matcher(selectStr).replaceAll("");
                    mTextView.setText(result);
                    // Example: the field held "+86" and the user confirms "+852", so the EditText
                    // is emptied. Confirming "+86" again keeps its text.
                    if (!result.equals(mPreContent) && mEditText != null) {
                        mEditText.setText("");
                    }
                }


                dismiss();
            }
        });
        MyWheelView myWheelView = (MyWheelView) view.findViewById(R.id.mWheelView);
        myWheelView.setOffset(3);
        myWheelView.setItems(Arrays.asList(AREACODE));
        if (mTextView != null) {
            List<String> listArea = Arrays.asList(AREACODE_NO_CHINESE);
            // Example: a field showing " +853 " trims to "+853" at index 2, so the wheel starts on
            // "中国澳门+853". An unknown code gives -1 and keeps the default selection.
            int index = listArea.indexOf(mTextView.getText().toString().trim());
            if (index != -1) {
                myWheelView.setSeletion(index);
                selectStr = AREACODE[index];
            }
        }
        myWheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // After the initial preselection, selectStr changes only through this callback.
                selectStr = item;
            }
        });
    }

    public interface ChangeContentListener {
        void onContentChange(String text);
    }
}
