/*
 * Drives the chat overlay of a live-stream screen. It inflates the float layout into a given
 * container, lets a subclass supply the bottom bar, and binds a RecyclerView to a ChatRoomAdapter
 * that shows text messages. Joining, sending, room-info lookups and quitting go through a
 * ChatRoomController, whose results come back through the listener interfaces this class
 * implements. Received chat-room messages and locally sent ones both flow into addNewMessage,
 * which drops duplicate ids, appends text rows and trims the list to 100. Member changes trigger a
 * room-info query that refreshes the viewer count over HTTP, and quitChatRoom removes the SDK
 * listeners registered in the constructor.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.adapter.ChatRoomAdapter;
import com.garbezo.xiaoba.life.livestream.api.AnchorUserApi;
import com.garbezo.xiaoba.life.livestream.bean.AnchorInfoBean;
import com.garbezo.xiaoba.life.livestream.mvp.impl.ChatRoomInfoListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.JoinChatRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.JoinExistChatRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.QuitCharRoomListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.SendMessageListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomMode;
import com.garbezo.xiaoba.life.livestream.mvp.mode.UserInfoMode;
import com.garbezo.xiaoba.life.livestream.utils.MessageUtils;
import com.garbezo.xiaoba.life.livestream.utils.MyLengthFilter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.avatarview.GlideUtil;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public abstract class BaseLiveFloatViewController implements View.OnClickListener, JoinChatRoomListener, SendMessageListener, ChatRoomInfoListener {
    /**
     * Initial value only; the constructor always overwrites it with the id passed in, and every
     * join, send, quit and HTTP call reads this field.
     */
    protected String chatroomId = "kvchatroom2";

    protected BaseActivity activity;

    private TextView tvRongYun;

    protected ImageView imgClose;

    private TextView tvJoin;

    private ConstraintLayout view_constraintLayout;


    private RecyclerView recyclerViewChat;

    private ChatRoomController chatRoomController;

    private LinearLayout llInputContainer;

    private TextView tvUserName;

    private LinearLayout llSend;

    private EditText edtChat;

    private ChatRoomAdapter chatRoomAdapter;

    private InputEdittextTransController inputEdittextTransController;

    private FrameLayout bottom_container;

    private ImageView imgHead;

    private TextView tvOnlineNum;

    protected View bottomView;

    /**
     * Kept so quitChatRoom can pass the same instance to removeOnReceiveMessageListener.
     */
    private OnReceiveMessageWrapperListener onReceiveMessageWrapperListener;
    /**
     * Last message handed to the receive listener, of any conversation type, since it is assigned
     * before the chat-room check; getChatRoomSucess reads it and clears it after counting a join.
     */
    private Message currentMessage;
    private UserInfoMode userInfoMode;

    /**
     * Order matters: initView creates chatRoomController, and the member listener registered by
     * addRongRunEvent calls it, so the view must be built before the listeners are added.
     */
    public BaseLiveFloatViewController(BaseActivity activity, FrameLayout fraLiveFloatContainar, UserInfoMode userInfoMode, String chatroomId) {
        this.activity = activity;
        this.userInfoMode = userInfoMode;
        this.chatroomId = chatroomId;
        Log.e("tag", "chatroomId--》" + chatroomId);
        initView(fraLiveFloatContainar);
        addRongRunEvent();
        EventManager.getInstance().postEvent(new CommonEvent(EventType.SHOW_RAISE_VIEW));

    }

    /**
     * Registers a global receive listener and the chat-room member listener; both stay active
     * until quitChatRoom removes them.
     */
    private void addRongRunEvent() {
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
                currentMessage = message;
                //消息收到 消息的处理器
                if (message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    Log.e("LivePlay", "收到新消息");
                    Log.e("LivePlay", "SenderUserId=" + message.getSenderUserId());
                    Log.e("LivePlay", "Content=" + message.getContent());
                    MessageContent content = message.getContent();
                    if (content instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) content;
                        UserInfo userInfo = textMessage.getUserInfo();
                        if (userInfo != null) {
                            Log.e("LivePlay", "name=" + userInfo.getName());
                            Log.e("LivePlay", "UId=" + message.getUId());
                        }
                    }
                    addNewMessage(message);
                }
            }

        });
        // Each membership change re-queries info for this controller's chatroomId; the result
        // lands in getChatRoomSucess, which refreshes the viewer count.
        RongChatRoomClient.setChatRoomMemberListener((memberActions, roomId) -> {
            Log.e("tag", "聊天室人数变化");
            chatRoomController.getChatRoomInfo(chatroomId, BaseLiveFloatViewController.this);

        });
    }

    /**
     * Called from the constructor; it empties the container first, so calling it again rebuilds
     * the whole overlay with a new adapter and a new ChatRoomController.
     */
    public void initView(FrameLayout fraLiveFloatContainar) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.live_stream_float_view, null);
        fraLiveFloatContainar.removeAllViews();
        fraLiveFloatContainar.addView(inflate);
        tvRongYun = fraLiveFloatContainar.findViewById(R.id.tvRongYun);
        tvJoin = fraLiveFloatContainar.findViewById(R.id.tvJoin);
        llInputContainer = fraLiveFloatContainar.findViewById(R.id.llInputContainer);
        tvUserName = fraLiveFloatContainar.findViewById(R.id.tvUserName);
        bottom_container = fraLiveFloatContainar.findViewById(R.id.bottom_container);
        llSend = fraLiveFloatContainar.findViewById(R.id.llSend);
        imgClose = fraLiveFloatContainar.findViewById(R.id.imgClose);
        // addBootmView is abstract and runs inside this base constructor, before a subclass's own
        // constructor body and field initializers, so an override must not rely on subclass fields
        // set there.
        bottomView = addBootmView();
        bottom_container.addView(bottomView);
        imgHead = fraLiveFloatContainar.findViewById(R.id.imgHead);
        recyclerViewChat = fraLiveFloatContainar.findViewById(R.id.recyclerViewChat);
        tvOnlineNum = fraLiveFloatContainar.findViewById(R.id.tvOnlineNum);

        tvRongYun.setOnClickListener(this::onClick);
        edtChat = fraLiveFloatContainar.findViewById(R.id.edtChat);
        view_constraintLayout = fraLiveFloatContainar.findViewById(R.id.view_constraintLayout);
        llSend.setOnClickListener(this::onClick);
        tvJoin.setOnClickListener(this::onClick);
        // Host screens get the shorter hint; every other subclass gets the longer one.
        if (this instanceof HostLiveFloatViewController) {
            edtChat.setHint("说点...");
        } else {
            edtChat.setHint("说点什么...");
        }
        /**
         * edtChat动画过度
         */
        inputEdittextTransController = new InputEdittextTransController();
        inputEdittextTransController.init(activity, fraLiveFloatContainar, llInputContainer, view_constraintLayout);
        // Typed input is limited through MyLengthFilter with a limit of 30.
        edtChat.setFilters(new InputFilter[]{new MyLengthFilter(30, activity)});
        // A fresh adapter starts empty, so the duplicate check and trimming only see messages
        // shown since this view was built.
        chatRoomAdapter = new ChatRoomAdapter(activity);
        recyclerViewChat.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        recyclerViewChat.setAdapter(chatRoomAdapter);


        // Fills the name and avatar from the UserInfoMode given to the constructor.
        setHostUserInfo();
        chatRoomController = new ChatRoomController();

        /**
         * 键盘监听器
         */
        edtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action sends; returning true consumes it, while other actions
                // return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

    }

    public void setHostUserInfo() {
        tvUserName.setText(userInfoMode.getUsername());
        String headurl = userInfoMode.getHeadurl();
        // A null or empty avatar url becomes an empty string, so the loader always receives a
        // non-null url.
        if (TextUtils.isEmpty(headurl)) {
            headurl = "";
        }
        GlideUtil.loadCircleImageView(activity, headurl, imgHead, false, Color.RED);
    }


    @Override
    public void onClick(View view) {
        // tvRongYun joins through joinChatRoom, llSend sends the typed text, and tvJoin joins an
        // existing room but only logs the result, unlike joinExistChatRoom() which also announces
        // the join.
        if (view.getId() == R.id.tvRongYun) {
            //加入聊天室
            chatRoomController.joinChatRoom(chatroomId, this);
        } else if (view.getId() == R.id.llSend) {
            //发送消息
            Log.e("tag", "发送消息点击事件");
            sendMessage();

        } else if (view.getId() == R.id.tvJoin) {
            //加入现有聊天室
            chatRoomController.joinExistChatRoom(chatroomId, new JoinExistChatRoomListener() {
                @Override
                public void joinExistChatRoomSuccess() {
                    //加入房间成功
                    Log.e("tag", "加入聊天室成功");
                }

                @Override
                public void joinExistChatRoomFail(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    //加入房间失败
                    Log.e("tag", "加入聊天室失败" + coreErrorCode.code);
                }
            });
        }
    }

    /**
     * Empty text shows a toast and sends nothing; otherwise the box is cleared before the
     * asynchronous send, and the message appears only when sendMessageSuc calls addNewMessage, so
     * a failed send adds no row.
     */
    private void sendMessage() {
        String etxContent = edtChat.getText().toString();
        if (TextUtils.isEmpty(etxContent)) {
            ToastUtils.showToast("请输入消息内容");
            return;
        }
        edtChat.setText("");
        Message message = MessageUtils.buildTextMessage(chatroomId, etxContent);
        chatRoomController.sendMessage(message, BaseLiveFloatViewController.this);
    }

    @Override
    public void joinChatRoomSuccess() {
        Log.e("tag", "创建聊天室成功");
    }

    /**
     * Same join as tapping tvRongYun; results arrive in joinChatRoomSuccess and joinChatRoomFail.
     */
    public void joinChatRoom() {
        chatRoomController.joinChatRoom(chatroomId, this);
    }

    /**
     * On success it sends a join text; getChatRoomSucess looks for this phrase in the last
     * received message to decide whether to count a hit.
     */
    public void joinExistChatRoom() {
        chatRoomController.joinExistChatRoom(chatroomId, new JoinExistChatRoomListener() {
            @Override
            public void joinExistChatRoomSuccess() {
                //加入房间成功
                Log.e("tag", "加入聊天室成功");
                Message textMessage = MessageUtils.buildTextMessage(chatroomId, "加入了房间");
                chatRoomController.sendMessage(textMessage, BaseLiveFloatViewController.this);
            }

            @Override
            public void joinExistChatRoomFail(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                //加入房间失败
                Log.e("tag", "加入聊天室失败" + coreErrorCode.code);
            }
        });
    }

    @Override
    public void joinChatRoomFail(IRongCoreEnum.CoreErrorCode coreErrorCode) {
        Log.e("tag", "创建聊天室失败--》" + coreErrorCode.code);
    }

    @Override
    public void sendMessageSuc(Message message) {
        addNewMessage(message);
    }

    @Override
    public void sendMessageFail(Message message, RongIMClient.ErrorCode errorCode) {
        Log.e("tag", "发送消息失败--》" + errorCode.code);
        ToastUtils.showToast("消息发送失败--》" + errorCode.code);
    }

    /**
     * Cap on rows kept by delete().
     */
    private static final int MESSAGE_ITEM_NUM_MAX = 100;

    /**
     * Callable from SDK callbacks; the work is posted to the UI thread so the adapter and
     * RecyclerView change there. Only TextMessage content becomes a row, with the sender name plus
     * a full-width colon when user info is present; delete() runs for every message, so trimming
     * and scrolling happen even when nothing was added.
     */
    public void addNewMessage(Message message) {
        activity.runOnUiThread(() -> {
            //已显示过相同 id 的消息则跳过
            if (hasJoinMessageById(message)) return;
            LiveRoomMode liveRoomMode = new LiveRoomMode();
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                liveRoomMode.setContent(textMessage.getContent());
                liveRoomMode.setId(message.getUId());
                liveRoomMode.setSenderUserId(message.getSenderUserId());
                UserInfo userInfo = textMessage.getUserInfo();
                if (userInfo != null) {
                    liveRoomMode.setName(userInfo.getName() + "：");
                }
                chatRoomAdapter.addData(liveRoomMode);
            }
            delete();
        });
    }

    /*
     * 检测消息 id 是否有重复
     */
    public boolean hasJoinMessageById(Message message) {
        // Linear scan of all rows, bounded by the 100-row cap; an empty list returns false at
        // once.
        List<LiveRoomMode> data = chatRoomAdapter.getData();
        if (data.isEmpty()) return false;
        for (LiveRoomMode lRoomMode : data) {
            if (message.getUId().equals(lRoomMode.getId())) {
                return true;
            }
        }
        return false;
    }

    /*
     * 和上条消息进行比较，判断消息是否重复
     */
    public boolean iosReaptMessage(Message message) {
        List<LiveRoomMode> data = chatRoomAdapter.getData();
        if (data.isEmpty()) {
            return false;
        }
        LiveRoomMode latestMessage = data.get(data.size() - 1);
        if (latestMessage == null) return false;
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            String message1 = ((TextMessage) messageContent).getContent();
            String message2 = latestMessage.getContent();
            String senderUserId1 = message.getSenderUserId();
            String SenderUserId2 = latestMessage.getSenderUserId();
            //如果发送者、内容相同判定为重复
            return senderUserId1.equals(SenderUserId2) && !TextUtils.isEmpty(message1) && !TextUtils.isEmpty(message2) && message1.equals(message2);
        }
        return false;
    }

    /**
     * Trims the oldest rows from the front: with 103 rows size is 3 and row 0 is removed three
     * times, leaving 100; at exactly 100 size is 0 and nothing is removed. It then scrolls to the
     * last row.
     */
    public void delete() {
        int count = chatRoomAdapter.getItemCount();
        if (count >= MESSAGE_ITEM_NUM_MAX) {
            int size = count - MESSAGE_ITEM_NUM_MAX;
            for (int i = 0; i < size; i++) {
                chatRoomAdapter.remove(0);
            }
        }
        recyclerViewChat.scrollToPosition(chatRoomAdapter.getData().size() - 1);
    }

    /**
     * Shows the soft keyboard on the chat box and posts CLOSE_RAISE_VIEW, the counterpart of the
     * event posted in the constructor.
     */
    public void showKeyBoardAndInputView() {
        MyCommonUtils.showKeyboard(activity, edtChat);
        EventManager.getInstance().postEvent(new CommonEvent(EventType.CLOSE_RAISE_VIEW));
    }

    /**
     * Reached after a member change. A hit is counted only for the anchor when the last received
     * message's content text contains the join phrase that joinExistChatRoom sends; currentMessage
     * is then cleared so the same join is not counted twice. Any other case refreshes the count
     * without a hit, and a null info does nothing.
     */
    @Override
    public void getChatRoomSucess(ChatRoomInfo chatRoomInfo) {
        if (chatRoomInfo != null) {
            chatRoomInfo.getTotalMemberCount();
            if (currentMessage != null && String.valueOf(currentMessage.getContent()).contains("加入了") && Common.isAnchor) {
                currentMessage = null;
                addCount(true);
            } else {
                addCount(false);
            }
        }
    }

    /**
     * Posts room_id, plus hit=1 when isAdd, and shows the count from the response followed by the
     * watched-by text; errors are only logged and leave the old count shown.
     */
    private void addCount(boolean isAdd) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("room_id", chatroomId);
        if (isAdd) {
            maps.put("hit", "1");
        }
        AnchorUserApi anchorUserApi = new AnchorUserApi(maps);
        HttpUtils.doHttp(activity, anchorUserApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                Log.e("tag", "成功");
                AnchorInfoBean anchorInfoBean = JsonUtils.fromJson(bean.getJson(), AnchorInfoBean.class);
                tvOnlineNum.setText(String.valueOf(anchorInfoBean.getData().getCount()) + " 人观看过");
            }

            @Override
            public void onError(ApiException error) {
                Log.e("tag", "失败--》" + error.getDisplayMessage());
            }
        });
    }

    /**
     * Supplies the view placed in bottom_container; called once from initView during construction.
     */
    public abstract View addBootmView();

    @Override
    public void getChatRoomFail(RongIMClient.ErrorCode errorCode) {

    }

    /**
     * Sends the quit request, then at once, without waiting for its result, removes the receive
     * listener and clears the member listener, so no further messages or count refreshes reach
     * this object.
     */
    public void quitChatRoom() {
        chatRoomController.quitChatRoom(chatroomId, new QuitCharRoomListener() {
            @Override
            public void quitCharRoomSuc() {
                Log.e("tag", "退出聊天室成功");
            }

            @Override
            public void quiteCharRoomFial(RongIMClient.ErrorCode errorCode) {
                Log.e("tag", "退出聊天室失败--》" + errorCode.code);
            }
        });
        if (onReceiveMessageWrapperListener != null) {
            RongIMClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
        }
        RongChatRoomClient.setChatRoomMemberListener(null);
    }

    /**
     * Sends a text with an empty body and the closeLiveRoom marker, then quits only after the send
     * succeeds; on failure it logs and the room and listeners stay active.
     */
    public void notifyLiveEnd() {
        Message textMessage = MessageUtils.buildTextMessage(chatroomId, "", "closeLiveRoom");
        chatRoomController.sendMessage(textMessage, new SendMessageListener() {
            @Override
            public void sendMessageSuc(Message message) {
                quitChatRoom();
            }

            @Override
            public void sendMessageFail(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("tag", "主播结束直播，发送消息失败");
            }
        });

    }

    /**
     * Builds a text message with body 1 and sets its conversation type to NONE before sending;
     * results are only logged and nothing is added to the list.
     */
    public void raisesClick() {
        Message textMessage = MessageUtils.buildTextMessage(chatroomId, "1");
        textMessage.setConversationType(Conversation.ConversationType.NONE);
        chatRoomController.sendMessage(textMessage, new SendMessageListener() {
            @Override
            public void sendMessageSuc(Message message) {
                Log.e("tag", "点赞发送消息成功");
            }

            @Override
            public void sendMessageFail(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("tag", "点赞发送消息失败");
            }
        });
    }
}
