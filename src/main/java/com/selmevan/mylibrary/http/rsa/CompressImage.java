/*
 * Decodes an image file at reduced resolution and re-encodes it at falling quality until it fits a
 * size limit, then decodes the encoded bytes back into a Bitmap. getBitmap scales by the longer
 * side and aims for 200 KB, while getBitmapNoCompress always halves the size and aims for 1024 KB.
 * Any exception, including a file that cannot be decoded, makes the methods return null.
 */
package com.selmevan.mylibrary.http.rsa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CompressImage {
    private static final String TAG = CompressImage.class.getName();
    private String filePath;

    public CompressImage(String filePath) {
        this.filePath = filePath;
    }

    public Bitmap getBitmap(Bitmap bm) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills in the size and MIME type without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            String imageType = options.outMimeType;
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            options.inSampleSize = 1;
            // Integer division picks the factor: a 3000 x 2000 landscape image gives 3000 / 720 =
            // 4, and a 1000 x 2500 portrait image gives 2500 / 1080 = 2.
            if (imageWidth > imageHeight) {
                if (imageWidth > 720) {
                    options.inSampleSize = imageWidth / 720;
                }
            } else {
                if (imageHeight > 1080) {
                    options.inSampleSize = imageHeight / 1080;
                }
            }
            // The second decode reads the pixels at the chosen sample size.
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(filePath, options);
            return compressImage(bm,200,imageType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按值进行压缩比例
     *
     * @param image
     * @param compressLimit 目标大小（KB）
     * @return
     */
    public static Bitmap compressImage(Bitmap image, int compressLimit, String imageType) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality for each pass of the loop; it starts at 100, so the first pass repeats the
            // initial encoding.
            int options = 100;
            // The first encoding is always JPEG at full quality and only measures the size; PNG is
            // used only inside the loop.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // The size is compared in whole KB after truncation, so with a limit of 200 any output
            // up to 205823 bytes ends the loop.
            while (baos.toByteArray().length / 1024 > compressLimit) {
                baos.reset();
                if (imageType.equals("png") || imageType.equals("image/png")) {
                    image.compress(Bitmap.CompressFormat.PNG, options, baos);
                } else {
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                // Quality goes 100, 95, down to 0, so there are at most 21 re-encodings; the loop
                // stops after the pass at 0 even if the size is still over the limit.
                options -= 5;
                if (options < 0) {
                    break;
                }
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            // The result is a new Bitmap decoded from the last encoding, so its pixels carry that
            // encoding's quality loss.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, null);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public Bitmap getBitmapNoCompress(Bitmap bm) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            String imageType = options.outMimeType;
            // Always decodes at half width and height, whatever the image size.
            options.inSampleSize = 2 ;
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(filePath, options);
            // Uses the same quality loop as compressImage with a 1024 KB limit, and also logs the
            // byte length after each pass.
            return compressImageNoCompress(bm,1024,imageType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private Bitmap compressImageNoCompress(Bitmap image, int compressLimit, String imageType) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (baos.toByteArray().length / 1024 > compressLimit) {
                baos.reset();
                if (imageType.equals("png") || imageType.equals("image/png")) {
                    image.compress(Bitmap.CompressFormat.PNG, options, baos);
                } else {
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                Log.i(TAG, "compressImageNoCompress: baos.toByteArray().length= "+baos.toByteArray().length);
                options -= 5;
                if (options < 0) {
                    break;
                }
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, null);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
