/*
 * Describes the vendor attached to an order, with contact and relationship manager details that
 * Gson fills from JSON and that travel between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move vendorId, the name and address strings, the contact list and
 * the manager fields in one matching order. deliveryCharge is the only field left out of that
 * pair, so an instance rebuilt from a parcel has it null whatever the original held.
 */
package com.zalsaro.fot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderVendorInfo implements Parcelable {

    /**
     * A missing vendorId key leaves 0.
     */
    @Expose
    @SerializedName("vendorId")
    private long vendorId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * May stay null when the key is missing; writeStringList and createStringArrayList carry a
     * null list through the parcel as null rather than empty.
     */
    @Expose
    @SerializedName("contactNumbers")
    private List<String> contactNumbers = null;
    @Expose
    @SerializedName("relationshipManagerName")
    private String relationshipManagerName;
    @Expose
    @SerializedName("relationshipManagerPhone")
    private String relationshipManagerPhone;
    @Expose
    @SerializedName("relationshipManagerEmail")
    private String relationshipManagerEmail;
    /**
     * Typed Object, so Gson stores whatever general form the JSON value takes, such as a map for
     * an object, a Double for a number or a String; callers must check the type before using it.
     */
    @Expose
    @SerializedName("deliveryCharge")
    private Object deliveryCharge;

    public OrderVendorInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; inserting a field on one side
     * only misaligns every later read.
     */
    protected OrderVendorInfo(Parcel in) {
        vendorId = in.readLong();
        name = in.readString();
        address = in.readString();
        city = in.readString();
        email = in.readString();
        contactNumbers = in.createStringArrayList();
        relationshipManagerName = in.readString();
        relationshipManagerPhone = in.readString();
        relationshipManagerEmail = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(vendorId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(email);
        dest.writeStringList(contactNumbers);
        dest.writeString(relationshipManagerName);
        dest.writeString(relationshipManagerPhone);
        dest.writeString(relationshipManagerEmail);

    }

    public static final Creator<OrderVendorInfo> CREATOR = new Creator<OrderVendorInfo>() {
        @Override
        public OrderVendorInfo createFromParcel(Parcel in) {
            return new OrderVendorInfo(in);
        }

        @Override
        public OrderVendorInfo[] newArray(int size) {
            return new OrderVendorInfo[size];
        }
    };

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getContactNumbers() {
        return contactNumbers;
    }

    public void setContactNumbers(List<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public String getRelationshipManagerName() {
        return relationshipManagerName;
    }

    public void setRelationshipManagerName(String relationshipManagerName) {
        this.relationshipManagerName = relationshipManagerName;
    }

    public String getRelationshipManagerPhone() {
        return relationshipManagerPhone;
    }

    public void setRelationshipManagerPhone(String relationshipManagerPhone) {
        this.relationshipManagerPhone = relationshipManagerPhone;
    }

    public String getRelationshipManagerEmail() {
        return relationshipManagerEmail;
    }

    public void setRelationshipManagerEmail(String relationshipManagerEmail) {
        this.relationshipManagerEmail = relationshipManagerEmail;
    }

    public Object getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Object deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }
}
