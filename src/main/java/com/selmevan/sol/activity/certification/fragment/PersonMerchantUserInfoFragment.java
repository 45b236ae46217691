/*
 * Collects a person's name, ID type and ID number for one step of a merchant certification flow.
 * On each resume it loads the ID-type dictionary, fills the picker, keeps or defaults the chosen
 * type and caps the ID field's length for that type. The text watchers and the picker write into
 * the shared name, idNo and idType fields, and each change recomputes whether the next button is
 * enabled. Pressing next sends the ID number for a server check, and only a successful reply
 * advances the step and copies the three values into the DTO given to newInstance.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.PersonMerchantAuthDTO;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.databinding.FragmentPersonalMerchantCerUserInfoBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonMerchantUserInfoFragment extends LazyLoadFragment<FragmentPersonalMerchantCerUserInfoBinding> {


    /**
     * These start empty and are overwritten by the text watchers and the picker; updateNext reads
     * all three together.
     */
    String name = "";
    String idNo = "";
    String idType = "";
    HashMap<String, Integer> idType2Length = new HashMap<>();

    private PersonMerchantAuthDTO authDto;

    /**
     * The DTO is kept only in this field and is written to when the ID check succeeds.
     */
    public static PersonMerchantUserInfoFragment newInstance(PersonMerchantAuthDTO authDto) {
        PersonMerchantUserInfoFragment fragment = new PersonMerchantUserInfoFragment();
        fragment.authDto = authDto;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the picker list is rebuilt each time while an already chosen
        // idType is kept.
        getIdTypeList();
    }

    private void getIdTypeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "id_type");
        doGet("ldw-common/v1/dicts/dictValueLabels", map, new SimpleHttpListener<KeyWordResult>() {
            @Override
            public void onSucceed(KeyWordResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    List<ItemPicker.PickerItem> list = makePickValueLabelsData(result.getData());
                    binding.idTypePicker.setData(list);

                    // A prior choice is reselected by its value; otherwise the first entry becomes
                    // the default and its value is stored, so with three types idType becomes the
                    // first one's value, and an empty list leaves idType empty.
                    if (CheckUtils.isNotNullAndEmpty(idType)) {
                        binding.idTypePicker.setSelected(new String[]{idType});
                    } else if (list.size() > 0) {
                        binding.idTypePicker.setSelected(0);
                        idType = list.get(0).getValue();
                    }
                    // Applied after idType is settled so the length cap matches the selected type.
                    setIdEditMaxLength();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private List<ItemPicker.PickerItem> makePickValueLabelsData(List<KeyWordResult.KeyWordInfo> result) {
        List<ItemPicker.PickerItem> list = new ArrayList<>();
        // A null or empty list yields an empty result, which makes the caller skip the default
        // selection.
        if (result == null || result.size() < 1) {
            return list;
        }
        for (KeyWordResult.KeyWordInfo info : result) {
            // The dictionary value is what idType stores and compares; the label is the shown
            // text.
            list.add(new ItemPicker.PickerItem(info.getDictValue(), info.getDictLabel()));
        }

        return list;
    }

    @Override
    protected FragmentPersonalMerchantCerUserInfoBinding getViewBinding() {
        return FragmentPersonalMerchantCerUserInfoBinding.inflate(getLayoutInflater());
    }

    private void setIdEditMaxLength() {
        int num = CheckUtils.getIdTypeLength(idType);
        // setFilters replaces any earlier filters, so only the cap for the current type is in
        // force.
        binding.idCardEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num) {
        }});
    }

    @Override
    public void initView() {
        setOnEvents();
    }

    private void setOnEvents() {

        binding.idTypePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.idTypePicker.show();
            }
        });

        binding.idTypePicker.setOnItemSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
                // Only the first column of the picker is read.
                ItemPicker.PickerItem item = (ItemPicker.PickerItem) selectedOptions[0];

                if (idType == null) {
                    return;
                }

                // Switching to a different type clears the ID number; picking the same type again
                // keeps it.
                if (!item.getValue().equals(idType)) {
                    binding.idCardEdit.setText("");
                    idNo = "";
                }

                // The new type is stored before updateNext and the length cap so both use it.
                idType = item.getValue();
                updateNext();
                setIdEditMaxLength();
            }
        });

        binding.idCardEdit.addTextChangedListener(new MyTextWatcher(binding.idCardEdit.getId()));
        binding.nameEdit.addTextChangedListener(new MyTextWatcher(binding.nameEdit.getId()));

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a step interface set, the button sends nothing.
                if (stepInterface != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("personId", idNo);
                    doPut("ldw-app/v1/authentication/checkIDNumber", map, true, new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean result) {
                            if (result.isSuccess()) {
                                // The DTO gets idType, idNo and name only after the server accepts
                                // the ID number.
                                stepInterface.nextStep();
                                authDto.setIdType(idType);
                                authDto.setPersonId(idNo);
                                authDto.setMerchantName(name);
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    });
                }
            }
        });
    }

    private void updateNext() {
        // The button is enabled only when CheckUtils accepts all three values as filled.
        binding.nextBtn.setEnabled(CheckUtils.allIsNotNullAndEmpty(name, idNo, idType));
    }

    private StepInterface stepInterface;

    public void setStepInterface(StepInterface s) {
        this.stepInterface = s;
    }

    /**
     * One watcher class serves both fields and tells them apart by the view id given at
     * construction.
     */
    class MyTextWatcher implements TextWatcher {

        int id;

        public MyTextWatcher(int id) {
            this.id = id;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {


            // The view id selects which shared field receives the new text; any other id only
            // refreshes the button.
            switch (id) {
                case R.id.id_card_edit:
                    idNo = s.toString();
                    break;
                case R.id.name_edit:
                    name = s.toString();
                    break;
            }

            // Runs after every edit so the button always reflects the current text.
            updateNext();
        }
    }
}
