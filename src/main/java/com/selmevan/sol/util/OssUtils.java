/*
 * Uploads one local image to an OSS bucket and hands the upload-callback server's reply to a
 * stored listener on the main thread. uploadOSSImage derives the object key and attach name from
 * the file name, then asyncPutImage builds a new client for each upload and starts an asynchronous
 * put. The put carries callback parameters, so the server's reply arrives as the callback return
 * body. That body is parsed with Gson: code "200" posts UPLOAD_OK with its data, and every other
 * outcome posts UPLOAD_FAIL, which the handler turns into callBack(null). The listener is one
 * field on the singleton, so results of earlier uploads reach whichever listener was set last.
 */
package com.selmevan.sol.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.bean.OssReuslt;
import com.selmevan.sol.config.HttpUrlConfig;

import java.util.HashMap;

public class OssUtils {
    private static OssUtils ossUtils;

    /**
     * Lazily creates the shared instance, with the same double null check around the lock.
     */
    public static OssUtils getInstance() {
        if (null == ossUtils) {
            synchronized (Object.class) {
                if (null == ossUtils) {
                    ossUtils = new OssUtils();
                }
            }
        }
        return ossUtils;
    }


    public final String OSS_ENDPOINT = HttpUrlConfig.OSS_ENDPOINT;
    /**
     * These are the Message.what codes understood by the main-thread handler.
     */
    private static final int UPLOAD_OK = 3;
    private static final int UPLOAD_FAIL = 4;


    public void uploadOSSImage(String files, String entrustmentNo, OssUtilsListener ossUtilsListener) {
        // An empty path returns without touching or calling the listener.
        if (TextUtils.isEmpty(files)) return;
        this.ossUtilsListener = ossUtilsListener;
        // Example: path "/a/b/123.shot" with entrustmentNo "E1" gives object
        // "E1/operation/123.jpg" and attachName "123.jpg". A path with no "/" uses the whole
        // string, because lastIndexOf returns -1.
        String objectKey = files.substring(files.lastIndexOf("/") + 1);
        uploadFile(files, entrustmentNo + "/operation/" + objectKey.replace(".shot", ".jpg"),
                objectKey.replace(".shot", ".jpg"));
    }

    /**
     * 上传本地图片oss
     */
    private <T> void uploadFile(String filePath, String server_name, String files_name) {
        asyncPutImage(server_name, filePath, files_name);
    }

    /**
     * 异步上传
     *
     * @param object    服务器名字
     * @param localFile 本地的图片
     */
    public void asyncPutImage(String object, String localFile, final String attachName) {
        // A fresh credentials provider and client are built on every upload. Nothing is cached
        // between calls.
        MyOSSAuthCredentialsProvider credentialProvider = new MyOSSAuthCredentialsProvider("ldw-oss/v1/ossEndpoint/getAppToken");
        // 初始化OSSClient
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        // The client is created with the application instance, so it does not hold an Activity.
        OSS oss = new OSSClient(SolApplication.getInstance(), OSS_ENDPOINT, credentialProvider, conf);
        if (HttpUrlConfig.isDebug) {
            OSSLog.enableLog();
            OSSLog.logDebug("create PutObjectRequest ");
        } else {
            OSSLog.disableLog();
        }
        // The bucket comes from HttpUrlConfig, the object key from uploadOSSImage, and the data
        // from the local file path.
        PutObjectRequest put = new PutObjectRequest(HttpUrlConfig.BUCKET_NAME, object, localFile);
        // 开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 上传成功回调上来的参数
        put.setCallbackVars(new HashMap<String, String>() {
            {
                //变量（必须以x:为前缀）
                put("x:attachName", attachName);
            }
        });
        // OSS posts the filled-in callbackBody to callbackUrl. That server's reply comes back
        // through getServerCallbackReturnBody below.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                //callbackUrl为上传回调服务器的URL
                put("callbackUrl", HttpUrlConfig.OSS_CALLBACK_URL);
                //callbackBody为上传回调参数，包括系统参数和自定义参数x:attachName
                put("callbackBody", "bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&attachName=${x:attachName}");
            }
        });
        // Every outcome goes through the main-looper handler before the listener sees it, so the
        // listener runs on the UI thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Without a readable callback body the listener gets null.
                        if (result == null || result.getServerCallbackReturnBody() == null) {
                            handler.obtainMessage(UPLOAD_FAIL, null).sendToTarget();
                            return;
                        }
                        LogUtil.e("UploadSuccess=" + result.getServerCallbackReturnBody());
                        OssReuslt ossReuslt;
                        try {
                            // Malformed JSON throws a RuntimeException, which is caught and
                            // treated like a null parse result.
                            ossReuslt = new Gson().fromJson(result.getServerCallbackReturnBody(), OssReuslt.class);
                        } catch (RuntimeException e) {
                            ossReuslt = null;
                        }
                        if (ossReuslt == null) {
                            handler.obtainMessage(UPLOAD_FAIL, null).sendToTarget();
                            return;
                        }
                        // The code is compared as the string "200". The failure branch attaches
                        // data, but the handler ignores it and passes null.
                        if (TextUtils.equals(ossReuslt.getCode(), "200")) {
                            handler.obtainMessage(UPLOAD_OK, ossReuslt.getData()).sendToTarget();
                        } else {
                            handler.obtainMessage(UPLOAD_FAIL, ossReuslt.getData()).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            clientExcepion.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            serviceException.toString();
                        }
                        // Both client-side and service errors end as callBack(null). The listener
                        // gets no exception details.
                        handler.obtainMessage(UPLOAD_FAIL, null).sendToTarget();
                    }
                }
        );
    }

    /**
     * Both uploadOSSImage and setOssUtilsListener overwrite this field, and the handler reads it
     * when each message arrives.
     */
    private OssUtilsListener ossUtilsListener;

    public void setOssUtilsListener(OssUtilsListener ossUtilsListener) {
        this.ossUtilsListener = ossUtilsListener;
    }

    public interface OssUtilsListener {
        void callBack(OssReuslt.DataDTO data);
    }

    /**
     * Message codes other than UPLOAD_OK and UPLOAD_FAIL are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_OK:
                    if (ossUtilsListener != null) {
                        ossUtilsListener.callBack((OssReuslt.DataDTO) msg.obj);
                    }
                    break;
                case UPLOAD_FAIL:
                    if (ossUtilsListener != null) {
                        ossUtilsListener.callBack(null);
                    }
                    break;
            }
        }
    };

}
