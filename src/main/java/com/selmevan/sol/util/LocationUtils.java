/*
 * Wraps an AMap client set up for one location fix with an address, and relays the result to a
 * single listener. Set the listener before startLocation, because results that arrive without one
 * are dropped. If the client could not be created, startLocation reports a failure at once; after
 * closeLocation the client is gone, so later starts also fail.
 */
package com.selmevan.sol.util;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selmevan.mylibrary.util.LogUtil;

/**
 * 高德单次定位，结果带地址
 */
public class LocationUtils implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private OnLocationListener mOnLocationListener;

    public LocationUtils(Context context) {
        try {
            // Uses the application context so the client keeps no reference to the caller's
            // context; on failure mLocationClient stays null.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
            LogUtil.e("定位初始化失败");
        }
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
    }

    public void startLocation() {
        if (mLocationClient == null) {
            onLocationChanged(null);
            return;
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void closeLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mOnLocationListener == null) {
            return;
        }
        // Error code 0 means success; the AMapLocation is passed twice, as the plain Location and
        // as itself.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mOnLocationListener.onLocationSuccess(aMapLocation, aMapLocation);
        } else {
            mOnLocationListener.onLocationFailure(aMapLocation == null ? "定位失败" : aMapLocation.getErrorInfo());
        }
    }

    public interface OnLocationListener {
        void onLocationSuccess(Location location, AMapLocation aMapLocation);

        void onLocationFailure(String errorMsg);
    }
}
