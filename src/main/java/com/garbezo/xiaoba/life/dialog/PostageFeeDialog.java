/*
 * Shows a two-part explanation anchored to the bottom of the screen, with at most one instance at
 * a time. show keeps the current dialog in a static weak reference. While that reference still
 * yields a dialog, further calls return it unchanged and ignore their text. Dismissing clears the
 * reference, so the next call builds a new dialog.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 包邮说明对话框
 */
public class PostageFeeDialog extends BaseDialog {
    /**
     * Weak, so a dialog that nothing else refers to can still be collected. It is set in show and
     * cleared on dismiss.
     */
    private static WeakReference<PostageFeeDialog> dialogWeakReference;

    public static PostageFeeDialog show(Context context, String[] body) {
        PostageFeeDialog dialog = null;
        if(null != dialogWeakReference){
            dialog = dialogWeakReference.get();
        }
        // The existing dialog is returned as it is: the new body is not applied and the dialog is
        // not shown again.
        if (null != dialog) {//已存在一个重复弹窗
            LogUtils.d("检测到重复弹出包邮活动弹窗");
        } else {
            dialog = new PostageFeeDialog(context, body);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing here lets the next show call create a fresh dialog with the new
                    // text.
                    if(null != dialogWeakReference) {
                        dialogWeakReference.clear();
                        dialogWeakReference = null;
                    }
                }
            });
            dialogWeakReference = new WeakReference<PostageFeeDialog>(dialog);
            dialog.show();
        }
        return dialog;
    }

    private String[] data;
    private TextView includeView;
    private TextView excludeView;

    private PostageFeeDialog(Context context, String[] data) {
        super(context);
        this.data = data;
        // A touch outside the dialog cancels it, which also fires the dismiss listener set in
        // show.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_postage_fee;
    }

    @Override
    protected void findViewAndSetListener(View container) {
        container.findViewById(R.id.postage_fee_close).setOnClickListener(this);
        includeView = (TextView) container.findViewById(R.id.postage_fee_include);
        excludeView = (TextView) container.findViewById(R.id.postage_fee_exclude);
        excludeView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setContentView(container);
    }

    @Override
    protected void showBefore() {
        // Anything other than exactly two entries is replaced by two empty strings, so a
        // three-entry array leaves both views blank.
        if(null == data || data.length != 2){
            data = new String[]{"", ""};
        }
        // The first entry fills the include view and the second fills the exclude view, which
        // scrolls.
        includeView.setText(data[0]);
        excludeView.setText(data[1]);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.postage_fee_close){
            dismiss();
        }
    }
}
