/*
 * Carries a goods card through the IM channel and through Android Parcels. The MessageTag
 * registers it under the type name app:goods, with flags to persist it and count it. On the way
 * out, encode turns the fields into a UTF-8 JSON object. On the way in, the byte[] constructor
 * reads that JSON back, so the two must agree on key names. writeToParcel and the Parcel
 * constructor move the same fields through a Parcel, where position rather than keys ties them
 * together.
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

@MessageTag(value = "app:goods", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GoodsRyMessage extends MessageContent {

    private String goodsName;//商品名称
    private String goodsImage;//商品图片
    private String goodsprice;//商品价格
    private String productId;//商品ID
    private String storeId;//商家ID
    private String goodstype;//商品类型

    private int messageType;// 消息类型

    /**
     * The argument order is name, price, image, then the ids, type and messageType, which differs
     * from the field declaration order, so positional callers must follow this signature.
     */
    public static GoodsRyMessage obtain(String goodsName, String goodsprice, String goodsImage, String productId, String storeId, String goodstype, int messageType) {
        GoodsRyMessage model = new GoodsRyMessage();
        model.setGoodsName(goodsName);
        model.setGoodsprice(goodsprice);
        model.setGoodsImage(goodsImage);
        model.setProductId(productId);
        model.setStoreId(storeId);
        model.setGoodstype(goodstype);
        model.setMessageType(messageType);
        return model;
    }

    /**
     * Used by obtain. Every string field starts null and messageType starts at 0.
     */
    public GoodsRyMessage() {

    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key, so unset string fields are left out of
        // the payload and stay null after decoding.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("goodsName", getGoodsName());
            jsonObj.put("goodsprice", getGoodsprice());
            jsonObj.put("goodsImage", getGoodsImage());
            jsonObj.put("productId", getProductId());
            jsonObj.put("storeId", getStoreId());
            jsonObj.put("goodstype", getGoodstype());
            jsonObj.put("messageType", getMessageType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // UTF-8 is the charset the byte[] constructor decodes with, so both sides must keep
            // it.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each key is applied only if it is present, so a missing key leaves its field null. Input
     * that is not a JSON object fails at the JSONObject constructor and leaves every field at its
     * default. Parsing stops at the first JSONException and keeps whatever was set before it.
     * Because getInt throws on a non-numeric value, a payload like
     * {"goodsName":"Tea","messageType":"x"} still yields goodsName Tea, with messageType left at
     * 0.
     */
    public GoodsRyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("goodsName"))
                setGoodsName(jsonObj.optString("goodsName"));
            if (jsonObj.has("goodsprice"))
                setGoodsprice(jsonObj.optString("goodsprice"));
            if (jsonObj.has("goodsImage"))
                setGoodsImage(jsonObj.optString("goodsImage"));
            if (jsonObj.has("productId"))
                setProductId(jsonObj.optString("productId"));
            if (jsonObj.has("storeId"))
                setStoreId(jsonObj.optString("storeId"));
            if (jsonObj.has("goodstype"))
                setGoodstype(jsonObj.optString("goodstype"));
            if (jsonObj.has("messageType"))
                setMessageType(jsonObj.getInt("messageType"));


        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Lets Android rebuild the message from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<GoodsRyMessage> CREATOR = new Creator<GoodsRyMessage>() {

        @Override
        public GoodsRyMessage createFromParcel(Parcel source) {
            return new GoodsRyMessage(source);
        }

        @Override
        public GoodsRyMessage[] newArray(int size) {
            return new GoodsRyMessage[size];
        }
    };

    /**
     * Reads six strings and then the int, in exactly the order writeToParcel writes them. Adding
     * or reordering a field on one side only would shift every later value into the wrong field.
     */
    public GoodsRyMessage(Parcel in) {

        setGoodsName(ParcelUtils.readFromParcel(in));
        setGoodsprice(ParcelUtils.readFromParcel(in));
        setGoodsImage(ParcelUtils.readFromParcel(in));
        setProductId(ParcelUtils.readFromParcel(in));
        setStoreId(ParcelUtils.readFromParcel(in));
        setGoodstype(ParcelUtils.readFromParcel(in));
        setMessageType(ParcelUtils.readIntFromParcel(in));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getGoodsName());
        ParcelUtils.writeToParcel(dest, getGoodsprice());
        ParcelUtils.writeToParcel(dest, getGoodsImage());
        ParcelUtils.writeToParcel(dest, getProductId());
        ParcelUtils.writeToParcel(dest, getStoreId());
        ParcelUtils.writeToParcel(dest, getGoodstype());
        ParcelUtils.writeToParcel(dest, getMessageType());
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

}
