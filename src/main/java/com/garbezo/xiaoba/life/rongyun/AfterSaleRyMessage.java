/*
 * Defines a custom RongCloud message carrying one after-sale case: order and goods details, refund
 * status, several ids and a message type. Three representations must agree: obtain builds it from
 * arguments, encode and the byte-array constructor turn it into and out of UTF-8 JSON, and
 * writeToParcel with the Parcel constructor and CREATOR move it through a Parcel. Every field is a
 * String except messageType, an int.
 */
package com.garbezo.xiaoba.life.rongyun;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云自定义售后消息
 */
@MessageTag(value = "app:aftersale", flag = 3)
public class AfterSaleRyMessage extends MessageContent {
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 实际付款
     */
    private String realPay;
    /**
     * 商品图片
     */
    private String goodsImage;
    /**
     * 退货状态
     */
    private String status;
    /**
     * 售后id
     */
    private String aftersaleId;
    /**
     * 进度
     */
    private String statusVal;
    /**
     * 店铺id
     */
    private String storeId;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 订单状态
     */
    private String orderStatusValue;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 申请时间
     */
    private String afterSaleTime;
    /**
     * 消息类型 0.会话 1.提醒
     */
    private int messageType;

    /**
     * The first twelve arguments are all Strings, so a swapped pair still compiles. goodsImage
     * comes before status here although the setters run in the other order, which has no effect.
     */
    public static AfterSaleRyMessage obtain(String orderNumber, String goodsName, String realPay, String goodsImage,
                                            String status, String aftersaleId, String statusVal, String storeId,
                                            String goodsId, String orderStatusValue, String orderId, String afterSaleTime, int messageType) {
        AfterSaleRyMessage model = new AfterSaleRyMessage();
        model.setOrderNumber(orderNumber);
        model.setGoodsName(goodsName);
        model.setRealPay(realPay);
        model.setStatus(status);
        model.setGoodsImage(goodsImage);
        model.setAftersaleId(aftersaleId);
        model.setStatusVal(statusVal);
        model.setStoreId(storeId);
        model.setGoodsId(goodsId);
        model.setOrderStatusValue(orderStatusValue);
        model.setOrderId(orderId);
        model.setAfterSaleTime(afterSaleTime);
        model.setMessageType(messageType);
        return model;
    }

    /**
     * Leaves every String null and messageType 0 for callers that set fields one by one.
     */
    public AfterSaleRyMessage() {
    }

    public AfterSaleRyMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            // Parsing fails before any setter runs, so a malformed payload leaves all fields at
            // their defaults and the error is only logged.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is applied only when present, so a missing key keeps null or 0; optString
            // turns a non-string value into text, so a numeric orderId of 88 becomes "88".
            if (jsonObj.has("orderNumber")) {
                setOrderNumber(jsonObj.optString("orderNumber"));
            }
            if (jsonObj.has("goodsName")) {
                setGoodsName(jsonObj.optString("goodsName"));
            }
            if (jsonObj.has("realPay")) {
                setRealPay(jsonObj.optString("realPay"));
            }
            if (jsonObj.has("status")) {
                setStatus(jsonObj.optString("status"));
            }
            if (jsonObj.has("goodsImage")) {
                setGoodsImage(jsonObj.optString("goodsImage"));
            }
            if (jsonObj.has("aftersaleId")) {
                setAftersaleId(jsonObj.optString("aftersaleId"));
            }
            if (jsonObj.has("statusVal")) {
                setStatusVal(jsonObj.optString("statusVal"));
            }
            if (jsonObj.has("storeId")) {
                setStoreId(jsonObj.optString("storeId"));
            }
            if (jsonObj.has("goodsId")) {
                setGoodsId(jsonObj.optString("goodsId"));
            }
            if (jsonObj.has("orderStatusValue")) {
                setOrderStatusValue(jsonObj.optString("orderStatusValue"));
            }
            if (jsonObj.has("orderId")) {
                setOrderId(jsonObj.optString("orderId"));
            }
            if (jsonObj.has("afterSaleTime")) {
                setAfterSaleTime(jsonObj.optString("afterSaleTime"));
            }
            // optInt also accepts numeric text, so "1" becomes 1, and a value it cannot convert
            // gives 0.
            if (jsonObj.has("messageType")) {
                setMessageType(jsonObj.optInt("messageType"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later value.
     */
    public AfterSaleRyMessage(Parcel in) {
        setOrderNumber(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));
        setRealPay(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readFromParcel(in));
        setGoodsImage(ParcelUtils.readFromParcel(in));
        setAftersaleId(ParcelUtils.readFromParcel(in));
        setStatusVal(ParcelUtils.readFromParcel(in));
        setStoreId(ParcelUtils.readFromParcel(in));
        setGoodsId(ParcelUtils.readFromParcel(in));
        setOrderStatusValue(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setAfterSaleTime(ParcelUtils.readFromParcel(in));
        // messageType is the one int field and must use the int reader to match the int write.
        setMessageType(ParcelUtils.readIntFromParcel(in));
    }

    /**
     * JSONObject.put drops a key whose value is null, and the decoding constructor skips absent
     * keys, so a null field comes back null after a round trip.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderNumber", getOrderNumber());
            jsonObj.put("goodsName", getGoodsName());
            jsonObj.put("realPay", getRealPay());
            jsonObj.put("status", getStatus());
            jsonObj.put("goodsImage", getGoodsImage());
            jsonObj.put("aftersaleId", getAftersaleId());
            jsonObj.put("statusVal", getStatusVal());
            jsonObj.put("storeId", getStoreId());
            jsonObj.put("goodsId", getGoodsId());
            jsonObj.put("orderStatusValue", getOrderStatusValue());
            jsonObj.put("orderId", getOrderId());
            jsonObj.put("afterSaleTime", getAfterSaleTime());
            // Written as a JSON number; the decoder reads it back with optInt.
            jsonObj.put("messageType", getMessageType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        // Returned as null only if the UTF-8 conversion throws.
        byte[] data = null;
        try {
            data = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Lets the platform rebuild messages from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AfterSaleRyMessage> CREATOR = new Parcelable.Creator<AfterSaleRyMessage>() {

        @Override
        public AfterSaleRyMessage createFromParcel(Parcel source) {
            return new AfterSaleRyMessage(source);
        }

        @Override
        public AfterSaleRyMessage[] newArray(int size) {
            return new AfterSaleRyMessage[size];
        }
    };

    /**
     * 0 because the message holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order fixes the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOrderNumber());
        ParcelUtils.writeToParcel(dest, getGoodsName());
        ParcelUtils.writeToParcel(dest, getRealPay());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getGoodsImage());
        ParcelUtils.writeToParcel(dest, getAftersaleId());
        ParcelUtils.writeToParcel(dest, getStatusVal());
        ParcelUtils.writeToParcel(dest, getStoreId());
        ParcelUtils.writeToParcel(dest, getGoodsId());
        ParcelUtils.writeToParcel(dest, getOrderStatusValue());
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getAfterSaleTime());
        // The int overload is chosen here, paired with readIntFromParcel on the reading side.
        ParcelUtils.writeToParcel(dest, getMessageType());
    }

    /**
     * Every field appears in obtain, both decoding constructors, encode and writeToParcel; a new
     * field needs an entry in all five, at matching positions for the Parcel pair and under the
     * same JSON key for the byte pair.
     */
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

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAftersaleId() {
        return aftersaleId;
    }

    public void setAftersaleId(String aftersaleId) {
        this.aftersaleId = aftersaleId;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAfterSaleTime() {
        return afterSaleTime;
    }

    public void setAfterSaleTime(String afterSaleTime) {
        this.afterSaleTime = afterSaleTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
