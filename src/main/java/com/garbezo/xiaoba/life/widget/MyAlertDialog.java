/*
 * A titled alert dialog built on BaseDialog, with a scrollable message and OK and Cancel buttons.
 * After the layout views are bound, chainable setters fill text and adjust visibility. Both button
 * clicks dismiss the dialog and then notify an optional Callback.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;

/**
 * 自定义带标题样式对话框
 */
public class MyAlertDialog extends BaseDialog {

    /**
     * Passes callback through; it may be null, in which case clicks only dismiss.
     */
    @NonNull
    public static MyAlertDialog create(Context context, Callback callback) {
        return new MyAlertDialog(context, callback);
    }

    @NonNull
    public static MyAlertDialog create(Context context) {
        return new MyAlertDialog(context);
    }

    private TextView titleView;
    private View dividerView;
    private TextView messageView;
    private TextView okView;
    private TextView cancelView;

    /**
     * Only onOk must be implemented; onCancel defaults to doing nothing.
     */
    public static abstract class Callback {

        public abstract void onOk();

        public void onCancel() {
        }
    }

    private Callback callback;

    private MyAlertDialog(Context context) {
        this(context, null);
    }

    private MyAlertDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_myalert;
    }

    /**
     * The setters below dereference these fields, so they work only after this method has bound
     * the views.
     */
    @Override
    protected void findViewAndSetListener(View view) {
        titleView = (TextView) view.findViewById(R.id.dialog_alert_title);
        dividerView = view.findViewById(R.id.dialog_alert_divider);

        messageView = (TextView) view.findViewById(R.id.dialog_alert_message);
        // Lets long messages scroll inside the message view instead of being cut off.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        okView = (TextView) view.findViewById(R.id.dialog_alert_ok);
        okView.setOnClickListener(this);

        cancelView = (TextView) view.findViewById(R.id.dialog_alert_cancel);
        cancelView.setOnClickListener(this);
    }

    /**
     * Showing a title also shows the divider, which hideTitle turns off.
     */
    public MyAlertDialog setTitleText(CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        dividerView.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMessageText(CharSequence text) {
        messageView.setText(text);
        return this;
    }

    public MyAlertDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public MyAlertDialog setOkText(CharSequence text) {
        okView.setText(text);
        return this;
    }

    public MyAlertDialog setCancelText(CharSequence text) {
        cancelView.setText(text);
        return this;
    }

    public MyAlertDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        // The divider becomes invisible rather than gone, so it still takes up its space in the
        // layout.
        dividerView.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Removes the cancel button and blocks dismissal by touching outside. The cancelable argument
     * still decides whether the dialog can be cancelled by other means, such as the back key.
     */
    public MyAlertDialog hideCancel(boolean cancelable) {
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        cancelView.setVisibility(View.GONE);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_alert_ok:
                // Dismissal happens before the callback, so a callback that opens another dialog
                // does so after this one is closing.
                dismiss();
                if (callback != null) {
                    callback.onOk();
                }
                break;
            case R.id.dialog_alert_cancel:
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
        }
    }

}
