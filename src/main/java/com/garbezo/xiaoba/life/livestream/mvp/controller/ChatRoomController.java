/*
 * Wraps the Rong IM SDK's chat-room calls (join, join existing, send, room info, quit) and relays
 * each SDK callback's success or error to the matching listener interface. It keeps no state, so
 * one instance can serve any room id. The listener passed to each call receives the result and
 * must be non-null, because it is invoked without a check.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import com.garbezo.xiaoba.life.livestream.mvp.impl.ChatRoomInfoListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.JoinChatRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.JoinExistChatRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.QuitCharRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.SendMessageListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;

public class ChatRoomController {
    /**
     * Passes -1 as the count argument, the same value joinExistChatRoom uses; success and failure
     * map to joinChatRoomSuccess and joinChatRoomFail.
     */
    public void joinChatRoom(String chatRoomId, JoinChatRoomListener joinChatRoomListener) {
        /**
         * 加入聊天室
         */
        RongChatRoomClient.getInstance().joinChatRoom(chatRoomId, -1, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                joinChatRoomListener.joinChatRoomSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                joinChatRoomListener.joinChatRoomFail(errorCode);
            }
        });
    }

    /**
     * Only onSuccess and onError are forwarded; attach, cancel and progress events are ignored, so
     * a cancelled send never reaches the listener.
     */
    public void sendMessage(Message sendMessage, SendMessageListener sendMessageListener) {
        /*
         * 发送消息，不带推送文案和推送数据。
         */
        RongIMClient.getInstance().sendMessage(sendMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
            public void onAttached(final Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sendMessageListener.sendMessageSuc(message);
            }

            @Override
            public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                sendMessageListener.sendMessageFail(message, errorCode);
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    /**
     * Same flow as joinChatRoom but through the join-existing call, reporting through
     * JoinExistChatRoomListener.
     */
    public void joinExistChatRoom(String chatroomId, JoinExistChatRoomListener joinExistChatRoomListener) {
        /**
         * 加入已存在的聊天室
         */
        RongChatRoomClient.getInstance().joinExistChatRoom(chatroomId, -1, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                joinExistChatRoomListener.joinExistChatRoomSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                joinExistChatRoomListener.joinExistChatRoomFail(errorCode);
            }
        });
    }

    /**
     * Passes 0 as the member count; the info or error code goes straight to the listener, which in
     * BaseLiveFloatViewController refreshes the viewer count.
     */
    public void getChatRoomInfo(String chatroomId, ChatRoomInfoListener chatRoomInfoListener) {
        /**
         * 获取聊天室的信息，不获取人员列表，升序
         */
        RongIMClient.getInstance().getChatRoomInfo(chatroomId, 0, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC,
                new RongIMClient.ResultCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        chatRoomInfoListener.getChatRoomSucess(chatRoomInfo);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        chatRoomInfoListener.getChatRoomFail(errorCode);
                    }
                });
    }

    /**
     * Uses the RongIMClient quit call with its RongIMClient.ErrorCode type, unlike the joins,
     * which use RongChatRoomClient and CoreErrorCode.
     */
    public void quitChatRoom(String chatroomId, QuitCharRoomListener quitCharRoomListener) {
        /*
         * 退出融云聊天室。
         */
        RongIMClient.getInstance().quitChatRoom(chatroomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                quitCharRoomListener.quitCharRoomSuc();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                quitCharRoomListener.quiteCharRoomFial(errorCode);
            }
        });
    }
}
