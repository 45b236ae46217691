/*
 * Response bean whose data holds a primitive hasAuth flag. An unset flag reads as false, never
 * null, while data itself can still be null.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class HasMerchantsResult extends BaseResultBean {
    private HasMerchants data;

    public HasMerchants getData() {
        return data;
    }

    public static class HasMerchants {
        private boolean hasAuth;

        public boolean isHasAuth() {
            return hasAuth;
        }
    }
}
