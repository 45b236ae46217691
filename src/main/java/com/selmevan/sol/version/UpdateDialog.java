/*
 * Shows the update prompt with a version title, text, an update button and a close button, and
 * tells the listener passed in which button was pressed. Both buttons dismiss the dialog before
 * calling the listener, which is called unchecked and so must not be null.
 */
package com.selmevan.sol.version;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.databinding.DialogLayoutVersionUpdateBinding;

/**
 * 版本更新弹框
 */
public class UpdateDialog extends Dialog {
    private final DialogLayoutVersionUpdateBinding binding;

    public UpdateDialog(Context context, OnUpdateOnclickListener listener) {
        super(context, R.style.MyDialog1);
        binding = DialogLayoutVersionUpdateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvUpdate.setOnClickListener(v -> {
            dismiss();
            listener.onYesOnclick();
        });
        binding.ivCloseButton.setOnClickListener(v -> {
            dismiss();
            listener.onNoClick();
        });
    }

    public void setContentText(String content) {
        binding.tvContent.setText(content);
    }

    public void setTvVersion(String version) {
        // Prefixes the version with "V", e.g. 2.1.0 shows as V2.1.0.
        binding.tvTitleVersion.setText("V" + version);
    }

    /**
     * 强制更新时不能点外部或返回键关闭
     */
    public void setCancelTouchOutside(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    public void setCloseView(boolean show) {
        // GONE removes the close button from the layout; if the dialog is also not cancelable, the
        // update button is then the only way out.
        binding.ivCloseButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface OnUpdateOnclickListener {
        void onNoClick();

        void onYesOnclick();
    }
}
