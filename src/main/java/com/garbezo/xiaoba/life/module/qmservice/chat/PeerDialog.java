/*
 * Builds a list dialog of customer-service peers from the fragment arguments and, on a tap, starts
 * the chat for that peer through QmUtils and closes. The names array is filled in the same order
 * as the peer list, so a tapped index selects the matching peer.
 */
package com.garbezo.xiaoba.life.module.qmservice.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;
import com.moor.imkf.model.entity.Peer;

import java.util.List;

/**
 * 选择客服技能组。Arguments: "Peers" (the list of {@link Peer}) and "type". Picking one opens the
 * chat with that peer.
 */
public class PeerDialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        // A missing list gives a zero-length array, so the dialog shows no rows and no click can
        // touch the null list.
        String[] names = new String[peers == null ? 0 : peers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = peers.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择咨询类型")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QmUtils.startChatActivity(peers.get(which).getId(), getActivity());
                        dismiss();
                    }
                })
                .create();
    }
}
