/*
 * Response bean whose data carries realName, licenseId and phoneNo, all strings. There are getters
 * only, so the bean cannot be edited in place.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class MyInfoWriteBackResult extends BaseResultBean {
    private WriteBack data;

    public WriteBack getData() {
        return data;
    }

    public static class WriteBack {
        private String realName;
        private String licenseId;
        private String phoneNo;

        public String getRealName() {
            return realName;
        }

        public String getLicenseId() {
            return licenseId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
