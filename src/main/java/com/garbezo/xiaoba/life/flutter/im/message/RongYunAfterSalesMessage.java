/*
 * Carries an after-sales record as an IM message tagged "app:aftersale", with two serialized
 * forms. The first is JSON bytes, built by encode and read back by the byte[] constructor. The
 * second is a Parcel, written by writeToParcel and read by the Parcel constructor through CREATOR.
 * Both forms walk the same fields: content, sender, mention data and message type first, then
 * sixteen after-sales strings. The Parcel form is positional, so its read and write sequences must
 * match exactly; the JSON form is keyed, and encode drops empty strings and a zero message type.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后数据
 */
@MessageTag(value = "app:aftersale", flag = 3)
public class RongYunAfterSalesMessage extends MessageContent {

    private static final String TAG = "RongYunAfterSalesMessage";
    /**
     * The only field encode always emits; a null value is written as an empty string by way of
     * getEmotion.
     */
    private String content;
    /**
     * Stays 0 unless set; encode omits a 0, so 0 and "key absent" mean the same after a JSON round
     * trip.
     */
    protected int messageType;

    /**
     * encode skips any of these strings that is null or empty, and decoding leaves absent keys
     * null, so an empty string comes back as null after a JSON round trip.
     */
    protected  String aftersaleId;//售后列表id
    protected  String status;
    protected  String statusVal;
    protected  String realPay;
    protected  String afterSaleTime;//售后时间
    protected  String storeId;//店铺id
    protected  String orderId;//订单id
    protected  String orderNumber;//订单号
    protected  String orderStatusValue;
    protected  String goodsId;//商品id
    protected  String goodsImage;//商品图片
    protected  String goodsName;//商品名称
    protected  String goodsCount;//商品数量
    protected  String goodsType;
    protected  String saleId;//售后单号
    protected  String supplierId;//供应商id




    /**
     * Sets only content; every other field stays null and messageType stays 0.
     */
    public static RongYunAfterSalesMessage obtain(String content) {
        RongYunAfterSalesMessage model = new RongYunAfterSalesMessage();
        model.setContent(content);
        return model;
    }

    /**
     * Decodes the JSON produced by encode, copying each key that is present into its field; keys
     * not listed here are ignored.
     */
    public RongYunAfterSalesMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // All keys share one try block, so a JSONException partway through leaves the earlier
        // fields set and the later ones untouched.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
            // getJSONObject throws when "user" or "mentionedInfo" is present but not an object,
            // which ends the parse at that key.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            if (jsonObject.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            if (jsonObject.has("messageType"))
                setMessageType(jsonObject.optInt("messageType"));
            if (jsonObject.has("aftersaleId"))//售后列表id
                setAftersaleId(jsonObject.optString("aftersaleId"));
            if (jsonObject.has("status"))
                setStatus(jsonObject.optString("status"));
            if (jsonObject.has("statusVal"))
                setStatusVal(jsonObject.optString("statusVal"));
            if (jsonObject.has("realPay"))
                setRealPay(jsonObject.optString("realPay"));
            if (jsonObject.has("afterSaleTime"))//售后时间
                setAfterSaleTime(jsonObject.optString("afterSaleTime"));
            if (jsonObject.has("storeId"))//店铺id
                setStoreId(jsonObject.optString("storeId"));
            if (jsonObject.has("orderId"))//订单id
                setOrderId(jsonObject.optString("orderId"));
            if (jsonObject.has("orderNumber"))//订单号
                setOrderNumber(jsonObject.optString("orderNumber"));
            if (jsonObject.has("orderStatusValue"))
                setOrderStatusValue(jsonObject.optString("orderStatusValue"));
            if (jsonObject.has("goodsId")) //商品id
                setGoodsId(jsonObject.optString("goodsId"));
            if (jsonObject.has("goodsImage")) //商品图片
                setGoodsImage(jsonObject.optString("goodsImage"));
            if (jsonObject.has("goodsName"))//商品名称
                setGoodsName(jsonObject.optString("goodsName"));
            if (jsonObject.has("goodsCount")) //商品数量
                setGoodsCount(jsonObject.optString("goodsCount"));
            if (jsonObject.has("goodsType"))
                setGoodsType(jsonObject.optString("goodsType"));
            if (jsonObject.has("saleId")) //售后单号
                setSaleId(jsonObject.optString("saleId"));
            if (jsonObject.has("supplierId"))//供应商id
                setSupplierId(jsonObject.optString("supplierId"));


            } catch (JSONException e) {
            // The failure is only logged; the object is still built, with whatever fields were
            // read before the error.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds a flat JSON object whose keys are the field names used by the byte[] constructor,
     * then returns its UTF-8 bytes.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Unlike the other keys, "content" is written unconditionally, after the [/uXXXX]
            // markers in it have been turned into real characters.
            jsonObj.put("content", getEmotion(getContent()));
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            // A zero type is left out; the decoder then never calls setMessageType, so the field
            // keeps its default of 0.
            if (getMessageType() != 0) {
                jsonObj.putOpt("messageType", getMessageType());
            }

            // TextUtils.isEmpty is true for both null and "", so neither value produces a key.
            if (!TextUtils.isEmpty(getAftersaleId())) {//售后列表id
                jsonObj.putOpt("aftersaleId", getAftersaleId());
            }
            if (!TextUtils.isEmpty(getStatus())) {
                jsonObj.putOpt("status", getStatus());
            }
            if (!TextUtils.isEmpty(getStatusVal())) {
                jsonObj.putOpt("statusVal", getStatusVal());
            }
            if (!TextUtils.isEmpty(getRealPay())) {
                jsonObj.putOpt("realPay", getRealPay());
            }
            if (!TextUtils.isEmpty(getAfterSaleTime())) {//售后时间
                jsonObj.putOpt("afterSaleTime", getAfterSaleTime());
            }
            if (!TextUtils.isEmpty(getStoreId())) {//店铺id
                jsonObj.putOpt("storeId", getStoreId());
            }
            if (!TextUtils.isEmpty(getOrderId())) {//订单id
                jsonObj.putOpt("orderId", getOrderId());
            }
            if (!TextUtils.isEmpty(getOrderNumber())) {//订单号
                jsonObj.putOpt("orderNumber", getOrderNumber());
            }
            if (!TextUtils.isEmpty(getOrderStatusValue())) {
                jsonObj.putOpt("orderStatusValue", getOrderStatusValue());
            }
            if (!TextUtils.isEmpty(getGoodsId())) { //商品id
                jsonObj.putOpt("goodsId", getGoodsId());
            }
            if (!TextUtils.isEmpty(getGoodsImage())) { //商品图片
                jsonObj.putOpt("goodsImage", getGoodsImage());
            }
            if (!TextUtils.isEmpty(getGoodsName())) { //商品名称
                jsonObj.putOpt("goodsName", getGoodsName());
            }
            if (!TextUtils.isEmpty(getGoodsCount())) { //商品数量
                jsonObj.putOpt("goodsCount", getGoodsCount());
            }
            if (!TextUtils.isEmpty(getGoodsType())) {
                jsonObj.putOpt("goodsType", getGoodsType());
            }
            if (!TextUtils.isEmpty(getSaleId())) { //售后单号
                jsonObj.putOpt("saleId", getSaleId());
            }
            if (!TextUtils.isEmpty(getSupplierId())) { //供应商id
                jsonObj.putOpt("supplierId", getSupplierId());
            }
        } catch (JSONException e) {
            // Keys put before the failure remain in jsonObj and are still encoded below.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java runtime must support, so the catch below and the null
            // return after it are not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析emoji，把 [/uXXXX] 转换为对应字符
     */
    private String getEmotion(String emojiMessage) {
        // Null content becomes "", so the encoded "content" key always holds a string.
        if (emojiMessage == null) return "";
        // Matches a literal "[/u" followed by one or more hex digits and "]", capturing only the
        // digits.
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(emojiMessage);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String str = m.group(1);
            // A hex run too large for an int, or a code point above 0x10FFFF, is kept as written.
            String rep;
            try {
                // Example: "[/u41]" parses to 0x41 and is replaced by "A"; a code point above
                // 0xFFFF becomes a two-char surrogate pair. NumberFormatException is a subclass of
                // IllegalArgumentException, so both failure kinds land in the catch.
                rep = String.valueOf(Character.toChars(Integer.parseInt(str, 16)));
            } catch (IllegalArgumentException e) {
                rep = m.group();
            }
            // quoteReplacement is needed because a decoded character can be special to
            // appendReplacement: "[/u24]" yields "$", which would otherwise be read as a group
            // reference and throw.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        // Copies the text after the last match, so a string with no markers is returned unchanged.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Used by obtain; leaves every field at its default.
     */
    public RongYunAfterSalesMessage() {
    }

    /**
     * Reads values strictly in the order writeToParcel writes them, since a Parcel has no keys;
     * adding, removing or reordering a field on one side only shifts every later value into the
     * wrong field.
     */
    public RongYunAfterSalesMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // An int slot, written as an int by writeToParcel.
        setMessageType(ParcelUtils.readIntFromParcel(in));

        // The sixteen after-sales strings, in the same sequence as writeToParcel.
        setAftersaleId(ParcelUtils.readFromParcel(in));//售后列表id
        setStatus(ParcelUtils.readFromParcel(in));
        setStatusVal(ParcelUtils.readFromParcel(in));
        setRealPay(ParcelUtils.readFromParcel(in));
        setAfterSaleTime(ParcelUtils.readFromParcel(in));//售后时间
        setStoreId(ParcelUtils.readFromParcel(in));//店铺id
        setOrderId(ParcelUtils.readFromParcel(in));//订单id
        setOrderNumber(ParcelUtils.readFromParcel(in));//订单号
        setOrderStatusValue(ParcelUtils.readFromParcel(in));
        setGoodsId(ParcelUtils.readFromParcel(in)); //商品id
        setGoodsImage(ParcelUtils.readFromParcel(in)); //商品图片
        setGoodsName(ParcelUtils.readFromParcel(in)); //商品名称
        setGoodsCount(ParcelUtils.readFromParcel(in)); //商品数量
        setGoodsType(ParcelUtils.readFromParcel(in));
        setSaleId(ParcelUtils.readFromParcel(in)); //售后单号
        setSupplierId(ParcelUtils.readFromParcel(in)); //供应商id

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written raw from the field, without getEmotion, so any [/uXXXX] markers survive a Parcel
        // round trip unconverted, unlike the JSON path.
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, getMessageType());

        ParcelUtils.writeToParcel(parcel, getAftersaleId());  //售后列表id
        ParcelUtils.writeToParcel(parcel, getStatus());
        ParcelUtils.writeToParcel(parcel, getStatusVal());
        ParcelUtils.writeToParcel(parcel, getRealPay());
        ParcelUtils.writeToParcel(parcel, getAfterSaleTime());//售后时间
        ParcelUtils.writeToParcel(parcel, getStoreId());//店铺id
        ParcelUtils.writeToParcel(parcel, getOrderId());//订单id
        ParcelUtils.writeToParcel(parcel, getOrderNumber());//订单号
        ParcelUtils.writeToParcel(parcel, getOrderStatusValue());
        ParcelUtils.writeToParcel(parcel, getGoodsId()); //商品id
        ParcelUtils.writeToParcel(parcel, getGoodsImage()); //商品图片
        ParcelUtils.writeToParcel(parcel, getGoodsName()); //商品名称
        ParcelUtils.writeToParcel(parcel, getGoodsCount()); //商品数量
        ParcelUtils.writeToParcel(parcel, getGoodsType());
        ParcelUtils.writeToParcel(parcel, getSaleId()); //售后单号
        ParcelUtils.writeToParcel(parcel, getSupplierId()); //供应商id
    }

    /**
     * Android finds a Parcelable's static CREATOR by this exact name; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RongYunAfterSalesMessage> CREATOR = new Parcelable.Creator<RongYunAfterSalesMessage>() {
        @Override
        public RongYunAfterSalesMessage createFromParcel(Parcel source) {
            return new RongYunAfterSalesMessage(source);
        }

        @Override
        public RongYunAfterSalesMessage[] newArray(int size) {
            return new RongYunAfterSalesMessage[size];
        }
    };


    /**
     * Same effect as obtain: only content is set.
     */
    public  RongYunAfterSalesMessage(String content){
        setContent(content);
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }


    public String getAftersaleId() {
        return aftersaleId;
    }

    public void setAftersaleId(String aftersaleId) {
        this.aftersaleId = aftersaleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getAfterSaleTime() {
        return afterSaleTime;
    }

    public void setAfterSaleTime(String afterSaleTime) {
        this.afterSaleTime = afterSaleTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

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

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }


    /**
     * 0 means the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Offers only content for message search; the after-sales fields are not searchable.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<String>();
        list.add(content);
        return list;
    }

}
