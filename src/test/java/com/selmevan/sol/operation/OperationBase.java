package com.selmevan.sol.operation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.mylibrary.http.util.MMKVUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Helpers for the supervision operation jobs: device location, picked pictures, lists, dialogs. Real pixels for OCR and watermarks. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class OperationBase extends AppTestBase {
    /** Logs in and lands on the work bench, which stores the account the screens read. */
    static MainActivity signIn() {
        MainActivity main = follow(login("13800000001", "abc12345"), MainActivity.class);
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty());
        return main;
    }

    static void grant(String... more) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(more);
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device gets a GPS fix; the screen's location client resolves it to this place. */
    static void fix(Activity screen, double lat, double lng, String province, String city, String district, String street, String aoi) throws Exception {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setThoroughfare(street);
        a.setFeatureName(aoi);
        shadowOf((Geocoder) field(field(field(screen, "mLocationUtils"), "mLocationClient"), "geocoder")).setFromLocation(List.of(a));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(l);
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Lets the picker open again at once (it ignores a second start within 600 ms). */
    static void pickerReady() throws Exception {
        Field f = DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, Long.MIN_VALUE / 2);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener = null;
    }

    /** Hands the picked file to the listener the app gave the picker, as the picker does. */
    static void pick(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A photo of a label printing the text as a QR code (null: a blank photo). */
    static File photo(String text) throws Exception {
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Waits for the list's items, then returns the row showing the text. */
    protected static View row(RecyclerView list, String text) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return AppTestBase.row(list, text);
    }

    static String dialogText() {
        return textOf(latestDialog().getWindow().getDecorView());
    }

    /** The text of the latest image toast ("验证通过", "提交成功"...). */
    static String imageToast() {
        return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** The server's job whose field has this value (the id when no field is named). */
    static JsonObject job(String... fieldValue) {
        String k = fieldValue.length > 1 ? fieldValue[0] : "id", v = fieldValue[fieldValue.length - 1];
        return StubServer.data().getAsJsonArray("jobs").asList().stream().map(e -> e.getAsJsonObject())
                .filter(j -> j.has(k) && v.equals(j.get(k).getAsString())).findFirst().orElse(null);
    }
}
