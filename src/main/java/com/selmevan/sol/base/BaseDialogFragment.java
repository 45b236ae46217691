/*
 * Base for dialogs whose content comes from a view binding that the subclass supplies.
 * onCreateView drops the title bar and takes the binding, and onViewCreated runs the three setup
 * hooks in a fixed order. onStart restyles the window every time the dialog starts: transparent
 * background, full width, content height, and gravity and animation taken from two overridable
 * methods. The attached context is kept for toasts.
 */
package com.selmevan.sol.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * 弹框基类：宽度铺满，位置和动画由子类指定。依次调用initView、initListener、initData
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    protected T binding;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting no title has to happen before the dialog's content is set, which is why it
        // runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getViewBinding is called on every onCreateView, so the field is replaced with the
        // binding of the current view each time.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = setGravity();
        params.windowAnimations = setWindowAnimations();
        window.setAttributes(params);
    }

    protected abstract T getViewBinding();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public int setGravity() {
        return Gravity.CENTER;
    }

    public int setWindowAnimations() {
        // Zero means no custom animation style. Subclasses return a style resource to animate
        // showing and hiding.
        return 0;
    }

    public void showToast(String content) {
        // Null or empty text is ignored, so no blank toast appears.
        if (TextUtils.isEmpty(content)) return;
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }
}
