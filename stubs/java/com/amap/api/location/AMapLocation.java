// Stand-in for AMap's AMapLocation: an Android Location with the address fields Geocoder gave ("" when unknown).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * Unlike AMap's AMapLocation, which extends android.location.Location, this class only wraps one,
 * so Location methods such as getAccuracy are not on it.
 */
public class AMapLocation {
    private final Location location;
    private final String address, city, district, province, street, streetNum, poiName;

    AMapLocation(Location location, Address a) {
        this.location = location;
        address = a == null || a.getMaxAddressLineIndex() < 0 ? "" : orEmpty(a.getAddressLine(0));
        city = a == null ? "" : orEmpty(a.getLocality());
        district = a == null ? "" : orEmpty(a.getSubLocality());
        province = a == null ? "" : orEmpty(a.getAdminArea());
        street = a == null ? "" : orEmpty(a.getThoroughfare());
        streetNum = a == null ? "" : orEmpty(a.getSubThoroughfare());
        poiName = a == null ? "" : orEmpty(a.getFeatureName());
    }

    private static String orEmpty(String v) {
        return v == null ? "" : v;
    }

    /** 0: a fix; this stand-in reports only the fixes LocationManager gives. */
    public int getErrorCode() {
        return 0;
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /** Geocoder has no city code. */
    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    /** Geocoder has no area code. */
    public String getAdCode() {
        return "";
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getRoad() {
        return street;
    }

    public String getPoiName() {
        return poiName;
    }
}
