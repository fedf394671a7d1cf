/*
 * Carries the result of placing an order: its serial, order and actual amounts, coin and credit
 * deductions, returned credits and an alert flag. It implements Android's Parcelable so it can be
 * written to a Parcel. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an
 * instance through the protected constructor, which reads them back in that same order.
 */
package com.garbezo.xiaoba.life.component.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResultBean implements Parcelable {
    private String ordersn;

    public double getActual_return_credits() {
        return actual_return_credits;
    }

    public void setActual_return_credits(double actual_return_credits) {
        this.actual_return_credits = actual_return_credits;
    }

    private double actual_return_credits;

    public double getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(double return_credits) {
        this.return_credits = return_credits;
    }

    private double return_credits;

    private double order_amount;
    private double actual_amount;
    private double deduct_coin;
    private double deduct_credits;
    private boolean is_alert;



    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public double getDeduct_coin() {
        return deduct_coin;
    }

    public void setDeduct_coin(double deduct_coin) {
        this.deduct_coin = deduct_coin;
    }

    public double getDeduct_credits() {
        return deduct_credits;
    }

    public void setDeduct_credits(double deduct_credits) {
        this.deduct_credits = deduct_credits;
    }

    public boolean isIs_alert() {
        return is_alert;
    }

    public void setIs_alert(boolean is_alert) {
        this.is_alert = is_alert;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. If a field is added or moved on only one side, every later read picks up the
     * wrong value.
     */
    protected OrderResultBean(Parcel in) {
        ordersn = in.readString();
        order_amount = in.readDouble();
        actual_amount = in.readDouble();
        deduct_coin = in.readDouble();
        deduct_credits = in.readDouble();
        return_credits = in.readDouble();
        actual_return_credits = in.readDouble();
        // The boolean comes back as a byte: 0 gives false and any other value gives true, matching
        // the 1/0 written on the other side.
        is_alert = in.readByte() != 0;
    }

    /**
     * Android finds this factory through the public static final field named CREATOR when it
     * rebuilds the object from a Parcel.
     */
    public static final Creator<OrderResultBean> CREATOR = new Creator<OrderResultBean>() {
        @Override
        public OrderResultBean createFromParcel(Parcel in) {
            return new OrderResultBean(in);
        }

        @Override
        public OrderResultBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new OrderResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The serial is written first and may be null, since Parcel's string methods carry null
        // through to readString.
        dest.writeString(ordersn);
        dest.writeDouble(order_amount);
        dest.writeDouble(actual_amount);
        dest.writeDouble(deduct_coin);
        dest.writeDouble(deduct_credits);
        dest.writeDouble(return_credits);
        dest.writeDouble(actual_return_credits);
        // The boolean is encoded as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (is_alert ? 1 : 0));
    }
}
