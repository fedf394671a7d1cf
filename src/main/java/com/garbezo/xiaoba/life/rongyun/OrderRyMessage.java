/*
 * Carries an order card through the IM channel and through Android Parcels. It is registered under
 * the type name app:order, with flags to persist it and count it. encode writes the seven string
 * fields plus messageType as a UTF-8 JSON object, and the byte[] constructor reads the same keys
 * back. writeToParcel and the Parcel constructor copy the same fields through a Parcel, matched by
 * position.
 */
package com.garbezo.xiaoba.life.rongyun;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:order", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderRyMessage extends MessageContent {

    private String orderNumber;//订单编号
    private String goodsName;//商品名称
    private String realPay;//实际支付金额
    private String status;//订单状态
    private String goodsImage;//商品图片
    private String orderId;//订单ID
    private String orderTime;//下单时间

    private int messageType;// 消息类型

    /**
     * The parameter order puts goodsImage before status, unlike the setter calls and the field
     * order. For example, obtain("N1", "Tea", "9.9", "img", "paid", ...) sets goodsImage to img
     * and status to paid.
     */
    public static OrderRyMessage obtain(String orderNumber, String goodsName, String realPay,
                                        String goodsImage, String status,
                                        String orderId, String orderTime, int messageType) {
        OrderRyMessage model = new OrderRyMessage();
        model.setOrderNumber(orderNumber);
        model.setGoodsName(goodsName);
        model.setRealPay(realPay);
        model.setStatus(status);
        model.setGoodsImage(goodsImage);
        model.setOrderId(orderId);
        model.setOrderTime(orderTime);
        model.setMessageType(messageType);
        return model;
    }

    /**
     * Used by obtain. All strings start null and messageType starts at 0.
     */
    public OrderRyMessage() {

    }

    @Override
    public byte[] encode() {

        // A null value makes JSONObject.put remove the key, so unset fields are simply absent from
        // the payload.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderNumber", getOrderNumber());
            jsonObj.put("goodsName", getGoodsName());
            jsonObj.put("realPay", getRealPay());
            jsonObj.put("status", getStatus());
            jsonObj.put("goodsImage", getGoodsImage());
            jsonObj.put("orderId", getOrderId());
            jsonObj.put("orderTime", getOrderTime());
            jsonObj.put("messageType", getMessageType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Encoded as UTF-8, the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Fields are set only for keys that are present, so absent keys leave their fields null. A
     * payload that is not a JSON object throws at the JSONObject constructor, and the catch leaves
     * every field at its default.
     */
    public OrderRyMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderNumber"))
                setOrderNumber(jsonObj.optString("orderNumber"));
            if (jsonObj.has("goodsName"))
                setGoodsName(jsonObj.optString("goodsName"));
            if (jsonObj.has("realPay"))
                setRealPay(jsonObj.optString("realPay"));
            if (jsonObj.has("status"))
                setStatus(jsonObj.optString("status"));
            if (jsonObj.has("goodsImage"))
                setGoodsImage(jsonObj.optString("goodsImage"));
            if (jsonObj.has("orderId"))
                setOrderId(jsonObj.optString("orderId"));
            if (jsonObj.has("orderTime"))
                setOrderTime(jsonObj.optString("orderTime"));
            // optInt does not throw here. A non-numeric messageType such as "x" becomes 0 instead
            // of aborting the parse.
            if (jsonObj.has("messageType"))
                setMessageType(jsonObj.optInt("messageType"));
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Rebuilds the message from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<OrderRyMessage> CREATOR = new Creator<OrderRyMessage>() {

        @Override
        public OrderRyMessage createFromParcel(Parcel source) {
            return new OrderRyMessage(source);
        }

        @Override
        public OrderRyMessage[] newArray(int size) {
            return new OrderRyMessage[size];
        }
    };

    /**
     * Reads seven strings and then the int, in exactly the order writeToParcel writes them.
     * Changing the order or count on one side only would shift every later value into the wrong
     * field.
     */
    public OrderRyMessage(Parcel in) {

        setOrderNumber(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));
        setRealPay(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readFromParcel(in));
        setGoodsImage(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setOrderTime(ParcelUtils.readFromParcel(in));
        setMessageType(ParcelUtils.readIntFromParcel(in));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This sequence must stay in step with the Parcel constructor. The int is written last
        // here and read last there with readIntFromParcel.
        ParcelUtils.writeToParcel(dest, getOrderNumber());
        ParcelUtils.writeToParcel(dest, getGoodsName());
        ParcelUtils.writeToParcel(dest, getRealPay());
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getGoodsImage());
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getOrderTime());
        ParcelUtils.writeToParcel(dest, getMessageType());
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

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

}
