// Stand-in for AMap's AMapLocationClient: fixes from Android's LocationManager (network, else GPS; GPS first if asked), geocoded with Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final LocationListener fixes = this::onFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        String provider = option.gpsFirst ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            provider = option.gpsFirst ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        }
        started = true;
        // Failed locating never reaches the listener here, whereas AMap's client delivers an
        // AMapLocation with a non-zero error code; fixes come only from LocationManager, on the
        // main looper.
        manager.requestLocationUpdates(provider, option.interval, 0, fixes, Looper.getMainLooper());
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(fixes);
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location location) {
        if (option.onceLocation) {
            stopLocation();
        }
        Address address = null;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (Exception e) {
                address = null;
            }
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location, address));
        }
    }
}
