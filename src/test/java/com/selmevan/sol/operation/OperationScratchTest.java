package com.selmevan.sol.operation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workoperation.LocationVerifyActivity;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;
import com.selmevan.sol.activity.workoperation.OperationEditDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

public class OperationScratchTest extends AppTestBase {
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void scratch() throws Exception {
        login("13800000001", "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent().putExtra("operationType", "1").putExtra("pageStatus", "1").putExtra("entrustmentNo", "WT202405090004");
        com.selmevan.sol.activity.workoperation.JobEditActivity edit = launch(com.selmevan.sol.activity.workoperation.JobEditActivity.class, i);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广东省"); a.setLocality("深圳市"); a.setSubLocality("南山区"); a.setThoroughfare("港湾大道"); a.setFeatureName("蛇口港");
        Geocoder g = (Geocoder) field(field(field(edit, "mLocationUtils"), "mLocationClient"), "geocoder");
        shadowOf(g).setFromLocation(List.of(a));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(22.48); l.setLongitude(113.91); l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        waitUntil(() -> com.selmevan.sol.SolApplication.getInstance().myLocation != null);
        androidx.recyclerview.widget.RecyclerView rv = edit.findViewById(R.id.rv_image_list);
        waitUntil(() -> rv.getChildCount() > 0);
        android.view.View add = rv.getChildAt(0).findViewById(R.id.iv_add);
        java.lang.reflect.Field fd = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        fd.setAccessible(true);
        fd.setLong(null, -100000L);
        click(add);
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "box.png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", f);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(f.getAbsolutePath());
        media.setPath(f.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> ls = new java.util.ArrayList<>();
        ls.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(ls);
        for (int k = 0; k < 30; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(100); }
        System.out.println("STUB " + stubserver.StubServer.data().get("attachments"));
        System.out.println("EDIT " + textOf(edit));
    }
}
