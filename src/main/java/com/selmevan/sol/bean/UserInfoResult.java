/*
 * Response wrapper whose payload holds only a real name and a license id, both read-only strings
 * that stay null unless filled from outside.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class UserInfoResult extends BaseResultBean {
    private RealNameInfo data;

    public RealNameInfo getData() {
        return data;
    }

    public static class RealNameInfo {
        private String realName;
        private String licenseId;

        public String getRealName() {
            return realName;
        }

        public String getLicenseId() {
            return licenseId;
        }
    }
}
