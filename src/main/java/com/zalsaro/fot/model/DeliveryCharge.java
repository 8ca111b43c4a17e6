/*
 * Carries a delivery charge, its tax and their total as parsed by Gson, and passes them between
 * Android components as a Parcelable; there are no setters, so values come only from JSON or from
 * a parcel.
 */
package com.zalsaro.fot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryCharge implements Parcelable {
    @SerializedName("charge")
    private double charge;

    @SerializedName("tax")
    private double tax;

    /**
     * Taken as sent in the JSON; nothing here adds charge and tax to derive it.
     */
    @SerializedName("totalCharge")
    private double totalCharge;

    public DeliveryCharge() {

    }

    /**
     * Reads the three doubles in the order writeToParcel writes them; changing one side alone
     * shifts every value.
     */
    protected DeliveryCharge(Parcel in) {
        charge = in.readDouble();
        tax = in.readDouble();
        totalCharge = in.readDouble();
    }

    public double getCharge() {
        return charge;
    }

    public double getTax() {
        return tax;
    }

    public double getTotalCharge() {
        return totalCharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(charge);
        dest.writeDouble(tax);
        dest.writeDouble(totalCharge);
    }

    public static final Creator<DeliveryCharge> CREATOR = new Creator<DeliveryCharge>() {
        @Override
        public DeliveryCharge createFromParcel(Parcel in) {
            return new DeliveryCharge(in);
        }

        @Override
        public DeliveryCharge[] newArray(int size) {
            return new DeliveryCharge[size];
        }
    };
}
