/*
 * Bottom-anchored dialog that lists an array of strings, one per row, with a close button. show()
 * keeps at most one instance open by holding the live dialog in a static weak reference, returning
 * that dialog instead of building a second one. The dismiss listener empties the reference, so the
 * next show() creates a fresh dialog with the new data.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.lang.ref.WeakReference;

/***
 * 订单活动内容弹窗
 */
public class ActiveContentDialog extends BaseDialog {
    private String[] data;
    private ListView listView;
    /**
     * Static, so it is shared by every caller of show(); being weak, it does not keep a discarded
     * dialog in memory.
     */
    private static WeakReference<ActiveContentDialog> dialogWeakReference;

    private ActiveContentDialog(Context context, String[] data) {
        super(context);
        this.data = data;
        this.setCanceledOnTouchOutside(true);
    }

    public static ActiveContentDialog show(Context context, String[] data) {
        ActiveContentDialog dialog = null;
        if (dialogWeakReference != null)
            dialog = dialogWeakReference.get();

        // When a dialog is still referenced, the context and data passed to this call are ignored
        // and the existing dialog is returned.
        if (dialog != null) {
            LogUtils.d("检测到重复弹出包邮活动弹窗");
            return dialog;
        } else {
            dialog = new ActiveContentDialog(context, data);
            // Clearing the static slot here is what lets a later show() build a new dialog instead
            // of returning this one.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogWeakReference != null) {
                        dialogWeakReference.clear();
                        dialogWeakReference = null;
                    }
                }
            });
            dialogWeakReference = new WeakReference<>(dialog);
            dialog.show();
            return dialog;
        }
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_active_content;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        listView = (ListView) view.findViewById(R.id.order_active_content_list);
        view.findViewById(R.id.order_active_content_close).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    protected void showBefore() {
        // Each string becomes one row, written into the android.R.id.text1 view of the item
        // layout.
        listView.setAdapter(new ArrayAdapter<>(context,
                R.layout.item_store_active_content, android.R.id.text1, data));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_active_content_close)
            dismiss();
    }
}
