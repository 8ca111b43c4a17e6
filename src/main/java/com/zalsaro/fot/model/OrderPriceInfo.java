/*
 * Holds an order's price breakdown as whole-number amounts parsed by Gson and carried between
 * Android components as a Parcelable. Gson fills the fields through the public no-arg constructor,
 * while the protected Parcel constructor and writeToParcel move the same six ints in one fixed
 * order.
 */
package com.zalsaro.fot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPriceInfo implements Parcelable {

    @Expose
    @SerializedName("discountAmount")
    private int discountAmount = 0;
    /**
     * Amounts are int, so Gson rejects a JSON value with a fraction such as 12.5 instead of
     * rounding it.
     */
    @Expose
    @SerializedName("totalAmount")
    private int totalAmount;
    @Expose
    @SerializedName("gst")
    private int gst;
    @Expose
    @SerializedName("deliveryCharge")
    private int deliveryCharge;
    @Expose
    @SerializedName("otherCharges")
    private int otherCharges;
    @Expose
    @SerializedName("amountPayable")
    private int amountPayable;

    /**
     * Order must mirror writeToParcel: discount, total, gst, delivery, other charges, payable;
     * nothing checks the sequence, so a mismatch quietly puts amounts in the wrong fields.
     */
    protected OrderPriceInfo(Parcel in) {
        discountAmount = in.readInt();
        totalAmount = in.readInt();
        gst = in.readInt();
        deliveryCharge = in.readInt();
        otherCharges = in.readInt();
        amountPayable = in.readInt();
    }

    public static final Creator<OrderPriceInfo> CREATOR = new Creator<OrderPriceInfo>() {
        @Override
        public OrderPriceInfo createFromParcel(Parcel in) {
            return new OrderPriceInfo(in);
        }

        @Override
        public OrderPriceInfo[] newArray(int size) {
            return new OrderPriceInfo[size];
        }
    };

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getGst() {
        return gst;
    }

    public void setGst(int gst) {
        this.gst = gst;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public int getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(int otherCharges) {
        this.otherCharges = otherCharges;
    }

    public int getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(int amountPayable) {
        this.amountPayable = amountPayable;
    }

    public OrderPriceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(discountAmount);
        dest.writeInt(totalAmount);
        dest.writeInt(gst);
        dest.writeInt(deliveryCharge);
        dest.writeInt(otherCharges);
        dest.writeInt(amountPayable);
    }
}
