/*
 * Pairs an Outlet with a station code, bound by Gson to the outlet and stationCode JSON keys, with
 * plain accessors and no logic of its own.
 */
package com.zalsaro.fot.model;

import com.google.gson.annotations.SerializedName;

public class VendorResult {
    @SerializedName("outlet")
    private Outlet outlet;

    @SerializedName("stationCode")
    private String stationCode;

    public Outlet getOutlet() {
        return outlet;
    }

    public void setOutlet(Outlet outlet) {
        this.outlet = outlet;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }
}
