/*
 * Carries an online-order card: seven order strings (id, number, goods name and image, amount
 * paid, status, order time) in a JSON body, plus the sender's UserInfo and MentionedInfo from
 * MessageContent. When sending, setters fill the fields and encode serialises the non-empty ones
 * to UTF-8 JSON. When receiving, the byte[] constructor reads them back by the same keys. For
 * in-process transfer, writeToParcel writes nine values and the Parcel constructor, via CREATOR,
 * reads them in the identical order.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上订单消息。消息体为 JSON，另带发送人信息和 @ 信息；类型名须与收发两端一致。
 */
@MessageTag(value = "app:onlineOrder", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongYunOnlineOrderMessage extends MessageContent {

    private static final String TAG = "RongYunOnlineOrderMessage";
    private String orderId; // 订单ID
    private String orderNumber; // 订单编号
    private String goodsName; // 商品名称
    private String goodsImage; // 商品图片
    /**
     * Stored as text, so it is never rounded: "12.50" keeps both decimals. A numeric JSON 12.5,
     * however, becomes "12.5" on decoding.
     */
    private String realPay; // 实际支付金额
    private String status; // 订单状态
    /**
     * Kept as an opaque string. No date parsing or format check happens in this class.
     */
    private String orderTime; // 下单时间

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public RongYunOnlineOrderMessage(Parcel in) {
        // Nine reads in the order writeToParcel writes: seven order strings, then UserInfo, then
        // MentionedInfo. Inserting a field on one side only shifts the rest, for example putting
        // goodsName into orderNumber.
        setOrderId(ParcelUtils.readFromParcel(in));
        setOrderNumber(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));
        setGoodsImage(ParcelUtils.readFromParcel(in));
        setRealPay(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readFromParcel(in));
        setOrderTime(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes the JSON that encode writes; a missing key leaves its field null.
     */
    public RongYunOnlineOrderMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }
        try {
            // Malformed text throws before any setter runs, so the message exists with all seven
            // order fields null and only a log entry.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId")) {
                setOrderId(jsonObj.optString("orderId"));
            }
            if (jsonObj.has("orderNumber")) {
                setOrderNumber(jsonObj.optString("orderNumber"));
            }
            if (jsonObj.has("goodsName")) {
                setGoodsName(jsonObj.optString("goodsName"));
            }
            if (jsonObj.has("goodsImage")) {
                setGoodsImage(jsonObj.optString("goodsImage"));
            }
            if (jsonObj.has("realPay")) {
                // optString converts numbers, so "realPay": 99 decodes to "99" and "realPay":
                // "99.00" keeps "99.00".
                setRealPay(jsonObj.optString("realPay"));
            }
            if (jsonObj.has("status")) {
                setStatus(jsonObj.optString("status"));
            }
            if (jsonObj.has("orderTime")) {
                setOrderTime(jsonObj.optString("orderTime"));
            }
            if (jsonObj.has("user")) {
                // If "user" is not an object, this throws. The seven order fields are already set,
                // and only mentionedInfo is skipped.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Null and "" are both skipped, so an empty value reaches the receiver as a missing
            // key and decodes to null.
            if (!TextUtils.isEmpty(getOrderId())) {
                jsonObj.putOpt("orderId", getOrderId());
            }
            if (!TextUtils.isEmpty(getOrderNumber())) {
                jsonObj.putOpt("orderNumber", getOrderNumber());
            }
            if (!TextUtils.isEmpty(getGoodsName())) {
                jsonObj.putOpt("goodsName", getGoodsName());
            }
            if (!TextUtils.isEmpty(getGoodsImage())) {
                jsonObj.putOpt("goodsImage", getGoodsImage());
            }
            if (!TextUtils.isEmpty(getRealPay())) {
                jsonObj.putOpt("realPay", getRealPay());
            }
            if (!TextUtils.isEmpty(getStatus())) {
                jsonObj.putOpt("status", getStatus());
            }
            if (!TextUtils.isEmpty(getOrderTime())) {
                jsonObj.putOpt("orderTime", getOrderTime());
            }
            // getJSONUserInfo comes from MessageContent. When it returns null, no "user" key is
            // written and the receiver's UserInfo stays unset.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // For example, orderId "o1" and realPay "9.90" give the bytes of
            // {"orderId":"o1","realPay":"9.90"}, plus any other non-empty keys.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The order here must stay identical to the Parcel constructor's reads.
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getOrderNumber());
        ParcelUtils.writeToParcel(dest, getGoodsName());
        ParcelUtils.writeToParcel(dest, getGoodsImage());
        ParcelUtils.writeToParcel(dest, getRealPay());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getOrderTime());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RongYunOnlineOrderMessage> CREATOR = new Parcelable.Creator<RongYunOnlineOrderMessage>() {
        @Override
        public RongYunOnlineOrderMessage createFromParcel(Parcel source) {
            return new RongYunOnlineOrderMessage(source);
        }

        @Override
        public RongYunOnlineOrderMessage[] newArray(int size) {
            return new RongYunOnlineOrderMessage[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
