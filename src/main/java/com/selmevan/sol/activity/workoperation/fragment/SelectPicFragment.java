/*
 * A bottom sheet that offers taking a photo or picking an image, then reports which was chosen.
 * Camera and gallery clicks pass the clicked view's id to the registered CallBackListener and then
 * dismiss, while cancel only dismisses. The caller tells the two choices apart by comparing that
 * id with the layout ids.
 */
package com.selmevan.sol.activity.workoperation.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseDialogFragment;
import com.selmevan.sol.databinding.FragmentSelectPicBinding;

public class SelectPicFragment extends BaseDialogFragment<FragmentSelectPicBinding> {
    private String callBackStr = "1";
    @Override
    protected FragmentSelectPicBinding getViewBinding() {
        return FragmentSelectPicBinding.inflate(getLayoutInflater());
    }

    /**
     * The arguments Bundle is empty because the sheet takes no parameters.
     */
    public static SelectPicFragment newInstance() {
        SelectPicFragment fragment = new SelectPicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the click only closes the sheet.
                if(null!=callBackListener){
                    callBackListener.callBack(v.getId());
                }
                dismiss();
            }
        });

        binding.tvSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=callBackListener){
                    callBackListener.callBack(v.getId());
                }
                dismiss();
            }
        });
    }
    private CallBackListener callBackListener;

    public void setCallClickListener(CallBackListener callClickListener) {
        callBackListener = callClickListener;
    }

    public interface CallBackListener {
        /**
         * btn_id is the id of the clicked view, either the camera item or the gallery item.
         */
        public void callBack(int btn_id);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }
}
