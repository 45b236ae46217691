/*
 * Confirmation dialog built in code: a white rounded panel with a title, content, a divider and a
 * two-button row split by a vertical line. Setters return this for chaining and only change views,
 * so they work before or after show. Each button runs its listener if one is set and otherwise
 * dismisses, so a listener that is set has to dismiss the dialog itself. show sizes the window to
 * 80% of screen width.
 */
package com.selmevan.mylibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import static com.selmevan.mylibrary.util.DensityUtil.dp2px;

// 提示对话框：标题、内容、取消/确定按钮，文字为空的标题和取消按钮不显示
public class SweetAlertDialog extends Dialog {
    private final TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private final View buttonLine;
    /**
     * Null means the matching button simply dismisses the dialog.
     */
    private View.OnClickListener confirmListener, cancelListener;

    public SweetAlertDialog(Context context) {
        super(context);
        // Has to come before setContentView, or the feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(12));
        root.setBackground(bg);

        tvTitle = text(context, 17, 0xFF26292A);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp2px(20), dp2px(20), dp2px(20), 0);
        // Stays hidden until setTitleText gets non-empty text.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);
        tvContent = text(context, 15, 0xFF666666);
        tvContent.setPadding(dp2px(20), dp2px(16), dp2px(20), dp2px(20));
        root.addView(tvContent);
        // A 1 px high full-width divider above the buttons.
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 makes the buttons share the row equally; confirm gets its own copy
        // of these params.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tvCancel = text(context, 16, 0xFFAAAAAA);
        tvCancel.setText("取消");
        buttons.addView(tvCancel, weight);
        buttonLine = line(context);
        // A 1 px wide divider between the two buttons.
        buttons.addView(buttonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        tvConfirm = text(context, 16, 0xFF3E6BF6);
        tvConfirm.setText("确定");
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(weight));
        // The button row is 48 dp high.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));

        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            } else {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        });
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * setTextSize with one argument uses sp units; the text is centred in the view.
     */
    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        return line;
    }

    @Override
    public void show() {
        super.show();
        // setLayout is applied after super.show; on a 1080 px wide screen the width is 864 px.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SweetAlertDialog setTitleText(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String content) {
        tvContent.setText(content);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmTextColor(int color) {
        tvConfirm.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        tvCancel.setText(text);
        // Hiding cancel also hides the divider, so confirm takes the whole row through its weight.
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        tvCancel.setVisibility(visibility);
        buttonLine.setVisibility(visibility);
        return this;
    }

    public SweetAlertDialog setCancelBtnTextColor(int color) {
        tvCancel.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
