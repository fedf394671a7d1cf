/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/** Receives incoming messages (the stand-in receives none). */
public abstract class OnReceiveMessageWrapperListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
