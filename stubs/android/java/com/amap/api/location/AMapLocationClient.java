// Stand-in for AMap's location SDK (com.amap.api.location): position from Android's LocationManager, address from Geocoder.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Takes a position from the first enabled provider among GPS, network and fused. A position is
 * geocoded on a new thread and posted back to the main looper. Every start first stops the
 * previous one. A fix that never arrives becomes a failure after option.httpTimeOut.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;
    private final Runnable timeout = () -> fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位超时");

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        stopLocation();
        String provider = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            if (manager.isProviderEnabled(p)) {
                provider = p;
                break;
            }
        }
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位服务未开启");
            return;
        }
        LocationListener current = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                handler.removeCallbacks(timeout);
                if (option.onceLocation) {
                    stopLocation();
                }
                resolve(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }
        };
        updates = current;
        try {
            manager.requestLocationUpdates(provider, option.interval, 0, current, Looper.getMainLooper());
            handler.postDelayed(timeout, option.httpTimeOut);
            // A cached fix is passed on at once, so a location simulated before the start still
            // gives a result.
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                current.onLocationChanged(last);
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void resolve(Location location) {
        AMapLocation result = new AMapLocation(location);
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(result);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    result.province = text(a.getAdminArea());
                    result.city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                    result.district = text(a.getSubLocality());
                    result.street = text(a.getThoroughfare());
                    result.aoiName = text(a.getFeatureName());
                }
            } catch (Exception ignored) {
            }
            handler.post(() -> deliver(result));
        }).start();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void fail(int code, String info) {
        stopLocation();
        deliver(new AMapLocation(code, info));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
