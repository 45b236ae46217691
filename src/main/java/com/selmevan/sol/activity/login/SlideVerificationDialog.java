/*
 * Shows a centered slide-to-verify dialog and reports when the user drags the slider to its end.
 * Releasing the thumb anywhere short of the maximum snaps it back to zero. Reaching the maximum
 * locks the slider, switches the tip and thumb to a success look, and after 500 ms calls the
 * listener and dismisses. Instances come only from create, and the constructor must inflate the
 * views before setOnEvents attaches the seek bar listener.
 */
package com.selmevan.sol.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.view.VerificationSeekBar;

public class SlideVerificationDialog extends Dialog {

    /**
     * Assigned in initView from the inflated layout; null before that.
     */
    VerificationSeekBar seekBar;
    TextView tip;

    public static SlideVerificationDialog create(Context context){
        return new SlideVerificationDialog(context);
    }

    private SlideVerificationDialog(Context context) {
        super(context, R.style.dialog_pickerview);
        setWindowStyle();
        initView();
        setOnEvents();
    }

    private void setWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_fade);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private void initView() {
        View root;
        root = LayoutInflater.from(getContext()).inflate(R.layout.slide_verification_dialog, null);
        seekBar = root.findViewById(R.id.sb_progress);
        tip = root.findViewById(R.id.tips);

        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    private void setOnEvents() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else {
                    // Disabled first so no further drag can reset a completed slide during the 500
                    // ms delay.
                    seekBar.setEnabled(false);
                    tip.setText("验证通过");
                    tip.setTextColor(Color.WHITE);
                    seekBar.setThumb(getContext().getResources().getDrawable(R.drawable.bg_seekbar_thumb_success));
                    seekBar.setThumbOffset(seekBar.getMax() + 18);
                    // Progress is set to the maximum again after the thumb is replaced, so the new
                    // drawable sits at the end position.
                    seekBar.setProgress(seekBar.getMax());
                    // The no-argument Handler binds to the calling thread's looper, here the UI
                    // thread that delivered the touch callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A listener must be set before a slide completes, since it is called
                            // here without a null check.
                            onSuccessListener.onSuccess();
                            dismiss();
                        }
                    }, 500);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener listener){
        onSuccessListener = listener;
    }

    public interface OnSuccessListener{
        void onSuccess();
    }
}
