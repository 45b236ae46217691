/*
 * Singleton entry point that builds a new SweetAlertDialog on every call and blocks dismissal by
 * back press. Button taps go to an optional listener.
 */
package com.selmevan.mylibrary.view;

import android.content.Context;

// 通用确认对话框，标题或取消文字为空时不显示
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, String message, OnDialogClickListener listener) {
        // An empty title hides the title line; the buttons get default cancel and confirm labels.
        showDialog(context, "", message, "取消", "确定", listener);
    }

    public void showDialog(Context context, String title, String message, String cancelText, String confirmText, OnDialogClickListener listener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context);
        // Back press does nothing, so only one of the buttons can close it.
        dialog.setCancelable(false);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setCancelText(cancelText);
        dialog.setConfirmText(confirmText);
        dialog.setCancelClickListener(v -> {
            // Setting a listener replaces SweetAlertDialog's own dismiss, so the dialog is closed
            // here before the optional callback runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        dialog.setConfirmClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
        dialog.show();
    }

    public interface OnDialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
