/*
 * A reusable text input dialog with a title, an edit field and OK/cancel buttons, reporting the
 * outcome through a Callback. The setters configure views bound in findViewAndSetListener, so they
 * only work once that has run. Either button reports to the callback, when one is set, and then
 * closes the dialog.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;

/**
 * 通用输入框
 */
public class InputDialog extends BaseDialog {

    /**
     * Builds a new instance on every call; the callback may be null, in which case button presses
     * only close the dialog.
     */
    public static InputDialog create(Context context, Callback callback) {
        return new InputDialog(context, callback);
    }

    private Callback callback;
    private TextView titleView;
    private EditText inputView;
    private TextView okView;

    public InputDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_input;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        titleView = (TextView) container.findViewById(R.id.dialog_input_title);
        inputView = (EditText) container.findViewById(R.id.dialog_input_content);
        okView = (TextView) container.findViewById(R.id.dialog_input_ok);
        okView.setOnClickListener(this);
        container.findViewById(R.id.dialog_input_cancel).setOnClickListener(this);
    }

    /**
     * A null or empty title hides the title view instead of leaving a blank line.
     */
    public void setTitleText(CharSequence text){
        if(TextUtils.isEmpty(text)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }

    public void setInputText(CharSequence text){
        inputView.setText(text);
    }

    public void setInputType(int type){
        inputView.setInputType(type);
    }

    public void setSingleLine(){
        inputView.setSingleLine(true);
    }

    public void setLines(int line){
        inputView.setLines(line);
    }

    public void setGravity(int gravity){
        inputView.setGravity(gravity);
    }

    public void setMaxLength(final int maxLength){
        // Replaces any filters set earlier. Insertions are cut to the room left once the replaced
        // range is removed. Deletions still work, because their replacement is empty anyway.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOkText(CharSequence text){
        okView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // OK sends the current text, which may be empty, and cancel calls onCancel. Dismissal
        // comes after the call, so the callback runs while the dialog is still showing.
        if(v.getId() == R.id.dialog_input_ok){
            if(null != callback)
                callback.onInput(inputView.getText().toString());
            dismiss();
        }else if(v.getId() == R.id.dialog_input_cancel){
            if(null != callback)
                callback.onCancel();
            dismiss();
        }
    }

    /**
     * Exactly one of these two is called per button press, and neither is called if the dialog
     * closes another way.
     */
    public interface Callback {
        void onInput(String input);
        void onCancel();
    }
}
