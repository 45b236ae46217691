/*
 * Response bean whose data carries a single isExists value. It is a String and not a boolean, so
 * callers compare its text.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class CheckAuthMerchantNameResult extends BaseResultBean {
    private CheckAuthMerchantName data;

    public CheckAuthMerchantName getData() {
        return data;
    }

    public static class CheckAuthMerchantName {
        private String isExists;

        public String getIsExists() {
            return isExists;
        }
    }
}
