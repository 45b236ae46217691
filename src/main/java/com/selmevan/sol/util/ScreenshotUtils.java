/*
 * Renders a view into an ARGB_8888 bitmap of its current size, writes it as JPEG at quality 90 to
 * a timestamp-named file in the cache directory, and recycles the bitmap on success and failure
 * alike.
 */
package com.selmevan.sol.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selmevan.mylibrary.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotUtils {

    /**
     * 将View绘制成图片保存到缓存目录，返回文件路径，失败返回null
     */
    public static String captureAndSaveView(View view) {
        // The view must already be laid out: createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(view.getContext().getCacheDir(), System.currentTimeMillis() + ".shot");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("截图保存失败");
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
