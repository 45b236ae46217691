/*
 * Activity base with helpers that change the status bar background, the icon color, and whether
 * content is laid out beneath the status bar. Each helper works by editing window flags or the
 * decor view's system UI bits.
 */
package com.selmevan.sol.base.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色、文字颜色及内容是否延伸到状态栏
 */
public class CompatStatusBarActivity extends AppCompatActivity {

    /**
     * @param isDark   状态栏文字是否为深色
     * @param colorRes 状态栏背景色
     */
    public void setViewColorStatusBar(boolean isDark, int colorRes) {
        // The bar color set on the next line is drawn only once the window owns the system bar
        // backgrounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        setStatusBarTextDark(this, isDark);
    }

    /**
     * @param visible false时内容延伸到透明状态栏下
     */
    public void setStatusBarPlaceVisible(boolean visible) {
        View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int ui = decorView.getSystemUiVisibility();
        // Only the two layout bits are toggled. Other system UI bits, such as the light status bar
        // flag set by setStatusBarTextDark, keep their value because the current bits are masked
        // rather than replaced.
        decorView.setSystemUiVisibility(visible ? ui & ~flags : ui | flags);
        if (!visible) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarTextDark(Activity activity, boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        int ui = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(isDark ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
