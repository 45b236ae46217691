/*
 * Checks that the device is at the supervision site of an entrustment before work on it continues.
 * The site address and coordinates arrive through actionStart; tapping the address opens them on a
 * map. Each onStart asks for location permission, and once it is granted LocationUtils starts a
 * fix whose callbacks update the flag, coordinates and readable address. The confirm button posts
 * the device fix to the server, and a reply of 1 leads, after one second, to face verification or
 * straight to the edit-details screen, depending on the face switch and the time since the last
 * face verification.
 */
package com.selmevan.sol.activity.workoperation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.map.MapActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.LocationResultBean;
import com.selmevan.sol.databinding.ActivityLocationVerifyBinding;
import com.selmevan.sol.util.LocationUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationVerifyActivity extends BaseActivity<ActivityLocationVerifyBinding> implements LocationUtils.OnLocationListener {
    //是否人脸
    private String faceIsOnOff;
    /**
     * Sent with the positioning check and passed on to whichever screen follows.
     */
    private String entrustmentNo;
    /**
     * 定位工具
     */
    private LocationUtils mLocationUtils;
    /**
     * 经纬度
     */
    private double latitude;
    private double longitude;
    /**
     * 定位成功
     */
    private boolean isLcationSuccess = false;
    /**
     * 地址
     */
    private String locationStr;
    /**
     * Site coordinates as received from the intent, used only to open the map. The device's own
     * fix is held in latitude and longitude.
     */
    private String longitudeSrt;
    private String lattitudeStr;


    /**
     * Every extra is a string; a faceIsOnOff of exactly "1" turns on the face step after a passed
     * check.
     */
    public static void actionStart(Context cxt, String entrustmentNo, String locationStr, String lattitude, String
            longitude, String faceIsOnOff) {
        Intent intent = new Intent(cxt, LocationVerifyActivity.class);
        intent.putExtra("entrustmentNo", entrustmentNo);
        intent.putExtra("locationStr", locationStr);
        intent.putExtra("lattitude", lattitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("faceIsOnOff", faceIsOnOff);
        cxt.startActivity(intent);
    }

    @Override
    protected ActivityLocationVerifyBinding getViewBinding() {
        return ActivityLocationVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("地理位置验证");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        entrustmentNo = getIntent().getExtras().getString("entrustmentNo");
        locationStr = getIntent().getExtras().getString("locationStr");
        lattitudeStr = getIntent().getExtras().getString("lattitude");
        longitudeSrt = getIntent().getExtras().getString("longitude");
        faceIsOnOff = getIntent().getExtras().getString("faceIsOnOff");

        binding.tvLocation.setText(locationStr);
        // Registers this activity as the listener, so fixes arrive in onLocationSuccess and
        // onLocationFailure.
        mLocationUtils = new LocationUtils(this);
        mLocationUtils.setOnLocationListener(this);
    }


    @Override
    public void initListener() {
        super.initListener();

        binding.tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either coordinate being null or empty blocks the map and shows a toast instead.
                if (TextUtils.isEmpty(lattitudeStr) || TextUtils.isEmpty(longitudeSrt)) {
                    showToast("监装地点坐标为空");
                    return;
                }
                MapActivity.actionStart(LocationVerifyActivity.this, lattitudeStr, longitudeSrt, locationStr);
            }
        });

        binding.imgPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocPermission("位置",
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION});
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set only in onLocationSuccess and cleared when a new fix starts or
                // fails, so the check can't be sent while a fix is pending or after a failure.
                if (!isLcationSuccess) {
                    showToast("请先定位");
                    return;
                }
                // The doubles become strings by concatenation, e.g. 31.2304 becomes "31.2304".
                doCheckPostion(longitude + "", latitude + "", entrustmentNo);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible, for example on returning from the
        // map, so a fresh fix is requested every time; onStop stops it again.
        requestLocPermission("位置权限，用于校验是否处于指定地点",
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationUtils.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mLocationUtils.closeLocation();

    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        // Clears the previous result before starting, so the confirm button refuses until this new
        // fix succeeds.
        isLcationSuccess = false;
        showLoadingDialog();
        mLocationUtils.startLocation();
        binding.imgPosition.setImageDrawable(getResources().getDrawable(R.mipmap.ico_positioning));
    }

    @Override
    public void onLocationSuccess(Location location, AMapLocation aMapLocation) {
        // A null location is ignored: the flag, the icon and the loading dialog stay as they are
        // until a later callback.
        if (location == null) {
            return;
        }
        dismissLoadingDialog();
        isLcationSuccess = true;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        binding.imgPosition.setImageDrawable(getResources().getDrawable(R.mipmap.ico_position_sucess));
        // The address joins province, city, district, street and AOI name with no separators, and
        // the same string is also stored on the application instance.
        binding.tvLocationAndress.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName());
        SolApplication.getInstance().supervisionAddressDetail = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName();
    }

    @Override
    public void onLocationFailure(String locationResultDesc) {
        dismissLoadingDialog();
        isLcationSuccess = false;
        binding.imgPosition.setImageDrawable(getResources().getDrawable(R.mipmap.ico_position_failure));
        // Confirm asks for permission again, which leads back through onLocPermissionGranted to a
        // new fix. Cancel leaves the failed state, so the confirm button keeps showing its toast.
        DialogUtils.getInstance().showDialog(this, "提示", "是否重新定位", "取消", "确认",
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        requestLocPermission("位置权限，用于校验是否处于指定地点",
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION});
                    }

                    @Override
                    public void onCancelClick() {
                    }

                });
    }


    private void doCheckPostion(String longitude, String latitude, String entrustmentNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("entrustmentNo", entrustmentNo);
        doPost("ldw-transport-mer/v1/app/supervision/checkPositioning", map, true, new SimpleHttpListener<LocationResultBean>() {
            @Override
            public void onSucceed(LocationResultBean result) {
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                // isSuccess only means the call worked; intentActivity decides from the returned
                // data whether the position passed.
                if (result.isSuccess()) {
                    intentActivity(result);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void intentActivity(LocationResultBean data) {
        // The data is read through its string form, so 1 or 1.0 gives 1f and passes. Null data
        // leaves 0 and, like any other value, ends in the server message toast.
        float result = 0;
        if (data.getData() != null)
            result = Float.valueOf(String.valueOf(data.getData()));
        if (1f == result) {
            showImageToast("验证通过", R.mipmap.ico_success);
            // The one-second delay lets the success toast show before the next screen opens and
            // this one finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //开关人脸打开走人脸认证
                    if (TextUtils.equals("1", faceIsOnOff)) {
                        // The last face-verification time is kept per user under a key made of the
                        // fixed prefix and the user id. A value of 0 means none is recorded, so
                        // face verification is required.
                        long face_verify_time = MMKVUtil.getLong("face_verify_time" + SolApplication.getInstance().getUserInfo().getUserId(), 0);
                        if (face_verify_time == 0) {
                            FaceVerifyActivity.actionStart(LocationVerifyActivity.this, entrustmentNo);
                        } else {
                            // 2 * 3600_000 ms is 7,200,000 ms, two hours. For a stored time T, at
                            // T + 7,200,000 face verification runs again; at T + 3,600,000 it is
                            // skipped and the edit screen opens.
                            boolean isVerityFailed = System.currentTimeMillis() - face_verify_time >= 2 * 3600_000;
                            if (isVerityFailed) {
                                FaceVerifyActivity.actionStart(LocationVerifyActivity.this, entrustmentNo);
                            } else {
                                OperationEditDetailActivity.actionStart(LocationVerifyActivity.this, entrustmentNo);
                            }
                        }

                    } else {
                        OperationEditDetailActivity.actionStart(LocationVerifyActivity.this, entrustmentNo);
                    }
                    // Finishes after starting either screen, so going back does not return to this
                    // check.
                    finish();
                }
            }, 1000);

        } else {

            showToast(data.getMsg());
        }
    }
}
