/*
 * Response wrapper whose payload gives a user's id, account, phone, name and merchant details as
 * plain strings. It extends the same base as the Result classes but lacks that suffix; only
 * getters exist, so values stay null unless filled from outside.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class UserInfo extends BaseResultBean {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public static class UserInfoBean {
        private String userId;
        private String account;
        private String phone;
        private String realName;
        private String merchantType;
        private String merchantName;
        /**
         * Elements are typed Object, so callers must inspect or cast each entry; the list itself
         * may be null.
         */
        private List<Object> merchants;

        public String getUserId() {
            return userId;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public List<Object> getMerchants() {
            return merchants;
        }
    }
}
