/*
 * Response wrapper whose data payload carries a single phone string; no code here assigns either
 * field, so both getters may return null.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class SealPhoneResult extends BaseResultBean {
    private SealPhone data;

    public SealPhone getData() {
        return data;
    }

    public static class SealPhone {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
