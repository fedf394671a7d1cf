/*
 * Shows a single-choice dialog titled 最晚到店时间 for picking a latest arrival time. setData must run
 * before show, because show reads the list directly. Picking an item closes the dialog and reports
 * its index to the callback, while 取消 closes it with no callback.
 */
package com.garbezo.xiaoba.life.module.hotel.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * 选择最晚到店时间的单选对话框
 */
public class ArriveTimePicker {

    private Activity activity;
    private List<String> data;
    private int index;
    private Callback callback;

    public interface Callback {
        void onChoice(int position);
    }

    public ArriveTimePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param index 当前选中项，-1为未选
     */
    public void setData(List<String> data, int index, Callback callback) {
        this.data = data;
        this.index = index;
        this.callback = callback;
    }

    public void show() {
        // A null data list throws NullPointerException here, and an index of -1 shows no item
        // checked.
        String[] items = data.toArray(new String[data.size()]);
        new AlertDialog.Builder(activity)
                .setTitle("最晚到店时间")
                .setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before the callback means one tap both closes the dialog and
                        // reports the choice, so no confirm button is needed.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onChoice(which);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
