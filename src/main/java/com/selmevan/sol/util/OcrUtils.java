/*
 * Captures or picks one image with PictureSelector, sends it as base64 PNG to one of four
 * recognition endpoints chosen by an integer type, and writes the recognized text into the
 * caller's EditText fields. Control runs from openCameraPic or openSelectPic to requestOcrUrl,
 * then to setText, which uses getOcrText for plates. The single shared instance keeps the loading
 * dialog and the Context it was built for across calls. The dialog is shown before the request and
 * dismissed in both network callbacks.
 */
package com.selmevan.sol.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import com.selmevan.mylibrary.http.RequestWrapper;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.OrcConfigure;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.mylibrary.view.DialogLoad;
import com.selmevan.mylibrary.view.picselector.GlideEngine;
import com.selmevan.mylibrary.view.picselector.ImageCompressEngine;
import com.selmevan.sol.bean.OrcBeanResult;
import com.selmevan.sol.config.HttpUrlConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OcrUtils {
    private static OcrUtils ocrUtils;
    /**
     * The type code picks three things: the body keys and URL in requestOcrUrl, and the target
     * fields in setText. A value other than 1 to 4 leaves the URL empty and writes nothing. These
     * are instance fields, so callers read them through an instance.
     */
    public final int OCR_UTILS_SEAL = 1;
    public final int OCR_UTILS_BOX = 2;
    public final int OCR_UTILS_CAR = 3;
    public final int OCR_ID_CARD = 4;

    /**
     * Seal and box endpoints take the image under "img". Plate and ID card endpoints take it under
     * "image", together with an OrcConfigure object.
     */
    public static final String OCR_SEAL_URL = HttpUrlConfig.OCR_URL + "ocrservice/containerSeal";
    public static final String OCR_BOX_URL = HttpUrlConfig.OCR_URL + "ocrservice/containerDoor";
    public static final String OCR_CAR_URL = HttpUrlConfig.OCR_URL + "rest/160601/ocr/ocr_vehicle_plate.json";
    public static final String OCR_ID_CARD_URL = HttpUrlConfig.OCR_URL + "rest/160601/ocr/ocr_idcard.json";


    public OcrUtils() {
    }

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops a thread
     * that waited on the lock from creating another one.
     */
    public static OcrUtils getInstance() {
        if (null == ocrUtils) {
            synchronized (Object.class) {
                if (null == ocrUtils) {
                    ocrUtils = new OcrUtils();
                }
            }
        }
        return ocrUtils;
    }

    /**
     * The editText varargs pass unchanged to setText. The caller must supply one field for plate,
     * seal or box, and two for ID card: name first, then number.
     */
    public void openCameraPic(Context context, int type, EditText... editText) {
        PictureSelector.create(context)
                .openCamera(1)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is used. The compressed path is preferred,
                        // and the real path is used when the compress engine left the compressed
                        // path empty or null.
                        boolean noCompressedFile = TextUtils.isEmpty(result.get(0).getCompressPath());
                        LocalMedia media = result.get(0);
                        String imagePath = noCompressedFile ? media.getRealPath() : media.getCompressPath();
                        requestOcrUrl(context, imagePath, type, editText);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same flow as openCameraPic, but it picks from the gallery with at most one selection.
     */
    public void openSelectPic(Context context, int type, EditText... editText) {
        PictureSelector.create(context)
                .openGallery(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        boolean noCompressedFile = TextUtils.isEmpty(result.get(0).getCompressPath());
                        LocalMedia media = result.get(0);
                        String imagePath = noCompressedFile ? media.getRealPath() : media.getCompressPath();
                        requestOcrUrl(context, imagePath, type, editText);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void requestOcrUrl(Context context, String imageUrl, int type, EditText... editText) {
        // The dialog goes up before the image is encoded, so it covers both encoding and the
        // request.
        showLoadingDialog(context, "识别中");
        Map<String, Object> body = new HashMap<>();
        String url = "";
        if (type == OCR_UTILS_CAR) {
            body.put("image", encodeImageToBase64(imageUrl));
            body.put("configure", new OrcConfigure());
            url = OCR_CAR_URL;
        } else if (type == OCR_UTILS_SEAL) {
            body.put("img", encodeImageToBase64(imageUrl));
            url = OCR_SEAL_URL;
        } else if (type == OCR_UTILS_BOX) {
            body.put("img", encodeImageToBase64(imageUrl));
            url = OCR_BOX_URL;
        } else if (type == OCR_ID_CARD) {
            body.put("image", encodeImageToBase64(imageUrl));
            body.put("configure", new OrcConfigure());
            url = OCR_ID_CARD_URL;
        }
        RequestWrapper.doOcrPost(url, body, HttpUrlConfig.APP_CODE, false, new SimpleHttpListener<OrcBeanResult>() {
            @Override
            public void onSucceed(OrcBeanResult result) {
                dismissLoadingDialog();
                // A null result or a nonzero error_code shows a toast and leaves the fields
                // untouched.
                if (null == result || result.getError_code() != 0) {
                    ToastUtils.showToast(context, "无法识别");
                } else {
                    setText(context, result, type, editText);
                }
            }

            @Override
            public void onFailed(OrcBeanResult result) {
                ToastUtils.showToast(context, "无法识别");
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Seal and box return silently when data is null. ID card also checks isSuccess, even after
     * error_code was 0.
     */
    private void setText(Context context, OrcBeanResult result, int type, EditText... editText) {
        if (type == OCR_UTILS_CAR) {
            editText[0].setText(getOcrText(result));
        } else if (type == OCR_UTILS_SEAL) {
            if (result.getData() == null) return;
            editText[0].setText(result.getData().getSealNo());
        } else if (type == OCR_UTILS_BOX) {
            if (result.getData() == null) return;
            editText[0].setText(result.getData().getContainerNo());
        } else if (type == OCR_ID_CARD) {
            if (!result.isSuccess()) {
                ToastUtils.showToast(context, "无法识别");
            } else {
                editText[0].setText(result.getName());
                editText[1].setText(result.getNum());
            }
        }
    }

    /**
     * Picks the plate with the highest prob, using strict comparison so ties keep the earlier one.
     * Starting at 0 means entries with prob 0 or below are never chosen. Example: probs 0.7, 0.9,
     * 0.9 give the second entry's text. An empty list, or all probs at 0, gives "".
     */
    private String getOcrText(OrcBeanResult result) {
        float prob = 0;
        OrcBeanResult.Plates plateResult = null;
        for (OrcBeanResult.Plates plates : result.getPlates()) {
            if (plates.getProb() > prob) {
                prob = plates.getProb();
                plateResult = plates;
            }
        }
        if (plateResult == null) return "";
        return plateResult.getTxt();
    }

    public String encodeImageToBase64(String imageUrl) {
        // Decodes the file to a Bitmap and re-encodes it, so the sent bytes are always PNG
        // whatever the source format was.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(imageUrl).getAbsolutePath());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * These two fields are shared by every caller of the singleton. The Context is compared by
     * identity to decide whether the dialog can be reused.
     */
    private DialogLoad dialogLoad;
    private Context dialogContext;

    /**
     * The dialog is built from the Context passed and reused while that Context stays the same. A
     * call while it is showing does nothing, and empty content uses the default text.
     */
    public void showLoadingDialog(Context context, String content) {
        try {
            if (dialogLoad == null || dialogContext != context) {
                // When the Context changes, the dialog built on the old Context is cancelled
                // before a new one replaces it.
                dismissLoadingDialog();
                dialogLoad = new DialogLoad(context);
                dialogContext = context;
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(content)) {
                    dialogLoad.showDialog("加载中，请稍候...");
                } else {
                    dialogLoad.showDialog(content);
                }
            }
        } catch (Exception e) {
            // Failures while showing the dialog are only logged, so the OCR request still
            // proceeds.
            LogUtil.e("showLoadingDialog error.");
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Cancelling only hides the dialog; the object is kept for reuse by the next
            // showLoadingDialog with the same Context.
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }

    }
}
