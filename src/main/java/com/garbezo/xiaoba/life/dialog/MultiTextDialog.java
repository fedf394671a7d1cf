/*
 * Shows a title and a scrollable body in a fixed-size window, closed by a single button. create
 * builds the dialog and setText fills it, returning the dialog so calls can be chained.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;

/**
 * 多行文本对话框
 */
public class MultiTextDialog extends BaseDialog {
    public static MultiTextDialog create(Context context) {
        return new MultiTextDialog(context);
    }

    private TextView titleView;
    private TextView contentView;

    private MultiTextDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWindowWidth() {
        // Both sizes come from the screen width: on a 1080 px wide screen the width is 766 px
        // (1080 × 0.71 truncated) and the height is 950 px (1080 × 0.88).
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.71f);
    }

    @Override
    protected int getWindowHeight() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_multi_text;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        titleView = (TextView) container.findViewById(R.id.multi_text_title);
        contentView = (TextView) container.findViewById(R.id.multi_text_content);
        // Lets long text scroll inside the view instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        container.findViewById(R.id.multi_text_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.multi_text_close) {
            dismiss();
        }
    }

    /**
     * Needs the views bound by findViewAndSetListener. It returns this so calls can chain, as in
     * create(context).setText(title, text).
     */
    public MultiTextDialog setText(String title, String text) {
        titleView.setText(title);
        contentView.setText(text);
        return this;
    }
}
