/*
 * Carries an order-status notice as a custom IM message: shop, store and member ids, order number
 * and status, amount, a goods list, a contact map, timestamps and a type. encode writes it as
 * UTF-8 JSON, with goods as an array of SystemOrderGoods.toJson objects and contact as a nested
 * object. The byte[] constructor parses that JSON back and rebuilds each SystemOrderGoods from its
 * keys. writeToParcel and the Parcel constructor use a separate binary layout in one fixed order,
 * with goods as a typed list and contact as a count followed by key/value pairs. The base class's
 * user and mention info travel in both forms.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM library matches incoming messages to this class by the tag string; the counted and
 * persisted flags are OR-ed together.
 */
@MessageTag(value = "system:orderStatus", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemOrderStatusMessage extends MessageContent {
    private String shop_name;
    private int store_id;
    private int member_id;
    private String user_name;
    private String order_number;
    private int order_status;
    /**
     * An int in both JSON and parcels. On decode, a JSON number such as 12.5 becomes 12 because
     * optInt truncates.
     */
    private int actual_amount;
    /**
     * goods and contact start empty rather than null, so a fresh instance encodes and parcels with
     * no goods and a zero-size contact.
     */
    private List<SystemOrderGoods> goods = new ArrayList<>();
    private Map<String, String> contact = new HashMap<>();
    private String shop_portrait;

    private String send_time;

    private String created_at;
    private String type;
    private static final String TAG = "SystemOrderStatus";

    public SystemOrderStatusMessage() {
    }

    /**
     * Reads exactly the layout writeToParcel writes; any change must be made in both places.
     */
    public SystemOrderStatusMessage(Parcel in) {
        this.shop_name = in.readString();
        this.store_id = in.readInt();
        this.member_id = in.readInt();
        this.user_name = in.readString();
        this.order_number = in.readString();
        this.order_status = in.readInt();
        this.actual_amount = in.readInt();
        // readArrayList needs the SystemOrderGoods class loader to find its CREATOR. The list it
        // returns replaces the empty one from the field initializer.
        this.goods = in.readArrayList(SystemOrderGoods.class.getClassLoader());
        // The map arrives as its size, then key/value pairs. For example, {"a":"1","b":"2"} is
        // read as 2, "a", "1", "b", "2", and the loop reads exactly that many pairs.
        int contactSize = in.readInt();
        this.contact = new HashMap<String, String>(contactSize);
        for (int i = 0; i < contactSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.contact.put(key, value);
        }
        this.shop_portrait = in.readString();
        this.send_time = in.readString();
        this.created_at = in.readString();
        this.type = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Decodes encode's JSON. Each scalar is set only when its key is present, so missing strings
     * stay null and missing ints stay 0. A body that fails to parse leaves all defaults; a failure
     * partway keeps the values set before it.
     */
    public SystemOrderStatusMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("shop_name")) {
                setShop_name(jsonObj.optString("shop_name"));
            }

            if (jsonObj.has("store_id")) {
                setStore_id(jsonObj.optInt("store_id"));
            }

            if (jsonObj.has("member_id")) {
                setMember_id(jsonObj.optInt("member_id"));
            }

            if (jsonObj.has("user_name")) {
                setUser_name(jsonObj.optString("user_name"));
            }

            if (jsonObj.has("order_number")) {
                setOrder_number(jsonObj.optString("order_number"));
            }

            if (jsonObj.has("order_status")) {
                setOrder_status(jsonObj.optInt("order_status"));
            }

            if (jsonObj.has("actual_amount")) {
                setActual_amount(jsonObj.optInt("actual_amount"));
            }

            if (jsonObj.has("shop_portrait")) {
                setShop_portrait(jsonObj.optString("shop_portrait"));
            }
            if (jsonObj.has("send_time")) {
                setSend_time(jsonObj.optString("send_time"));
            }

            if (jsonObj.has("created_at")) {
                setCreated_at(jsonObj.optString("created_at"));
            }
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("contact")) {
                // Copies the nested object key by key into a new HashMap that replaces the whole
                // contact field.
                JSONObject contactObj = jsonObj.getJSONObject("contact");

                Map<String, String> contact = new HashMap<>();
                for (Iterator<String> it = contactObj.keys(); it.hasNext(); ) {
                    String issuerId = it.next();
                    contact.put(issuerId, contactObj.getString(issuerId));
                }
                setContact(contact);
            }

            // Emptied before reading, so the list holds only the decoded items.
            goods.clear();
            if (jsonObj.has("goods")) {
                // This local array shadows the goods field, which is why the add below uses
                // this.goods. Inside each item, missing keys become "" or 0 through optString and
                // optInt.
                JSONArray goods = jsonObj.optJSONArray("goods");
                if (goods != null && goods.length() > 0) {
                    for (int i = 0; i < goods.length(); i++) {
                        JSONObject shareref = goods.optJSONObject(i);
                        String goods_image = shareref.optString("goods_image");
                        String goods_name = shareref.optString("goods_name");
                        int quantity = shareref.optInt("quantity");
                        String sale_price = shareref.optString("sale_price");
                        String specification_name = shareref.optString("specification_name");
                        String goods_id = shareref.optString("goods_id");
                        this.goods.add(new SystemOrderGoods(goods_image, goods_name, quantity, sale_price, specification_name, goods_id));
                    }
                }
            }

            // user and mentionedInfo are read after all order fields, so a bad value in either
            // leaves the order data intact.
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());

        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_name);
        dest.writeInt(this.store_id);
        dest.writeInt(this.member_id);
        dest.writeString(this.user_name);
        dest.writeString(this.order_number);
        dest.writeInt(this.order_status);
        dest.writeInt(this.actual_amount);
        dest.writeList(this.goods);
        // The size goes first so the reader knows how many key/value pairs follow.
        dest.writeInt(this.contact.size());
        for (Map.Entry<String, String> entry : this.contact.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.shop_portrait);
        dest.writeString(this.send_time);
        dest.writeString(this.created_at);
        dest.writeString(this.type);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            if (!TextUtils.isEmpty(this.getShop_name())) {
                jsonObj.putOpt("shop_name", this.getShop_name());
            }

            jsonObj.putOpt("store_id", this.getStore_id());
            jsonObj.putOpt("member_id", this.getMember_id());

            if (!TextUtils.isEmpty(this.getUser_name())) {
                jsonObj.putOpt("user_name", this.getUser_name());
            }

            if (!TextUtils.isEmpty(this.getOrder_number())) {
                jsonObj.putOpt("order_number", this.getOrder_number());
            }


            jsonObj.putOpt("order_status", this.getOrder_status());
            jsonObj.putOpt("actual_amount", this.getActual_amount());
            if (this.getGoods() != null && this.getGoods().size() > 0) {
                JSONArray goods = new JSONArray();
                for (SystemOrderGoods goodsBean : this.getGoods()) {
                    goods.put(goodsBean.toJson());
                }
                jsonObj.put("goods", goods);
            }

            // Entries are copied in the map's own iteration order; putOpt drops a null key or
            // value.
            if (this.getContact() != null && this.getContact().size() > 0) {
                JSONObject contact = new JSONObject();
                for (String key : this.getContact().keySet()) {
                    contact.putOpt(key, this.getContact().get(key));
                }
                jsonObj.put("contact", contact);
            }

            if (!TextUtils.isEmpty(this.getShop_portrait())) {
                jsonObj.putOpt("shop_portrait", this.getShop_portrait());
            }

            if (!TextUtils.isEmpty(this.getSend_time())) {
                jsonObj.putOpt("send_time", this.getSend_time());
            }

            if (!TextUtils.isEmpty(this.getCreated_at())) {
                jsonObj.putOpt("created_at", this.getCreated_at());
            }
            if (!TextUtils.isEmpty(this.getType())) {
                jsonObj.putOpt("type", this.getType());
            }
        } catch (JSONException e) {
            // The object built so far is still encoded below, so a partly filled notice is sent.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
            return null;
        }
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(int actual_amount) {
        this.actual_amount = actual_amount;
    }

    public List<SystemOrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<SystemOrderGoods> goods) {
        this.goods = goods;
    }

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public String getShop_portrait() {
        return shop_portrait;
    }

    public void setShop_portrait(String shop_portrait) {
        this.shop_portrait = shop_portrait;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SystemOrderStatusMessage> CREATOR = new Parcelable.Creator<SystemOrderStatusMessage>() {
        @Override
        public SystemOrderStatusMessage createFromParcel(Parcel source) {
            return new SystemOrderStatusMessage(source);
        }

        @Override
        public SystemOrderStatusMessage[] newArray(int size) {
            return new SystemOrderStatusMessage[size];
        }
    };
}
