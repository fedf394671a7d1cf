package com.garbezo.xiaoba.life.livestream.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 构建聊天室文本消息，带上当前用户的昵称和头像，供其他观众显示发送人
 */
public class MessageUtils {

    public static Message buildTextMessage(String chatroomId, String content) {
        return buildTextMessage(chatroomId, content, null);
    }

    /**
     * @param extra 附加信息，例如 "closeLiveRoom" 通知观众直播结束
     */
    public static Message buildTextMessage(String chatroomId, String content, String extra) {
        TextMessage textMessage = TextMessage.obtain(content);
        if (extra != null) {
            textMessage.setExtra(extra);
        }
        UserInfoBean user = UserServiceUtils.obtainUserInfo();
        if (user != null) {
            String name = TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname();
            Uri portrait = TextUtils.isEmpty(user.getHead_pic()) ? null : Uri.parse(user.getHead_pic());
            textMessage.setUserInfo(new UserInfo(String.valueOf(user.getId()), name, portrait));
        }
        return Message.obtain(chatroomId, Conversation.ConversationType.CHATROOM, textMessage);
    }
}
