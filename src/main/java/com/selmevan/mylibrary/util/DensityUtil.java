package com.selmevan.mylibrary.util;

import com.selmevan.mylibrary.view.MyAppLication;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        float scale = MyAppLication.getApplication().getResources().getDisplayMetrics().density;
        // Needs MyAppLication.putApplication first; adding 0.5 rounds, so 10 dp at density 2.75
        // gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
