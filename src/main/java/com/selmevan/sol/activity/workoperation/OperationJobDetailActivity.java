/*
 * Shows one loading-supervision work order fetched by id. initView reads the id and optional
 * hasOpetra extras, builds the check-item and image lists, then requests the detail. setData
 * stores the response in mData, picks which field rows to reveal from the operation type, fills
 * both lists, and shows the withdraw button only when hasOpetra is "1" and the status is "2".
 * Tapping that button asks for confirmation and calls the revoke endpoint; on success it posts an
 * OperationMessageEvent and closes. Tapping a photo opens a full-screen preview of every photo in
 * that image group.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.util.DensityUtil;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.mylibrary.view.picselector.GlideEngine;
import com.selmevan.sol.R;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.JobEditOperationReslut;
import com.selmevan.sol.bean.JobTicketResult;
import com.selmevan.sol.bean.OperationJobJsonDetailResult;
import com.selmevan.sol.databinding.ActivityOperationJobDetailBinding;
import com.selmevan.sol.eventbus.OperationMessageEvent;
import com.selmevan.sol.view.TitleBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 监装作业单详情
 */
public class OperationJobDetailActivity extends BaseActivity<ActivityOperationJobDetailBinding> {

    /**
     * Lists check items as name/value rows, replaced with setData's check-item list on each
     * successful load.
     */
    private ComAdapter<JobEditOperationReslut.CheckItemVo> checkAdapter;

    /**
     * One row per image group, and each row holds its own nested three-column grid of photos.
     */
    private ComAdapter<JobEditOperationReslut.ImageVo> imageAdapter;
    private String id;
    /**
     * Only set by the three-argument actionStart; with the one-argument form it is null, which
     * keeps the bottom button hidden.
     */
    private String hasOpetra;
    /**
     * Set by setData before any set*View call, and each of those methods reads its fields from
     * here.
     */
    private OperationJobJsonDetailResult.OperationJobDetailInfo mData;

    public static void actionStart(Context mContext, String id) {
        Intent intent = new Intent(mContext, OperationJobDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Passing "1" lets the withdraw button appear, provided the loaded order's status is "2".
     */
    public static void actionStart(Context mContext, String id, String hasOpetra) {
        Intent intent = new Intent(mContext, OperationJobDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("hasOpetra", hasOpetra);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityOperationJobDetailBinding getViewBinding() {
        return ActivityOperationJobDetailBinding.inflate(getLayoutInflater());
    }

    private void initAdapter() {
        checkAdapter = new ComAdapter<JobEditOperationReslut.CheckItemVo>(this, R.layout.adapter_item_workers) {
            @Override
            public void convert(ComHolder holder, JobEditOperationReslut.CheckItemVo bean) {
                holder.setText(R.id.tv_dispatch_name_tip, bean.getItemName());
                holder.setText(R.id.tv_dispatch_name, bean.getValueCn());
            }
        };
        LinearLayoutManager managerJobCommit = new LinearLayoutManager(this);
        binding.rvCheckList.setLayoutManager(managerJobCommit);
        binding.rvCheckList.setAdapter(checkAdapter);


        imageAdapter = new ComAdapter<JobEditOperationReslut.ImageVo>(this, R.layout.adapter_item_images_list) {
            @Override
            public void convert(ComHolder holder, JobEditOperationReslut.ImageVo bean) {
                // Holders are recycled, so visibility is set on both branches; a group with no
                // picture paths collapses instead of leaving an empty titled row.
                if (TextUtils.isEmpty(bean.getPicPaths())) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    // A recycled holder already has its grid manager and spacing decoration, and
                    // adding the decoration again would stack the gaps, so this setup runs only on
                    // the first bind of each holder.
                    if (holder.<RecyclerView>getView(R.id.rv_image_list).getLayoutManager() == null) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                        holder.<RecyclerView>getView(R.id.rv_image_list).addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(13), false));
                        holder.<RecyclerView>getView(R.id.rv_image_list).setLayoutManager(gridLayoutManager);
                    }
                    holder.setText(R.id.tv_img_tip, bean.getImageItemName());
                    // Calls the two-argument overload declared inside this anonymous adapter, not
                    // the activity's no-argument initAdapter.
                    initAdapter(holder, bean);
                }
            }

            private void initAdapter(ComHolder holder, JobEditOperationReslut.ImageVo bean) {
                // Paths arrive as one comma-separated string, so "a.jpg,b.jpg" yields two cells; a
                // fresh adapter is set on every bind so the grid always matches the group now
                // bound.
                holder.<RecyclerView>getView(R.id.rv_image_list).setAdapter(new ComAdapter<String>(mContext, R.layout.adapter_item_images, StringUtil.spitString(bean.getPicPaths(), ",")) {
                    @Override
                    public void convert(ComHolder holder, String bean) {
                        holder.loadNetImage(R.id.iv_image, bean, R.color.mian_bg);
                        // The tapped cell's layout position becomes the preview's start index, so
                        // tapping the second of three photos opens the preview at index 1.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mData here is this image adapter's own list of picture paths
                                previewPicture(holder.getLayoutPosition(), makeImageList(mData));
                            }
                        });
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvImageList.setLayoutManager(manager);
        binding.rvImageList.setAdapter(imageAdapter);
    }

    /**
     * Wraps each path in a LocalMedia that holds only its path; null or empty input gives an empty
     * list rather than null.
     */
    private ArrayList<LocalMedia> makeImageList(List<String> list) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        if (list == null || list.size() < 1) {
            return selectList;
        }
        for (String s : list) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            selectList.add(localMedia);
        }
        return selectList;
    }

    //预览图片
    private void previewPicture(int position, ArrayList<LocalMedia> imgList) {
        // Opens an external preview at position over imgList; the delete callback does nothing and
        // the long-press hook returns false.
        PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {

                        return false;
                    }
                })
                .startActivityPreview(position, false, imgList);
    }


    @Override
    public void initView() {
        binding.titleBar.setTitle("监装作业单");
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
              if (id==R.id.iv_back){
                  finish();
                }
            }
        });
        // Both extras are read before getNetData runs because the request URL is built from id.
        id = getIntent().getExtras().getString("id");
        hasOpetra = getIntent().getExtras().getString("hasOpetra");
        initAdapter();
        getNetData();
    }

    private void getNetData() {
        // The id is appended as the last path segment; a failed result shows its message, while a
        // null result is ignored silently.
        doGet("ldw-transport-mer/v1/app/supervision/details/" + id, null, true, new SimpleHttpListener<OperationJobJsonDetailResult>() {
            @Override
            public void onSucceed(OperationJobJsonDetailResult result) {
                if (result != null && result.isSuccess()) {
                    setData(result.getData());
                } else if (result != null) {
                    showToast(result.getMsg());
                }
            }
        });

    }

    private void setData(OperationJobJsonDetailResult.OperationJobDetailInfo data) {
        if (data == null) {
            showToast("数据错误");
            return;
        }
        mData = data;
        // Each type reveals its own rows: "1" box, seal, car number, weight and box type; "2" car
        // number, driver rows and weight; "3" wagon, seal and weight; "4" box, seal, weight and
        // tarpaulin. Any other value turns on none of them but still fills status and both lists.
        switch (data.getOperationType()) {
            case "1":
                setBoxView();
                break;
            case "2":
                setTransportView();
                break;
            case "3":
                setRailwayView();
                break;
            case "4":
                setRailwayBoxView();
                break;
            default:
                break;
        }
        binding.tvStatus.setText(data.getStatusCn());
        checkAdapter.updateWithClear(data.getCheckItemsJson());
        // The image list is only replaced when at least one group has pictures; otherwise the
        // adapter keeps whatever it held before.
        if (isImageNotEmpty(data.getImagesJson())) {
            imageAdapter.updateWithClear(data.getImagesJson());
        }
        // The button shows only for hasOpetra "1" with status "2"; hasOpetra "1" with status "3"
        // hides it, and so does a missing extra.
        if (TextUtils.isEmpty(hasOpetra)) {
            binding.lyBottomButton.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(hasOpetra, "1") && TextUtils.equals(data.getStatus(), "2")) {
                doShowRebackButton();
            } else {
                binding.lyBottomButton.setVisibility(View.GONE);

            }
        }
    }

    private void doShowRebackButton() {
        binding.lyBottomButton.setVisibility(View.VISIBLE);
        // The click uses the id field read in initView.
        binding.lyBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reBackWork(id);
            }
        });
    }

    //工单撤回
    private void reBackWork(String id) {
        // Only the confirm button goes on to the network call; the cancel callback does nothing.
        DialogUtils.getInstance().showDialog(this, "撤回", "确定撤回监装作业单", "取消", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                reBackForNet(id);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    //工单撤回
    private void reBackForNet(String id) {
        doGet("ldw-transport-mer/v1/app/supervision/revoke/" + id, null, true, new SimpleHttpListener<JobTicketResult>() {
            @Override
            public void onSucceed(JobTicketResult result) {
                if (result != null && result.isSuccess()) {
                    // Subscribers to OperationMessageEvent are notified of the withdrawal before
                    // this page closes.
                    EventBus.getDefault().post(new OperationMessageEvent());
                    finish();
                } else if (result != null) {
                    showToast(result.getMsg());
                }
            }
        });

    }

    /**
     * Returns true as soon as any group has a non-empty picture path, so a list whose groups are
     * all empty counts as empty.
     */
    private boolean isImageNotEmpty(List<JobEditOperationReslut.ImageVo> imagesJson) {
        if (imagesJson == null || imagesJson.size() < 1) {
            return false;
        }
        for (JobEditOperationReslut.ImageVo vo : imagesJson) {
            if (!TextUtils.isEmpty(vo.getPicPaths())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name it formats the unit as a suffix: unit "kg" gives "(kg)", so a weight of 20
     * shows as "20(kg)"; a null data object or an empty unit gives an empty suffix.
     */
    private String getWeight(OperationJobJsonDetailResult.OperationJobDetailInfo mData) {
        if (mData == null || TextUtils.isEmpty(mData.getUnit())) {
            return "";
        } else {
            return "(" + mData.getUnit() + ")";
        }
    }

    /**
     * Relies on mData already being set, which setData does before dispatching here.
     */
    private void setBoxView() {
        binding.rlBox.setVisibility(View.VISIBLE);
        binding.tvBoxNum.setText(mData.getBoxNo());

        binding.rlLeadSealing.setVisibility(View.VISIBLE);
        binding.tvLeadSealing.setText(mData.getSealNo());

        binding.rlCarNumber.setVisibility(View.VISIBLE);
        binding.tvCarNumber.setText(mData.getCarNumber());

        binding.rlTvWeight.setVisibility(View.VISIBLE);
        // The weight row is shown by all four type branches, each time with the unit suffix from
        // getWeight.
        binding.tvWeight.setText(mData.getWeight() + getWeight(mData));

        binding.rlBoxType.setVisibility(View.VISIBLE);
        binding.tvBoxType.setText(mData.getBoxTypeCn());
    }

    private void setTransportView() {
        binding.rlCarNumber.setVisibility(View.VISIBLE);
        binding.tvCarNumber.setText(mData.getCarNumber());

        binding.rlDriverName.setVisibility(View.VISIBLE);
        binding.tvDriverName.setText(mData.getDriverName());

        binding.rlDriverId.setVisibility(View.VISIBLE);
        binding.tvDriverId.setText(mData.getDriverId());

        binding.rlDriverPhone.setVisibility(View.VISIBLE);
        binding.tvDriverPhone.setText(mData.getDriverPhone());

        binding.rlTvWeight.setVisibility(View.VISIBLE);
        binding.tvWeight.setText(mData.getWeight() + getWeight(mData));
    }

    private void setRailwayView() {
        binding.rlCarHousing.setVisibility(View.VISIBLE);
        binding.tvCarHousing.setText(mData.getWagonNo());

        binding.rlLeadSealing.setVisibility(View.VISIBLE);
        binding.tvLeadSealing.setText(mData.getSealNo());

        binding.rlTvWeight.setVisibility(View.VISIBLE);
        binding.tvWeight.setText(mData.getWeight() + getWeight(mData));
    }

    private void setRailwayBoxView() {
        binding.rlBox.setVisibility(View.VISIBLE);
        binding.tvBoxNum.setText(mData.getBoxNo());

        binding.rlLeadSealing.setVisibility(View.VISIBLE);
        binding.tvLeadSealing.setText(mData.getSealNo());

        binding.rlTvWeight.setVisibility(View.VISIBLE);
        binding.tvWeight.setText(mData.getWeight() + getWeight(mData));

        binding.rlTarpaulinNumber.setVisibility(View.VISIBLE);
        binding.tvTarpaulinNumber.setText(mData.getTarpaulinNumber());
    }

}
