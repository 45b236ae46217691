package com.selmevan.sol.cert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a person does on the certification screens: tap a shown text, turn a picker wheel, read a toast. */
abstract class CertSteps extends AppTestBase {
    /** The picker dialog now showing, once its data arrived. */
    static OptionPicker picker() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OptionPicker && d.isShowing()));
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof OptionPicker && d.isShowing()) return (OptionPicker) d;
        throw new AssertionError();
    }

    static List<BasePickerView> wheels(View root) {
        List<BasePickerView> out = new ArrayList<>();
        if (root instanceof BasePickerView) out.add((BasePickerView) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Drags a wheel up by the given rows, slowly, and lets it settle. */
    static void turn(BasePickerView wheel, int rows) {
        float h = 40 * wheel.getResources().getDisplayMetrics().density * rows;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 200 - h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 200 - h, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 3; i++) wheel.computeScroll();
    }
}
