/*
 * Carries a product card as an IM message tagged "app:goods": content, an extra string, sender,
 * mention data, a message type and eight product strings. encode turns these into UTF-8 JSON and
 * the byte[] constructor reads that JSON back key by key. writeToParcel and the Parcel
 * constructor, reached through CREATOR, copy the same values positionally, with extra first. Only
 * content goes through getEmotion, and only when encoding JSON.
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
 * 商品数据
 */
@MessageTag(value = "app:goods", flag = 3)
public class RongYunGoodsMessage extends MessageContent {

    private static final String TAG = "RongYunGoodsMessage";
    private String content;
    /**
     * Overrides the extra accessors of MessageContent with a field of this class, so this field is
     * what encode and the Parcel methods see.
     */
    protected String extra;
    /**
     * encode omits it while 0, so a decoded message with no "messageType" key also reads 0.
     */
    protected int messageType;

    /**
     * encode drops each of these strings when null or empty, so after a JSON round trip an empty
     * value reads back as null.
     */
    protected String productId;//商品id
    protected String storeId;//商家id
    protected  String goodstype;
    protected  String goodsName;//商品名称
    protected  String goodsImage;//商品图片
    protected  String goodsprice;//商品价格
    protected  String storeName;//商家名称
    protected  String supplierId;//供应商id


    /**
     * Only content is set; the rest keep their defaults.
     */
    public static RongYunGoodsMessage obtain(String content) {
        RongYunGoodsMessage model = new RongYunGoodsMessage();
        model.setContent(content);
        return model;
    }

    /**
     * Rebuilds a message from encode's JSON; each field is copied only when its key is present.
     */
    public RongYunGoodsMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // One try covers every key, so an exception stops the remaining fields from being read
        // while keeping those already set.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content"))
                setContent(jsonObject.optString("content"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
            // getJSONObject throws if the value is not a JSON object, skipping all later keys.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            if (jsonObject.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            if (jsonObject.has("messageType"))
                setMessageType(jsonObject.optInt("messageType"));

            if (jsonObject.has("productId"))//商品id
                setProductId(jsonObject.optString("productId"));
            if (jsonObject.has("storeId"))//商家id
                setStoreId(jsonObject.optString("storeId"));
            if (jsonObject.has("goodstype"))
                setGoodstype(jsonObject.optString("goodstype"));
            if (jsonObject.has("goodsName"))//商品名称
                setGoodsName(jsonObject.optString("goodsName"));
            if (jsonObject.has("goodsImage"))//商品图片
                setGoodsImage(jsonObject.optString("goodsImage"));
            if (jsonObject.has("goodsprice"))//商品价格
                setGoodsprice(jsonObject.optString("goodsprice"));
            if (jsonObject.has("storeName")) //商家名称
                setStoreName(jsonObject.optString("storeName"));
            if (jsonObject.has("supplierId")) //供应商id
                setSupplierId(jsonObject.optString("supplierId"));


        } catch (JSONException e) {
            // The error is logged and the partly filled object is returned to the caller.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Emits "content" always and every other key only when it has a value.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", getEmotion(getContent()));

            // put and putOpt behave alike here, since the value is already known to be non-null.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            if (getMessageType() != 0) {
                jsonObj.putOpt("messageType", getMessageType());
            }

            if (!TextUtils.isEmpty(getProductId())) {//商品id
                jsonObj.putOpt("productId", getProductId());
            }
            if (!TextUtils.isEmpty(getStoreId())) {//商家id
                jsonObj.putOpt("storeId", getStoreId());
            }
            if (!TextUtils.isEmpty(getGoodstype())) {
                jsonObj.putOpt("goodstype", getGoodstype());
            }
            if (!TextUtils.isEmpty(getGoodsName())) {//商品名称
                jsonObj.putOpt("goodsName", getGoodsName());
            }
            if (!TextUtils.isEmpty(getGoodsImage())) {//商品图片
                jsonObj.putOpt("goodsImage", getGoodsImage());
            }
            if (!TextUtils.isEmpty(getGoodsprice())) {//商品价格
                jsonObj.putOpt("goodsprice", getGoodsprice());
            }
            if (!TextUtils.isEmpty(getStoreName())) { //商家名称
                jsonObj.putOpt("storeName", getStoreName());
            }
            if (!TextUtils.isEmpty(getSupplierId())) { //供应商id
                jsonObj.putOpt("supplierId", getSupplierId());
            }
        } catch (JSONException e) {
            // Anything put before the error is still serialized below.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 support is mandatory in Java, so the null return below does not occur in
            // practice.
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
        // A null message is encoded as "" rather than omitted.
        if (emojiMessage == null) return "";
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(emojiMessage);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String str = m.group(1);
            // Example: "[/u1F600]" turns into the two UTF-16 chars of code point 0x1F600. Hex that
            // overflows an int, or a code point over 0x10FFFF, is kept as written.
            String rep;
            try {
                rep = String.valueOf(Character.toChars(Integer.parseInt(str, 16)));
            } catch (IllegalArgumentException e) {
                rep = m.group();
            }
            // Quoting keeps a decoded "$" or "\" from being read as replacement syntax.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public RongYunGoodsMessage() {
    }

    /**
     * Parcel reads are positional and must mirror writeToParcel exactly: extra first, then
     * content, user, mentions, type and the eight product strings.
     */
    public RongYunGoodsMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setMessageType(ParcelUtils.readIntFromParcel(in));

        setProductId(ParcelUtils.readFromParcel(in));//商品id
        setStoreId(ParcelUtils.readFromParcel(in));//商家id
        setGoodstype(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));//商品名称
        setGoodsImage(ParcelUtils.readFromParcel(in));//商品图片
        setGoodsprice(ParcelUtils.readFromParcel(in));//商品价格
        setStoreName(ParcelUtils.readFromParcel(in)); //商家名称
        setSupplierId(ParcelUtils.readFromParcel(in)); //供应商id
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        // The raw field is parceled, so [/uXXXX] markers are not converted on this path.
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, getMessageType());

        ParcelUtils.writeToParcel(parcel, getProductId());  //商品id
        ParcelUtils.writeToParcel(parcel, getStoreId()); //商家id
        ParcelUtils.writeToParcel(parcel, getGoodstype());
        ParcelUtils.writeToParcel(parcel, getGoodsName()); //商品名称
        ParcelUtils.writeToParcel(parcel, getGoodsImage()); //商品图片
        ParcelUtils.writeToParcel(parcel, getGoodsprice()); //商品价格
        ParcelUtils.writeToParcel(parcel, getStoreName()); //商家名称
        ParcelUtils.writeToParcel(parcel, getSupplierId()); //供应商id
    }

    /**
     * Required by name for Android Parcelable; builds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<RongYunGoodsMessage> CREATOR = new Parcelable.Creator<RongYunGoodsMessage>() {
        @Override
        public RongYunGoodsMessage createFromParcel(Parcel source) {
            return new RongYunGoodsMessage(source);
        }

        @Override
        public RongYunGoodsMessage[] newArray(int size) {
            return new RongYunGoodsMessage[size];
        }
    };


    public RongYunGoodsMessage(String content) {
        setContent(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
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

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns 0: no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Search sees only content, not the product fields.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<String>();
        list.add(content);
        return list;
    }



}
