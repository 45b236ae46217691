package com.selmevan.mylibrary.util;

// 连按判断（如再按一次退出）
public class DelayedClickUtil {
    /**
     * Static state, so one two-second window is shared across the whole app.
     */
    private static final long INTERVAL = 2000L;
    private static long lastClickTime;

    // @return true 距上次按下已超过间隔（视为第一次按下），false 间隔内的再次按下
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean first = now - lastClickTime >= INTERVAL;
        // Every press resets the time, accepted or not, so presses 1.5 s apart keep returning
        // false.
        lastClickTime = now;
        return first;
    }
}
