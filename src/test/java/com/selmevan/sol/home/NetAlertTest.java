/*
 * Checks the no-network alert that NetUtil's connectivity listener raises over the current
 * activity. freshNetUtil clears NetUtil's static receiver and listener list by reflection and then
 * reruns SolApplication's private init. network sets the shadow ConnectivityManager's active
 * network, broadcasts CONNECTIVITY_ACTION and drains the main looper. The test follows the alert
 * to NetWorkActivity and the settings intent. It then checks that a disconnected Wi-Fi info raises
 * a new alert and a connected one dismisses it.
 */
package com.selmevan.sol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.net.NetWorkActivity;
import com.selmevan.sol.util.net.NetUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class NetAlertTest extends HomeBase {
    /** NetUtil registers once per process, but Robolectric keeps static fields between tests: start it afresh. */
    static void freshNetUtil(Context app) throws Exception {
        Field receiver = NetUtil.class.getDeclaredField("receiver");
        Field listeners = NetUtil.class.getDeclaredField("listeners");
        receiver.setAccessible(true);
        listeners.setAccessible(true);
        // Both fields are static, so null is passed as the target. Clearing them before init lets
        // init register again in this test's application.
        receiver.set(null, null);
        ((List<?>) listeners.get(null)).clear();
        // init takes no parameters and is an instance method, so it is invoked on the application
        // object.
        Method init = SolApplication.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(app);
    }

    static void network(Context app, NetworkInfo info) {
        // A null NetworkInfo means there is no active network at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric queues the broadcast on the main looper; idling delivers it, so the dialog
        // exists before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noNetworkAlertLeadsToSettingsAndReconnectingDismissesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        freshNetUtil(app);
        MainActivity main = main("13800000001");
        network(app, null);
        Dialog alert = latestDialog();
        assertTrue(alert.isShowing());
        // The dialog's context wraps MainActivity, which shows the alert is attached to the
        // foreground activity and not the application.
        assertEquals(main, ((ContextWrapper) alert.getContext()).getBaseContext());
        assertTrue(textOf(alert.getWindow().getDecorView()).contains("网络连接失败\n当前设备无网络，请查看详情并检查网络设置\n取消\n查看详情"));
        tapDialogButton(alert, "查看详情");
        assertFalse(alert.isShowing());
        NetWorkActivity details = follow(main, NetWorkActivity.class);
        click(details.findViewById(R.id.tv_net_set));
        assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", shadowOf(details).getNextStartedActivity().getAction());
        // The details screen finishes itself once it has launched the settings screen.
        assertTrue(details.isFinishing());

        // A DISCONNECTED Wi-Fi info counts as no network, just like null. The first alert was
        // dismissed, so a new dialog is built.
        network(app, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Dialog again = latestDialog();
        assertTrue(again != alert && again.isShowing());
        // A CONNECTED info dismisses the showing alert without any tap.
        network(app, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(again.isShowing());
    }
}
