/*
 * Shows a bottom-anchored dialog that lists close reasons and reports the chosen one. initView
 * builds the list adapter first, and then initData requests the dictionary entries for code
 * "sup_close_reason", since the response is written into that adapter. The selected index posion
 * is shared between row binding, which draws the check mark, and the confirm button. The confirm
 * button hands the selected entry's dict value to the registered CallBackListener and then
 * dismisses.
 */
package com.selmevan.sol.activity.workdispatch.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseDialogFragment;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.databinding.FragmentCloseChooseBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * @描述: 关闭原因
 */
public class CloseChooseDialogFragment extends BaseDialogFragment<FragmentCloseChooseBinding> {
    /**
     * Index of the selected row; it starts at 0, so the first reason is preselected as soon as
     * data arrives.
     */
    private int posion = 0;
    /**
     * Set through setCallClickListener; while it is null, confirming only dismisses the dialog.
     */
    private CallBackListener callBackListener;
    private ComAdapter<KeyWordResult.KeyWordInfo> adapter;


    @Override
    protected FragmentCloseChooseBinding getViewBinding() {
        return FragmentCloseChooseBinding.inflate(getLayoutInflater());
    }

    public static CloseChooseDialogFragment newInstance() {
        CloseChooseDialogFragment dialogFragment = new CloseChooseDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData() {
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported when no listener is set or the list is empty, for example
                // after a failed request; the dialog still closes below.
                if (callBackListener != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    callBackListener.callBack(adapter.getData().get(posion).getDictValue());
                }
                dismiss();
            }
        });
        getType();
    }

    /**
     * 获取关闭原因
     */
    private void getType() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "sup_close_reason");
        // On success the rows are replaced with the returned entries; a null result or an
        // unsuccessful result shows a toast and leaves the list as it was.
        HttpClient.get("ldw-common/v1/dictBizs/dictBizValueLabels", map, new SimpleHttpListener<KeyWordResult>() {
            @Override
            public void onSucceed(KeyWordResult result) {
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    setData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void setData(List<KeyWordResult.KeyWordInfo> data) {
        adapter.updateWithClear(data);
    }


    public interface CallBackListener {
        void callBack(String reason);
    }

    public void setCallClickListener(CallBackListener callClickListener) {
        this.callBackListener = callClickListener;
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new ComAdapter<KeyWordResult.KeyWordInfo>(getActivity(), R.layout.adapter_close_item) {
            @Override
            public void convert(ComHolder holder, KeyWordResult.KeyWordInfo bean) {
                holder.setText(R.id.tv_key, bean.getDictLabel());
                // Only the row whose layout position equals posion shows the check icon; every
                // other row hides it with GONE.
                if (posion == holder.getLayoutPosition()) {
                    holder.setVisible(R.id.iv_cancel_check, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_cancel_check, View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection follows the tapped row, and notifyDataSetChanged rebinds all
                        // rows so the previous check mark disappears.
                        posion = holder.getLayoutPosition();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.rvCloseList.setLayoutManager(manager);
        binding.rvCloseList.setAdapter(adapter);
    }

    @Override
    public int setGravity() {
        // Anchors the dialog to the bottom of the window.
        return Gravity.BOTTOM;
    }
    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }
}
