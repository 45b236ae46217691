/*
 * A compound view that inflates a layout with a phone field, a verification-code field, a send
 * button and a tips line, then fills them from XML attributes. A single TextWatcher on both fields
 * styles the send button as enabled only when the phone text is exactly 11 characters, and passes
 * both texts to an optional TextChangeListener. Tapping send calls the InteractionListener unless
 * a countdown is running. Callers start that countdown with startCount after sending. It sets the
 * sending flag and shows the remaining seconds on the button until it clears. The timer is
 * cancelled when the view detaches.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.view.action.InteractionListener;
import com.luck.picture.lib.utils.ToastUtils;

public class VerifyCodeInput extends FrameLayout {
    EditText phoneEdit;
    TextView phoneLabel;
    TextView phoneStar;
    EditText verifyCodeEdit;
    TextView sendVerify;
    TextView tips;
    InteractionListener sendListener;
    TextChangeListener textChangeListener;
    /**
     * True from startCount until the countdown finishes; while it is set, send clicks are ignored.
     */
    boolean sending = false;
    private CountDownTimer timer;

    public VerifyCodeInput(Context context) {
        this(context, null);
    }

    public VerifyCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must exist before initAttrs runs, because it writes attribute values into
        // them.
        initViews();
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyCodeInput);
        // The indices are positions in the VerifyCodeInput styleable array; a missing color falls
        // back to light grey.
        String phone = ta.getString(1);
        boolean enable = ta.getBoolean(0, true);
        int color = ta.getColor(3, Color.parseColor("#DCDCDC"));
        String tipsStr = ta.getString(5);
        if (!TextUtils.isEmpty(tipsStr)) {
            tips.setVisibility(VISIBLE);
            tips.setText(tipsStr);
        } else {
            tips.setVisibility(GONE);
        }
        phoneEdit.setTextColor(color);
        phoneLabel.setTextColor(color);
        // Setting the text fires the watcher, so the send button state is computed here even when
        // no phone is given.
        phoneEdit.setText(phone == null ? "" : phone);
        if (!enable) {
            phoneEdit.setEnabled(false);
            // TYPE_NULL keeps the soft keyboard from opening on the locked field.
            phoneEdit.setInputType(InputType.TYPE_NULL);
        }
        if (ta.getBoolean(2, false)) {
            phoneStar.setVisibility(VISIBLE);
        } else {
            phoneStar.setVisibility(GONE);
        }
        ta.recycle();

    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.verify_code_fragment, this);
        phoneEdit = root.findViewById(R.id.phone);
        verifyCodeEdit = root.findViewById(R.id.verify);
        sendVerify = root.findViewById(R.id.send_verify);
        phoneLabel = root.findViewById(R.id.phone_label);
        tips = root.findViewById(R.id.tips);
        phoneStar = root.findViewById(R.id.phone_star);
        // One watcher serves both fields, so editing the code also rechecks the phone length.
        phoneEdit.addTextChangedListener(tw);
        verifyCodeEdit.addTextChangedListener(tw);
        sendVerify.setOnClickListener(v -> {
            if (sending) {
                return;
            }
            if (sendListener != null) {
                sendListener.doAction();
            }
        });
    }

    /**
     * A null flag throws on unboxing; true restores the phone input type.
     */
    public void setPhoneEdit(Boolean flag) {
        if (!flag) {
            phoneEdit.setEnabled(false);
            phoneEdit.setInputType(InputType.TYPE_NULL);
        } else {
            phoneEdit.setEnabled(true);
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public void startCount() {
        sending = true;
        // Counts 60 000 ms in 1000 ms ticks; onTick receives the remaining milliseconds, so 59 000
        // shows "59s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                sendVerify.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the send label and lets clicks through again.
                sendVerify.setText("发送验证码");
                sending = false;
            }
        }.start();
    }

    public void setPhoneNum(String s) {
        phoneEdit.setText(s == null ? "" : s);
    }

    public void setTextColor(int color) {
        phoneEdit.setTextColor(color);
        phoneLabel.setTextColor(color);
    }

    public void setLabel(String s) {
        phoneLabel.setText(s);
    }

    public void setPhoneHint(String s) {
        phoneEdit.setHint(s);
    }

    public void clearCode() {
        verifyCodeEdit.setText("");
    }

    public void setSendListener(InteractionListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setTextChangeListener(TextChangeListener changeListener) {
        this.textChangeListener = changeListener;
    }

    /**
     * This is initialized before the constructor body runs, so initViews can register it.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Past 11 characters a toast appears on every edit, for example on each keystroke at
            // length 12.
            if (phoneEdit.getText().length() > 0) {
                if (phoneEdit.getText().length() > 11) {
                    ToastUtils.showToast(SolApplication.getInstance(), "手机号长度超过限制");
                }
            }
            // Only exactly 11 characters enable the button; 10 or 12 disable it.
            if (phoneEdit.getText().length() == 11) {
                sendVerify.setBackground(getResources().getDrawable(R.drawable.get_verification_code_background));
                sendVerify.setTextColor(getResources().getColor(R.color.bluebg));
                sendVerify.setClickable(true);
            } else {
                sendVerify.setBackground(getResources().getDrawable(R.drawable.get_verification_code_background_disabled));
                sendVerify.setTextColor(Color.parseColor("#DCDCDC"));
                sendVerify.setClickable(false);
            }
            // Receives both current texts after every edit to either field.
            if (textChangeListener != null)
                textChangeListener.onChange(phoneEdit.getText().toString(), verifyCodeEdit.getText().toString());

        }
    };

    public void setTips(String s) {
        // Empty input leaves the tips line as it is rather than hiding it.
        if (!TextUtils.isEmpty(s)) {
            tips.setVisibility(VISIBLE);
            tips.setText(s);
        }
    }

    public interface TextChangeListener {
        void onChange(String phone, String verify);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending ticks so they don't update the detached view.
        if (timer != null)
            timer.cancel();
    }
}
