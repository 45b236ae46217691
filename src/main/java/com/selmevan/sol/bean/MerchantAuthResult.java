/*
 * Response bean whose data pairs a merchantId with its authStatus. The status is a string and is
 * compared as text, not as a number or enum.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class MerchantAuthResult extends BaseResultBean {
    private MerchantAuth data;

    public MerchantAuth getData() {
        return data;
    }

    public static class MerchantAuth {
        private String merchantId;
        private String authStatus;

        public String getMerchantId() {
            return merchantId;
        }

        public String getAuthStatus() {
            return authStatus;
        }
    }
}
