/*
 * Builds a list dialog of schedule entrances from the fragment arguments; tapping one starts
 * ChatActivity with type "schedule", the schedule and process ids, and the entrance's target node
 * and process type, then closes. Names are filled in list order, so the tapped index picks the
 * matching entrance.
 */
package com.garbezo.xiaoba.life.module.qmservice.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.List;

/**
 * 选择日程的入口节点。Arguments: "Schedules" (the entrances), "scheduleId" and "processId".
 * Picking an entrance opens the chat at that entrance's node.
 */
public class Scheduledialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances =
                (List<ScheduleConfig.EntranceNodeBean.EntrancesBean>) args.getSerializable("Schedules");
        // Read once here and captured by the click listener, so every entrance carries the same
        // schedule and process ids.
        final String scheduleId = args.getString("scheduleId");
        final String processId = args.getString("processId");
        // A missing list gives an empty array and an empty dialog, so the listener never indexes a
        // null list.
        String[] names = new String[entrances == null ? 0 : entrances.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entrances.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择咨询入口")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ScheduleConfig.EntranceNodeBean.EntrancesBean bean = entrances.get(which);
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        // ChatActivity takes its schedule branch only on this exact value; any
                        // other type is handled as a peer chat.
                        chatIntent.putExtra("type", "schedule");
                        chatIntent.putExtra("scheduleId", scheduleId);
                        chatIntent.putExtra("processId", processId);
                        // The entrance's processTo value becomes the node the chat starts from.
                        chatIntent.putExtra("currentNodeId", bean.getProcessTo());
                        chatIntent.putExtra("processType", bean.getProcessType());
                        startActivity(chatIntent);
                        dismiss();
                    }
                })
                .create();
    }
}
