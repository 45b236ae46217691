/*
 * Response bean describing an app release: version, a forced-update flag, the package path and the
 * update notes. All four are strings, including isForcedUpdate, so callers compare that flag as
 * text and not as a boolean.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class AppVersionResult extends BaseResultBean {
    private AppVersionInfo data;

    public AppVersionInfo getData() {
        return data;
    }

    public static class AppVersionInfo {
        private String version;
        private String isForcedUpdate;
        private String appPath;
        private String updateContent;

        public String getVersion() {
            return version;
        }

        public String getIsForcedUpdate() {
            return isForcedUpdate;
        }

        public String getAppPath() {
            return appPath;
        }

        public String getUpdateContent() {
            return updateContent;
        }
    }
}
