/*
 * Holds the remote app configuration that Gson fills from a JSON object, each field bound to the
 * snake_case key in its @SerializedName rather than to its Java name. Keys absent from the JSON
 * leave booleans false, ints 0 and references null, since the implicit no-arg constructor sets
 * nothing. Three entries stay as raw JsonElement trees for callers to interpret, while the rest
 * are typed scalars. Every field has a plain getter and setter, so the object can also be built or
 * changed in code without any JSON.
 */
package com.zalsaro.fot.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    /**
     * Renaming a field does not affect parsing, because the JSON key comes from the annotation;
     * editing an annotation string changes which key is read.
     */
    @SerializedName("show_update")
    private boolean showUpdate;

    @SerializedName("api_url")
    private String apiUrl;

    /**
     * The JsonElement-typed fields hold whatever Gson maps for their key, and their getters return that as
     * is. Nothing here checks its shape.
     */
    @SerializedName("menu_priority")
    private JsonElement topFoodCategories;

    @SerializedName("launch_popup")
    private JsonElement launchPopupJson;

    @SerializedName("station_filters")
    private JsonElement stationFiltersJson;

    @SerializedName("is_blocked")
    private boolean isBlocked;

    @SerializedName("tnc_url")
    private String tncUrl;

    @SerializedName("about_url")
    private String aboutUrl;

    /**
     * Parsed as a JSON integer, and a missing key leaves 0, so callers cannot tell an absent
     * offset from a zero one; the payment offset below behaves the same.
     */
    @SerializedName("cancellation_cutoff_offset")
    private int cancelCutoffOffset;

    @SerializedName("payment_cutoff_offset")
    private int paymentCutoffOffset;

    @SerializedName("allow_reverse_cancellation")
    private boolean allowReverseCancel;

    @SerializedName("allow_reverse_payment")
    private boolean allowReversePayment;

    @SerializedName("android_support")
    private JsonElement androidSupportInfoJson;

    /**
     * The doubled prefix comes from putting "is" before the field name isBlocked; Gson binds the
     * field itself, so this method name plays no part in parsing.
     */
    public boolean isIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }
    public boolean isShowUpdate() {
        return showUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        this.showUpdate = showUpdate;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public JsonElement getTopFoodCategories() {
        return topFoodCategories;
    }

    public void setTopFoodCategories(JsonElement topFoodCategories) {
        this.topFoodCategories = topFoodCategories;
    }

    public JsonElement getLaunchPopupJson() {
        return launchPopupJson;
    }

    public void setLaunchPopupJson(JsonElement launchPopupJson) {
        this.launchPopupJson = launchPopupJson;
    }

    public JsonElement getStationFiltersJson() {
        return stationFiltersJson;
    }

    public void setStationFiltersJson(JsonElement stationFiltersJson) {
        this.stationFiltersJson = stationFiltersJson;
    }

    public int getCancelCutoffOffset() {
        return cancelCutoffOffset;
    }

    public void setCancelCutoffOffset(int cancelCutoffOffset) {
        this.cancelCutoffOffset = cancelCutoffOffset;
    }

    public int getPaymentCutoffOffset() {
        return paymentCutoffOffset;
    }

    public void setPaymentCutoffOffset(int paymentCutoffOffset) {
        this.paymentCutoffOffset = paymentCutoffOffset;
    }

    public boolean isAllowReverseCancel() {
        return allowReverseCancel;
    }

    public void setAllowReverseCancel(boolean allowReverseCancel) {
        this.allowReverseCancel = allowReverseCancel;
    }

    public boolean isAllowReversePayment() {
        return allowReversePayment;
    }

    public void setAllowReversePayment(boolean allowReversePayment) {
        this.allowReversePayment = allowReversePayment;
    }

    public JsonElement getAndroidSupportInfoJson() {
        return androidSupportInfoJson;
    }

    public void setAndroidSupportInfoJson(JsonElement androidSupportInfoJson) {
        this.androidSupportInfoJson = androidSupportInfoJson;
    }
}
