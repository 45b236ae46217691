/*
 * Shows a grid of picture thumbnails followed by an add tile. Tapping the add tile requests
 * location and storage permissions, opens a single-image picker, and passes the image through a
 * watermark dialog. The watermarked file is uploaded, and the presigned URL returned by the upload
 * is appended to the grid. imgList and attachIds are parallel lists: index i of each describes the
 * same picture, and setImageList, uploads and deletes keep the two in step. Each change to
 * attachIds is reported to onChangeListener as one string joined with ",". The context must be an
 * AppCompatActivity, because the watermark dialog and the permission request both cast it.
 */
package com.selmevan.sol.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.mylibrary.util.ActivityStack;
import com.selmevan.mylibrary.util.DensityUtil;
import com.selmevan.mylibrary.util.FileUtils;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.mylibrary.view.DialogLoad;
import com.selmevan.mylibrary.view.picselector.GlideEngine;
import com.selmevan.mylibrary.view.picselector.ImageCompressEngine;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workoperation.fragment.MarkPicFragment;
import com.selmevan.sol.activity.workoperation.fragment.SelectPicFragment;
import com.selmevan.sol.bean.OssReuslt;
import com.selmevan.sol.util.LocationUtils;
import com.selmevan.sol.util.OssUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片view
 */
public class AddPictureView extends RelativeLayout {
    private Context context;
    private RecyclerView rv_list;
    private int spanCount = 3; //每行显示数量
    /**
     * Limits the grid only by hiding the add tile once the picture count reaches this value.
     * Nothing here rejects extra entries passed to setImageList.
     */
    private int maxCount = 3;  //最大显示数
    private PictureAdapter mAdapter;
    /**
     * The grid shows these entries in order. For each one, the compressed path is used when
     * present, otherwise the path.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    /**
     * Holds one attachment id per entry in imgList, at the same index.
     */
    private List<String> attachIds = new ArrayList<>();
    private int gridSpacing = 10;//间距
    private MarkPicFragment dialogFragment;
    private LocationUtils mLocationUtils;
    /**
     * Passed to OssUtils with every upload.
     */
    private String entrustmentNo;//委托编号
    private DialogLoad dialogLoad;
    /**
     * A launcher is registered per permission request and unregistered inside its own callback, so
     * at most one is held at a time.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    //选择照片成功
    private onAddPictureCompleteListener onAddPictureCompleteListener;
    //集合改变事件
    private onChangeListener onChangeListener;

    public AddPictureView(Context context) {
        this(context,null);
    }

    public AddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        rv_list = new RecyclerView(context);
        LayoutParams rvParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        addView(rv_list,rvParams);
        setData();
    }

    /**
     * 设置最大显示数量
     */
    public void setMaxCount(int maxCount) {
        // The adapter is not refreshed here, so the new limit applies from the next bind.
        this.maxCount = maxCount;
    }

    /**
     * 设置数据
     */
    private void setData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rv_list.setLayoutManager(gridLayoutManager);
        // The same gridSpacing is subtracted in onBindViewHolder, keeping the square tiles matched
        // to the decoration.
        rv_list.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dp2px(gridSpacing), false));
        mAdapter = new PictureAdapter();
        rv_list.setAdapter(mAdapter);
    }

    /**
     * 设置数据
     */
    public void setImageList(List<String> list, List<String> attachIds, String entrustmentNo) {
        // list and attachIds are read by the same index, so attachIds must be at least as long as
        // list. Entries are appended to any already held rather than replacing them.
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(list.get(i));
            this.attachIds.add(attachIds.get(i));
            imgList.add(localMedia);
        }

        this.entrustmentNo = entrustmentNo;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 所有的图片适配器
     */
    public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_add_picture, parent, false);
            MyViewHolder myHolder = new MyViewHolder(v);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Derives a square tile size from the screen width minus this view's margins, padding
            // and gaps. For example, a 1080 px screen with no margins or padding, spanCount 3 and
            // 10 dp = 30 px gives (1080 - 2*30) / 3 = 340 px.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            //设置宽和高一样
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) AddPictureView.this.getLayoutParams();
            int horizontalFrame = marginParams.leftMargin + marginParams.rightMargin;
            int horizontalPadding = AddPictureView.this.getPaddingStart() + AddPictureView.this.getPaddingEnd();
            int viewHeight = (displayMetrics.widthPixels - horizontalFrame - horizontalPadding - (spanCount - 1) * DensityUtil.dp2px(gridSpacing)) / spanCount;

            // The cast needs iv_img to sit directly inside a RelativeLayout in
            // adapter_add_picture.
            LayoutParams lp = (LayoutParams) holder.iv_img.getLayoutParams();
            lp.height = viewHeight;
            // The extra last position added by getItemCount is always the add tile. Every earlier
            // position maps to imgList at the same index.
            if (position == getItemCount() - 1) {
                holder.rl_item.setVisibility(GONE);
                holder.iv_add.setVisibility(VISIBLE);
                holder.iv_add.setOnClickListener(view -> {
                   addPicture();
                });
            } else {
                holder.rl_item.setVisibility(VISIBLE);
                holder.iv_add.setVisibility(GONE);

                LocalMedia localMedia = imgList.get(position);
                String imgPath = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                Glide.with(context).load(imgPath).into(holder.iv_img);
                // Click handlers capture the position at bind time. notifyDataSetChanged after
                // every add and delete rebinds all tiles, so the captured positions stay current.
                holder.iv_img.setOnClickListener(view -> {
                    previewPicture(position);
                });

                holder.iv_delete.setOnClickListener(view -> {
                    deletePicture(position);
                });
            }
            // The add tile sits at position imgList.size(). With maxCount 3 and three pictures it
            // lands at position 3, which is greater than 2, so the tile is hidden.
            if (position > maxCount - 1) {
                holder.iv_add.setVisibility(GONE);
            }
        }

        /**
         * 预览大图
         */
        private void previewPicture(int position) {
            PictureSelector.create(context)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                        @Override
                        public void onPreviewDelete(int position) {
                            deletePicture(position);
                        }

                        @Override
                        public boolean onLongPressDownload(Context context, LocalMedia media) {
                            return false;
                        }
                    })
                    .startActivityPreview(position, true, (ArrayList<LocalMedia>) imgList);
        }

        @Override
        public int getItemCount() {
            // The extra slot holds the add tile. An empty imgList still shows one item.
            return imgList.size() + 1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rl_item;
            private ImageView iv_img, iv_delete;
            private RelativeLayout iv_add;

            public MyViewHolder(View itemView) {
                super(itemView);
                rl_item = itemView.findViewById(R.id.rl_item);
                iv_img = itemView.findViewById(R.id.iv_img);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                iv_add = itemView.findViewById(R.id.iv_add);
            }
        }
    }

    /**
     * 添加图片
     */
    private void addPicture() {
        // Request code 100 only feeds the registry key built in requestPermissionsFromHost.
        requestLocPermission(100,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 引入水印
     */
    private void creatMarkView(ArrayList<LocalMedia> result) {
        String path;
        // Only the first result is used. The picker is limited to one selection.
        if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
            path = result.get(0).getPath();
        } else {
            path = result.get(0).getCompressPath();
        }
        dialogFragment = MarkPicFragment.newInstance(
                path);
        dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                SelectPicFragment.class.getSimpleName());
        //监听
        dialogFragment.setCallClickListener(new MarkPicFragment.CallBackListener() {
            @Override
            public void callBack(String picturePath) {
                upLoadImg(picturePath);
            }
        });
    }

    /**
     * 开启权限
     */
    protected void requestLocPermission(int locPermissionRequestCode, final String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionStrList = new ArrayList<String>();
            for (String permission : permissions) {
                // Permission state is checked against ActivityStack.getFirstActivity rather than
                // this view's context. The results are compared as strings, and a single denial
                // triggers the request for all four permissions.
                permissionStrList.add(String.valueOf(ContextCompat.checkSelfPermission(ActivityStack.getFirstActivity(), permission)));
            }
            if (permissionStrList.size() > 0 && permissionStrList.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                requestPermissionsFromHost(locPermissionRequestCode, permissions);
            } else {
                onLocPermissionGranted(locPermissionRequestCode);
            }
        } else {
            // Below API 23, permissions are granted at install, so the picker opens directly.
            onLocPermissionGranted(locPermissionRequestCode);
        }
    }

    private void requestPermissionsFromHost(final int locPermissionRequestCode, String[] permissions) {
        // Appending identityHashCode gives each view instance its own registry key. Two
        // AddPictureViews on one screen therefore do not share a callback.
        permissionLauncher = ((AppCompatActivity) context).getActivityResultRegistry().register(
                "AddPictureView#" + locPermissionRequestCode + "#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    if (permissionLauncher != null) {
                        permissionLauncher.unregister();
                        permissionLauncher = null;
                    }
                    // The picker opens only when every requested permission was granted. An empty
                    // result or any denial does nothing further, with no message.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onLocPermissionGranted(locPermissionRequestCode);
                    }
                });
        permissionLauncher.launch(permissions);
    }

    private void onLocPermissionGranted(int locPermissionRequestCode) {
        PictureSelector.create(context)
                .openGallery(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //水印
                        creatMarkView(result);
                        if (onAddPictureCompleteListener != null) {
                            onAddPictureCompleteListener.onAddPictureComplete(result);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 图片上传
     */
    private void upLoadImg(String path) {
        showLoadingDialog("图片上传中");
        OssUtils.getInstance().uploadOSSImage(path, entrustmentNo, new OssUtils.OssUtilsListener() {
            @Override
            public void callBack(OssReuslt.DataDTO ossReuslt) {
                dismissLoadingDialog();
                // A null upload result just closes the loading dialog. Nothing is added, and the
                // local file is kept.
                if (ossReuslt != null) {
                    LocalMedia localMedia = new LocalMedia();
                    // Both paths hold the presigned URL, so the grid and preview load the remote
                    // image rather than the local file.
                    localMedia.setCompressPath(ossReuslt.getPresignedUrl());
                    localMedia.setPath(ossReuslt.getPresignedUrl());
                    imgList.add(localMedia);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        // The attachment id is appended right after the picture, keeping attachIds
                        // aligned with imgList.
                        attachIds.add(ossReuslt.getAttachId());
                        if (onChangeListener != null) {
                            onChangeListener.onChange(StringUtil.spitStringToList(attachIds, ","));
                        }
                    }
                    // The local watermarked file is deleted only after a successful upload.
                    FileUtils.delete(context, path);
                }
            }
        });
    }

    /**
     * 显示加载对话
     */
    public void showLoadingDialog(String msg) {
        // Failures while creating or showing the dialog are logged, not thrown, so a failed dialog
        // never stops the upload.
        try {
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(context);
            }
            if (!dialogLoad.isShowing()) {
                // An empty or null message falls back to a default loading text.
                if (TextUtils.isEmpty(msg)) {
                    dialogLoad.showDialog("加载中，请稍候...");
                } else {
                    dialogLoad.showDialog(msg);
                }
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * 关闭加载对话
     */
    public void dismissLoadingDialog() {
        try {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }

    /**
     * 删除图片
     */
    private void deletePicture(int position) {
        // position must be a valid index into imgList.
        imgList.remove(position);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // The matching id is removed at the same index only when the list is not empty.
            // Pictures added without ids leave attachIds shorter than imgList.
            if (attachIds.size() > 0) {
                attachIds.remove(position);
            }
            if (onChangeListener!=null){
                onChangeListener.onChange(StringUtil.spitStringToList(attachIds, ","));
            }
        }
    }

    public interface onAddPictureCompleteListener {
        void onAddPictureComplete(List<LocalMedia> resultList);
    }

    public void setOnAddPictureCompleteListener(onAddPictureCompleteListener onAddPictureCompleteListener) {
        this.onAddPictureCompleteListener = onAddPictureCompleteListener;
    }

    public interface onChangeListener {
        void onChange(String attachIds);
    }

    public void setonChangeListener(onChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
