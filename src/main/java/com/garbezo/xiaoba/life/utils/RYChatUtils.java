/*
 * Connects the app to the RongCloud IM SDK. init registers push channels and the order, after-sale
 * and goods message types, installs the global listeners, then connects with the stored token
 * through loginRY. If the server rejects the token, a refresh request stores the new token and
 * reconnects. User names and avatars arrive asynchronously from im/account-info and are pushed
 * into the SDK cache. launchChat looks up a product's store accounts, opens a private chat and
 * sends an order or goods card into it, and clicks on those cards open the matching app pages.
 */
package com.garbezo.xiaoba.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.order.OrderDetailActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyCancelActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyDetailActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundGoodsSentActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyFinishActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyWaitActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundStoreAgreeActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.RefreshTokenBean;
import com.garbezo.xiaoba.life.response.StoreRYInfoBean;
import com.garbezo.xiaoba.life.rongyun.AfterSaleMessageItemProvider;
import com.garbezo.xiaoba.life.rongyun.AfterSaleRyMessage;
import com.garbezo.xiaoba.life.rongyun.GoodsMessageItemProvider;
import com.garbezo.xiaoba.life.rongyun.GoodsRyMessage;
import com.garbezo.xiaoba.life.rongyun.OrderMessageItemProvider;
import com.garbezo.xiaoba.life.rongyun.OrderRyMessage;
import com.garbezo.xiaoba.life.rongyun.RyMessageBodyBean;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RYChatUtils
{

  /**
   * Must run before any other method here. The SDK setup inside the guard runs only when the
   * application package name equals the result of StringUtils.getPackageName, while the listener
   * setup below runs either way. A connect is attempted only for a logged-in user with a non-empty
   * stored token.
   */
  public static void init()
  {
    if ((MyApplication.getInstance()).getApplicationInfo().packageName.equals(StringUtils
        .getPackageName(MyApplication.getInstance())))
    {
      RongPushClient.registerHWPush(MyApplication.getInstance());
      RongPushClient.registerMiPush(MyApplication.getInstance(), "YOUR_MI_PUSH_APP_ID",
          "YOUR_MI_PUSH_APP_KEY");
      RongPushClient.registerMZPush(MyApplication.getInstance(), "YOUR_MZ_PUSH_APP_ID",
          "YOUR_MZ_PUSH_APP_KEY");
      // Initialises the SDK with the app key from Constants, then registers the three custom
      // message classes, each followed by the provider that draws it in the conversation view.
      RongIM.init(MyApplication.getInstance(), Constants.getRyAppkey());

      // 注册自定义消息类型
      RongIM.registerMessageType(OrderRyMessage.class);
      RongIM.registerMessageTemplate(new OrderMessageItemProvider());
      RongIM.registerMessageType(AfterSaleRyMessage.class);
      RongIM.registerMessageTemplate(new AfterSaleMessageItemProvider());
      RongIM.registerMessageType(GoodsRyMessage.class);
      RongIM.registerMessageTemplate(new GoodsMessageItemProvider());
    }
    if (MyApplication.isLogin() && Constants.getRyToken() != null
        && Constants.getRyToken().length() > 0)
    {
      connectRy(Constants.getRyToken());
    }
    // These four calls install process-wide SDK listeners and run whether or not a connection was
    // started above.
    initRYUserInfo();
    initBehavior();
    initConnectionStatus();
    initReceiveMessage();
  }

  /**
   * Connects with the given token through loginRY. Success is ignored and other errors are only
   * logged. An incorrect token starts refreshRyToken, which calls this method again with the new
   * token, so each rejected token leads to another refresh and reconnect.
   */
  private static void connectRy(String token)
  {
    loginRY(token, new RongIMClient.ConnectCallback()
    {
      @Override
      public void onSuccess(String s)
      {

      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode)
      {
        LogUtils.insertRecord("RongIM connect error" + errorCode);
      }

      @Override
      public void onTokenIncorrect()
      {
        LogUtils.insertRecord("RongIM connect token incorrect, will refresh token");
        // 获取token失败之后 再次获取一次token（自动刷新token）
        refreshRyToken();
      }
    });
  }

  /**
   * Posts to im/refresh-token and reads im_token from the data object of the reply.
   */
  private static void refreshRyToken()
  {
    VolleyUtils.post("im/refresh-token", new VolleyUtils.Callback()
    {
      @Override
      public void onSuccess(JSONObject jsonObject) throws JSONException
      {

        RefreshTokenBean refreshTokenBean = new Gson().fromJson(jsonObject.toString(),
            RefreshTokenBean.class);
        final RefreshTokenBean.DataBean data = refreshTokenBean.getData();

        // The token is saved to Constants before the reconnect, so a later init call also uses the
        // new token.
        Constants.setRyToken(data.getIm_token());
        connectRy(data.getIm_token());
      }
    });
  }

  /**
   * The provider returns null at once and starts an async lookup, so a name and avatar appear only
   * after getRYUserInfo pushes them into the cache. The true flag lets the SDK keep provided info
   * in its cache.
   */
  private static void initRYUserInfo()
  {
    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider()
    {
      @Override
      public UserInfo getUserInfo(String s)
      {
        getRYUserInfo(s);
        return null;
      }
    }, true);
  }

  /**
   * Posts the user id to im/account-info and parses the reply with the RefreshTokenBean shape,
   * using its im_userid, im_username and im_avatar fields.
   */
  private static void getRYUserInfo(String userId)
  {
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", userId);
    VolleyUtils.post("im/account-info", params, new VolleyUtils.Callback()
    {
      @Override
      public void onSuccess(JSONObject jsonObject) throws JSONException
      {
        RefreshTokenBean refreshTokenBean = new Gson().fromJson(jsonObject.toString(),
            RefreshTokenBean.class);
        final RefreshTokenBean.DataBean data = refreshTokenBean.getData();
        // The avatar string is parsed into a Uri, and refreshUserInfoCache replaces any cached
        // entry for that user id.
        RongIM.getInstance().refreshUserInfoCache(
            new UserInfo(data.getIm_userid(), data.getIm_username(), Uri.parse(data.getIm_avatar())));
      }
    });
  }

  /**
   * Every list and conversation callback here returns false. Only onMessageClick adds behaviour,
   * opening an app page for the three custom card types.
   */
  private static void initBehavior()
  {
    RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener()
    {
      @Override
      public boolean onConversationPortraitClick(Context context,
          Conversation.ConversationType conversationType, String s)
      {
        return false;
      }

      @Override
      public boolean onConversationPortraitLongClick(Context context,
          Conversation.ConversationType conversationType, String s)
      {
        return false;
      }

      @Override
      public boolean onConversationLongClick(Context context, View view,
          UIConversation uiConversation)
      {
        return false;
      }

      @Override
      public boolean onConversationClick(Context context, View view, UIConversation uiConversation)
      {
        return false;
      }
    });

    RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener()
    {
      @Override
      public boolean onUserPortraitClick(Context context,
          Conversation.ConversationType conversationType, UserInfo userInfo)
      {
        return false;
      }

      @Override
      public boolean onUserPortraitLongClick(Context context,
          Conversation.ConversationType conversationType, UserInfo userInfo)
      {
        return false;
      }

      @Override
      public boolean onMessageClick(Context context, View view, Message message)
      {

        // Other content types, such as plain text, open no page.
        MessageContent content = message.getContent();
        if (content instanceof OrderRyMessage)
        {
          OrderRyMessage orderRyMessage = (OrderRyMessage) content;
          Intent mIntent = new Intent(context, OrderDetailActivity.class);
          // notNullStr keeps the extra a string even when the card has no order id, and PAGE_TYPE
          // is passed empty.
          mIntent.putExtra(OrderDetailActivity.ORDER_ID, StringUtils.notNullStr(orderRyMessage.getOrderId()));
          mIntent.putExtra(OrderDetailActivity.PAGE_TYPE, "");
          context.startActivity(mIntent);
        }
        else if (content instanceof AfterSaleRyMessage)
        {
          AfterSaleRyMessage afterSaleRyMessage = (AfterSaleRyMessage) content;
          // The after-sale status string picks the refund page: -2, -1 and 0 open the cancel page,
          // 1 the apply detail, 2 store-agree, 3 goods-sent, 4 and 5 money-wait, and 6
          // money-finish. A null, empty or unlisted status opens nothing. For example, statusVal
          // "5" opens RefundMoneyWaitActivity with the four id extras set below.
          String statusVal = afterSaleRyMessage.getStatusVal();

          Intent intent = null;
          if (statusVal != null && statusVal.length() > 0)
          {
            switch (statusVal)
            {
              case "-2":
                //拒绝维权
                intent = new Intent(context, RefundApplyCancelActivity.class);
                break;
              case "-1":
                //撤销维权
                intent = new Intent(context, RefundApplyCancelActivity.class);
                break;
              case "0":
                //申请维权关闭
                intent = new Intent(context, RefundApplyCancelActivity.class);
                break;
              case "1":
                intent = new Intent(context, RefundApplyDetailActivity.class);
                boolean includeGoods = true;
                // An order status value of "1" sends includeGoods false, and any other value,
                // including null, sends true.
                if ("1".equals(afterSaleRyMessage.getOrderStatusValue())) {
                  includeGoods = false;
                }
                intent.putExtra("includeGoods", includeGoods);
                // 等待商家处理
                break;
              case "2":
                intent = new Intent(context, RefundStoreAgreeActivity.class);
                //商家同意维权
                break;
              case "3":
                intent = new Intent(context, RefundGoodsSentActivity.class);
                break;
              case "4":
                intent = new Intent(context, RefundMoneyWaitActivity.class);
                break;
              case "5":
                intent = new Intent(context, RefundMoneyWaitActivity.class);
                break;
              case "6":
                intent = new Intent(context, RefundMoneyFinishActivity.class);
                break;
              default:
            }
            // 未知状态没有对应页面
            if (intent != null)
            {
              // Every refund page gets the same four extras: after-sale id, store id, order id and
              // goods id.
              intent.putExtra("id", afterSaleRyMessage.getAftersaleId());
              intent.putExtra("storeid", afterSaleRyMessage.getStoreId());
              intent.putExtra("orderid", afterSaleRyMessage.getOrderId());
              intent.putExtra("goodsid", afterSaleRyMessage.getGoodsId());
              context.startActivity(intent);
            }
          }
        }
        else if (content instanceof GoodsRyMessage)
        {
          GoodsRyMessage goodsRyMessage = (GoodsRyMessage) content;
          Intent intent = new Intent(context, GoodsDetailActivity.class);
          // product_from carries the goods type taken from the card.
          intent.putExtra("product_id", goodsRyMessage.getProductId());
          intent.putExtra("product_from", goodsRyMessage.getGoodstype());
          intent.putExtra("store_id", goodsRyMessage.getStoreId());
          context.startActivity(intent);
        }

        // Returns false even after a page has been started.
        return false;
      }

      @Override
      public boolean onMessageLinkClick(Context context, String s)
      {
        return false;
      }

      @Override
      public boolean onMessageLongClick(Context context, View view, Message message)
      {
        return false;
      }
    });
  }

  /**
   * Logs connection changes. KICKED_OFFLINE_BY_OTHER_CLIENT goes through insertRecord instead of
   * the debug log, and unlisted statuses are ignored.
   */
  private static void initConnectionStatus()
  {
    RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener()
    {
      @Override
      public void onChanged(ConnectionStatus connectionStatus)
      {
        switch (connectionStatus)
        {
          case CONNECTED:
            LogUtils.d("RongIM 连接成功");
            break;
          case NETWORK_UNAVAILABLE:
            LogUtils.d("RongIM 网络不可用");
            break;
          case DISCONNECTED:
            LogUtils.d("RongIM 断开连接");
            break;
          case CONNECTING:
            LogUtils.d("RongIM 连接中");
            break;
          case KICKED_OFFLINE_BY_OTHER_CLIENT:

            LogUtils.insertRecord("RongIM 用户账户在其他设备登录，本机被踢掉线");
            break;
        }
      }
    });
  }

  /**
   * For each private-chat message the sender's info is fetched again, so the cached name and
   * avatar follow server changes. The listener always returns false.
   */
  private static void initReceiveMessage()
  {
    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener()
    {
      @Override
      public boolean onReceived(Message message, int i)
      {
        if (message != null && Conversation.ConversationType.PRIVATE
            .equals(message.getConversationType()))
        {
          getRYUserInfo(message.getSenderUserId());
        }
        return false;
      }
    });
  }

  /**
   * Connects only under the same package-name check as init, and when the check fails the callback
   * is never invoked.
   */
  public static void loginRY(String token, RongIMClient.ConnectCallback callback)
  {
    if ((MyApplication.getInstance()).getApplicationInfo().packageName.equals(StringUtils
        .getPackageName(MyApplication.getInstance())))
    {
      RongIM.connect(token, callback);
    }
  }

  /**
   * Unlike runInBackground, this calls logout rather than disconnect, and neither method touches
   * the token held in Constants.
   */
  public static void loginOut()
  {
    RongIM.getInstance().logout();
  }

  public static void runInBackground()
  {
    RongIM.getInstance().disconnect();
  }

  /**
   * Starts contact with a store about a product. Without a login it sends the user to the login
   * page and returns before any request. Otherwise it posts the goods id with a loading indicator
   * and uses the store's IM accounts and goods data from the reply. Exactly one account opens the
   * chat directly, and any other count, including zero, shows a picker of account names. A reply
   * without a data object does nothing.
   */
  public static void launchChat(final Activity activity, String mProductId, final RyMessageBodyBean
      messageBodyBean)
  {
    if (!MyApplication.isLogin())
    {
      UIUtils.goToLogin(0);
      return;
    }
    HashMap<String, String> map = new HashMap();
    map.put("goodsId", mProductId);
    VolleyUtils.with(activity).postShowLoading("v1/im/get-store-im-accounts-by-goods", map, new
        VolleyUtils.Callback()
        {
          @Override
          public void onSuccess(JSONObject jsonObject) throws JSONException
          {
            StoreRYInfoBean storeRYInfoBean = new Gson().fromJson(jsonObject.toString(), StoreRYInfoBean.class);
            StoreRYInfoBean.DataBean data = storeRYInfoBean.getData();
            if (data != null)
            {
              final List<StoreRYInfoBean.DataBean.AccountsBean> accounts = data.getAccounts();
              StoreRYInfoBean.DataBean.GoodsBean goods = data.getGoods();
              if (accounts.size() == 1)
              {
                startConversation(activity, accounts.get(0), messageBodyBean, goods);
              }
              else
              {
                // Names are collected in account order, so the picker index maps straight back
                // into accounts.
                final List<String> imUserNameData = new ArrayList<>();
                for (StoreRYInfoBean.DataBean.AccountsBean bean : accounts)
                {
                  imUserNameData.add(bean.getIm_username());
                }
                showSelectStoreUserId(activity, imUserNameData, accounts, messageBodyBean, goods);

              }
            }
          }
        });
  }

  /**
   * The account's name and avatar go into the user cache before the conversation opens, so the
   * chat screen can show them without waiting for the provider. After it opens, flagValue "1"
   * sends a goods card built mostly from the server goods data, and any other value, including
   * null, sends an order card built from messageBean.
   */
  private static void startConversation(Activity activity, StoreRYInfoBean.DataBean
      .AccountsBean dataBean, RyMessageBodyBean messageBean, StoreRYInfoBean.DataBean
      .GoodsBean goodsBean)
  {
    RongIM.getInstance().refreshUserInfoCache(new UserInfo(dataBean.getIm_userid(), dataBean
        .getIm_username(), Uri.parse(dataBean.getIm_avatar())));

    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
        dataBean.getIm_userid(), dataBean.getIm_username());
    String flagValue = messageBean.getFlagValue();
    if ("1".equals(flagValue))
    {
      sendGoodsMessage(dataBean.getIm_userid(), messageBean, goodsBean);
    }
    else
    {
      sendOrderMessage(dataBean.getIm_userid(), messageBean, goodsBean);
    }
  }

  private static void showSelectStoreUserId(final Activity activity, List<String> imUserNameData,
      final List<StoreRYInfoBean.DataBean.AccountsBean> mData, final RyMessageBodyBean msgBean,
      final StoreRYInfoBean.DataBean.GoodsBean goodsBean)
  {
    // -1 is passed as the initial selection, and the chosen index is used directly on mData.
    DialogUtils.showOptionPicker(activity, imUserNameData, -1, new DialogUtils.OptionPickerCallback()
    {
      @Override
      public void onOptionSelect(int option)
      {
        startConversation(activity, mData.get(option), msgBean, goodsBean);
      }
    });
  }

  private static void sendOrderMessage(String im_userId, RyMessageBodyBean messageBean, StoreRYInfoBean.DataBean
      .GoodsBean goodsBean)
  {
    // The image url goes through NetImageUtils.obtainRealUrl before it is placed in the card.
    final OrderRyMessage orderRyMessage = OrderRyMessage.obtain(messageBean.getOrderNum(),
        messageBean.getGoodsName(), messageBean.getPrice(), NetImageUtils.obtainRealUrl(messageBean
            .getGoodsImageUrl()),
        messageBean.getStatusStr(), messageBean.getOrderIdStr(), messageBean.getTime(), messageBean.getMsgType());
    Message myMessage = Message.obtain(im_userId, Conversation.ConversationType.PRIVATE,
        orderRyMessage);
    sendRyMsg(myMessage);
  }

  private static void sendGoodsMessage(String im_userId, RyMessageBodyBean messageBean, StoreRYInfoBean
      .DataBean.GoodsBean goodsBean)
  {
    // Title, market price, thumbnail and store id come from the server goods, while product id,
    // goods type and message type come from messageBean.
    final GoodsRyMessage goodsRyMessage = GoodsRyMessage.obtain(goodsBean.getTitle(), goodsBean
            .getMarketprice(), NetImageUtils.obtainRealUrl(goodsBean.getThumb()),
        messageBean.getProductId(), goodsBean.getStoreid(), messageBean.getGoodsType(), messageBean.getMsgType());
    Message myMessage = Message.obtain(im_userId, Conversation.ConversationType.PRIVATE,
        goodsRyMessage);
    sendRyMsg(myMessage);
  }

  private static void sendRyMsg(Message mMessage)
  {
    // No push content or push data is passed. Attach and success are ignored, and only failures
    // are logged with the message and the error code.
    RongIM.getInstance().sendMessage(mMessage, null, null, new IRongCallback.ISendMessageCallback()
    {
      @Override
      public void onAttached(Message message)
      {

      }

      @Override
      public void onSuccess(Message message)
      {

      }

      @Override
      public void onError(Message message, RongIMClient.ErrorCode errorCode)
      {
        LogUtils.insertRecord("RongIM 消息发送失败：message=" + message + ",errorCode=" + errorCode);
      }
    });
  }

  /**
   * Opens the SDK conversation list only when both the RongIM and RongContext instances exist, and
   * otherwise only logs. It also stores "open" under the "from" preference key.
   */
  public static void openConversationListAct(Context mContext)
  {
    if (RongIM.getInstance() != null && RongContext.getInstance() != null)
    {
      PrefUtils.putString(mContext, "from", "open");
      java.util.HashMap<String, Boolean> hashMap = new HashMap<>();
      // The map sets, per conversation type, whether conversations merge into one entry: private
      // chats are listed one by one, while push-service and system conversations are grouped.
      hashMap.put(Conversation.ConversationType.PRIVATE.getName(), false);//不聚合
      hashMap.put(Conversation.ConversationType.PUSH_SERVICE.getName(), true);//支持聚合
      hashMap.put(Conversation.ConversationType.SYSTEM.getName(), true);//支持聚合
      RongIM.getInstance().startConversationList(mContext, hashMap);
    }
    else
    {
      LogUtils.insertRecord("RongCloud SDK not init");
    }
  }

}
