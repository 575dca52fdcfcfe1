// Stand-in for AMap's AMapLocationClientOption: the settings AMapLocationClient reads when it starts.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;
    boolean gpsFirst;
    long interval = 2000;
    boolean onceLocation;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Hight_Accuracy, the only mode, uses GPS and network alike. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }
}
