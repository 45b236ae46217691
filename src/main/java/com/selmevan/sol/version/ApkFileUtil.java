/*
 * Works on the regular files of a directory path, skipping subdirectories: one method returns a
 * file name, the other deletes them all and ignores failures.
 */
package com.selmevan.sol.version;

import java.io.File;

/**
 * 安装包目录工具
 */
public class ApkFileUtil {

    /**
     * 目录下第一个文件的名称，没有时返回空串
     */
    public static String getFileNameFromDirectory(String dirPath) {
        File[] files = new File(dirPath).listFiles(File::isFile);
        // listFiles has no defined order.
        return files == null || files.length == 0 ? "" : files[0].getName();
    }

    public static void deleteAPKFile(String dirPath) {
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
