/*
 * Shows a bottom share sheet with three share targets and a close control, and shares one web link
 * through the Umeng ShareAction API. Title, description and url have defaults that the setters can
 * replace. They are copied into the UMWeb only in onActivityCreated, so later changes do not reach
 * the shared content. onCreateDialog builds the dialog and wires the buttons. Each share button
 * starts a share with that UMWeb and the common shareListener, then closes the dialog. The
 * listener reports success, failure or cancel with a toast.
 */
package com.selmevan.sol.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.luck.picture.lib.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareInfoDialogFragment extends DialogFragment {
    private RelativeLayout cancelLayout;//关闭按钮
    private LinearLayout shareToQQ;
    private LinearLayout shareToWechat;
    private LinearLayout shareToMoments;
    /**
     * Built in onCreateDialog; cancelAction dismisses it directly.
     */
    private Dialog mDialog;//弹窗
    private String title = "轻松e点 云帆天下";//分享标题
    /**
     * Null until onActivityCreated builds it from title, url and description.
     */
    private UMWeb web;
    private String description = "好友邀请您下载云帆物流APP";
    private String url = "http://www.yunfan.example/ceg_pic/file/appLogistics/share/logisticsAppShare.html";
    /**
     * One listener is used for all three platforms. Its toasts use the application instance rather
     * than the fragment's context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }


        /**
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(SolApplication.getInstance(),"分享成功");
        }

        /**
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If the Throwable has no message, the concatenation prints "null".
            ToastUtils.showToast(SolApplication.getInstance(),"分享失败:" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(SolApplication.getInstance(),"取消分享");
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    //关闭
    private void cancelAction(View v) {
        // mDialog is null before onCreateDialog runs, so a call made then does nothing.
        if (mDialog!=null){
            mDialog.dismiss();
        }


    }

    //分享到QQ
    private void shareToQQ(View v) {
        // The result of the share is reported through shareListener, not by this call.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
        // Passes null because cancelAction ignores its view argument.
        cancelAction(null);

    }

    //分享到微信
    private void shareToWechat(View v) {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
        cancelAction(null);
    }

    //分享到朋友圈
    private void shareToMoments(View v) {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
        cancelAction(null);
    }


        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // The setters take effect only if called before this point. The thumbnail is the
            // launcher icon.
            web = new UMWeb(url);
            web.setTitle(title);//标题
            UMImage umImage = new UMImage(getContext(), R.mipmap.ic_launcher);
            web.setThumb(umImage);  //缩略图
            web.setDescription(description);
        }

        @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //inflate
        View contentView = View.inflate(getActivity(), R.layout.activity_share_info, null);
        cancelLayout = contentView.findViewById(R.id.cancel);
        shareToQQ = contentView.findViewById(R.id.share_to_qq);
        shareToWechat = contentView.findViewById(R.id.share_to_wechat);
        shareToMoments = contentView.findViewById(R.id.share_to_moments);


        mDialog = new Dialog(getContext(), R.style.dialog_share){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Reads the window through the outer mDialog field, which is assigned before the
                // dialog is shown and onCreate runs.
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.dialog_animation_fade);
                    // Full width, content height, anchored to the bottom. A touch above the sheet
                    // therefore lands outside this window's bounds.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }

            }
        };
        // With the bottom gravity and content height, a tap above the sheet cancels the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(contentView);

        // Needs the four view fields found above; it only sets their click handlers.
        initView();
        return mDialog;
    }






    private void initView() {
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAction(v);
            }
        });
        shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQQ(v);
            }
        });
        shareToWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(v);
            }
        });
        shareToMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMoments(v);
            }
        });
    }
}
