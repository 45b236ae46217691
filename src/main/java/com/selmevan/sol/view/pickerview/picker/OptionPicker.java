/*
 * Cascading option picker dialog. Built through Builder with a fixed number of levels, it lays out
 * one BasePickerView per level in an equally weighted row under a top bar with cancel and confirm.
 * Each level's list comes from listAt, which reads the selection of the wheel above. For that
 * reason every caller fills levels top to bottom: setDataWithValues, setSelectedWithValues,
 * refreshSubViews, and onSelected after the user moves a wheel. Confirm collects each wheel's
 * position and item and reports them after dismissing.
 */
package com.selmevan.sol.view.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.selmevan.sol.R;
import com.selmevan.sol.databinding.PickerviewTopbarDefaultBinding;
import com.selmevan.sol.view.pickerview.adapter.WheelAdapter;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import java.util.List;

/**
 * Bottom dialog with one wheel per level: each wheel lists the subs of the option chosen in the
 * wheel before it. A level without options shows an empty wheel and reports position -1 and a null
 * option on confirm.
 */
public class OptionPicker extends Dialog implements BasePickerView.OnSelectedListener {
    private final int hierarchy;
    /**
     * Indexed by level: wheel 0 shows data, and wheel i shows the subs of wheel i-1's selection.
     */
    private final BasePickerView[] wheels;
    private final OnOptionSelectListener selectListener;
    private final OnItemChangedListener itemChangedListener;
    /**
     * Top-level options; while null, the first wheel has no items.
     */
    private List<? extends OptionDataSet> data;

    private OptionPicker(Builder builder) {
        super(builder.context, R.style.dialog_pickerview);
        hierarchy = builder.hierarchy;
        selectListener = builder.selectListener;
        itemChangedListener = builder.itemChangedListener;
        wheels = new BasePickerView[hierarchy];
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        PickerviewTopbarDefaultBinding topBar = PickerviewTopbarDefaultBinding.inflate(getLayoutInflater(), root, true);
        topBar.btnCancel.setOnClickListener(v -> dismiss());
        topBar.btnConfirm.setOnClickListener(v -> {
            // Selections are read before dismiss and handed over as arrays of length hierarchy,
            // with index matching level.
            int[] positions = new int[hierarchy];
            OptionDataSet[] options = new OptionDataSet[hierarchy];
            for (int i = 0; i < hierarchy; i++) {
                positions[i] = wheels[i].getSelectedPosition();
                options[i] = (OptionDataSet) wheels[i].getSelectedItem();
            }
            dismiss();
            if (selectListener != null) {
                selectListener.onOptionSelect(this, positions, options);
            }
        });
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < hierarchy; i++) {
            wheels[i] = new BasePickerView(getContext());
            wheels[i].setOnSelectedListener(this);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.pop_anim_style2);
        }
    }

    private List<? extends OptionDataSet> listAt(int level) {
        if (level == 0) {
            return data;
        }
        // A null selection above, as on an empty wheel, yields a null list, which fill shows as
        // zero items.
        OptionDataSet parent = (OptionDataSet) wheels[level - 1].getSelectedItem();
        return parent == null ? null : parent.getSubs();
    }

    private void fill(int level) {
        final List<? extends OptionDataSet> list = listAt(level);
        // The adapter keeps the list reference taken now; a subs list later replaced by a new
        // object is only picked up by filling again, as refreshSubViews does.
        wheels[level].setAdapter(new WheelAdapter<OptionDataSet>() {
            @Override
            public int getItemCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public OptionDataSet getItem(int index) {
                return list.get(index);
            }
        });
    }

    public void setDataWithValues(List<? extends OptionDataSet> data) {
        this.data = data;
        // Ascending order matters, since each level reads the selection of the wheel above, which
        // must already hold its new adapter.
        for (int i = 0; i < hierarchy; i++) {
            fill(i);
        }
    }

    /**
     * Selects, level by level, the option with the given value, or the first one if none has it.
     */
    public void setSelectedWithValues(String... values) {
        for (int i = 0; i < hierarchy; i++) {
            fill(i);
            List<? extends OptionDataSet> list = listAt(i);
            int position = 0;
            // Missing values, levels beyond values.length and unmatched values all leave position
            // 0; e.g. values B, B2 on [A, B] selects 1, then level 1 is filled from B's subs and
            // searched for B2.
            for (int j = 0; list != null && i < values.length && j < list.size(); j++) {
                if (TextUtils.equals(values[i], list.get(j).getValue())) {
                    position = j;
                    break;
                }
            }
            wheels[i].setSelectedPosition(position);
        }
    }

    /**
     * Reloads the wheels below level after the subs of its option at position were replaced, as
     * long as that option is still the selected one.
     */
    public void refreshSubViews(int level, int position) {
        // Skips the refresh when that wheel has moved on, since the lower wheels then show another
        // option's subs.
        if (wheels[level].getSelectedPosition() != position) {
            return;
        }
        // Lower levels are refilled without resetting their positions, unlike in onSelected.
        for (int i = level + 1; i < hierarchy; i++) {
            fill(i);
        }
    }

    @Override
    public void onSelected(BasePickerView pickerView, int position) {
        int level = 0;
        // Finds the level by identity; pickerView must be one of this dialog's wheels.
        while (wheels[level] != pickerView) {
            level++;
        }
        for (int i = level + 1; i < hierarchy; i++) {
            // Each lower level is reset to 0 before the next one is filled, so the level below
            // reads the first option's subs.
            fill(i);
            wheels[i].setSelectedPosition(0);
        }
        if (itemChangedListener != null) {
            // Lets the caller load subs for the chosen option and then call refreshSubViews with
            // the same level and position.
            itemChangedListener.onItemChanged(pickerView, level, position);
        }
    }

    public void setmCenterTextSize(int size) {
        for (BasePickerView wheel : wheels) {
            wheel.setCenterTextSize(size);
        }
    }

    public void setmOutTextSize(int size) {
        for (BasePickerView wheel : wheels) {
            wheel.setOutTextSize(size);
        }
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public interface OnItemChangedListener {
        void onItemChanged(BasePickerView picker, int level, int position);
    }

    public static class Builder {
        private final Context context;
        /**
         * Sizes the wheel array, so it must not be negative; 0 gives a dialog with no wheels.
         */
        private final int hierarchy;
        private final OnOptionSelectListener selectListener;
        private OnItemChangedListener itemChangedListener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.selectListener = listener;
        }

        public Builder setOnItemChangedListener(OnItemChangedListener listener) {
            this.itemChangedListener = listener;
            return this;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
