/*
 * Shows a centered dialog telling the user that a merchant already exists, with the message chosen
 * by a type string passed to create. Instances come only from create, which stores type before the
 * dialog is shown. onCreate then inflates the layout, writes the message for that type and wires
 * both buttons. Each button first dismisses the dialog and then runs the listener set through
 * setOnConfirmListener or setOnUrlJumpListener, if one is set. The listeners are read at click
 * time, so they can be set at any point before a click.
 */
package com.selmevan.sol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmevan.sol.R;

/**
 * 有标题的提示框
 */

public class ChenkMerchantNameErrorOneDialog extends Dialog {

    private TextView confirmText;

    private View confirmBtn;
    private View cancelBtn;

    private String confirm = "确定";

    //商家状态类型
    private String type;

    /**
     * Receives the spanned message in setAgreeText.
     */
    private TextView tvContentTop;

    //确定按钮事件
    private View.OnClickListener confirmListener;

    //取消按钮事件
    private View.OnClickListener urljumpListener;

    /**
     * Private, so create is the only way to build the dialog. getWindow already works here because
     * Dialog's constructor creates the window.
     */
    private ChenkMerchantNameErrorOneDialog(@NonNull Context context) {
        super(context, R.style.dialog_pickerview);
        setWindowStyle();
    }

    /**
     * type selects the message: "2", "1" or "0". Any other value, including null, leaves
     * tv_content_top with the text from the layout.
     */
    public static ChenkMerchantNameErrorOneDialog create(@NonNull Context context, String type) {
        ChenkMerchantNameErrorOneDialog dialog = new ChenkMerchantNameErrorOneDialog(context);
        // type is read only in onCreate, so it has to be set before the dialog is first shown.
        dialog.type = type;
        return dialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because setOnEvents uses the button views it looks up.
        initView();
        setOnEvents();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_with_title_layout, null);

        confirmText = contentView.findViewById(R.id.confirm_text);
        confirmBtn = contentView.findViewById(R.id.confirm_btn);
        tvContentTop = contentView.findViewById(R.id.tv_content_top);
        cancelBtn = contentView.findViewById(R.id.cancel_btn);
        setAgreeText();
        setContentView(contentView);
        // Neither a touch outside nor the back key closes the dialog; in this code only the two
        // buttons dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setAgreeText() {
        if (TextUtils.equals(type, "2")) {
            SpannableString spanableInfo = new SpannableString("当前商家已存在，状态为“认证中”，您可以登录“认证中”的账号进行继续认证!若您不再使用“认证中”的账号，" +
                    "可用当前账号进行认证，当前商家认证成功后，将注销“认证中”的商家，请谨慎操作!点击确定继续");
            // The span covers characters 37 up to 91, end exclusive. It only recolors them to
            // red748 without an underline, and its onClick does nothing.
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.red748));
                    ds.setUnderlineText(false);
                }
            }, 37, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第四个参数是标识
            // A transparent highlight stops a pressed span from being drawn with a highlight
            // color. LinkMovementMethod is what routes touches to a ClickableSpan.
            tvContentTop.setHighlightColor(Color.parseColor("#00000000"));
            tvContentTop.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentTop.setText(spanableInfo);
        } else if (TextUtils.equals(type, "1")) {
            // Same treatment as type "2", with the span over characters 34 up to 85.
            SpannableString spanableInfo = new SpannableString("当前商家已存在，状态为“认证失败”，您可以登录之前的账号进行重新认证!若您不再使用之前的账号，" +
                    "可将当前账号认证为新的账号，当前商家认证成功后，将注销之前商家，请谨慎操作!点击确定继续");
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.red748));
                    ds.setUnderlineText(false);
                }
            }, 34, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第四个参数是标识
            tvContentTop.setHighlightColor(Color.parseColor("#00000000"));
            tvContentTop.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentTop.setText(spanableInfo);
        } else if (TextUtils.equals(type, "0")) {
            // Same text as type "1" except for the closing sentence, and the same span range of 34
            // to 85.
            SpannableString spanableInfo = new SpannableString("当前商家已存在，状态为“认证失败”，您可以登录之前的账号进行重新认证!若您不再使用之前的账号，" +
                    "可将当前账号认证为新的账号，当前商家认证成功后，将注销之前商家，请谨慎操作!点击确定后进入认证流程");
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.red748));
                    ds.setUnderlineText(false);
                }
            }, 34, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第四个参数是标识
            tvContentTop.setHighlightColor(Color.parseColor("#00000000"));
            tvContentTop.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentTop.setText(spanableInfo);
        }
    }


    private void setWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_fade);
            // Full width and content height, centered vertically by the gravity below.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER_VERTICAL);
        }
    }


    private void setOnEvents() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the listener runs while this dialog is
                // already closing.
                dismiss();
                // The listener gets confirmBtn as its view; the cancel handler passes the clicked
                // view instead.
                if (confirmListener != null) confirmListener.onClick(confirmBtn);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The cancel button runs urljumpListener.
                if (urljumpListener != null) urljumpListener.onClick(v);
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnUrlJumpListener(View.OnClickListener listener) {
        urljumpListener = listener;
    }
}
