/*
 * Turns the cached permission list into the on/off flags for the dispatch buttons.
 * hasDispatchPermission reads the JSON permission list stored in MMKV, checks each entry's auth
 * tag against five dispatch tags, and writes one boolean per button back to MMKV. Screens that
 * decide whether to show these buttons read those flags, so the permission list has to be stored
 * and this method run before they read them.
 */
package com.selmevan.sol.util;

import android.text.TextUtils;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.sol.bean.PermissionBeanResult;

import java.util.List;

public class WorkPermissionUtils {

    private static final String conFigOne = "运输";
    private static final String conFigOneUrl = "/apps/transport";

    private static final String conFigTow = "监装管理";
    private static final String conFigTowUrl = "/supervision/home";

    private static final String conFigThree = "监装派遣";
    private static final String conFigThreeUrl = "mer:dispatch:view";//监装派遣

    private static final String conFigUpdate = "更改派遣";
    private static final String conFigUpdateUrl = "mer:dispatch:update";//更改派遣数据

    private static final String conFigUpEnd = "结束";
    private static final String conFigUpEndUrl = "mer:dispatch:endSupervision";//结束

    private static final String conFigSave = "立即派遣";
    private static final String conFigSaveUrl = "mer:dispatch:save";//立即派遣

    private static final String conFigUpClose = "关闭";
    private static final String conFigUpCloseUrl = "mer:dispatch:close";//关闭

    /**
     * Returns nothing; results are delivered only through MMKV. Every flag is rewritten on each
     * call, so a tag missing from the current list resets its flag to false.
     */
    public static void hasDispatchPermission() {
        List<PermissionBeanResult.PermissionInfo> permissionInfos = GsonUtil.jsonListToObj(MMKVUtil.getString("workpermission_new", ""),
                PermissionBeanResult.PermissionInfo.class);

        boolean isShowDispachButton = false;
        boolean isShowDispatchSaveButton = false;
        boolean isShowDispatchUpdateButton = false;
        boolean isShowDispatchEndButton = false;
        boolean isShowDispatchCloseButton = false;
        // A flag becomes true if any entry carries its tag; duplicate entries change nothing, and
        // an empty list leaves all five flags false.
        for (PermissionBeanResult.PermissionInfo permissionInfo : permissionInfos) {
            if (TextUtils.equals(permissionInfo.getAuthTag(), conFigThreeUrl)) {
                isShowDispachButton = true;
            }
            if (TextUtils.equals(permissionInfo.getAuthTag(), conFigSaveUrl)) {
                isShowDispatchSaveButton = true;
            }
            if (TextUtils.equals(permissionInfo.getAuthTag(), conFigUpdateUrl)) {
                isShowDispatchUpdateButton = true;
            }
            if (TextUtils.equals(permissionInfo.getAuthTag(), conFigUpEndUrl)) {
                isShowDispatchEndButton = true;
            }
            if (TextUtils.equals(permissionInfo.getAuthTag(), conFigUpCloseUrl)) {
                isShowDispatchCloseButton = true;
            }
        }
        //监装派遣按钮
        MMKVUtil.putBoolean("is_show_dispach_work_bean_button", isShowDispachButton);
        //立即派遣按钮
        MMKVUtil.putBoolean("is_show_dispatch_save", isShowDispatchSaveButton);
        //更改派遣按钮
        MMKVUtil.putBoolean("is_show_dispatch_update", isShowDispatchUpdateButton);
        //结束按钮
        MMKVUtil.putBoolean("is_show_dispatch_end", isShowDispatchEndButton);
        //关闭按钮
        MMKVUtil.putBoolean("is_show_dispatch_close", isShowDispatchCloseButton);
    }
}
