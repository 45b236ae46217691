/*
 * Response wrapper whose payload holds a real name, a license id and a phone number.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class WritebackResult extends BaseResultBean {
    private Writeback data;

    public Writeback getData() {
        return data;
    }

    public static class Writeback {
        private String realName;
        private String licenseId;
        /**
         * Named phoneNo rather than phone as in the sibling payloads, so code copying between them
         * must map the names by hand.
         */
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
