/*
 * Loading dialog built in code: a dark rounded panel with a spinner above a message line.
 * showDialog sets the text and shows it, and cancelDialog dismisses it.
 */
package com.selmevan.mylibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import static com.selmevan.mylibrary.util.DensityUtil.dp2px;

public class DialogLoad extends Dialog {
    private final TextView tvMessage;

    public DialogLoad(Context context) {
        super(context);
        // Has to come before setContentView, since asking for window features after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // dp2px needs MyAppLication's application to be set, or building this dialog fails.
        root.setMinimumWidth(dp2px(120));
        root.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(16));
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour: alpha 0xCC is about 80% opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp2px(8));
        root.setBackground(bg);
        root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp2px(36), dp2px(36)));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, dp2px(12), 0, 0);
        root.addView(tvMessage);
        setContentView(root);
        // Outside taps don't close it, but back still cancels because setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the rounded panel visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog(String message) {
        tvMessage.setText(message);
        show();
    }

    public void cancelDialog() {
        dismiss();
    }
}
