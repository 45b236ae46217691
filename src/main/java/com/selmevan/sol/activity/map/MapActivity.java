/*
 * Shows one location on an embedded AMap 2D map and offers a button that passes the same point to
 * an external map through GpsUtils. Latitude, longitude and address come in as string extras from
 * actionStart. onCreate reads them into fields, and both initMark and skipOtherMap parse those
 * fields with Double.valueOf. Each lifecycle callback (create, resume, pause, save state, destroy)
 * is forwarded to the map view so that it follows the activity's state.
 */
package com.selmevan.sol.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityMapBinding;
import com.selmevan.sol.util.GpsUtils;

public class MapActivity extends BaseActivity<ActivityMapBinding> {

    private String latitude;
    private String longitude;
    private String address;
    /**
     * The coordinates are passed as text, so they must parse as decimal numbers or Double.valueOf
     * throws later.
     */
    public static void actionStart(Context context, String latitude,String longitude,String address) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view has to get onCreate with the saved state before initMark calls getMap on it
        // a few lines below.
        binding.map.onCreate(savedInstanceState);
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        address = getIntent().getStringExtra("address");
        // A marker is drawn only when both coordinates are non-empty; otherwise the map opens at
        // its default camera with no marker. The same check in skipOtherMap makes the button do
        // nothing in that case.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            initMark();
        }
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("地图");
        binding.titleBar.setOnClick(view1 -> {
            if (view1 == R.id.iv_back) {
                finish();
            }
        });
        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipOtherMap();
            }
        });
    }

    private void skipOtherMap(){
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
            // address is forwarded as read from the intent and may be null if the caller passed
            // none.
            GpsUtils.gotoGaodeMap(this,Double.valueOf(latitude),Double.valueOf(longitude),address);
        }
    }

    private void initMark(){
        // Extras "30.5" and "114.3" become LatLng(30.5, 114.3); a non-numeric extra throws
        // NumberFormatException here, during onCreate.
        LatLng latLng = new LatLng(Double.valueOf(latitude),Double.valueOf(longitude));
        binding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));
        //添加默认标记
        binding.map.getMap().addMarker(new MarkerOptions()
                .position(latLng)
                .title("位置")
                .snippet("DefaultMarker")
                .draggable(false));
    }

    @Override
    protected ActivityMapBinding getViewBinding() {
        return ActivityMapBinding.inflate(getLayoutInflater());
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state saved here comes back as savedInstanceState and reaches the map through
        // binding.map.onCreate.
        binding.map.onSaveInstanceState(outState);
    }
}
