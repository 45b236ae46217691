/*
 * Existence and deletion helpers that treat null or empty paths as absent; deletion also accepts
 * content URIs.
 */
package com.selmevan.mylibrary.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean isExistFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    // 删除文件，content:// 路径经 ContentResolver 删除
    public static boolean delete(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("content://")) {
            // Counts as deleted only when the resolver reports at least one row removed.
            return context.getContentResolver().delete(Uri.parse(path), null, null) > 0;
        }
        // File.delete returns false for missing files and for non-empty directories.
        return new File(path).delete();
    }
}
