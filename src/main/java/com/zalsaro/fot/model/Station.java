/*
 * Describes one stop on a route, with times, halt, dates and the vendors serving it, filled by
 * Gson from JSON and passed between Android components as a Parcelable. Times and dates stay as
 * raw strings; only getHalt reshapes its value on the way out. The Parcel constructor and
 * writeToParcel move every field in one matching order, with vendorList last.
 */
package com.zalsaro.fot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Station implements Parcelable {
    @SerializedName("code")
    private String stationCode;
    @SerializedName("name")
    private String stationName;

    /**
     * Arrival, departure, halt and the dates are kept exactly as the JSON text; nothing here
     * parses or checks their format.
     */
    @SerializedName("arrival")
    private String arrival;
    @SerializedName("departure")
    private String departure;
    @SerializedName("halt")
    private String halt;
    @SerializedName("date")
    private String date;
    @SerializedName("arrDate")
    private String arrDate;
    private List<Vendor> vendorList;

    @SerializedName("isCateringAvailable")
    private boolean isCateringAvailable;

    @SerializedName("dayCount")
    private int dayCount;

    /**
     * Has a getter but no setter, so only Gson or the Parcel constructor sets it.
     */
    @SerializedName("delayArrival")
    private long delayArrival;

    public Station() {
    }

    protected Station(Parcel in) {
        stationCode = in.readString();
        stationName = in.readString();
        arrival = in.readString();
        departure = in.readString();
        halt = in.readString();
        date = in.readString();
        arrDate = in.readString();
        // The catering flag travels as one byte, and any nonzero value reads back as true.
        isCateringAvailable = in.readByte() != 0;
        dayCount = in.readInt();
        delayArrival = in.readLong();
        vendorList = in.createTypedArrayList(Vendor.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    /**
     * Returns the text before the first colon when there is one, so a halt of "05:30" gives "05"
     * and "2:00:00" gives "2"; a leading colon gives an empty string, and a value without a colon,
     * or null, is returned unchanged.
     */
    public String getHalt() {
        if (null != this.halt && this.halt.contains(":")) {
            String temp = this.halt.split(":")[0];
            return temp;
        }
        return halt;
    }

    public void setHalt(String halt) {
        this.halt = halt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArrDate() {
        return arrDate;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public List<Vendor> getVendorList() {
        return vendorList;
    }

    public void setVendorList(List<Vendor> vendorList) {
        this.vendorList = vendorList;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public boolean isCateringAvailable() {
        return isCateringAvailable;
    }

    public void setCateringAvailable(boolean cateringAvailable) {
        isCateringAvailable = cateringAvailable;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int day) {
        this.dayCount = day;
    }

    public long getDelayArrival() {
        return delayArrival;
    }

    /**
     * Any field added must be written here at the same position the Parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationCode);
        dest.writeString(stationName);
        dest.writeString(arrival);
        dest.writeString(departure);
        dest.writeString(halt);
        dest.writeString(date);
        dest.writeString(arrDate);
        dest.writeByte((byte) (isCateringAvailable ? 1 : 0));
        dest.writeInt(dayCount);
        dest.writeLong(delayArrival);
        dest.writeTypedList(vendorList);
    }
}
