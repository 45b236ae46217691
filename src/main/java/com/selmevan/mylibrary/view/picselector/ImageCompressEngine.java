package com.selmevan.mylibrary.view.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.selmevan.mylibrary.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

// PictureSelector 的图片压缩引擎：长边缩到 1280 左右，JPEG 质量递减直到不超过 200KB，存入缓存目录
public class ImageCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_SIZE = 200 * 1024;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (Uri uri : source) {
                // 回调的 key 与 PictureSelector 的原路径一致：content 为 uri，文件为路径
                String srcPath = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
                String compressPath = compress(context, uri);
                handler.post(() -> call.onCallback(srcPath, compressPath));
            }
        }).start();
    }

    private static String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > MAX_SIZE && quality > 10) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bitmap.recycle();
            File dir = new File(context.getCacheDir(), "compress");
            dir.mkdirs();
            File file = new File(dir, System.nanoTime() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("compress error: " + e);
            return null;
        }
    }
}
