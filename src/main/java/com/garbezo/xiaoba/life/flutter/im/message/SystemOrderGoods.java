/*
 * Holds one line item of an order (image, name, quantity, price, specification name, id) so that
 * SystemOrderStatusMessage can carry a list of them. toJson produces the object placed in that
 * message's "goods" array, using the same keys its decoder reads. The Parcelable methods move the
 * item between processes as five strings and one int in one fixed order.
 */
package com.garbezo.xiaoba.life.flutter.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemOrderGoods implements Parcelable {
    private String goods_image;

    private String goods_name;

    private int quantity;

    /**
     * Kept as a String, so the price passes through JSON and parcels exactly as given, with no
     * numeric parsing.
     */
    private String sale_price;

    private String specification_name;

    private String goods_id;

    public SystemOrderGoods(String goods_image, String goods_name, int quantity, String sale_price, String specification_name, String goods_id) {
        this.goods_image = goods_image;
        this.goods_name = goods_name;
        this.quantity = quantity;
        this.sale_price = sale_price;
        this.specification_name = specification_name;
        this.goods_id = goods_id;
    }

    /**
     * putOpt skips a null value, so a null string field is simply absent from the JSON. quantity
     * is an int and is always written, 0 included. A JSONException is printed and the partly
     * filled object is still returned.
     */
    public JSONObject toJson(){
        JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.putOpt("goods_image", this.goods_image);
                jsonObj.putOpt("goods_name", this.goods_name);
                jsonObj.putOpt("quantity", this.quantity);
                jsonObj.putOpt("sale_price", this.sale_price);
                jsonObj.putOpt("specification_name", this.specification_name);
                jsonObj.putOpt("goods_id", this.goods_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return jsonObj;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getSpecification_name() {
        return specification_name;
    }

    public void setSpecification_name(String specification_name) {
        this.specification_name = specification_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_image);
        dest.writeString(this.goods_name);
        dest.writeInt(this.quantity);
        dest.writeString(this.sale_price);
        dest.writeString(this.specification_name);
        dest.writeString(this.goods_id);
    }

    /**
     * Fills an existing instance from a parcel, reading the same sequence the Parcel constructor
     * reads for a new one.
     */
    public void readFromParcel(Parcel source) {
        this.goods_image = source.readString();
        this.goods_name = source.readString();
        this.quantity = source.readInt();
        this.sale_price = source.readString();
        this.specification_name = source.readString();
        this.goods_id = source.readString();
    }

    /**
     * Leaves every string null and quantity 0.
     */
    public SystemOrderGoods() {
    }

    protected SystemOrderGoods(Parcel in) {
        this.goods_image = in.readString();
        this.goods_name = in.readString();
        this.quantity = in.readInt();
        this.sale_price = in.readString();
        this.specification_name = in.readString();
        this.goods_id = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR. SystemOrderStatusMessage's readArrayList
     * relies on it, through the class loader passed there, to rebuild each item.
     */
    public static final Parcelable.Creator<SystemOrderGoods> CREATOR = new Parcelable.Creator<SystemOrderGoods>() {
        @Override
        public SystemOrderGoods createFromParcel(Parcel source) {
            return new SystemOrderGoods(source);
        }

        @Override
        public SystemOrderGoods[] newArray(int size) {
            return new SystemOrderGoods[size];
        }
    };
}
