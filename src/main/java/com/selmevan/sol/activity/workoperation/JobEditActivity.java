/*
 * Lets a user create or edit a supervision job record whose input fields depend on operationType
 * (1 to 4), plus a list of on/off check items and a list of image slots. In new mode a template of
 * check items and image slots is fetched by operationType; in edit mode the saved record is
 * fetched by id and its values fill the fields. Check-item values and uploaded attachment ids are
 * written straight into the adapter beans, which upCommitData serializes into the save request.
 * Saving goes through upCommitData with a numeric operType; for operationType 2 it first asks the
 * server whether the car number already exists, then calls upCommitData again with a different
 * code. The device location found while the screen is started is stored on the application object
 * and sent as the address.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.workoperation.fragment.BoxTypeDialogFragment;
import com.selmevan.sol.activity.workoperation.fragment.SelectPicFragment;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.CommentDataIsSucceedResult;
import com.selmevan.sol.bean.JobEditOperationReslut;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.bean.OperationJobJsonDetailResult;
import com.selmevan.sol.databinding.ActivityJobEditBinding;
import com.selmevan.sol.eventbus.OperationMessageEvent;
import com.selmevan.sol.util.LocationUtils;
import com.selmevan.sol.util.OcrUtils;
import com.selmevan.sol.view.AddPictureView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或编辑作业单
 * <p>
 * pageStatus:1 新增 2：编辑
 */
public class JobEditActivity extends BaseActivity<ActivityJobEditBinding> implements
        LocationUtils.OnLocationListener {

    /**
     * Job kind, "1" to "4"; it selects which input rows are shown, filled, required and sent.
     */
    private String operationType;
    /**
     * "1" for new, anything else is treated as edit.
     */
    private String pageStatus;
    /**
     * Record id, read only in edit mode; it stays null for a new record and is sent as "" then.
     */
    private String id;
    private String entrustmentNo;
    /**
     * Record status code from the intent, shown as text by getStatusCn in edit mode.
     */
    private String status;

    /**
     * The CheckItemVo beans in this adapter are the live values: the row switches write into them
     * and upCommitData serializes them as checkItemsJson.
     */
    private ComAdapter<JobEditOperationReslut.CheckItemVo> checkAdapter;
    /**
     * Image slot beans; each row's AddPictureView writes the uploaded attachment ids back into its
     * bean, which checkImages and imagesJson read.
     */
    private ComAdapter<JobEditOperationReslut.ImageVo> checkImagesAdapter;

    List<JobEditOperationReslut.ImageVo> aImageList;

    /**
     * Created in initView and started only once location permission is granted; stopped in onStop
     * and closed in onDestroy.
     */
    private LocationUtils mLocationUtils;

    /**
     * Kept so shwoPicDialog can skip opening a second picker while one is already added.
     */
    private SelectPicFragment dialogFragment;
    /**
     * Kept so shwoBoxDialog can skip opening a second box-type picker while one is already added.
     */
    private BoxTypeDialogFragment boxDialogFragment;

    /**
     * Opens the screen in new mode; no id or status is passed.
     */
    public static void actionStart(Context context, String operationType, String entrustmentNo) {
        Intent intent = new Intent(context, JobEditActivity.class);
        intent.putExtra("operationType", operationType);
        intent.putExtra("pageStatus", "1");
        intent.putExtra("entrustmentNo", entrustmentNo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode for an existing record, which getNetData loads by id.
     */
    public static void actionEditStart(Context context, String operationType, String status, String id, String entrustmentNo) {
        Intent intent = new Intent(context, JobEditActivity.class);
        intent.putExtra("operationType", operationType);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("pageStatus", "2");
        intent.putExtra("entrustmentNo", entrustmentNo);
        context.startActivity(intent);
    }

    @Override
    protected ActivityJobEditBinding getViewBinding() {
        return ActivityJobEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // These extras must be read before showDisplay, which switches on operationType.
        pageStatus = getIntent().getStringExtra("pageStatus");
        operationType = getIntent().getStringExtra("operationType");
        entrustmentNo = getIntent().getStringExtra("entrustmentNo");
        if (TextUtils.equals(pageStatus, "1")) {
            binding.titleBar.setTitle("新增作业单");
            binding.rlStatus.setVisibility(View.GONE);
        } else {
            // Only edit mode reads id and status, so the status row and getStatusCn run only with
            // a status from actionEditStart.
            id = getIntent().getStringExtra("id");
            status = getIntent().getStringExtra("status");
            binding.titleBar.setTitle("编辑作业单");
            binding.rlStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(getStatusCn());
        }
        // Only the back icon is handled, and it goes through the same save prompt as the system
        // back key.
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                showBackDialog();
            }
        });

        showDisplay();

        // The listener must be set before onLocPermissionGranted starts locating, or results would
        // be lost.
        mLocationUtils = new LocationUtils(this);  //成员变量
        mLocationUtils.setOnLocationListener(this);
    }

    @Override
    public void initData() {
        // Adapters must exist before loadData, since its response handlers and the two calls below
        // go through checkAdapter and checkImagesAdapter.
        initAdapter();
        loadData();

        // With null, both calls hide the check-item and image sections; the response handlers show
        // them again when lists arrive.
        setCheckListData(null);
        setImageListData(null);
    }

    private void loadData() {
        if (TextUtils.equals(pageStatus, "1")) { //新建
            // New mode: the check items and image slots to fill are a template fetched by
            // operationType.
            doGet("ldw-transport-mer/v1/app/supervision/getItemsAndImage/" + operationType, null, true, new SimpleHttpListener<JobEditOperationReslut>() {
                @Override
                public void onSucceed(JobEditOperationReslut result) {
                    if (result != null && result.isSuccess()) {
                        // A successful reply with no data hides both sections, leaving only the
                        // input fields.
                        if (result.getData() == null) {
                            binding.lyCheckItemLayout.setVisibility(View.GONE);
                            binding.lyImageLayout.setVisibility(View.GONE);
                        } else {
                            setCheckListData(result.getData().getCheckItems());
                            setImageListData(result.getData().getImages());
                        }
                    } else {
                        showToast(result.getMsg());
                    }
                }
            });
        } else {
            getNetData();
        }

    }

    private void getNetData() {
        // Edit mode: loads the saved record, whose saved check items, images and field values
        // replace the template.
        doGet("ldw-transport-mer/v1/app/supervision/details/" + id, null, true, new SimpleHttpListener<OperationJobJsonDetailResult>() {
            @Override
            public void onSucceed(OperationJobJsonDetailResult result) {
                if (result != null && result.isSuccess()) {
                    if (result.getData() == null) {
                        binding.lyCheckItemLayout.setVisibility(View.GONE);
                        binding.lyImageLayout.setVisibility(View.GONE);
                    } else {
                        setCheckListData(result.getData().getCheckItemsJson());
                        setImageListData(result.getData().getImagesJson());
                        setDisplay(result.getData());
                    }
                } else {
                    binding.nsView.setVisibility(View.GONE);
                    binding.lyBottomButton.setVisibility(View.GONE);
                    EventBus.getDefault().post(new OperationMessageEvent());
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(OperationJobJsonDetailResult result) {
                // Same handling as a rejected reply, then the base listener's failure handling
                // runs.
                binding.nsView.setVisibility(View.GONE);
                binding.lyBottomButton.setVisibility(View.GONE);
                EventBus.getDefault().post(new OperationMessageEvent());
                super.onFailed(result);
            }
        });
    }

    /**
     * Fills only the fields that showDisplay made visible for this operationType; an unknown type
     * fills nothing.
     */
    private void setDisplay(OperationJobJsonDetailResult.OperationJobDetailInfo data) {
        if (data == null) {
            return;
        }
        switch (operationType) {
            case "1": //箱区
                binding.edBoxNum.setText(TextUtils.isEmpty(data.getBoxNo()) ? "" : data.getBoxNo());
                // The placeholder text is left when no box type name came back; isCanCommit
                // compares against this exact text to decide the box type is missing.
                if (TextUtils.isEmpty(data.getBoxTypeCn())) {
                    binding.tvBoxType.setText("请选择箱型");
                } else {
                    // The key is kept separately because the view shows only the display name,
                    // while upCommitData sends the key.
                    boxTypeValue = data.getBoxType();
                    binding.tvBoxType.setTextColor(getResources().getColor(R.color.black));
                    binding.tvBoxType.setText(data.getBoxTypeCn());
                }
                binding.edLeadSealing.setText(TextUtils.isEmpty(data.getSealNo()) ? "" : data.getSealNo());
                binding.edCarNumber.setText(TextUtils.isEmpty(data.getCarNumber()) ? "" : data.getCarNumber());
                binding.etWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight());
                break;
            case "2": //司机
                binding.edCarNumber.setText(TextUtils.isEmpty(data.getCarNumber()) ? "" : data.getCarNumber());
                binding.edDriverName.setText(TextUtils.isEmpty(data.getDriverName()) ? "" : data.getDriverName());
                binding.edDriverPhone.setText(TextUtils.isEmpty(data.getDriverPhone()) ? "" : data.getDriverPhone());
                binding.edDriverId.setText(TextUtils.isEmpty(data.getDriverId()) ? "" : data.getDriverId());
                binding.etWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight());
                break;
            case "3": //车皮
                binding.edCarHousing.setText(TextUtils.isEmpty(data.getWagonNo()) ? "" : data.getWagonNo());
                binding.edLeadSealing.setText(TextUtils.isEmpty(data.getSealNo()) ? "" : data.getSealNo());
                binding.etWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight());
                break;
            case "4": //散货
                binding.edBoxNum.setText(TextUtils.isEmpty(data.getBoxNo()) ? "" : data.getBoxNo());
                binding.edLeadSealing.setText(TextUtils.isEmpty(data.getSealNo()) ? "" : data.getSealNo());
                binding.etTarpaulinNumber.setText(TextUtils.isEmpty(data.getTarpaulinNumber()) ? "" : data.getTarpaulinNumber());
                binding.etWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight());
                break;
        }

    }

    /**
     * Replaces the whole list; an empty or null list hides the section instead of showing an empty
     * list.
     */
    private void setCheckListData(List<JobEditOperationReslut.CheckItemVo> checkItemVoList) {

        if (checkItemVoList != null && checkItemVoList.size() >= 1) {
            binding.lyCheckItemLayout.setVisibility(View.VISIBLE);
            checkAdapter.updateWithClear(checkItemVoList);
        } else {
            binding.lyCheckItemLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same rule as setCheckListData, for the image slots.
     */
    private void setImageListData(List<JobEditOperationReslut.ImageVo> checkImageVoList) {

        if (checkImageVoList != null && checkImageVoList.size() >= 1) {
            binding.lyImageLayout.setVisibility(View.VISIBLE);
            checkImagesAdapter.updateWithClear(checkImageVoList);
        } else {
            binding.lyImageLayout.setVisibility(View.GONE);
        }

    }

    private void initAdapter() {

        //初始化RecyclerView 设置排版样式
        checkAdapter = new ComAdapter<JobEditOperationReslut.CheckItemVo>(this, R.layout.adapter_check_item) {
            @Override
            public void convert(ComHolder holder, JobEditOperationReslut.CheckItemVo bean) {
                //初始化显示数据
                ((SwitchButton) holder.getView(R.id.switch_button)).setOnCheckedChangeListener(null);
                ((SwitchButton) holder.getView(R.id.switch_button)).setChecked(TextUtils.equals(bean.getValue(), "1"));
                ((SwitchButton) holder.getView(R.id.switch_button)).setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) { //改变config对象里对应的值
                        // Stores the choice in the bean itself, which is what gets sent as
                        // checkItemsJson.
                        bean.setValue(isChecked ? "1" : "0");
                        int position = holder.getLayoutPosition();
                        notifyItemChanged(position);
                        // Turning one item off while the master switch is on unchecks the master;
                        // isItemClick tells the master's listener to skip doAllSwitch(false) so
                        // the other items stay on.
                        if (!isChecked && binding.switchButtonAll.isChecked()) {
                            isItemClick = true;
                            binding.tvAllValue.setText("全部开启");
                            binding.switchButtonAll.setChecked(false);
                        }

                    }
                });
                holder.setText(R.id.tv_key, bean.getItemName());

                // After each row binds, the master switch is turned on if no item is "0"; values
                // other than "0", including null, count as on, and an empty list counts as all on.
                if (isAllChoose()) {
                    binding.tvAllValue.setText("全部关闭");
                    binding.switchButtonAll.setChecked(true);
                }
            }

            private boolean isAllChoose() {
                boolean isAllChoose = true;
                for (JobEditOperationReslut.CheckItemVo bean : mData) {
                    if (TextUtils.equals(bean.getValue(), "0")) {
                        isAllChoose = false;
                        break;
                    }
                }
                return isAllChoose;
            }
        };
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        binding.rvCheckList.setLayoutManager(mManager);
        binding.rvCheckList.setAdapter(checkAdapter);

        checkImagesAdapter = new ComAdapter<JobEditOperationReslut.ImageVo>(this, R.layout.adapter_check_images_item) {
            @Override
            public void convert(ComHolder holder, JobEditOperationReslut.ImageVo bean) {
                //初始化显示数据
                holder.setText(R.id.tv_tip, bean.getImageItemName() + "(最多" + bean.getLimitNumber() + "张)");
                // A slot with an empty limit or a limit below 1 is bound but hidden, so it takes
                // no uploads.
                if (!TextUtils.isEmpty(bean.getLimitNumber()) && Integer.valueOf(bean.getLimitNumber()) >= 1) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    ((AddPictureView) holder.getView(R.id.add_pic)).setMaxCount(Integer.valueOf(bean.getLimitNumber()));
                    ((AddPictureView) holder.getView(R.id.add_pic)).setImageList(StringUtil.spitString(bean.getPicPaths(), ",")
                            , StringUtil.spitString(bean.getAttachIds(), ","), entrustmentNo);
                    ((AddPictureView) holder.getView(R.id.add_pic)).setonChangeListener(new AddPictureView.onChangeListener() {
                        @Override
                        public void onChange(String attachIds) {
                            // Each change writes the full attachment id string back into the bean,
                            // so checkImages and imagesJson see the current uploads.
                            bean.setAttachIds(attachIds);
                        }
                    });

                    // The required mark follows hasRequired "1", the same rule checkImages uses to
                    // block a submit.
                    if (TextUtils.equals(bean.getHasRequired(), "1")) {
                        holder.setVisible(R.id.tv_mark, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.tv_mark, View.GONE);
                    }
                } else {
                    holder.itemView.setVisibility(View.GONE);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvImageList.setLayoutManager(manager);
        binding.rvImageList.setAdapter(checkImagesAdapter);

    }

    @Override
    public void initListener() {
        binding.ivCarHousingPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.ivLeadSealingPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shwoPicDialog(1, binding.edLeadSealing);
            }
        });
        binding.ivBoxNumPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shwoPicDialog(2, binding.edBoxNum);
            }
        });
        binding.ivCarNumberPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shwoPicDialog(3, binding.edCarNumber);
            }
        });
        binding.ivDriverNamePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both driver icons pass type 4 with the name and ID fields together, so either
                // icon makes the same call.
                shwoPicDialog(4, binding.edDriverName, binding.edDriverId);
            }
        });
        binding.ivDriverIdPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shwoPicDialog(4, binding.edDriverName, binding.edDriverId);
            }
        });
        binding.ivDriverPhonePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.tvBoxType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box types are fetched anew on every tap before the picker opens.
                getBoxType(binding.tvBoxType);
            }
        });

        binding.switchButtonAll.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Skips the uncheck that an item row caused, so only a user toggle of the master
                // switch changes every item.
                if (!isChecked && isItemClick) {
                    return;
                }
                // Any other change clears the flag and applies the master state to every item.
                isItemClick = false;
                doAllSwitch(isChecked);
                binding.tvAllValue.setText(isChecked ? "全部关闭" : "全部开启");
            }
        });

        binding.tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 1 saves a draft (operType 1), button 2 submits (operType 2).
                upCommitData(1);
            }
        });

        binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upCommitData(2);
            }
        });
    }

    /**
     * Returns false if any listed permission is denied; below Android M, or with no permissions
     * passed, it returns true.
     */
    private boolean isPermission(String... permissions) {
        boolean mPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> grantResults = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String grantResult = String.valueOf(ContextCompat.checkSelfPermission(this, permissions[i]));
                grantResults.add(grantResult);
            }
            if (grantResults.size() > 0) {
                if (grantResults.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                    mPermission = false;
                }
            }
        }
        return mPermission;
    }


    /**
     * Key of the chosen box type, sent as boxType; "" until picked in the dialog or loaded in edit
     * mode.
     */
    private String boxTypeValue = "";

    /**
     * operType:1 暂存 2:提交 3:已校验通过， 4:忽略校验强制提交，5、6 同 3、4 但为暂存
     */
    private void upCommitData(int operType) {
        // Only a submit needs the required fields and images; a draft is saved as it is.
        if (operType == 2) {
            // Validation runs only for code 2; codes 3 and 4 come back from checkBoxNumber after a
            // code 2 call has already passed it.
            if (!isCanCommit()) {
                return;
            }
            if (!checkImages()) {
                showToast("请上传必填图片");
                return;
            }
        }
        // For operationType 2, both draft and submit first go through checkBoxNumber, which calls
        // back with 3/5 or 4/6; e.g. submit 2 → check → no duplicate → upCommitData(3) → sent as
        // 2.
        if (operType == 1 || operType == 2) {
            if (TextUtils.equals(operationType, "2")) {
                checkBoxNumber(operType);
                return;
            }
        }
        // Codes 3 to 6 exist only to skip the checks above; they are mapped back to the server
        // values 2 (submit) or 1 (draft).
        if (operType == 3 || operType == 4) {
            operType = 2;
        } else if (operType == 5 || operType == 6) {
            operType = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("operType", operType + "");
        // A new record sends "" as id.
        params.put("id", !TextUtils.isEmpty(id) ? id : "");
        params.put("operationType", operationType);
        params.put("entrustmentNo", entrustmentNo);
        switch (operationType) {
            case "1"://箱区
                params.put("boxNo", binding.edBoxNum.getText().toString());
                params.put("boxType", boxTypeValue);
                params.put("sealNo", binding.edLeadSealing.getText().toString());
                params.put("carNumber", binding.edCarNumber.getText().toString());
                params.put("weight", binding.etWeight.getText().toString());
                break;
            case "2": //司机
                params.put("driverName", binding.edDriverName.getText().toString());
                params.put("driverId", binding.edDriverId.getText().toString());
                params.put("driverPhone", binding.edDriverPhone.getText().toString());
                params.put("carNumber", binding.edCarNumber.getText().toString());
                params.put("weight", binding.etWeight.getText().toString());
                break;
            case "3": //车皮
                params.put("wagonNo", binding.edCarHousing.getText().toString());
                params.put("sealNo", binding.edLeadSealing.getText().toString());
                params.put("weight", binding.etWeight.getText().toString());
                break;
            case "4": //散货
                params.put("boxNo", binding.edBoxNum.getText().toString());
                params.put("sealNo", binding.edLeadSealing.getText().toString());
                params.put("tarpaulinNumber", binding.etTarpaulinNumber.getText().toString());
                params.put("weight", binding.etWeight.getText().toString());
                break;
        }
        // Uses supervisionAddressDetail when set, else the address text written by
        // onLocationSuccess.
        params.put("supervisionAddressDetail", TextUtils.isEmpty(SolApplication.getInstance().supervisionAddressDetail) ? SolApplication.getInstance().myLocation : SolApplication.getInstance().supervisionAddressDetail);//当前位置
        params.put("checkItemsJson", GsonUtil.objToString(checkAdapter.getData()));
        params.put("imagesJson", GsonUtil.objToString(checkImagesAdapter.getData()));
        // The master switch state is sent separately as whether all check items are on.
        params.put("hasCheckItems", binding.switchButtonAll.isChecked() ? "1" : "0"); //检查项是否全部开启
        // Effectively-final copy needed by the anonymous listener, since operType was reassigned
        // above.
        int finalOperType = operType;
        doPost("ldw-transport-mer/v1/app/supervision/addOrUpdate", params, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // On success, listeners are notified and the screen closes; a rejected save keeps
                // the screen open and shows the server message.
                if (result.isSuccess()) {
                    if (finalOperType == 2) {
                        showImageToast("提交成功", R.mipmap.ico_success);
                    } else {
                        showImageToast("暂存成功", R.mipmap.ico_success);
                    }
                    EventBus.getDefault().post(new OperationMessageEvent());
                    finish();
                } else {
                    showTipDialog(result.getMsg());
                }

            }
        });

    }

    /**
     * 验证车牌号是否已存在
     *
     * @param operType
     */
    private void checkBoxNumber(int operType) {
        // The car number is required even for a draft of this job kind, because the duplicate
        // check needs it.
        if (TextUtils.isEmpty(binding.edCarNumber.getText())) {
            showToast("请输入车牌号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", TextUtils.isEmpty(id) ? "" : id);
        params.put("carNumber", binding.edCarNumber.getText().toString());
        params.put("entrustmentNo", entrustmentNo);
        doPost("ldw-transport-mer/v1/app/supervision/checkCarNumber", params, true, new SimpleHttpListener<CommentDataIsSucceedResult>() {
            @Override
            public void onSucceed(CommentDataIsSucceedResult result) {
                if (result.isSuccess()) {
                    // The data is read as a number and equals 1 when the car number is already
                    // used; null data counts as not used. For example "1" or 1.0 gives true, "0"
                    // gives false.
                    boolean isSuccees = (result.getData() != null ? (Float.valueOf(String.valueOf(result.getData())) == 1f) : false);
                    if (isSuccees) {
                        // A used car number asks the user first; confirming sends 4 or 6 through
                        // showChangeTipDialog.
                        showChangeTipDialog(result.getMsg(), operType);
                    } else {
                        // No duplicate: continue with 3 (submit) or 5 (draft), which skip
                        // validation and this check.
                        if (operType == 2) {
                            upCommitData(3);
                        } else {
                            upCommitData(5);
                        }
                    }
                }

            }
        });
    }


    /**
     * 必填图片是否都已上传
     *
     * @return
     */
    private boolean checkImages() {
        // True when there are no slots; false at the first required slot with no attachment ids.
        boolean success = true;
        List<JobEditOperationReslut.ImageVo> imageList = checkImagesAdapter.getData();
        if (imageList != null && imageList.size() >= 1) {
            for (JobEditOperationReslut.ImageVo bean : imageList) {
                if ((TextUtils.equals(bean.getHasRequired(), "1")) && TextUtils.isEmpty(bean.getAttachIds())) {
                    success = false;
                    break;
                }
            }
        }

        return success;
    }


    private boolean isItemClick = false;

    /**
     * 全部开关
     *
     * @param isCheck true 为全部开启
     */
    private void doAllSwitch(boolean isCheck) {
        // Nothing to change when there are no check items.
        if (checkAdapter.getData() == null || checkAdapter.getData().size() < 1) {
            return;
        }
        for (JobEditOperationReslut.CheckItemVo bean : checkAdapter.getData()) {
            if (!isCheck) {
                bean.setValue("0");
            } else {
                bean.setValue("1");
            }
        }
        // The beans were changed in place; the full refresh rebinds every row so the switches show
        // the new values.
        checkAdapter.setData(checkAdapter.getData());
        checkAdapter.notifyDataSetChanged();
    }

    private void shwoPicDialog(int type, EditText... editText) {
        // Ignores the tap while a picker from an earlier tap is still added.
        if (dialogFragment != null && dialogFragment.isAdded()) return;
        dialogFragment = SelectPicFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), SelectPicFragment.class.getSimpleName());
        dialogFragment.setCallClickListener(new SelectPicFragment.CallBackListener() {
            @Override
            public void callBack(int id) {
                if (id == com.selmevan.sol.R.id.tv_camera) {
                    // Camera or gallery choice is passed to OcrUtils with the same type and target
                    // fields.
                    OcrUtils.getInstance().openCameraPic(JobEditActivity.this, type, editText);
                } else if (id == R.id.tv_select_img) {
                    OcrUtils.getInstance().openSelectPic(JobEditActivity.this, type, editText);
                }
            }
        });
    }

    private void getBoxType(final TextView tvBoxType) {
        Map<String, Object> params = new HashMap<>();
        // Dictionary code whose value/label pairs are the box types offered in the picker.
        params.put("code", "box_type");
        doGet("ldw-common/v1/dictBizs/dictBizValueLabels", params, true, new SimpleHttpListener<KeyWordResult>() {
            @Override
            public void onSucceed(KeyWordResult result) {
                // A null reply is reported before isSuccess is read.
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    shwoBoxDialog(tvBoxType, result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void shwoBoxDialog(TextView tv, List<KeyWordResult.KeyWordInfo> list) {
        if (boxDialogFragment != null && boxDialogFragment.isAdded()) return;
        boxDialogFragment = BoxTypeDialogFragment.newInstance(list);
        boxDialogFragment.show(getSupportFragmentManager(), BoxTypeDialogFragment.class.getSimpleName());
        boxDialogFragment.setSureLister(new BoxTypeDialogFragment.ChooseInterLister() {
            @Override
            public void makeSure(String name, String key) {
                // Shows the label, keeps the key for the request, and switches from placeholder
                // color to black.
                tv.setText(name);
                boxTypeValue = key;
                binding.tvBoxType.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    /**
     * 按作业类型显示输入项
     */
    private void showDisplay() {
        // Only turns rows on; rows not listed for a type keep their layout visibility.
        binding.lyJobTop.setVisibility(View.VISIBLE);
        switch (operationType) {
            case "1": //箱区
                binding.rlBox.setVisibility(View.VISIBLE);
                binding.rlBoxType.setVisibility(View.VISIBLE);
                binding.rlLeadSealing.setVisibility(View.VISIBLE);
                binding.rlCarNumber.setVisibility(View.VISIBLE);
                binding.rlTvWeight.setVisibility(View.VISIBLE);
                break;
            case "2": //司机
                binding.rlCarNumber.setVisibility(View.VISIBLE);
                binding.rlDriverName.setVisibility(View.VISIBLE);
                binding.rlDriverId.setVisibility(View.VISIBLE);
                binding.rlDriverPhone.setVisibility(View.VISIBLE);
                binding.rlTvWeight.setVisibility(View.VISIBLE);
                break;
            case "3": //车皮
                binding.rlCarHousing.setVisibility(View.VISIBLE);
                binding.rlLeadSealing.setVisibility(View.VISIBLE);
                binding.rlTvWeight.setVisibility(View.VISIBLE);
                break;
            case "4": //散货
                binding.rlBox.setVisibility(View.VISIBLE);
                binding.rlLeadSealing.setVisibility(View.VISIBLE);
                binding.rlTarpaulinNumber.setVisibility(View.VISIBLE);
                binding.rlTvWeight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks this type's required fields in order and stops at the first empty one with a toast;
     * an unknown operationType passes.
     */
    private boolean isCanCommit() {
        switch (operationType) {
            case "1": //箱区  箱号、箱型、铅封号、车牌号、重量必填
                if (TextUtils.isEmpty(binding.edBoxNum.getText())) {
                    showToast("请输入箱号");
                    return false;
                } else if (TextUtils.equals(binding.tvBoxType.getText(), "请选择箱型")) {
                    showToast("请选择箱型");
                    return false;
                } else if (TextUtils.isEmpty(binding.edLeadSealing.getText())) {
                    showToast("请输入铅封号");
                    return false;
                } else if (TextUtils.isEmpty(binding.edCarNumber.getText())) {
                    showToast("请输入车牌号");
                    return false;
                } else if (TextUtils.isEmpty(binding.etWeight.getText())) {
                    showToast("请输入重量");
                    return false;
                }
                break;
            case "2": //司机  车牌号、司机姓名、司机身份证号、司机联系电话、重量必填
                if (TextUtils.isEmpty(binding.edCarNumber.getText())) {
                    showToast("请输入车牌号");
                    return false;
                } else if (TextUtils.isEmpty(binding.edDriverName.getText())) {
                    showToast("请输入司机姓名");
                    return false;
                } else if (TextUtils.isEmpty(binding.edDriverId.getText())) {
                    showToast("请输入司机身份证号");
                    return false;
                } else if (TextUtils.isEmpty(binding.edDriverPhone.getText())) {
                    showToast("请输入司机联系电话");
                    return false;
                } else if (TextUtils.isEmpty(binding.etWeight.getText())) {
                    showToast("请输入重量");
                    return false;
                }
                break;
            case "3": //车皮  车皮号、铅封号、重量必填
                if (TextUtils.isEmpty(binding.edCarHousing.getText())) {
                    showToast("请输入车皮号");
                    return false;
                } else if (TextUtils.isEmpty(binding.edLeadSealing.getText())) {
                    showToast("请输入铅封号");
                    return false;
                } else if (TextUtils.isEmpty(binding.etWeight.getText())) {
                    showToast("请输入重量");
                    return false;
                }
                break;
            case "4": //散货 箱号、铅封号、重量必填
                if (TextUtils.isEmpty(binding.edBoxNum.getText())) {
                    showToast("请输入箱号");
                    return false;
                } else if (TextUtils.isEmpty(binding.edLeadSealing.getText())) {
                    showToast("请输入铅封号");
                    return false;
                } else if (TextUtils.isEmpty(binding.etWeight.getText())) {
                    showToast("请输入重量");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Maps the status code to its label; an unknown code gives "".
     */
    private String getStatusCn() {
        String statuscn = "";
        switch (status) {
            case "1":
                statuscn = "未提交";
                break;
            case "2":
                statuscn = "待审核";
                break;
            case "3":
                statuscn = "审核通过";
                break;
            case "4":
                statuscn = "已驳回";
                break;
        }

        return statuscn;
    }

    private void showTipDialog(String msg) {
        // Single-button notice for a rejected save; both callbacks do nothing, so the form stays
        // as it was.
        DialogUtils.getInstance().showDialog(JobEditActivity.this, "提示", msg, "", "我知道了", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {

            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void showChangeTipDialog(String msg, int operType) {
        // Confirm ("提交") saves anyway with code 4 or 6, keeping submit or draft; cancel does
        // nothing.
        DialogUtils.getInstance().showDialog(JobEditActivity.this, "提示", msg, "暂不提交", "提交", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                if (operType == 2) {
                    upCommitData(4);
                } else {
                    upCommitData(6);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void showBackDialog() {
        // Confirm ("保存") saves a draft, which closes the screen only if the save succeeds; cancel
        // ("不保存") closes at once without saving.
        DialogUtils.getInstance().showDialog(JobEditActivity.this, "数据未保存", "是否需要保存当前已录入数据", "不保存", "保存", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                upCommitData(1);
            }


            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    /********************
     * 定位相关
     *******************************************/
    @Override
    protected void onStart() {
        super.onStart();
        // Asked on every start; locating begins only from onLocPermissionGranted.
        requestLocPermission("位置权限,用于照片定位水印",
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while hidden; onStart asks permission again, and its grant starts locating
        // again.
        mLocationUtils.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationUtils.closeLocation();
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        mLocationUtils.startLocation();
    }

    @Override
    public void onLocationSuccess(Location location, AMapLocation aMapLocation) {
        // Stores province, city, district, street and area name run together, which upCommitData
        // sends when no supervision address is set.
        SolApplication.getInstance().myLocation = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getAoiName();
    }

    @Override
    public void onLocationFailure(String failureInfo) {

    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it always goes through the save prompt.
        showBackDialog();
    }
}
