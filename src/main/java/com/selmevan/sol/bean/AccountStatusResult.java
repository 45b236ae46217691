/*
 * Response bean on the shared result base, whose data holds two string codes, outCode and
 * outOrderCode, read through getters only.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class AccountStatusResult extends BaseResultBean {
    private AccountStatusInfo data;

    public AccountStatusInfo getData() {
        return data;
    }

    public static class AccountStatusInfo {
        private String outCode;
        private String outOrderCode;

        public String getOutCode() {
            return outCode;
        }

        public String getOutOrderCode() {
            return outOrderCode;
        }
    }
}
