/*
 * Passes connectivity changes to registered listeners through one static receiver. Registering
 * installs the receiver at most once. Each CONNECTIVITY_ACTION broadcast computes a ConnectStatus
 * and hands it to every listener. Unregistering removes the receiver so it can be registered
 * again. Listeners are kept across register and unregister cycles.
 */
package com.selmevan.sol.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络变化监听
 */
public class NetUtil {
    /**
     * Copy-on-write so the receiver can iterate while listeners are added from other threads.
     */
    private static final List<NetConnChangedListener> listeners = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver receiver;

    public enum ConnectStatus {
        NO_CONNECTED, NO_NETWORK, WIFI, MOBILE
    }

    public interface NetConnChangedListener {
        void onNetConnChanged(ConnectStatus connectStatus);
    }

    public static synchronized void registerNetConnChangedReceiver(Context context) {
        // The synchronized check keeps a second call from registering a duplicate receiver.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectStatus status = getConnectStatus(context);
                for (NetConnChangedListener listener : listeners) {
                    listener.onNetConnChanged(status);
                }
            }
        };
        // Registered as not exported; the system connectivity broadcast is still delivered to it.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static synchronized void unregisterNetConnChangedReceiver(Context context) {
        if (receiver != null) {
            // Call with the same context used for registering, as unregisterReceiver fails for a
            // receiver that context does not hold.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void addNetConnChangedListener(NetConnChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * 无可用网络为NO_CONNECTED，有网络但未连通为NO_NETWORK
     */
    private static ConnectStatus getConnectStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return ConnectStatus.NO_CONNECTED;
        }
        if (!info.isConnected()) {
            return ConnectStatus.NO_NETWORK;
        }
        // Any connected non-Wi-Fi type, not only cellular, reports MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectStatus.WIFI : ConnectStatus.MOBILE;
    }
}
