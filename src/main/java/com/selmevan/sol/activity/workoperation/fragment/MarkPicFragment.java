/*
 * Draws a watermark over a loaded photo, showing the time, the place and the user's real name,
 * then saves a screenshot of that view and hands its path to a callback. newInstance stores the
 * image URL and the application's cached location string in static fields. initData starts the
 * Glide load, shows a loading dialog and fills in the text. When the image is ready, after 500 ms,
 * a cached location leads straight to capture; otherwise a location request runs and either of its
 * callbacks captures. Each capture ends in dismiss, and onDestroyView closes the loading dialog.
 */
package com.selmevan.sol.activity.workoperation.fragment;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.DateTimeUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.mylibrary.view.DialogLoad;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.base.BaseDialogFragment;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.MarkViewBinding;
import com.selmevan.sol.util.LocationUtils;
import com.selmevan.sol.util.ScreenshotUtils;

public class MarkPicFragment extends BaseDialogFragment<MarkViewBinding> implements LocationUtils.OnLocationListener{
    private LocationUtils mLocationUtils;

    private static String fimageUrl;
    private static String temLocation;

    @Override
    protected MarkViewBinding getViewBinding() {
        return MarkViewBinding.inflate(getLayoutInflater());
    }

    public static MarkPicFragment newInstance(String imageUrl){
        MarkPicFragment fragment = new MarkPicFragment();
        fimageUrl=imageUrl;
        temLocation= SolApplication.getInstance().myLocation;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setDimAmount(0f); // 设置对话框背景为透明;
    }

    @Override
    public void initData() {
        Glide.with(getContext()).load(fimageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On a failed load nothing is captured; the dialog is dismissed so the user is not blocked.
                dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The 500 ms delay gives the image time to lay out before the height check in
                // doBack; since the runnable runs after initData returns, mLocationUtils, created
                // further down, is already set.
                binding.rlMarkView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("图片："+binding.ivImage.getHeight());
                        // An empty cached location starts a fresh lookup whose callbacks do the
                        // capture; otherwise the cached text already placed in tvLocation is kept.
                        if (TextUtils.isEmpty(temLocation)) {
                            mLocationUtils.startLocation();
                        } else {
                            doBack();
                        }
                    }
                },500);
                return false;
            }
        }).into(binding.ivImage);
        showLoadingDialog("加载水印");
        binding.getRoot().setBackgroundColor(0);
        // INVISIBLE, unlike GONE, keeps the view in layout so it still gets a height for doBack,
        // while the user sees only the loading dialog.
        binding.getRoot().setVisibility(View.INVISIBLE);
        mLocationUtils = new LocationUtils(getContext());
        mLocationUtils.setOnLocationListener(this);
        binding.tvTime.setText(DateTimeUtil.getHeadTimeStamp());
        binding.tvLocation.setText(TextUtils.isEmpty(temLocation)?"":temLocation);
        // The account JSON stored under account_info supplies the real name; with no stored entry
        // tvName keeps its layout text, and a null real name shows blank.
        String userinfo = MMKVUtil.getString("account_info");
        if (!TextUtils.isEmpty(userinfo)) {
            UserInfo.UserInfoBean userInfoBean = GsonUtil.jsonToObj(userinfo,UserInfo.UserInfoBean.class);
            binding.tvName.setText(null != userInfoBean.getRealName() ? userInfoBean.getRealName() : "");
        }
    }

    private DialogLoad dialogLoad;

    /**
     * 加载中提示框
     *
     * @param msg 提示框中要显示的文本信息
     */
    public void showLoadingDialog(String msg) {
        // Creates the DialogLoad once and reuses it; nothing happens while it is already showing,
        // and an empty msg falls back to a default prompt. Any exception is only logged.
        try {
            if (null == dialogLoad) {
                dialogLoad = new DialogLoad(mContext);
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(msg)) {
                    dialogLoad.showDialog("加载中，请稍候...");
                }else{
                    dialogLoad.showDialog(msg);
                }
            }

        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * Closes the loading dialog only when it exists and is showing; errors are logged, not thrown.
     */
    public void dismissLoadingDialog() {
        try {
            if (null != dialogLoad && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }

    private void doBack(){
        // If the mark view has no height yet, this returns without capturing or dismissing.
        if (binding.rlMarkView.getHeight()<1) return;
        if (null!=callBackListener){
           // Whatever captureAndSaveView returns is handed to callBack as the path.
           callBackListener.callBack(ScreenshotUtils.captureAndSaveView(binding.rlMarkView));
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Closing the loading dialog here covers every way out, including the dismiss after a
        // failed load.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    private CallBackListener callBackListener;

    public void setCallClickListener(CallBackListener callClickListener) {
        callBackListener = callClickListener;
    }

    public interface CallBackListener {
        public void callBack(String path);
    }

    @Override
    public void onLocationSuccess(Location location, AMapLocation bdLocation) {
        // The address is joined from province, city, district, street and AOI name with no
        // separators before the view is captured.
        binding.tvLocation.setText(bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + bdLocation.getAoiName());

        if (null!=callBackListener){
         callBackListener.callBack(ScreenshotUtils.captureAndSaveView(binding.rlMarkView));
        }
        dismiss();
    }



    @Override
    public void onLocationFailure(String errorMsg) {
        // On failure the place line is blanked, and the photo is still captured with the time and
        // name.
        binding.tvLocation.setText("");
        if (null!=callBackListener){
            callBackListener.callBack(ScreenshotUtils.captureAndSaveView(binding.rlMarkView));
        }
        dismiss();
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }
}
