/*
 * Registers the app's custom message content types with the RongIMClient library in a single call.
 */
package com.garbezo.xiaoba.life.flutter.im;

import com.garbezo.xiaoba.life.flutter.im.message.BusinessCardMessage;
import com.garbezo.xiaoba.life.flutter.im.message.ContactNotificationMessage;
import com.garbezo.xiaoba.life.flutter.im.message.DirectionalNtfMessage;
import com.garbezo.xiaoba.life.flutter.im.message.ForwardingMessage;
import com.garbezo.xiaoba.life.flutter.im.message.GroupAccessMessage;
import com.garbezo.xiaoba.life.flutter.im.message.GroupNoticeMessage;
import com.garbezo.xiaoba.life.flutter.im.message.MeMeMessage;
import com.garbezo.xiaoba.life.flutter.im.message.RedPacketMessage;
import com.garbezo.xiaoba.life.flutter.im.message.RongYunAfterSalesMessage;
import com.garbezo.xiaoba.life.flutter.im.message.RongYunGoodsMessage;
import com.garbezo.xiaoba.life.flutter.im.message.RongYunOnlineOrderMessage;
import com.garbezo.xiaoba.life.flutter.im.message.ShareMessage;
import com.garbezo.xiaoba.life.flutter.im.message.SystemOrderStatusMessage;
import com.garbezo.xiaoba.life.flutter.im.message.TransferMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.Arrays;
import java.util.List;

/**
 * 融云 IM 客户端
 */
public class XbIMClient {

  /**
   * Static and stateless, so it needs no instance. Each call registers the same fourteen classes
   * again.
   */
  public static void initXbIMClient() {
    // A new custom message class must be added here to be registered by this method. Arrays.asList
    // gives a fixed-size list, so it cannot be extended after creation.
    List<Class<? extends MessageContent>> customMessageList = Arrays.asList(
        RongYunGoodsMessage.class,
        RongYunAfterSalesMessage.class,
        RongYunOnlineOrderMessage.class,
        ContactNotificationMessage.class,
        RedPacketMessage.class,
        ShareMessage.class,
        GroupNoticeMessage.class,
        TransferMessage.class,
        BusinessCardMessage.class,
        MeMeMessage.class,
        ForwardingMessage.class,
        GroupAccessMessage.class,
        DirectionalNtfMessage.class,
        SystemOrderStatusMessage.class
    );
    // 注册自定义消息类型
    RongIMClient.registerMessageType(customMessageList);


  }


}
