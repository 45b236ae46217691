/*
 * Per-listener debounce: a click more than INTERVAL after the last accepted click runs
 * onSingleClick and restarts the window.
 */
package com.selmevan.mylibrary.util;

import android.view.View;

// 防重复点击：间隔内的点击回调 onFastClick
public abstract class CustomClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000L;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so tapping every 600 ms is accepted at 0, 1200
        // and 2400 ms.
        if (now - lastClickTime > INTERVAL) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
