/*
 * Describes an outlet with its menu, vendor, cuisines and pricing, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Gson writes fields directly, so setters only
 * act when called in code; setDeliveryCharge is the one with logic, turning a raw value into a
 * DeliveryCharge through the application's shared fromJson. The Parcel constructor and
 * writeToParcel carry every field except deliveryCharge in one matching order, with boxed numbers
 * sent through writeValue so that null survives.
 */
package com.zalsaro.fot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalsaro.fot.FotApplication;

import java.util.List;

public class Outlet implements Parcelable {
    /**
     * Boxed Long and Double fields can be null when their key is missing, unlike the primitive
     * isOnlyVeg and cutoffTime, which default to false and 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("rating")
    private Double rating;

    @SerializedName("minOrderValue")
    private Double minOrderValue;

    @SerializedName("isOnlyVeg")
    private boolean isOnlyVeg;

    @SerializedName("costForTwo")
    private Double costForTwo;

    @SerializedName("menuItems")
    private List<MenuItem> menuItems;

    @SerializedName("vendor")
    private Vendor vendor;

    /**
     * A single String, unlike the List of contact numbers in OrderVendorInfo, so Gson expects a
     * JSON string for this key.
     */
    @SerializedName("contactNumbers")
    private String contactNumbers;

    @SerializedName("relationshipManagerPhone")
    private String managerPhone;

    @SerializedName("cuisines")
    private List<String> cuisines;

    @SerializedName("logoImageUrl")
    private String logoImageUrl;

    private Object deliveryCharge;

    @SerializedName("bookingCutOffTime")
    private int cutoffTime;

    public Outlet() {
    }

    /**
     * Sets only the summary fields; menu, vendor, cuisines, logo and contacts stay null and
     * cutoffTime stays 0.
     */
    public Outlet(Long id, String name, String description, Double rating, Double minOrderValue, boolean isOnlyVeg, Double costForTwo) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.minOrderValue = minOrderValue;
        this.isOnlyVeg = isOnlyVeg;
        this.costForTwo = costForTwo;
    }

    /**
     * readValue undoes writeValue's type-tagged encoding, so null ids and prices come back null;
     * each read must stay in step with writeToParcel.
     */
    protected Outlet(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        rating = (Double) in.readValue(Double.class.getClassLoader());
        minOrderValue = (Double) in.readValue(Double.class.getClassLoader());
        isOnlyVeg = in.readByte() != 0;
        costForTwo = (Double) in.readValue(Double.class.getClassLoader());
        menuItems = in.createTypedArrayList(MenuItem.CREATOR);
        vendor = in.readParcelable(Vendor.class.getClassLoader());
        contactNumbers = in.readString();
        managerPhone = in.readString();
        cuisines = in.createStringArrayList();
        logoImageUrl = in.readString();
        cutoffTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(rating);
        dest.writeValue(minOrderValue);
        // The boolean goes through one byte, 1 for true and 0 for false, matched by readByte() !=
        // 0 on the way in.
        dest.writeByte((byte) (isOnlyVeg ? 1 : 0));
        dest.writeValue(costForTwo);
        dest.writeTypedList(menuItems);
        // The vendor is nested through its own Parcelable code with the same flags.
        dest.writeParcelable(vendor, flags);
        dest.writeString(contactNumbers);
        dest.writeString(managerPhone);
        dest.writeStringList(cuisines);
        dest.writeString(logoImageUrl);
        dest.writeInt(cutoffTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Outlet> CREATOR = new Creator<Outlet>() {
        @Override
        public Outlet createFromParcel(Parcel in) {
            return new Outlet(in);
        }

        @Override
        public Outlet[] newArray(int size) {
            return new Outlet[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getRating() {
        // The stored rating is not reported; always zero.
        return 0.0;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public Double getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(Double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public boolean isOnlyVeg() {
        return isOnlyVeg;
    }

    public void setOnlyVeg(boolean onlyVeg) {
        isOnlyVeg = onlyVeg;
    }

    public Double getCostForTwo() {
        // Reports the stored cost for two.
        return costForTwo;
    }

    public void setCostForTwo(Double costForTwo) {
        this.costForTwo = costForTwo;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(String contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public List<String> getCuisines() {
        return cuisines;
    }

    public void setCuisines(List<String> cuisines) {
        this.cuisines = cuisines;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public Object getDeliveryCharge() {
        return deliveryCharge;
    }

    /**
     * A null argument returns without touching the field, so an existing charge is kept rather
     * than cleared. Otherwise the value's toString() text is handed to fromJson on
     * FotApplication's shared instance along with DeliveryCharge.class, and the result replaces
     * the field, so getDeliveryCharge then returns whatever that call produced.
     */
    public void setDeliveryCharge(Object deliveryCharge) {
        if (null != deliveryCharge) {
            this.deliveryCharge = FotApplication.getSharedInstance().fromJson(deliveryCharge.toString(), DeliveryCharge.class);
        }
    }

    public int getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(int cutoffTime) {
        this.cutoffTime = cutoffTime;
    }
}
