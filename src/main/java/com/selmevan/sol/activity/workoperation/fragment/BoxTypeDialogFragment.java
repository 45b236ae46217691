/*
 * Shows a bottom-anchored wheel picker of dictionary labels and reports the chosen label together
 * with its matching value. newInstance stores the entry list in a static field, and initData fills
 * the wheel with the labels of those entries. The wheel listener keeps the current label in text.
 * The confirm button dismisses the dialog and passes that label, plus the value found by looking
 * the label up, to the listener set through setSureLister.
 */
package com.selmevan.sol.activity.workoperation.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.selmevan.mylibrary.view.wheelView.OnWheelChangedListener;
import com.selmevan.mylibrary.view.wheelView.WheelView;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseDialogFragment;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.databinding.DialogFragmentBoxTypeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * desciption:箱型
 */

public class BoxTypeDialogFragment extends BaseDialogFragment<DialogFragmentBoxTypeBinding> {
    /**
     * Label last reported by the wheel's change listener; the field starts as null and changes
     * only when onChanged fires.
     */
    private String text;

    @Override
    protected DialogFragmentBoxTypeBinding getViewBinding() {
        return DialogFragmentBoxTypeBinding.inflate(getLayoutInflater());
    }

    /**
     * Read by makeListData and getValue; newInstance assigns it, so the list from the latest
     * newInstance call is the one those methods read.
     */
    private static List<KeyWordResult.KeyWordInfo> datas;

    public static BoxTypeDialogFragment newInstance(List<KeyWordResult.KeyWordInfo> data) {
        BoxTypeDialogFragment dialogFragment = new BoxTypeDialogFragment();
        datas = data;
        return dialogFragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        binding.wheelData.setEntries(makeListData());
    }

    /**
     * Maps each entry to its label in list order, so wheel index i matches datas index i; null or
     * empty data gives an empty list.
     */
    private List<String> makeListData() {
        List<String> datalist = new ArrayList<>();
        if(datas == null || datas.size()<1){
            return datalist;
        }
        for (KeyWordResult.KeyWordInfo info : datas){
            datalist.add(info.getDictLabel());
        }

        return datalist;
    }

    private ChooseInterLister timerChooseInterLister;

    public void setSureLister(ChooseInterLister timerChooseInterLister) {
        this.timerChooseInterLister = timerChooseInterLister;
    }

    @Override
    public void initListener() {
        // Only a change event updates text; the item is cast to String because the wheel was
        // filled with label strings.
        binding.wheelData.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {

                text = (String) wheelView.getItem(newValue);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the listener only if one was set through
                // setSureLister.
                dismiss();
                if (null != timerChooseInterLister) {
                    timerChooseInterLister.makeSure(text,getValue(text));
                }
            }
        });
    }

    /**
     * Returns the value of the first entry whose label equals text, compared null-safely with
     * TextUtils.equals; with duplicate labels the earlier entry wins, and no match or no data
     * gives an empty string. Example: entries (A,1),(B,2) and text B yield 2.
     */
    private String getValue(String text) {
        if(datas == null || datas.size()<1){
            return "";
        }
        for (KeyWordResult.KeyWordInfo info : datas){
            if(TextUtils.equals(info.getDictLabel(),text)){
                return info.getDictValue();
            }
        }
        return "";
    }


    /**
     * Receives the picked label as content and its dictionary value as id.
     */
    public interface ChooseInterLister {
        public void makeSure(String content, String id);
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
