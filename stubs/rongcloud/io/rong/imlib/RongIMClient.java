/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The IM client. The stand-in has no IM server to connect to: connect fails with
 * {@link ErrorCode#RC_NET_CHANNEL_INVALID}, and so does every request that needs the server
 * (sending, chat room info, leaving a chat room). No message is ever received. Answers come on the
 * main thread. Registered message types and receive listeners are kept.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Class<? extends MessageContent>> MESSAGE_TYPES = new ArrayList<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new ArrayList<>();

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Registers custom message types; each class needs a {@link MessageTag}. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            registerMessageType(type);
        }
    }

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        if (!MESSAGE_TYPES.contains(type)) {
            MESSAGE_TYPES.add(type);
        }
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
        return INSTANCE;
    }

    public static synchronized void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static synchronized void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    public void getChatRoomInfo(String chatRoomId, int memberCount, ChatRoomInfo.ChatRoomMemberOrder order,
                                ResultCallback<ChatRoomInfo> callback) {
        fail(callback);
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    static void fail(final ResultCallback<?> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    /** Error codes of the IM client. */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "no connection to the IM server");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        /** The token was rejected; the app should fetch a new one. */
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {
        /** Returns true if the app handled the message itself. */
        boolean onReceived(Message message, int left);
    }
}
