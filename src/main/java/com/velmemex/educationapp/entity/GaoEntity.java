/*
 * Holds a location record behind plain getters and setters: address text parts, codes, and
 * longitude and latitude. Every String is null and both coordinates are 0.0 until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GaoEntity implements Serializable {
    private String Address;
    private String City;
    /**
     * Kept as a String, so a code keeps any leading zeros that an int would drop.
     */
    private String CityCode;
    private String District;
    /**
     * A double that is 0.0 until set, so an unset position reads as longitude 0, latitude 0.
     */
    private double Longitude;
    /**
     * Paired with Longitude. Neither value is range-checked here.
     */
    private double Latitude;
    private String Province;
    private String Street;
    /**
     * Also a String, so it is kept exactly as received.
     */
    private String AdCode;
    /**
     * StreetNum is a String, so a value such as "12A" fits.
     */
    private String StreetNum;
    private String Road;
    private String PoiName;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        Address = value;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String value) {
        City = value;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String value) {
        CityCode = value;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String value) {
        District = value;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double value) {
        Longitude = value;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double value) {
        Latitude = value;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String value) {
        Province = value;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String value) {
        Street = value;
    }

    public String getAdCode() {
        return AdCode;
    }

    public void setAdCode(String value) {
        AdCode = value;
    }

    public String getStreetNum() {
        return StreetNum;
    }

    public void setStreetNum(String value) {
        StreetNum = value;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String value) {
        Road = value;
    }

    public String getPoiName() {
        return PoiName;
    }

    public void setPoiName(String value) {
        PoiName = value;
    }
}
