/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib.chatroom.base;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.ChatRoomMemberAction;

/**
 * Chat room client. The stand-in has no IM server, so joining a room fails with
 * RC_NET_CHANNEL_INVALID (on the main thread) and no member change is ever reported.
 */
public class RongChatRoomClient {

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();
    private static ChatRoomMemberActionListener memberActionListener;

    private RongChatRoomClient() {
    }

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    public static void setChatRoomMemberListener(ChatRoomMemberActionListener listener) {
        memberActionListener = listener;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        fail(callback);
    }

    public void joinExistChatRoom(String chatRoomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        fail(callback);
    }

    private void fail(final IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    public interface ChatRoomMemberActionListener {
        void onMemberChange(List<ChatRoomMemberAction> actions, String roomId);
    }
}
