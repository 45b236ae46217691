/*
 * Checks the order detail screen and the map screen it leads to: the fields shown, dialling the
 * contact, opening the loading site on the map, and the toasts shown instead when the phone or
 * coordinates are blank. openDetail reaches the detail from the first list tab and waits for the
 * order number to appear, because the detail is filled after the screen starts. map() launches the
 * map screen directly with coordinate extras, so its tests need no order.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.map.MapActivity;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommissionDetailTest extends DispatchTestBase {
    static CommissionDetailActivity openDetail(String entrustmentNo) {
        DispatchWorkActivity work = openDispatch();
        click(row(tab(work, 0), entrustmentNo));
        CommissionDetailActivity detail = follow(work, CommissionDetailActivity.class);
        waitUntil(() -> textOf(detail).contains(entrustmentNo));
        return detail;
    }

    @Test
    public void orderWithHistoryQualityContactAndSite() {
        CommissionDetailActivity detail = openDetail("WT202405080003");
        String shown = textOf(detail);
        // Passing the whole text as the message makes a failing check print the screen's content.
        assertTrue(shown, shown.contains("派遣信息\n监装状态\n待监装\n"));
        assertTrue(shown.contains("张伟\n") && shown.contains("2024-05-08 15:00:00"));
        assertTrue(shown.contains("监装员1\n张伟/13800000001\n监装员2\n李娜/13800000004"));
        assertTrue(shown.contains("容重\n≥750g/L"));
        assertTrue(shown.contains("示例港务有限公司") && shown.contains("1200(吨)") && shown.contains("铁运"));
        assertTrue(shown.endsWith("关闭\n更改派遣\n"));

        click(detail.findViewById(R.id.tv_connect_man_phone));
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13500000002", dial.getDataString());

        click(detail.findViewById(R.id.tv_shipment_location));
        MapActivity map = follow(detail, MapActivity.class);
        // The map screen receives the site as string extras rather than numbers.
        assertEquals("36.0147", map.getIntent().getStringExtra("latitude"));
        assertEquals("120.1935", map.getIntent().getStringExtra("longitude"));
        assertEquals("山东省青岛市黄岛区前湾港铁路专用线", map.getIntent().getStringExtra("address"));
    }

    @Test
    public void orderWithoutCoordinatesOrPhone() {
        // Only latitude is blanked, yet that is enough for the screen to treat the site as having
        // no coordinates.
        order("30003").addProperty("latitude", "");
        order("30003").addProperty("loadingContactPhone", "");
        CommissionDetailActivity detail = openDetail("WT202405080003");
        click(detail.findViewById(R.id.tv_connect_man_phone));
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.tv_shipment_location));
        assertEquals("监装地点坐标为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    static MapActivity map(String lat, String lng) {
        return launch(MapActivity.class, new Intent().putExtra("latitude", lat).putExtra("longitude", lng).putExtra("address", "盐田港"));
    }

    @Test
    public void siteOnTheMapHandedToAMapApp() throws Exception {
        MapActivity screen = map("22.5769", "114.2683");
        // Opening the asset throws if the bundled map data file is missing, which fails the test
        // early.
        screen.getAssets().open("ap2d.data").close();
        MapView view = screen.findViewById(R.id.map);
        LatLng at = view.getMap().getCameraPosition().target;
        assertEquals(22.5769, at.latitude, 1e-4);
        assertEquals(114.2683, at.longitude, 1e-4);
        // The camera is centred on the site at zoom level 16, and the first marker sits on the
        // same point.
        assertEquals(16f, view.getMap().getCameraPosition().zoom, 0);
        assertEquals(new LatLng(22.5769, 114.2683), view.getMap().getMapScreenMarkers().get(0).getPosition());
        click(screen.findViewById(R.id.tv_button));
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The navigation URI must carry the latitude before the longitude, in lat and lon
        // parameters.
        assertTrue(nav.getDataString(), nav.getDataString().contains("lat=22.5769&lon=114.2683"));
    }

    @Test
    public void mapWithoutCoordinatesHasNoMarkerNorNavigation() {
        MapActivity screen = map("", "");
        // Empty coordinate strings leave the map without markers, and the navigate button then
        // starts nothing.
        assertTrue(screen.<MapView>findViewById(R.id.map).getMap().getMapScreenMarkers().isEmpty());
        click(screen.findViewById(R.id.tv_button));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
