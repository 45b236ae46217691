/*
 * Shows a full-screen consent dialog for the user agreement and privacy terms, with two tappable
 * titles that open web pages. Tapping outside or pressing back cannot close it, so the user must
 * tap agree or cancel. Either button reports the choice through DialogCallBack and then dismisses
 * the dialog.
 */
package com.selmevan.sol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.config.H5Pages;

public class UserRuleDialog extends Dialog {
    private Context context;

    private DialogCallBack dialogCallBack;


    public UserRuleDialog(Context context,DialogCallBack callBack) {
        // The dialog's theme comes from the MyDialog1 style resource, and the context is kept for
        // inflating views, reading resources and starting the web page activity.
        super(context, R.style.MyDialog1);
        this.context = context;
        this.dialogCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither touching outside the dialog nor the back key may dismiss it, so a choice has to
        // be made with one of the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so any layout params on its root are not
        // applied; the window size is set to full screen just below instead.
        View contentView = inflater.inflate(R.layout.user_rule_confirm, null);
        setContentView(contentView);
        //全屏居中
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvContent = findViewById(R.id.user_rule_content);
        // A transparent highlight colour hides the background flash that a TextView draws over a
        // link while it is pressed.
        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // two titles would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(build());

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("用户协议和隐私条款");
        TextView tvText1 = findViewById(R.id.user_rule_text1);
        tvText1.setText("欢迎使用粮达物流！");
        TextView tvContent2 = findViewById(R.id.user_rule_content2);
        tvContent2.setText("我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        Button btnAgree = findViewById(R.id.agree_user_rule);
        TextView cancelAgree = findViewById(R.id.cancel_user_rule);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null; the dialog still dismisses, so the buttons work even
                // when nobody listens for the result.
                if (null != dialogCallBack) {
                    dialogCallBack.onConfirm();
                }
                dismiss();
            }
        });
        cancelAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogCallBack) {
                    dialogCallBack.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * The span offsets are fixed character indexes into message: the first bracketed title runs
     * from index 21 up to the closing bracket at 31, so the end is 32, and the second runs from 33
     * to 41, so the end is 42. Any edit to the message text has to move these numbers too.
     */
    private SpannableString build() {
        String message = "在使用我们的产品或服务前，请您先阅读并了解《粮达网用户服务协议》和《粮达网隐私协议》。";

        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user service agreement page in the app's web page activity, with the
                // given text as its title.
                LdwH5Activity.actionStart(context, H5Pages.USER_SERVICE_PROTOCOL, "粮达网用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour override replaces the default link colour, and turning off the
                // underline removes ClickableSpan's default underline.
                ds.setColor(Color.parseColor("#00AFFF"));
                ds.setUnderlineText(false);
            }
        }, 21, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first span, but for the privacy page.
                LdwH5Activity.actionStart(context, H5Pages.PRIVACY, "用户隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00AFFF"));
                ds.setUnderlineText(false);
            }
        }, 33, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface DialogCallBack {
        void onConfirm();
        void onCancel();
    }

}
